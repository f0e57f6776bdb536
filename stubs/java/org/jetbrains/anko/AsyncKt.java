package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Anko's AsyncKt (org.jetbrains.anko is not served by any registry): {@code doAsync} runs
 * a task on a background thread, {@code uiThread} runs a block on the main thread while the owner lives.
 */
public final class AsyncKt {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncKt() {
    }

    public static <T> Future<Unit> doAsync(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                           Function1<? super AnkoAsyncContext<T>, Unit> task) {
        AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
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

    /** The call Kotlin makes for {@code doAsync { }} with the default exception handler. */
    public static <T> Future<Unit> doAsync$default(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                                   Function1<? super AnkoAsyncContext<T>, Unit> task, int mask, Object marker) {
        return doAsync(receiver, exceptionHandler, task);
    }

    public static <T> boolean uiThread(AnkoAsyncContext<T> context, Function1<? super T, Unit> block) {
        T owner = context.getWeakRef().get();
        if (owner == null) {
            return false;
        }
        MAIN.post(() -> block.invoke(owner));
        return true;
    }
}
