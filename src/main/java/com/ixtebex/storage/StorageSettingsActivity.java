package com.ixtebex.storage;

/**
 * The storage settings screen, which nothing opens, as far as its back button, kind 1 of
 * app.settings2.ActionClickListener, reads it. DEFAULT_STATE is its first state.
 */
public final class StorageSettingsActivity extends i.d_2 {
    public static final int DEFAULT_STATE = 0;
}
