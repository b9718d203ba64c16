package resources;

import com.clusterdev.malayalamkeyboard.R;

/** Styleable attribute sets that the common views read from their XML attributes. */
public final class StyleableIds {
    private StyleableIds() {
    }

    /** RoundedImageView: its corner radius and background colour. */
    public static final int[] roundedImageView = R.styleable.RoundedImageView;
    public static final int roundedImageViewCornerRadius = R.styleable.RoundedImageView_roundedCornerRadius;
    public static final int roundedImageViewColor = R.styleable.RoundedImageView_roundedColor;
}
