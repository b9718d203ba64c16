package com.ixtebex.emoji.fontdownload.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.emojifont.EmojiFontLoader;

/**
 * Shows an emoji in the downloaded emoji font once that font is verified (emojiTextView), and in
 * the system font until then (textView).
 */
public final class CustomEmojiTextView extends FrameLayout {
    public final TextView emojiTextView;
    public final TextView textView;

    public CustomEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.emojiTextView = new TextView(context);
        this.textView = new TextView(context);
        for (TextView view : new TextView[] {this.emojiTextView, this.textView}) {
            view.setGravity(Gravity.CENTER);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public void setText(CharSequence text) {
        boolean emojiFont = EmojiFontLoader.isFontMd5Verified();
        this.emojiTextView.setTypeface(EmojiFontLoader.INSTANCE.getTextPaint().getTypeface());
        this.emojiTextView.setText(emojiFont ? text : null);
        this.emojiTextView.setVisibility(emojiFont ? View.VISIBLE : View.GONE);
        this.textView.setText(emojiFont ? null : text);
        this.textView.setVisibility(emojiFont ? View.GONE : View.VISIBLE);
    }
}
