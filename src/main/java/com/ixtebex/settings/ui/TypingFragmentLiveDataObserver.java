/*
 * Adapts a LiveDataCallback to the Observer interface by forwarding each onChanged value to it.
 * Equality and hashing are both defined by that callback, so two wrappers around equal callbacks
 * compare equal and hash alike.
 */
package com.ixtebex.settings.ui;

import androidx.lifecycle.Observer;

import callbacks.LiveDataCallback;

import ou.g_2;

import zt.e_2;

public final class TypingFragmentLiveDataObserver implements Observer, g_2 {
    public final LiveDataCallback callback;

    public TypingFragmentLiveDataObserver(LiveDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final e_2<?> a() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.b(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof g_2)) {
            return false;
        }
        return this.callback.equals(((g_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
