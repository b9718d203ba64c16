package zl;

import android.util.Log;

/**
 * Stand-in for the Meta (Facebook) SDK's on-device event processing under its R8 name. The SDK
 * hands events to the Facebook app's service, which there is none of here: the event goes to the
 * device log and nowhere else.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {}

    /** Sends the application's event to the on-device processing service. */
    public void b(String applicationId, sl.e_2 event) {
        Log.i("OnDeviceProcessing", "no service for " + applicationId + ": " + event.name);
    }
}
