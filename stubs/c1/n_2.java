package c1;

import com.ixtebex.settings.AppSettings;

import consent.ConsentState;

import kotlin.jvm.functions.Function0;

/**
 * Stands for the app's upload gate that R8 merged under this name (kind 1): analytics may be
 * uploaded with granted consent, and always for internal users.
 */
public final class n_2 implements Function0 {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ConsentState.Provider.get();
        return ConsentState.isGranted() || AppSettings.instance.isInternalUser();
    }
}
