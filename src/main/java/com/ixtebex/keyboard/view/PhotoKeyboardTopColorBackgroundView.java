package com.ixtebex.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour band a photo theme shows behind the top section. The gradient below it, fading the
 * band into the photo, is shown and hidden together with the band.
 */
public final class PhotoKeyboardTopColorBackgroundView extends View {
    public View gradientTopView;

    public PhotoKeyboardTopColorBackgroundView(Context context) {
        super(context);
    }

    public PhotoKeyboardTopColorBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setGradientTopView(View view) {
        this.gradientTopView = view;
        view.setVisibility(getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (this.gradientTopView != null) {
            this.gradientTopView.setVisibility(visibility);
        }
    }
}
