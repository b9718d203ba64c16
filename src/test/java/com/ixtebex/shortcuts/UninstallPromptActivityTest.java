package com.ixtebex.shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** The launcher icon's uninstall shortcut: its prompt, cancel, and uninstall through the system. */
@RunWith(RobolectricTestRunner.class)
public class UninstallPromptActivityTest {
    /** The screen the launcher's shortcut (the launcher activity's shortcuts.xml) opens. */
    private static Activity openFromShortcut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XmlResourceParser parser = app.getResources().getXml(R.xml.shortcuts);
        String target = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("intent")) {
                target = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "targetClass");
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(app, target);
        return Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void cancelClosesThePromptAndUninstallAsksTheSystem() throws Exception {
        Activity prompt = openFromShortcut();
        TextView message = prompt.findViewById(R.id.messageView);
        assertTrue(message.getText().toString().endsWith("Do you want to uninstall it?"));
        prompt.findViewById(R.id.btnCancel).performClick();
        assertTrue(prompt.isFinishing());

        prompt = openFromShortcut();
        prompt.findViewById(R.id.btnUninstall).performClick();
        Intent delete = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + prompt.getPackageName(), delete.getDataString());
        assertTrue(prompt.isFinishing());
    }
}
