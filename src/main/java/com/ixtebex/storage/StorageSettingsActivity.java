package com.ixtebex.storage;

/**
 * The storage settings screen, which the first commit lacks (its view model, adapter, items and
 * binding are out) and which nothing opens: only what its back button, kind 1 of
 * app.settings2.ActionClickListener, reads. DEFAULT_STATE is its first state.
 */
public final class StorageSettingsActivity extends i.d_2 {
    public static final int DEFAULT_STATE = 0;
}
