package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.view.MotionEvent;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import config.RemoteConfig;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import voicesupport.GoogleAppComponents;

@RunWith(RobolectricTestRunner.class)
public class InputLayoutSelectorFragmentTest {

    @Test
    public void tappingTheEnglishCardSwitchesTheLayoutAndShowsTheTryField() {
        // The home screen opens on its first tab, the input-layout cards.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AppSettings.loadManglishMode());
        View cards = activity.findViewById(R.id.cvItems);
        View tryTypingField = activity.findViewById(R.id.etTryInputLayout);
        assertEquals(View.GONE, tryTypingField.getVisibility());

        // The first row holds transliteration and English; tap the right-hand card.
        float density = activity.getResources().getDisplayMetrics().density;
        tap(cards, cards.getWidth() * 0.75f, 100 * density);

        assertFalse(AppSettings.loadManglishMode());
        assertEquals(0, AppSettings.prefs.getInt("default_input_layout", -1));
        assertEquals(View.VISIBLE, tryTypingField.getVisibility());
    }

    @Test
    public void leavingRightAfterReturningWithAParkedVoiceCardDoesNotCrash() {
        RemoteConfig.defaults.put("home_page_input_layout_selector_enabled", true);
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            ShadowLooper.idleMainLooper();
            // Without voice services the voice card, right of handwriting in the second row, is parked.
            View cards = home.get().findViewById(R.id.cvItems);
            tap(cards, cards.getWidth() * 0.75f, 260 * home.get().getResources().getDisplayMetrics().density);
            home.pause();

            // The user comes back with voice services ready and leaves before the retry runs.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(GoogleAppComponents.SPEECH_SERVICES_APP);
            shadowOf(app.getPackageManager()).addIntentFilterForService(GoogleAppComponents.SPEECH_SERVICES_APP,
                    new IntentFilter(RecognitionService.SERVICE_INTERFACE));
            home.resume().pause().stop().destroy();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        } finally {
            RemoteConfig.defaults.remove("home_page_input_layout_selector_enabled");
        }
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
