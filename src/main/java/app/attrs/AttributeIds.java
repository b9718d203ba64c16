package app.attrs;

import com.clusterdev.malayalamkeyboard.R;

/** Styleable attribute sets that custom views read from their XML attributes. */
public final class AttributeIds {
    private AttributeIds() {
    }

    /** TooltipView: index 0 is its style value. */
    public static final int[] marginAttr = R.styleable.TooltipView;
}
