package theme;

/**
 * Colors of the keyboard's top bar: its icons (selected, not selected, highlighted), the round fill
 * behind a selected icon and the red dot of an item with news.
 */
public final class ThemeColors {
    /** The top bar's and unified menu's colours for the keyboard theme in use (ThemeManager.applyTheme). */
    public static Palette palette = Palette.LIGHT;
    /** Colors of the theme in use for the keyboard's own pages (writing assistant, tooltips). */
    public static final Current current = new Current();

    private ThemeColors() {}

    public static final class Palette {
        /**
         * Near-black words and icons with a deep blue accent, for a light theme's bar and menu; a
         * white voice bar with a grey pill.
         */
        public static final Palette LIGHT = new Palette(0xFF0D47A1, 0xFF202124, 0xFFFFFFFF, 0xFFDADCE0);
        /**
         * White words and icons (as the dark keys' labels) with a pale blue accent, for a dark theme's;
         * the voice bar on the dark keyboard's background, its pill in the dark keys' colour.
         */
        public static final Palette DARK = new Palette(0xFFD2E3FC, 0xFFFFFFFF, 0xFF263238, 0xFF455A64);

        public final Swatch selectedIcon;
        public final Swatch unselectedIcon;
        public final Swatch highlightIcon;
        /** The selected or highlighted item's fill: its accent at 12% opacity. */
        public final Swatch circleFill;
        public final Swatch paddedIcon = new Swatch(0xFFE53935);
        /** The voice bar's speaking animation: its band and outline ring. */
        public final Swatch micSpeaking = new Swatch(0xFF1A73E8);
        /** The voice bar's ground, and the pill behind its language options and mic. */
        public final Swatch voiceBar;
        public final Swatch voiceBarPill;

        private Palette(int accent, int icon, int voiceBar, int voiceBarPill) {
            this.selectedIcon = new Swatch(accent);
            this.unselectedIcon = new Swatch(icon);
            this.highlightIcon = new Swatch(accent);
            this.circleFill = new Swatch(0x1F000000 | accent & 0xFFFFFF);
            this.voiceBar = new Swatch(voiceBar);
            this.voiceBarPill = new Swatch(voiceBarPill);
        }
    }

    public static final class Current {
        public final Swatch accentButtonText = new Swatch(0xFFFFFFFF);
        public final Swatch onSurfaceText = new Swatch(0xFF202124);
        /** The top bar's speak button: a blue fill with white text. */
        public final Swatch buttonBackground = new Swatch(0xFF1A73E8);
        public final Swatch buttonText = new Swatch(0xFFFFFFFF);
        public final Colors color = new Colors();
        public final Surfaces palette = new Surfaces();
    }

    /** Plain ARGB colors of the keyboard's sheets and cards. */
    public static final class Surfaces {
        public final int background = 0xFFFFFFFF;
    }

    /** Plain ARGB text colors; the voice bar's colours as swatches. */
    public static final class Colors {
        public final int textSecondary = 0xFF5F6368;
        /** The voice bar's icons and phase label: the palette's word colour (ThemeManager.applyTheme). */
        public static Swatch Icon = new Swatch(0xFF5F6368);
        public static final Swatch Text = new Swatch(0xFF202124);
        public static final Swatch Accent = new Swatch(0xFFD2E3FC);
        /** An unselected language's word and the voice bar's pill: the palette's (ThemeManager.applyTheme). */
        public static Swatch Subtle = new Swatch(0xFFF1F3F4);
        public static Swatch Border = new Swatch(0xFFDADCE0);
    }

    /**
     * Colors of the voice bar's buttons (a blue fill with white text) and of its error panel: a red
     * icon on a pale red circle, dark title, grey body and a light divider.
     */
    public static final Defaults defaults = new Defaults();

    public static final class Defaults {
        public final Swatch buttonBackground = new Swatch(0xFF1A73E8);
        public final Swatch buttonText = new Swatch(0xFFFFFFFF);
        public final Swatch errorIcon = new Swatch(0xFFD93025);
        public final Swatch errorIconBackground = new Swatch(0xFFFCE8E6);
        public final Swatch titleText = new Swatch(0xFF202124);
        public final Swatch bodyText = new Swatch(0xFF5F6368);
        public final Swatch divider = new Swatch(0xFFDADCE0);
    }

    /** One ARGB color. */
    public static final class Swatch {
        public final int value;

        Swatch(int value) {
            this.value = value;
        }
    }
}
