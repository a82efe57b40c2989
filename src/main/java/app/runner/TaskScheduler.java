package app.runner;

/**
 * Runs a task after a delay, and drops a task that has not run yet. DelayedLauncher's caller hands
 * one in.
 */
public interface TaskScheduler {
    void schedule(long delayMillis, Runnable runnable);

    void cancel(Runnable runnable);
}
