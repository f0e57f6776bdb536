package com.valnodor.dynamiwrap.scheduler;

import f.b.h_2;

public class AppSchedulerProvider implements SchedulerProvider{
    @Override
    public h_2 getIoScheduler() {
        return  f.b.j.b.a_2.a() ;
    }

    @Override
    public h_2 getMainThreadScheduler() {
        return f.b.q.a_2.a();
    }
}
