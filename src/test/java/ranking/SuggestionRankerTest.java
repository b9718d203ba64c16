package ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.smartpredictor.SmartPredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserDalneVia;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;

import dalnevia.NativeWordSource;
import dictionary.DictionaryFacilitatorProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import models.ModelConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.Settings;
import words.SuggestedWords;

@RunWith(RobolectricTestRunner.class)
public class SuggestionRankerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Transliteration transliteration = Transliteration.getInstance(app, ModelConfig.getModelDir());
    private final SuggestionRanker ranker;

    public SuggestionRankerTest() {
        Settings.init(app);
        ranker = new SuggestionRanker(app, SmartPredictor.getInstance(app, ModelConfig.getModelDir()),
                NativePredictor.getInstance(app), DictionaryFacilitatorProvider.getInstance(), Settings.getInstance());
    }

    private SuggestedWords rank(String typed, List<String> online) {
        return ranker.rankLatin(typed, new NativeWordSource(app).find(typed), transliteration.getCandidates(typed, 12),
                online);
    }

    @Test
    public void bestTransliterationLeadsAndCommitsOnSpace() {
        SuggestedWords words = rank("njan", null);
        assertEquals("ഞാൻ", words.getWord(0));
        assertEquals("njan", words.getWord(1));
        assertTrue(words.willAutoCorrect);
    }

    @Test
    public void usersOwnWordComesFirstAndIsNotAutoCommitted() {
        UserNativeWordStore.Companion.getInstance().preferences.edit().putString("njan", "ഞാന്").commit();
        SuggestedWords words = rank("njan", null);
        UserDalneVia.Companion.getInstance(app).delete("njan");
        assertEquals("ഞാന്", words.getWord(0));
        assertTrue(words.suggestions.get(0).isRemovable());
        assertEquals("ഞാൻ", words.getWord(1));
        assertFalse(words.willAutoCorrect);
    }

    @Test
    public void onlineWordsFollowTheTypedWordOnce() {
        SuggestedWords words = rank("avan", Arrays.asList("അവൻ", "അവനെ"));
        assertEquals(Arrays.asList("അവൻ", "avan", "അവനെ"), words.suggestions.subList(0, 3).stream()
                .map(info -> info.word).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void englishFieldsGetEnglishCompletions() throws InterruptedException {
        DictionaryFacilitatorProvider.getInstance().resetDictionaries(app, Locale.ENGLISH, true, false, available -> {});
        for (int i = 0; i < 200 && !DictionaryFacilitatorProvider.getInstance().hasMainDictionary(); i++) {
            Thread.sleep(10);
        }
        SuggestedWords words = ranker.rankLatin("tha", Collections.emptyList(), Collections.emptyList(), null);
        assertEquals("tha", words.getWord(0));
        assertEquals("that", words.getWord(1));
        assertFalse(words.willAutoCorrect);
    }
}
