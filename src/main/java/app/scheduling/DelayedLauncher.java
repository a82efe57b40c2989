/*
 * Stops a work item with a timeout reason once a fixed delay passes, unless cancel is called
 * first. schedule stores a per-token runnable in a map and hands it to the TaskScheduler. cancel
 * removes that runnable and asks the scheduler to drop it. The map is guarded by a private lock,
 * while the scheduler calls happen outside it.
 */
package app.scheduling;

import androidx.work.WorkInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;

import app.runner.TaskScheduler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DelayedLauncher {
    private final long delayMillis;
    private final WorkLauncher launcher;
    private final Object lock;
    /**
     * LinkedHashMap is not thread-safe, so every access goes through lock.
     */
    private final Map runnablesByToken;
    private final TaskScheduler scheduler;

    public DelayedLauncher(TaskScheduler scheduler, WorkLauncher launcher) {
        // The default delay is 90 minutes, which toMillis turns into 5,400,000 ms.
        this(scheduler, launcher, TimeUnit.MINUTES.toMillis(90L));
    }

    public final void cancel(final StartStopToken token) {
        Runnable runnable;
        synchronized (this.lock) {
            runnable = (Runnable) this.runnablesByToken.remove(token);
        }
        // A token that was never scheduled, or was already cancelled, gives null, and then the
        // scheduler is not called.
        if (runnable != null) {
            this.scheduler.cancel(runnable);
        }
    }

    public final void schedule(final StartStopToken token) {
        final Runnable runnable = () -> onTimeout(this, token);
        synchronized (this.lock) {
            this.runnablesByToken.put(token, runnable);
        }
        this.scheduler.schedule(this.delayMillis, runnable);
    }

    // Runs once the delay has passed and stops the work for the token as timed out.
    private static final void onTimeout(DelayedLauncher instance, StartStopToken token) {
        instance.launcher.stopWork(token, WorkInfo.STOP_REASON_TIMEOUT);
    }

    public DelayedLauncher(TaskScheduler scheduler, WorkLauncher launcher, long delayMillis) {
        this.scheduler = scheduler;
        this.launcher = launcher;
        this.delayMillis = delayMillis;
        this.lock = new Object();
        this.runnablesByToken = new LinkedHashMap();
    }
}
