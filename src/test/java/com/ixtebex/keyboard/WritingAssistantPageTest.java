package com.ixtebex.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.features.FeatureButtonState.FeatureButton;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.topview.KeyboardTopSectionView;
import com.ixtebex.writingassistant.WritingAssistantScreen;

import java.nio.file.Paths;
import java.time.Duration;

import keyboard.inputview.KeyboardViewController.PanelType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.LocalConfigServer;

/**
 * The writing assistant's page takes the keys' place; its top-bar button stays beside the words
 * while the assistant is offered; on an empty editor the page says there is no text.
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
        assertEquals(service.getString(R.string.writing_assistant_no_text), page.getBinding().errorView.llRoot.label.getText().toString());
        service.writingAssistantController.close();

        KeyboardTopSectionView section = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;
        SuggestionStripTest.typeInTransliteration(service, "namaskaram");
        assertEquals(View.VISIBLE, section.writingAssistantButton.getVisibility());
        section.writingAssistantButton.performClick();
        assertEquals(PanelType.WRITING_ASSISTANT, service.mKeyboardSwitcher.currentPage);
        assertEquals(View.GONE, page.getBinding().errorView.root.getVisibility());
    }
}
