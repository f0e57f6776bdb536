/*
 * Declares the two schedulers that implementations supply: one for background I/O and one for the
 * main thread.
 */
package com.valnodor.dynamiwrap.scheduler;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler getIoScheduler();

    Scheduler getMainThreadScheduler();
}
