/*
 * Holds process-wide font state in static fields and converts text with the chosen font.
 * resolveFont reads currentFont and falls back to FontEntry.DEFAULT, so it works before any font
 * is set. FontConfig pairs a font list with a modifier list, and SessionUsage pairs a font name
 * with a keystroke count; both are value types compared field by field.
 */
package fonts;

import zu.b;

public final class FontSession {
    public static final FontSession INSTANCE = new FontSession();
    public static FontConfig defaultConfig;
    public static FontEntry currentFont;
    public static String pendingText = "";
    public static int usageCount;
    public static boolean loaded;

    static {
        // Reading FontConfig.EMPTY here runs FontConfig's static initializer first, so
        // defaultConfig starts as the empty config.
        FontConfig.EMPTY.getClass();
        defaultConfig = FontConfig.EMPTY;
    }

    public static final String resolveFont(CharSequence charSequence) {
        // A null input fails at getClass before any conversion; the text reaches convert as a
        // String.
        charSequence.getClass();
        FontEntry fontEntry = currentFont;
        if (fontEntry == null) {
            fontEntry = FontEntry.DEFAULT;
        }
        return fontEntry.convert(charSequence.toString());
    }

    public static final class FontConfig {
        public static final FontConfig EMPTY;
        public final b<FontEntry> fonts;
        public final b<Integer> modifiers;

        static {
            // The same av.j.y list is used for both fields.
            av.j list = av.j.y;
            EMPTY = new FontConfig(list, list);
        }

        public FontConfig(b<FontEntry> fonts, b<Integer> modifiers) {
            fonts.getClass();
            modifiers.getClass();
            this.fonts = fonts;
            this.modifiers = modifiers;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FontConfig)) {
                return false;
            }
            FontConfig fontConfig = (FontConfig) obj;
            if (!ou.j.a(this.fonts, fontConfig.fonts)) {
                return false;
            }
            if (!ou.j.a(this.modifiers, fontConfig.modifiers)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This is the standard 31-based combination: a fonts hash of 2 and a modifiers hash of
            // 5 give 2*31+5 = 67.
            return this.modifiers.hashCode() + (this.fonts.hashCode() * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FontConfig(fonts=");
            sb.append(this.fonts);
            sb.append(", modifiers=");
            sb.append(this.modifiers);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class SessionUsage {
        public final String font;
        public final int keystrokes;

        public SessionUsage(String str, int i) {
            // The font name must be non-null; keystrokes takes any int, including zero or negative
            // values.
            str.getClass();
            this.font = str;
            this.keystrokes = i;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionUsage)) {
                return false;
            }
            SessionUsage sessionUsage = (SessionUsage) obj;
            if (!ou.j.a(this.font, sessionUsage.font)) {
                return false;
            }
            if (this.keystrokes != sessionUsage.keystrokes) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A font hash of 10 and 3 keystrokes give 10*31+3 = 313.
            return (this.font.hashCode() * 31) + this.keystrokes;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SessionUsage(font=");
            sb.append(this.font);
            sb.append(", keystrokes=");
            sb.append(this.keystrokes);
            sb.append(')');
            return sb.toString();
        }
    }
}
