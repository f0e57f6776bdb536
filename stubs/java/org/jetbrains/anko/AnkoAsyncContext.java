package org.jetbrains.anko;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Anko's AnkoAsyncContext (org.jetbrains.anko is not served by any registry): the receiver
 * of a doAsync task, holding its owner weakly.
 */
public class AnkoAsyncContext<T> {

    private final WeakReference<T> weakRef;

    public AnkoAsyncContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }

    public WeakReference<T> getWeakRef() {
        return weakRef;
    }
}
