package com.ixtebex;

import android.app.Application;
import android.content.Context;

/** The app's Application: sets up the app-wide holders of app.module.AppModule once per process. */
public class IxteBexApplication extends Application {

    public static boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    /** Also called by the keyboard service when it starts before the Application has set up. */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
