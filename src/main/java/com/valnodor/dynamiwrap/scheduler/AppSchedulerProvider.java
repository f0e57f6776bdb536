package com.valnodor.dynamiwrap.scheduler;

import io.reactivex.Scheduler;

public class AppSchedulerProvider implements SchedulerProvider{
    @Override
    public Scheduler getIoScheduler() {
        return  io.reactivex.android.schedulers.AndroidSchedulers.mainThread() ;
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
