package app.mediaui;

import android.view.View;

import com.example.android.softkeyboard.stickers.common.StickersScreen;

import app.mediasearch.MediaPageListener;

/**
 * The sticker screen's back button (kind 2, target the StickersScreen): leaves the media page for
 * the keyboard through the screen's page listener.
 */
public final class StickerScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StickerScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        MediaPageListener listener = ((StickersScreen) target).mMediaPageListener;
        if (listener != null) {
            listener.closeMediaPage();
        }
    }
}
