/*
 * Wraps a SettingChangeHandler as an Observer and forwards each changed value to it. Equality and
 * hash code come from the wrapped handler, so wrappers around equal handlers compare equal and
 * hash alike.
 */
package com.ixtebex.settings.ui;

import androidx.lifecycle.Observer;

import ou.g_2;

import app.settings2.SettingChangeHandler;

import zt.e_2;

public final class VibrationSoundFragmentLiveDataObserver implements Observer, g_2 {
    public final SettingChangeHandler callback;

    public VibrationSoundFragmentLiveDataObserver(SettingChangeHandler settingchangehandler) {
        callback = settingchangehandler;
    }

    @Override
    public final e_2<?> a() {
        return callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.b(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof g_2)) {
            return false;
        }
        return callback.equals(((g_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
