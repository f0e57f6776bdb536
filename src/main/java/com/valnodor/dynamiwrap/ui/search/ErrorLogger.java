/*
 * Shared RxJava error handler that prints the throwable, prefixed with "Error!", to standard
 * output.
 */
package com.valnodor.dynamiwrap.ui.search;

import rx.functions.Action1;

final class ErrorLogger<T> implements Action1<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void call(Throwable t) {
        String var2 = "Error!" + t;
        System.out.println(var2);
    }
}
