// Stand-in for Anko's AsyncKt (org.jetbrains.anko, not served by any registry): doAsync runs the task
// on a background thread; an exception goes to the handler when one is given.
package org.jetbrains.anko;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncKt() {
    }

    public static <T> Future<Unit> doAsync(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                           Function1<? super AnkoAsyncContext<T>, Unit> task) {
        AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                return task.invoke(context);
            } catch (Throwable t) {
                if (exceptionHandler != null) exceptionHandler.invoke(t);
                return Unit.INSTANCE;
            }
        });
    }

    // the Kotlin default-argument bridge: bit 1 of the mask leaves out the exception handler
    public static <T> Future<Unit> doAsync$default(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                                   Function1<? super AnkoAsyncContext<T>, Unit> task, int mask, Object marker) {
        return doAsync(receiver, (mask & 1) != 0 ? null : exceptionHandler, task);
    }
}
