package b0;

import android.content.Context;
import android.widget.ImageView;

import com.ixtebex.common.ui.ClippedImageView;

import kotlin.jvm.functions.Function1;

/**
 * The quick paste strip's view factories (R8 merged them by kind): kind 1 makes the thumbnail of an
 * image clip, cropped to its box.
 */
public final class g2_2 implements Function1 {
    public final int kind;

    public g2_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        ClippedImageView view = new ClippedImageView((Context) context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }
}
