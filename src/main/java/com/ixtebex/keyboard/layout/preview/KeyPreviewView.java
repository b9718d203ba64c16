package com.ixtebex.keyboard.layout.preview;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.TextView;
import com.clusterdev.malayalamkeyboard.R;

/**
 * The enlarged label shown above a pressed key. Built once per key code and kept in viewCache
 * for the keyboards that follow.
 */
public final class KeyPreviewView extends TextView {
    public static final SparseArray<KeyPreviewView> viewCache = new SparseArray<>();

    public KeyPreviewView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(context.getColor(R.color.key_background_pressed));
        setTextColor(context.getColor(R.color.key_label));
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.key_label_text_size) * 1.5f);
    }

    public static KeyPreviewView obtain(Context context, int code, String label) {
        KeyPreviewView view = viewCache.get(code);
        if (view == null) {
            view = new KeyPreviewView(context);
            viewCache.put(code, view);
        }
        view.setText(label);
        return view;
    }
}
