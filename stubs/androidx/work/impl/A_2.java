// Stand-in for WorkManager's start/stop token (not served): DelayedLauncher keys timeouts by it.
package androidx.work.impl;

public class A_2 {
}
