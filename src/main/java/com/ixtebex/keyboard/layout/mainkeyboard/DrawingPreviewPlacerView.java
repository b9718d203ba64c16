package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.Context;
import android.view.View;

/**
 * The layer the keyboard view draws its sliding previews on; drawn by the GPU when the service
 * has hardware-accelerated drawing.
 */
public final class DrawingPreviewPlacerView extends View {
    public DrawingPreviewPlacerView(Context context) {
        super(context);
    }

    public void setHardwareAcceleratedDrawingEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }
}
