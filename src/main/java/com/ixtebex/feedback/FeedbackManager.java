package com.ixtebex.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import imepicker.InputMethodEntry;

/** Counts the switches to other input methods made from the keyboard, per input method id. */
public final class FeedbackManager {
    private final SharedPreferences prefs;

    public FeedbackManager(Context context) {
        this.prefs = context.getSharedPreferences("ime_switch_feedback", 0);
    }

    public void onInputMethodSwitch(InputMethodEntry entry) {
        String id = entry.getId();
        prefs.edit().putInt(id, prefs.getInt(id, 0) + 1).putString("last_switched_to", id).apply();
    }
}
