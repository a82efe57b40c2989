package com.dg.pakistani.flag.livewallpaper.freetheme;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to AppOpenManager, calling its onStart only for ON_START and ignoring
 * the any-event pass and every other event.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.mReceiver = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        int i = logger != null ? 1 : 0;
        if (onAny) {
            return;
        }
        if (event != Lifecycle.Event.ON_START) {
            return;
        }
        // When a logger is given it must approve the call, which keeps onStart from running twice
        // for one event.
        if (i != 0 && !logger.approveCall("onStart", 1)) {
            return;
        }
        mReceiver.onStart();
    }
}
