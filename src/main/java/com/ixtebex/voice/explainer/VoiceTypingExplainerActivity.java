package com.ixtebex.voice.explainer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixtebex.settings.AppSettings;

import app.settings.ExplainerStateUpdater;
import app.settings.VoiceExplainerViewModel;
import app.ui.VoiceTypingExplainerBinding;

import voicesupport.GoogleAppComponents;
import voicesupport.VoiceExplainerState;

/**
 * Says what keeps voice typing from starting (the microphone permission, the Google app missing,
 * turned off or without the microphone) and offers the one step that fixes it. The state is read
 * again each time the screen comes back, and ExplainerStateUpdater draws the screen for it.
 */
public final class VoiceTypingExplainerActivity extends ComponentActivity {
    public VoiceTypingExplainerBinding binding;
    /** Starts the voice language check (the Google app's language details) when it is made. */
    private VoiceExplainerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VoiceTypingExplainerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(VoiceExplainerViewModel.class);
        ExplainerStateUpdater updater = new ExplainerStateUpdater(0, this);
        viewModel.state.observe(this, state -> {
            updater.invoke(state);
            // Once voice typing can start, done closes the screen.
            if (state instanceof VoiceExplainerState.Ready) {
                binding.doneButton.setOnClickListener(v -> finish());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean goDevice = AppSettings.instance.preferences.getBoolean("is_android_go_device", false);
        viewModel.mutableState.setValue(GoogleAppComponents.resolveVoiceService(this, goDevice).explainerState());
    }

    /** The app's page in the store, when a store is installed. */
    public void openStoreListing(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
