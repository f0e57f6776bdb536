/*
 * Supplies RxJava's shared I/O scheduler for background work and the Android main-thread scheduler
 * for delivering results to UI code.
 */
package com.valnodor.dynamiwrap.scheduler;

import io.reactivex.Scheduler;

public class AppSchedulerProvider implements SchedulerProvider{
    @Override
    public Scheduler getIoScheduler() {
        return  io.reactivex.schedulers.Schedulers.io() ;
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
