package com.google.android.gms.internal.mlkit_vision_digital_ink;

import common.CloseListener;

/**
 * Stands for a class R8 merged under this name: a callback that hands a billing step's outcome
 * (a()) on to the callback it wraps.
 */
public final class kh_2 implements CloseListener {
    public final CloseListener target;

    public kh_2(CloseListener target) {
        this.target = target;
    }

    public void a() {
        target.onClose();
    }

    @Override
    public void onClose() {
        a();
    }
}
