// Stand-in for Anko's doAsync/uiThread (org.jetbrains.anko:anko-commons), not served by any registry: runs a
// task on a background thread and hands work back to the main thread while the receiver is still there.
package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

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

    public static <T> Future<Unit> doAsync(T receiver, final Function1<? super Throwable, Unit> exceptionHandler,
            final Function1<? super AnkoAsyncContext<T>, Unit> task) {
        final AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                return task.invoke(context);
            } catch (Throwable t) {
                if (exceptionHandler != null) {
                    exceptionHandler.invoke(t);
                }
                return Unit.INSTANCE;
            }
        });
    }

    // The call form Kotlin compiles doAsync(task) to, with the default exception handler.
    public static <T> Future<Unit> doAsync$default(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
            Function1<? super AnkoAsyncContext<T>, Unit> task, int mask, Object unused) {
        return doAsync(receiver, (mask & 1) != 0 ? null : exceptionHandler, task);
    }

    public static <T> boolean uiThread(AnkoAsyncContext<T> context, final Function1<? super T, Unit> f) {
        final T ref = context.getWeakRef().get();
        if (ref == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f.invoke(ref);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> f.invoke(ref));
        }
        return true;
    }
}
