package com.ixtebex.stickers.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;

import java.io.File;

/**
 * Sticker suggestions for the typed word, shown above the keyboard: collapsed, a strip of small
 * stickers at the bottom left that expands when touched; expanded, larger ones in rows along the
 * bottom, where a touched sticker is sent and a touch elsewhere dismisses them.
 */
public final class StickerSuggestionsView extends GridLayout {
    public StickerSuggestionsController controller;

    public StickerSuggestionsView(Context context) {
        super(context);
    }

    public StickerSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the controller's stickers as its state is. */
    void show() {
        boolean expanded = controller.isExpanded();
        int size = getResources().getDimensionPixelSize(expanded ? R.dimen.ime_sticker_suggestion_expanded_size
                : R.dimen.ime_sticker_suggestion_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(expanded ? LayoutParams.MATCH_PARENT
                : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = expanded ? 0 : getResources().getDimensionPixelSize(res.Dimens.stickerSuggestionPadding);
        setLayoutParams(params);
        removeAllViews();
        setColumnCount(expanded ? Math.max(1, ((View) getParent()).getWidth() / size) : controller.getStickers().size());
        for (File sticker : controller.getStickers()) {
            ImageView image = new ImageView(getContext());
            Glide.with(this).load(sticker).into(image);
            if (expanded) {
                image.setOnClickListener(v -> controller.send(sticker));
            }
            addView(image, size, size);
        }
        // Expanded, a touch outside the stickers dismisses them.
        OnClickListener dismiss = v -> controller.dismiss();
        setOnClickListener(expanded ? dismiss : v -> controller.expand());
        ((View) getParent()).setOnClickListener(expanded ? dismiss : null);
    }
}
