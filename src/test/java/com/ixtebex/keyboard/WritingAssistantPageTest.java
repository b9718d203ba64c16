package com.ixtebex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.features.FeatureButtonState.FeatureButton;
import app.module.AppModule;
import app.remoteconfig.RemoteConfigRepository;
import app.ui.ButtonTextBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.inputlayout.InputLayouts;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.topview.KeyboardTopSectionView;
import com.ixtebex.writingassistant.WritingAssistantScreen;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import keyboard.inputview.KeyboardViewController.PanelType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.LocalConfigServer;

/**
 * The writing assistant's page takes the keys' place; its top-bar button stays beside the words
 * while the assistant is offered; on an empty editor the page says there is no text, with a button
 * back to the keys.
 */
@RunWith(RobolectricTestRunner.class)
public class WritingAssistantPageTest {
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
    public void thePageOpensInPlaceOfTheKeysAndItsButtonStaysBesideTheWords() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        service.topViewController.onFeatureClicked(FeatureButton.ENGLISH_ASSISTANT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(PanelType.WRITING_ASSISTANT, service.mKeyboardSwitcher.currentPage);
        assertEquals(View.INVISIBLE, service.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
        WritingAssistantScreen page = service.writingAssistantController.screen;
        assertEquals(View.VISIBLE, page.getBinding().errorView.root.getVisibility());
        ButtonTextBinding error = page.getBinding().errorView.llRoot;
        assertEquals(service.getString(R.string.writing_assistant_no_text), error.label.getText().toString());
        assertEquals(View.VISIBLE, error.button.getVisibility());
        error.button.performClick();
        assertEquals(View.VISIBLE, service.mKeyboardSwitcher.getMainKeyboardView().getVisibility());

        KeyboardTopSectionView section = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;
        SuggestionStripTest.typeInTransliteration(service, "namaskaram");
        assertEquals(View.VISIBLE, section.writingAssistantButton.getVisibility());
        section.writingAssistantButton.performClick();
        assertEquals(PanelType.WRITING_ASSISTANT, service.mKeyboardSwitcher.currentPage);
        assertEquals(View.GONE, page.getBinding().errorView.root.getVisibility());
    }

    /** Types the text in English with key touches. */
    private static void typeInEnglish(SoftKeyboard service, String text) {
        TestKeyboard.showWindow(service);
        MainKeyboardView view = service.mKeyboardSwitcher.getMainKeyboardView();
        KeyboardServiceTest.tap(view, InputLayouts.CODE_LANGUAGE_KEY);
        for (char c : text.toCharArray()) {
            KeyboardServiceTest.tap(view, c);
        }
    }

    /** Opens the page from the top bar; its first result once it shows. */
    private static View openAndWaitForResult(SoftKeyboard service) throws InterruptedException {
        service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.writingAssistantButton.performClick();
        RecyclerView results = service.writingAssistantController.screen.getBinding().rvSuggestions;
        for (int i = 0; i < 250 && results.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 1080, 800);
        }
        assertNotNull(results.getChildAt(0));
        return results.getChildAt(0);
    }

    @Test
    public void aRewritePickedRightAfterTypingReplacesTheWholeText() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        typeInEnglish(service, "i cant  come today");
        openAndWaitForResult(service).performClick();
        assertEquals("I cant come today.", editText.getText().toString());
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), InputLayouts.CODE_LANGUAGE_KEY);
    }

    @Test
    public void aPickAndTheLooksGoodItemTakeTheKeyboardBackToItsKeys() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        typeInEnglish(service, "ok");
        View rewrite = openAndWaitForResult(service);
        service.dismissPopups();
        assertEquals(PanelType.WRITING_ASSISTANT, service.mKeyboardSwitcher.currentPage);
        rewrite.performClick();
        assertEquals(View.VISIBLE, service.mKeyboardSwitcher.getMainKeyboardView().getVisibility());

        View looksGood = openAndWaitForResult(service);
        assertEquals("Ok.", ((TextView) looksGood.findViewById(R.id.tvSuggestion)).getText().toString());
        looksGood.performClick();
        assertEquals(View.VISIBLE, service.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), InputLayouts.CODE_LANGUAGE_KEY);
    }

    @Test
    public void aTextNotUnderstoodOffersAButtonBackToTheKeys() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        typeInEnglish(service, ",.");
        service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.writingAssistantButton.performClick();
        ButtonTextBinding error = service.writingAssistantController.screen.getBinding().errorView.llRoot;
        for (int i = 0; i < 250 && error.button.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(service.getString(R.string.writing_assistant_couldnt_understand), error.label.getText().toString());
        error.button.performClick();
        assertEquals(View.VISIBLE, service.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), InputLayouts.CODE_LANGUAGE_KEY);
    }

    @Test
    public void aFailedRequestOffersAButtonBackToTheKeys() throws Exception {
        TestKeyboard.startAppAndFetchConfig("ai_writing_assistant_url");
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        typeInEnglish(service, "ok");
        RemoteConfigRepository repository = (RemoteConfigRepository) AppModule.getRemoteConfig();
        Object served = repository.config;
        Map<String, Object> config = new HashMap<>((Map<String, Object>) served);
        // Nothing listens there, so the request fails.
        config.put("ai_writing_assistant_url", "http://127.0.0.1:1");
        repository.config = config;
        try {
            service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.writingAssistantButton.performClick();
            ButtonTextBinding error = service.writingAssistantController.screen.getBinding().errorView.llRoot;
            for (int i = 0; i < 250 && error.button.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertEquals(View.VISIBLE, error.button.getVisibility());
            error.button.performClick();
            assertEquals(View.VISIBLE, service.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
        } finally {
            repository.config = served;
        }
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), InputLayouts.CODE_LANGUAGE_KEY);
    }
}
