package theme;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import com.ixtebex.themes.KeyboardTheme;

import com.ixtebex.settings.AppSettings;

/**
 * Holds the keyboard theme in use, the context themed with it, and the inflater that keeps the
 * input view inflated in that context. A view is reused while the theme and the configuration it
 * was inflated under stay the same.
 */
public final class ThemeManager {
    public final Context context;
    /** The theme to show; applyTheme makes it the one in use. */
    public KeyboardTheme currentTheme;
    /** The theme in use and the context themed with it; null until applyTheme first runs. */
    public ThemeKey themeKey;
    /** The configuration the inflater's view belongs to; null after a theme change. */
    public ThemeConfig themeConfig;
    public ViewInflater inflater;
    /** Set once an input view has been asked for. */
    public boolean inputViewRequested;

    public ThemeManager(Context context) {
        this.context = context;
        this.currentTheme = AppSettings.currentTheme();
    }

    /**
     * Makes theme the one in use, with its top bar and voice bar colours. A different theme gets a
     * new themed context and forgets the configuration, so the next input view is inflated anew.
     */
    public final void applyTheme(KeyboardTheme theme) {
        this.currentTheme = theme;
        ThemeColors.palette = theme.isLight() ? ThemeColors.Palette.LIGHT : ThemeColors.Palette.DARK;
        ThemeColors.Colors.Icon = ThemeColors.palette.unselectedIcon;
        ThemeColors.Colors.Subtle = ThemeColors.palette.unselectedIcon;
        ThemeColors.Colors.Border = ThemeColors.palette.voiceBarPill;
        ThemeKey key = this.themeKey;
        if (key != null && key.theme.equals(theme)) {
            return;
        }
        this.themeKey = new ThemeKey(new ContextThemeWrapper(this.context, theme.getStyleRes()), theme);
        this.themeConfig = null;
    }

    public final ThemeConfig createConfig(Context themedContext) {
        return new ThemeConfig(themedContext.getResources().getConfiguration());
    }

    /** Light themes get dark navigation bar buttons. */
    public final boolean isLightNavigationBar() {
        ThemeKey key = this.themeKey;
        return key != null && key.theme.isLight();
    }

    public static final class ThemeKey {
        public final Context context;
        public final KeyboardTheme theme;

        public ThemeKey(Context context, KeyboardTheme theme) {
            this.context = context;
            this.theme = theme;
        }
    }

    /** The parts of a configuration that change how the input view is inflated. */
    public static final class ThemeConfig {
        public final int orientation;
        public final int screenWidthDp;
        public final int screenHeightDp;
        public final int densityDpi;
        public final float fontScale;
        public final int uiMode;
        public final int layoutDirection;

        public ThemeConfig(Configuration configuration) {
            this.orientation = configuration.orientation;
            this.screenWidthDp = configuration.screenWidthDp;
            this.screenHeightDp = configuration.screenHeightDp;
            this.densityDpi = configuration.densityDpi;
            this.fontScale = configuration.fontScale;
            this.uiMode = configuration.uiMode;
            this.layoutDirection = configuration.getLayoutDirection();
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ThemeConfig)) {
                return false;
            }
            ThemeConfig config = (ThemeConfig) other;
            return orientation == config.orientation && screenWidthDp == config.screenWidthDp
                    && screenHeightDp == config.screenHeightDp && densityDpi == config.densityDpi
                    && fontScale == config.fontScale && uiMode == config.uiMode
                    && layoutDirection == config.layoutDirection;
        }

        @Override
        public int hashCode() {
            int result = orientation;
            result = 31 * result + screenWidthDp;
            result = 31 * result + screenHeightDp;
            result = 31 * result + densityDpi;
            result = 31 * result + Float.floatToIntBits(fontScale);
            result = 31 * result + uiMode;
            return 31 * result + layoutDirection;
        }
    }
}
