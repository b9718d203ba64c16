package com.ixtebex;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.module.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric starts the app the way Android does, from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheApplicationTheManifestDeclares() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof IxteBexApplication);
        assertTrue(IxteBexApplication.initialized);
        // Each getter throws while its holder is unset.
        AppModule.getRemoteConfig();
        AppModule.getFirebaseCrashlytics();
        System.out.println("started: " + app.getClass().getName());
    }
}
