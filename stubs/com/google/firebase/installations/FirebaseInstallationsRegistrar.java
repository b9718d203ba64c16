package com.google.firebase.installations;

import com.ixtebex.settings.AppSettings;

import registry.Container;

/**
 * Stand-in for Firebase Installations' registrar, which can't be had here: its component factory
 * (a) gives the app's own installation id, which stands for the Firebase installation.
 */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {}

    public static Object a(Container container) {
        return AppSettings.instance.installationId();
    }
}
