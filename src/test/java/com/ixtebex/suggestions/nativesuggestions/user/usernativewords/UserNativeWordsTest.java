package com.ixtebex.suggestions.nativesuggestions.user.usernativewords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

import dalnevia.NativeWordSource;

import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import remoteconfig.LocalConfigServer;

@RunWith(RobolectricTestRunner.class)
public class UserNativeWordsTest {
    private static LocalConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearWords() {
        UserNativeWordStore.Companion.getInstance().preferences.edit().clear().commit();
        server.received.clear();
    }

    @Test
    public void aWordAddedFromTheKeyboardIsSuggestedAndReported() throws Exception {
        // The keyboard opens the entry with the word being typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserNativeWordEntryActivity.class)
                .putExtra("en_word", "Enikku ").putExtra("is_from_keyboard", true);
        UserNativeWordEntryActivity activity = Robolectric.buildActivity(UserNativeWordEntryActivity.class, intent).setup().get();
        activity.binding.etNativeWord.setText("എനിക്ക്");
        activity.binding.saveButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("എനിക്ക്", new NativeWordSource(activity).find("enikku").get(0).word);
        assertTrue(activity.isFinishing());
        // The pair is reported to the language-modeling server (here the replacement on this machine).
        String report = null;
        for (int i = 0; i < 100 && report == null; i++) {
            Thread.sleep(20);
            report = server.received.stream().filter(r -> r.startsWith("/v/1/malayalam/missingwords ")).findFirst().orElse(null);
        }
        assertTrue(report, report.contains("word_en=Enikku"));
        assertTrue(report, report.contains("from_suggestion=1"));
    }

    @Test
    public void anEnglishWordAlreadyInUseIsRefusedBeforeAnyDialog() {
        UserNativeWordStore.Companion.getInstance().preferences.edit().putString("njan", "ഞാൻ").commit();
        UserNativeWordEntryActivity activity = Robolectric.buildActivity(UserNativeWordEntryActivity.class).setup().get();
        activity.binding.etEnglishWord.setText(" NJAN ");
        activity.binding.etNativeWord.setText("ഞാന്");
        activity.binding.saveButton.performClick();

        assertEquals("English word already in use", activity.binding.etEnglishWord.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("ഞാൻ", UserNativeWordStore.Companion.getInstance().getNativeWord("njan"));
    }

    @Test
    public void picksInThePersonalDictionaryAreDeletedTogether() {
        UserNativeWordStore.Companion.getInstance().preferences.edit()
                .putString("njan", "ഞാൻ").putString("amma", "അമ്മ").putString("veedu", "വീട്").commit();
        UserNativeWordListActivity activity = Robolectric.buildActivity(UserNativeWordListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvWords);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(3, list.getChildCount());

        // A long press starts picking; a tap picks another.
        list.getChildAt(0).performLongClick();
        assertEquals(View.VISIBLE, activity.listBinding.deleteButton.getVisibility());
        list.getChildAt(2).performClick();
        activity.listBinding.deleteButton.performClick();

        assertEquals(1, activity.mAdapter.getItemCount());
        assertEquals("ഞാൻ", UserNativeWordStore.Companion.getInstance().getNativeWord("njan"));
        assertNull(UserNativeWordStore.Companion.getInstance().getNativeWord("amma"));
        assertNull(UserNativeWordStore.Companion.getInstance().getNativeWord("veedu"));
        assertFalse(activity.mAdapter.selectionMode);
    }
}
