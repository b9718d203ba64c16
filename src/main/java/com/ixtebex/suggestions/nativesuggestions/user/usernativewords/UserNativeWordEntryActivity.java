package com.ixtebex.suggestions.nativesuggestions.user.usernativewords;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import app.dalnevia.EntryActivityButtonClickListener;
import app.dalnevia.EntrySaveOrDismissClickListener;
import app.dalnevia.VideoCompletionListener;
import app.dalnevia.VideoPreparedListener;
import app.dalnevia.VideoTouchListener;
import bindings.UserNativeWordEntryBinding;

/**
 * Where the user adds a word of their own: the English spelling (from the keyboard, the word
 * typed) and the native word the keyboard should suggest for it, with a short video on how.
 */
public final class UserNativeWordEntryActivity extends AppCompatActivity {
    public UserNativeWordEntryBinding binding;
    /** Opened from the keyboard's suggestions: the screen closes after one save. */
    public boolean fromSuggestion;

    public static void pauseVideo(UserNativeWordEntryActivity activity) {
        activity.binding.videoView.pause();
        activity.binding.playButton.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserNativeWordEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fromSuggestion = getIntent().getBooleanExtra("is_from_keyboard", false);
        String englishWord = getIntent().getStringExtra("en_word");
        if (englishWord != null) {
            binding.etEnglishWord.setText(englishWord);
            binding.etNativeWord.requestFocus();
        }
        binding.backButton.setOnClickListener(new EntryActivityButtonClickListener(this));
        binding.saveButton.setOnClickListener(new EntrySaveOrDismissClickListener(this, 0));
        binding.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        binding.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        binding.videoView.setOnTouchListener(new VideoTouchListener(this));
    }
}
