package app.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

/** Tints of an image view's picture and of a view's background. */
public final class ImageTintHelper {
    private ImageTintHelper() {
    }

    public static void tint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    public static void setTint(ImageView view, int color) {
        tint(view, color);
    }

    public static void tintBackground(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /** Shows a touch ripple of the given colour over the view's current background. */
    public static void applyRipple(View view, int color) {
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(color), view.getBackground(), null));
    }

    /** Sets the view's bottom margin and lays it out again. */
    public static void setBottomMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = margin;
        view.setLayoutParams(params);
    }

    /** Sizes the strip drawn behind the system navigation bar to the bar's inset. */
    public static void applyBottomInset(View view, int inset) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = inset;
        view.setLayoutParams(params);
    }
}
