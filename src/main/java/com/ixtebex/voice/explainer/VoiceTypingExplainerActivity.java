package com.ixtebex.voice.explainer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.settings.AppSettings;

import app.settings.EnableGoogleClickListener;
import app.settings.GoogleSettingsClickListener;
import app.settings.VoiceExplainerViewModel;

import voicesupport.GoogleAppComponents;
import voicesupport.VoiceExplainerState;

/**
 * Says what keeps voice typing from starting (the microphone permission, the Google app missing,
 * turned off or without the microphone) and offers the one step that fixes it. The state is read
 * again each time the screen comes back; once voice typing can start, the screen closes.
 */
public final class VoiceTypingExplainerActivity extends Activity {
    private TextView descriptionText;
    private Button actionButton;
    /** Starts the voice language check (the Google app's language details) when it is made. */
    private VoiceExplainerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_typing_explainer);
        descriptionText = findViewById(R.id.description_text);
        actionButton = findViewById(R.id.action_button);
        viewModel = new VoiceExplainerViewModel(getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean goDevice = AppSettings.instance.preferences.getBoolean("is_android_go_device", false);
        VoiceExplainerState state = GoogleAppComponents.resolveVoiceService(this, goDevice).explainerState();
        if (state instanceof VoiceExplainerState.MicPermissionRequired) {
            show(getString(R.string.voice_instruction_text, getString(R.string.language_name)),
                    R.string.enable_voice_typing, v ->
                    DeshPermissionActivity.Launcher.launch(this, Manifest.permission.RECORD_AUDIO,
                            getString(R.string.voice_permission_rationale_title),
                            getString(R.string.voice_permission_rationale_description),
                            getString(R.string.voice_permission_denied_settings_description), 1, false));
        } else if (state instanceof VoiceExplainerState.InstallGoogle) {
            String packageName = ((VoiceExplainerState.InstallGoogle) state).packageName;
            show(getString(R.string.voice_google_install_text), R.string.voice_install_google,
                    v -> openStoreListing(packageName));
        } else if (state instanceof VoiceExplainerState.EnableGoogle) {
            String packageName = ((VoiceExplainerState.EnableGoogle) state).packageName;
            show(getString(R.string.voice_google_enabled_text), R.string.voice_enable_google,
                    new EnableGoogleClickListener(this, packageName));
        } else if (state instanceof VoiceExplainerState.GrantPermission) {
            String packageName = ((VoiceExplainerState.GrantPermission) state).packageName;
            show(getString(R.string.voice_google_permission_text), R.string.voice_open_google_app_settings,
                    new GoogleSettingsClickListener(this, packageName));
        } else {
            finish();
        }
    }

    private void show(String description, int action, View.OnClickListener onAction) {
        descriptionText.setText(description);
        actionButton.setText(action);
        actionButton.setOnClickListener(onAction);
    }

    /** The app's page in the store, when a store is installed. */
    public void openStoreListing(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
