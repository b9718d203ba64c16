package com.ixtebex.clipboard.mediaclip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clip's view: as wide as its row, and never taller than it is wide. */
public class SquareLimitedImageView extends AppCompatImageView {
    public SquareLimitedImageView(Context context) {
        super(context);
    }

    public SquareLimitedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (getMeasuredHeight() > width) {
            setMeasuredDimension(width, width);
        }
    }
}
