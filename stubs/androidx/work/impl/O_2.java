// Stand-in for WorkManager's work launcher (not served): only the stop call DelayedLauncher makes.
package androidx.work.impl;

public interface O_2 {
    void c(A_2 token, int reason);
}
