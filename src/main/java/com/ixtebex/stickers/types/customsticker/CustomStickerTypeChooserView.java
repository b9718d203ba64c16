package com.ixtebex.stickers.types.customsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixtebex.stickers.common.StickerMenuController;

/** The sticker screen's chooser of the kind of custom sticker to make, bound to the screen's controller. */
public final class CustomStickerTypeChooserView extends LinearLayout {
    /** Read by the chooser's listeners so that this class is initialised before they act. */
    public static int INIT_MARKER;
    public static int initMarker;

    public StickerMenuController screenViewModel;

    public CustomStickerTypeChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVm(StickerMenuController vm) {
        this.screenViewModel = vm;
    }
}
