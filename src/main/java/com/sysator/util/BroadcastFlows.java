package com.sysator.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.a.h_2;

public final class BroadcastFlows {
    /**
     * Each subscriber gets its own receiver, registered on subscribe and unregistered on cancel.
     * Intents that arrive faster than they are consumed are buffered, not dropped.
     */
    public static final io.a.f_2<Intent> broadcastFlow(Context $this$createBroadcastReceiver, IntentFilter intentFilter) {
        e.f.b.i.d($this$createBroadcastReceiver, "$this$createBroadcastReceiver");
        e.f.b.i.d(intentFilter, "intentFilter");
        io.a.j.c_2 flowables = io.a.j.c_2.a;
        io.a.a_2 mode = io.a.a_2.BUFFER;
        io.a.f_2<Intent> flowable = io.a.f_2.a((h_2<Intent>) new BroadcastOnSubscribe<Intent>($this$createBroadcastReceiver, intentFilter), mode);
        e.f.b.i.a(flowable, "Flowable.create({ source(it) }, mode)");
        io.a.f_2<Intent> threadedFlowable = flowable.a(io.a.k.a_2.d());
        e.f.b.i.b(threadedFlowable, "Flowables.create<Intent>\u2026n(Schedulers.newThread())");
        return threadedFlowable;
    }
}
