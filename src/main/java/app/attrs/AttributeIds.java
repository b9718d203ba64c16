package app.attrs;

import com.clusterdev.malayalamkeyboard.R;

/** Styleable attribute sets that custom views read from their XML attributes. */
public final class AttributeIds {
    private AttributeIds() {
    }

    /** TooltipView: index 0 is its style value. */
    public static final int[] marginAttr = R.styleable.TooltipView;

    /** SettingsSwitchItemView: indexes 0-12, confirmation message to title start icon. */
    public static final int[] hintAttrs = R.styleable.SettingsSwitchItemView;

    /** SeekBarSettingsItemView: indexes 0-10, item visibility to title. */
    public static final int[] indicatorAttrs = R.styleable.SeekBarSettingsItemView;

    /** HighContrastThemeSelectionSwitchView: indexes 0-6, item visibility to title. */
    public static final int[] borderAttrs = R.styleable.HighContrastThemeSelectionSwitchView;

    /** LayoutPickerMenuSelectionSwitchView: indexes 0-6, disabled image to title. */
    public static final int[] dividerAttrs = R.styleable.LayoutPickerMenuSelectionSwitchView;

    /** SettingsButtonItemView: indexes 0-8, action button text to title. */
    public static final int[] labelAttrs = R.styleable.SettingsButtonItemView;
}
