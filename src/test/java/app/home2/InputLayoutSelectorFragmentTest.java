package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
