package com.valnodor.dynamiwrap.scheduler;

import f.b.h_2;

public interface SchedulerProvider {

    h_2 getIoScheduler();

    h_2 getMainThreadScheduler();
}
