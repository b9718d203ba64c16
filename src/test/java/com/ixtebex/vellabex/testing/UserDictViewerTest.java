package com.ixtebex.vellabex.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home menu's user dictionary opens the word-list viewer: it lists the words the keyboard
 * learnt, most used first, cycles them into the testing field, switches the field to auto caps and
 * shares the dictionary file.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDictViewerTest {
  @Test
  public void homeMenuOpensTheWordListAndItsToolsWorkOnIt() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("english_history", Context.MODE_PRIVATE).edit()
        .putInt("hello", 3).putInt("world", 5).commit();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    shadowOf(home).clickMenuItem(R.id.user_dict_viewer);
    Intent opened = shadowOf(home).getNextStartedActivity();
    UserDictViewerActivity viewer = Robolectric.buildActivity(UserDictViewerActivity.class, opened).setup().get();
    for (int i = 0; i < 100 && viewer.suggestionIndex == -1; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("world\nhello", viewer.binding.dictionaryText.getText().toString());
    assertEquals("world", viewer.binding.suggestionText.getText().toString());

    viewer.binding.testingField.onEditorAction(EditorInfo.IME_ACTION_DONE);
    viewer.binding.suggestionText.getViewTreeObserver().dispatchOnPreDraw();
    assertEquals("hello", viewer.binding.suggestionText.getText().toString());
    assertEquals("hello", viewer.binding.testingField.getText().toString());

    viewer.binding.autoCapsCheckBox.setChecked(true);
    assertTrue((viewer.binding.testingField.getInputType() & InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0);

    viewer.binding.shareButton.performClick();
    Intent chooser = null;
    for (int i = 0; i < 100 && chooser == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      chooser = shadowOf(viewer).getNextStartedActivity();
    }
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("english_history.xml", stream.getLastPathSegment());
    String shared = new String(Files.readAllBytes(new File(viewer.getCacheDir(), "english_history.xml").toPath()));
    assertTrue(shared.contains("world"));
    assertTrue(!viewer.progressDialog.isShowing());
  }

  @Test
  public void clearEmptiesTheTestingField() {
    UserDictViewerActivity viewer = Robolectric.buildActivity(UserDictViewerActivity.class).setup().get();
    viewer.binding.testingField.setText("hello");
    viewer.binding.clearButton.performClick();
    assertEquals("", viewer.binding.testingField.getText().toString());
  }

  @Test
  public void writeFlushesTheWordListThenClosesItsDialog() throws Exception {
    UserDictViewerActivity viewer = Robolectric.buildActivity(UserDictViewerActivity.class).setup().get();
    viewer.binding.writeButton.performClick();
    assertTrue(viewer.progressDialog.isShowing());
    for (int i = 0; i < 100 && viewer.progressDialog.isShowing(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(!viewer.progressDialog.isShowing());
  }
}
