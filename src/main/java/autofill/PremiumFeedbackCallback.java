/*
 * Bundles small helpers: inflating a layout resource with the parent's context, throwing
 * IllegalArgumentException with an object's text, and two callbacks.
 */
package autofill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtebex.premium.PremiumfeaturesActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import common.CloseListener;

public final class PremiumFeedbackCallback implements CloseListener, im.e_2.a_2 {
    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    @Override
    public void onClose() {
        // Reading the static field makes sure the activity class is initialised.
        int initMarker = PremiumfeaturesActivity.initMarker;
        vb0.a("Success", 0);
    }

    @Override
    public void d(boolean z) {
        // Only a true flag does anything, and the setup below is skipped once cm.a_2.class is in
        // nm.a_2.a.
        if (z) {
            cm.a_2 manager = cm.a_2.a;
            if (!nm.a_2.a.contains(cm.a_2.class)) {
                try {
                    // cm.a_2.a.a() runs while the b flag is false, and b then records whether c is
                    // non-empty, so a later call retries only while c stays empty.
                    if (!cm.a_2.b) {
                        cm.a_2.a.a();
                        cm.a_2.b = !cm.a_2.c.isEmpty();
                        return;
                    }
                } catch (Throwable th) {
                    // A failure is handed to nm.a_2.a together with the class instead of
                    // propagating.
                    nm.a_2.a(cm.a_2.class, th);
                }
            }
        }
    }
}
