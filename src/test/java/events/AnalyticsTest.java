package events;

import static org.junit.Assert.assertEquals;

import analyticsevents.AnalyticsEvent;

import com.ixtebex.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void aUniqueEventIsSentOnlyTheFirstTime() {
        AppSettings.init(RuntimeEnvironment.getApplication());

        Analytics.logUnique(AnalyticsEvent.GESTURE_MADE);
        Analytics.logUnique(AnalyticsEvent.GESTURE_MADE);
        Analytics.logUnique(AnalyticsEvent.EMOJI_ROW);

        long gesture = ShadowLog.getLogsForTag("FA").stream()
                .filter(l -> l.msg.startsWith("Logging event: gesture_made_unique,")).count();
        long emoji = ShadowLog.getLogsForTag("FA").stream()
                .filter(l -> l.msg.startsWith("Logging event: emoji_row_unique,")).count();
        assertEquals(1, gesture);
        assertEquals(1, emoji);
    }
}
