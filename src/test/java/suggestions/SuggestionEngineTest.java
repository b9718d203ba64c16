package suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.inputmethodservice.InputMethodService;

import com.ixtebex.suggestions.nativesuggestions.nativepredictor.NativePredictor;
import com.ixtebex.suggestions.nativesuggestions.smartpredictor.SmartPredictor;
import com.ixtebex.suggestions.nativesuggestions.transliteration.Transliteration;
import com.sun.net.httpserver.HttpServer;

import dalnevia.NativeWordSource;
import dictionary.DictionaryFacilitatorProvider;

import java.util.ArrayList;
import java.util.List;

import models.ModelConfig;
import online.OnlineTransliterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ranking.SuggestionRanker;
import settings.Settings;
import transliterationserver.TransliterationServer;
import words.SuggestedWords;

@RunWith(RobolectricTestRunner.class)
public class SuggestionEngineTest {

    @Test
    public void offlineThenOnlineSuggestionsForATypedWord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.init(app);
        String dir = ModelConfig.getModelDir();
        Transliteration transliteration = Transliteration.getInstance(app, dir);
        List<SuggestedWords> shown = new ArrayList<>();
        OnlineTransliterator online = new OnlineTransliterator("ml", app);
        SuggestionEngine engine = new SuggestionEngine(online, (words, autoCorrect, fromCache) -> shown.add(words),
                SmartPredictor.getInstance(app, dir), transliteration, dir, null,
                new SuggestionRanker(app, SmartPredictor.getInstance(app, dir), NativePredictor.getInstance(app),
                        DictionaryFacilitatorProvider.getInstance(), Settings.getInstance()),
                new NativeWordSource(app), NativePredictor.getInstance(app));
        HttpServer server = TransliterationServer.start(0, transliteration);
        try {
            engine.setApiUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/transliterate");
            InputMethodService service = Robolectric.setupService(InputMethodService.class);
            engine.requestSuggestions("njan", "", null,
                    SuggestionRequest.create(service, SuggestionRequest.Reason.ON_CODE_POINT));
            for (int i = 0; i < 300 && shown.size() < 2; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop(0);
        }
        assertEquals(2, shown.size());
        assertEquals("ഞാൻ", shown.get(0).getWord(0));
        assertTrue(shown.get(1).suggestions.stream().anyMatch(info -> info.sourceDict.mDictType.equals("online")));
    }
}
