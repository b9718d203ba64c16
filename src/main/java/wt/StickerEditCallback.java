package wt;

import android.view.View;

import ja.burhanrashid52.photoeditor.f_2;

/** Told when a text on the sticker canvas is tapped, to edit it in place. */
public interface StickerEditCallback {
    void editText(View view, f_2 textModel);
}
