package com.ixtebex.stickers.types.customsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import actions.DelegatingClickListener;
import app.premium.ActionClickListener;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.stickers.common.StickerMenuController;

/** The sticker screen's chooser of the kind of custom sticker to make, bound to the screen's controller. */
public final class CustomStickerTypeChooserView extends LinearLayout {
    /** Read by the chooser's listeners so that this class is initialised before they act. */
    public static int INIT_MARKER;
    public static int initMarker;

    public StickerMenuController screenViewModel;

    public CustomStickerTypeChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A picture opens the image picker; text starts a text sticker on the keyboard.
        LayoutInflater.from(context).inflate(R.layout.custom_sticker_type_chooser, this, true);
        findViewById(R.id.imageStickerOption).setOnClickListener(new DelegatingClickListener(2, this));
        findViewById(R.id.textStickerOption).setOnClickListener(new ActionClickListener(1, this));
    }

    public void setVm(StickerMenuController vm) {
        this.screenViewModel = vm;
    }
}
