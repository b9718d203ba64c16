package app.keyboard.events;

import com.ixtebex.settings.AppSettings;

import consent.ConsentState;

import kotlin.jvm.functions.Function0;

/**
 * The daily user-property upload's gate: the properties are built and sent only with granted
 * consent, or for internal users.
 */
public final class UserPropertySyncCheck implements Function0 {
    @Override
    public final Object invoke() {
        ConsentState.Provider.get();
        return ConsentState.isGranted() || AppSettings.instance.isInternalUser();
    }
}
