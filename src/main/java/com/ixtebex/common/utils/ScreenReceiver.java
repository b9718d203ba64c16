package com.ixtebex.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when the screen goes off.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    private final ScreenStateListener listener;

    public ScreenReceiver(ScreenStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onScreenOff();
        }
    }

    public interface ScreenStateListener {
        void onScreenOff();
    }
}
