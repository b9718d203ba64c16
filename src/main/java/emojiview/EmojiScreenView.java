package emojiview;

import android.view.View;

import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import com.ixtebex.emoji.fontdownload.ui.FontDownloadCallback;

import emojistate.EmojiEventListener;

/** An emoji page as its owner drives it. */
public interface EmojiScreenView {
    void refreshEmojis();

    void setListeners(EmojiActionListener actionListener, FontDownloadCallback fontDownloadCallback,
            EmojiEventListener eventListener);

    void hide();

    View getSearchIcon();

    View getBackButton();

    void show();

    void setFirstPage(boolean showNormArrangement);

    View getView();

    EmojiFontDownloadView getEmojiFontDownloadView();
}
