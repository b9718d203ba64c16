package com.ixtebex.topview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
