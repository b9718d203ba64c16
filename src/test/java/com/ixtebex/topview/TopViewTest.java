package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stripstyle.StripLayout;
import words.SuggestedWords;

@RunWith(RobolectricTestRunner.class)
public class TopViewTest {
    @Test
    public void tappingASuggestionPicksIt() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> picked = new ArrayList<>();
        TopViewCallbacks callbacks = (TopViewCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TopViewCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuggestionPicked")) {
                        picked.add(((SuggestedWords.SuggestedWordInfo) args[0]).word);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        LinearLayout strip = new LinearLayout(app);
        TopView topView = new TopView(app, strip, callbacks);
        ArrayList<SuggestedWords.SuggestedWordInfo> infos = new ArrayList<>();
        for (String w : new String[]{"ഞാൻ", "njan", "ഞൻ", "ണ്ജൻ"}) {
            infos.add(new SuggestedWords.SuggestedWordInfo(w, 0, 3, Dictionary.DICTIONARY_TRANSLITERATION, true));
        }
        topView.setSuggestions(new SuggestedWords(infos, null, true, 0), true, StripLayout.PROD);
        assertEquals(3, topView.getState().strip.getVisibleCount());
        strip.getChildAt(1).performClick();
        assertEquals("njan", picked.get(0));
        assertEquals("ഞാൻ", ((TextView) strip.getChildAt(0)).getText().toString());
    }

    @Test
    public void boundTopSectionShowsWordsOrButtonsAndTapsReachCallbacks() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        TopViewCallbacks callbacks = (TopViewCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TopViewCallbacks.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                });
        KeyboardTopSectionView section = new KeyboardTopSectionView(activity);
        // As KeyboardViewController binds the section, then the service makes its top view.
        section.controller = new TopViewController(activity, null, null, null, null, null, null, null, null, null);
        section.bind(section.controller.viewState);
        TopView topView = new TopView(section, callbacks);
        activity.setContentView(section, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        settle();

        // Emoji, GIF, stickers, clipboard, translation, settings: the first tap opens the emoji screen.
        tap(section.featureRow, 0.5f / 6);
        assertEquals(true, calls.contains("openEmojiScreen"));

        ArrayList<SuggestedWords.SuggestedWordInfo> infos = new ArrayList<>();
        infos.add(new SuggestedWords.SuggestedWordInfo("njan", 0, 3, Dictionary.DICTIONARY_TRANSLITERATION, true));
        topView.setSuggestions(new SuggestedWords(infos, null, true, 0), false, StripLayout.PROD);
        assertEquals(View.GONE, section.featureRow.getVisibility());
        assertEquals("njan", ((TextView) section.suggestionStrip.getChildAt(0)).getText().toString());
    }

    private static void tap(View view, float xFraction) {
        float x = view.getWidth() * xFraction;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        settle();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
