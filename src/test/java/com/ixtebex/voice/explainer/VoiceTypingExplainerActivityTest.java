package com.ixtebex.voice.explainer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.permissions.DeshPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The voice typing explainer: first the microphone, then the missing Google app. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTypingExplainerActivityTest {

  @Test
  public void asksForTheMicrophoneThenForTheGoogleApp() {
    ActivityController<VoiceTypingExplainerActivity> controller =
        Robolectric.buildActivity(VoiceTypingExplainerActivity.class).setup();
    VoiceTypingExplainerActivity screen = controller.get();
    TextView description = screen.findViewById(R.id.description_text);
    assertEquals(screen.getString(R.string.voice_instruction_text, screen.getString(R.string.language_name)),
        description.getText().toString());

    screen.findViewById(R.id.action_button).performClick();
    Intent request = shadowOf(screen).getNextStartedActivity();
    assertEquals(DeshPermissionActivity.class.getName(), request.getComponent().getClassName());
    assertEquals(Manifest.permission.RECORD_AUDIO, request.getStringExtra("permission"));

    // The microphone is granted; no Google app is installed here.
    shadowOf((Application) RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.RECORD_AUDIO);
    controller.pause().resume();
    assertEquals(screen.getString(R.string.voice_google_install_text), description.getText().toString());
    // Only the Google app's install guide shows, with the install action.
    assertEquals(View.VISIBLE, screen.binding.installGoogleAppGuide.getVisibility());
    assertEquals(View.GONE, screen.binding.instructionView.getVisibility());
    assertEquals(View.GONE, screen.binding.installSpeechServicesGuide.getVisibility());
    assertEquals(screen.getString(R.string.voice_install_google), screen.binding.actionButtonText.getText().toString());
  }

  @Test
  public void opensAndAsksTheGoogleAppForItsVoiceLanguages() {
    PackageInfo google = new PackageInfo();
    google.packageName = "com.google.android.googlequicksearchbox";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(google);

    Robolectric.buildActivity(VoiceTypingExplainerActivity.class).setup();

    List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
    Intent ask = sent.get(sent.size() - 1);
    assertEquals("android.speech.action.GET_LANGUAGE_DETAILS", ask.getAction());
    assertEquals(google.packageName, ask.getPackage());
  }
}
