/*
 * A receiver that passes a single result broadcast on to a Handler.
 */
package com.brivivan.sandbao.spsdock.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * Receives the SandBao app's result broadcast and hands its code (extra "code") to the helper's
 * handler as message 201. It unregisters itself once the result is in.
 */
public class SpsPayBroadcastReceiver extends BroadcastReceiver {

    private final Handler handler;

    public SpsPayBroadcastReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first makes the receiver one-shot, so a second broadcast is never
        // delivered to it.
        context.unregisterReceiver(this);
        handler.obtainMessage(201, intent.getStringExtra("code")).sendToTarget();
    }
}
