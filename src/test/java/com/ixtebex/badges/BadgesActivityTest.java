package com.ixtebex.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The badges screen: the typing achievements show, an unlocked one is revealed and kept seen, a tap tells its state. */
// A sandbox of its own (the extra instrumented package sets it apart): Compose keeps the first
// Choreographer it met in a sandbox, which a later test's activity never gets frames from, and the
// reveal animates frame by frame.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "feedback.")
public class BadgesActivityTest {
    @Test
    public void theBadgesShowAndAnUnlockedOneIsMarkedSeen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // One keyboard session finished: the first-session badge is unlocked, not seen yet.
        context.getSharedPreferences("keyboard_sessions", Context.MODE_PRIVATE).edit().putInt("count", 1).commit();
        assertFalse(BadgeManager.getAllBadges().get(0).isBadgeSeen());

        // The host plays no sound files: each one the screen opens lasts 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        BadgesActivity activity = Robolectric.buildActivity(BadgesActivity.class).setup().get();
        // The reveal waits 600 ms of real time (a coroutine delay), then animates frame by frame.
        long end = System.currentTimeMillis() + 20000;
        while (!BadgeManager.getAllBadges().get(0).isBadgeSeen() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        RootForTest root = (RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        List<SemanticsNode> badges = new ArrayList<>();
        collectBadges(root.getSemanticsOwner().getRootSemanticsNode(), badges);
        List<String> shown = new ArrayList<>();
        for (SemanticsNode badge : badges) {
            shown.add(badge.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).get(0));
        }
        // The back button, then the grid's first row: the three first badges.
        assertEquals(List.of("Close Settings", context.getString(app.R.string.badge_first_session),
                context.getString(app.R.string.badge_sessions), context.getString(app.R.string.badge_typing_time)),
                shown.subList(0, 4));

        assertTrue(context.getSharedPreferences("badges", Context.MODE_PRIVATE).getStringSet("seen", java.util.Set.of()).contains("FIRST_SESSION"));
        assertFalse(BadgeManager.getAllBadges().get(1).isUnlocked());

        badges.get(1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        assertEquals("You've unlocked this badge!", ShadowToast.getTextOfLatestToast());
    }

    private static void collectBadges(SemanticsNode node, List<SemanticsNode> badges) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            badges.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            collectBadges(child, badges);
        }
    }
}
