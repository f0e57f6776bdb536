package com.valnodor.dynamiwrap.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void subscribeRunsTheCallOffTheMainThreadAndDeliversOnIt() throws Exception {
        BaseViewModel viewModel = new BaseViewModel(RuntimeEnvironment.getApplication());
        List<Thread> threads = new ArrayList<>();
        CountDownLatch called = new CountDownLatch(1);
        Observable<String> call = Observable.fromCallable(() -> {
            threads.add(Thread.currentThread());
            called.countDown();
            return "ok";
        });
        List<String> received = new ArrayList<>();
        viewModel.subscribe(call, new DisposableObserver<String>() {
            @Override public void onNext(String value) { threads.add(Thread.currentThread()); received.add(value); }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });

        called.await(5, TimeUnit.SECONDS);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }
}
