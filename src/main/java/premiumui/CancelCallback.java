package premiumui;

import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import common.CloseListener;

/** Removing premium found no premium purchase to consume: the user is told. */
public final class CancelCallback implements CloseListener {
    @Override
    public void onClose() {
        vb0.a("No premium purchase found", 0);
    }
}
