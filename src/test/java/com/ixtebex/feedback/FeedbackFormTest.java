package com.ixtebex.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputEditText;

import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import remoteconfig.LocalConfigServer;

/** The feedback form: pick an option, type a comment, submit; the app's server (the local replacement) gets the report. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormTest {
    private static LocalConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void submittedFeedbackReachesTheServerAndThanksTheUser() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView options = activity.dialog.getListView();
        shadowOf(Looper.getMainLooper()).idle();
        options.performItemClick(options.getChildAt(0), 0, 0);
        ((TextInputEditText) activity.binding.editField).setText("Suggestions come late");
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        String report = server.received.stream().filter(r -> r.startsWith("/rest/v1/feedback ")).findFirst().get();
        JSONObject body = new JSONObject(report.substring(report.indexOf(' ') + 1));
        assertEquals("suggestions", body.getJSONArray("selected_options").getString(0));
        assertEquals("Suggestions come late", body.getString("comment"));
        assertEquals("app_feedback", body.getString("config_id"));
    }
}
