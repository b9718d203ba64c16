package emojiview;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;

/** What every emoji page does alike: show and hide itself, find its search, back and font views. */
public final class EmojiScreenViewDefaults {
    private EmojiScreenViewDefaults() {
    }

    public static void hide(EmojiScreenView screen) {
        screen.getView().setVisibility(View.GONE);
    }

    public static void show(EmojiScreenView screen) {
        screen.getView().setVisibility(View.VISIBLE);
    }

    public static View getSearchIcon(EmojiScreenView screen) {
        return screen.getView().findViewById(R.id.ivLorneLio);
    }

    public static View getBackButton(EmojiScreenView screen) {
        return screen.getView().findViewById(R.id.ivEmojiBack);
    }

    public static EmojiFontDownloadView getEmojiFontDownloadView(EmojiScreenView screen) {
        return screen.getView().findViewById(R.id.emojiFontDownloadView);
    }
}
