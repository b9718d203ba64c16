/*
 * Models the font picker's two states. Loading is a singleton with no data; Loaded holds the font
 * list and the selected font id and derives the selected position from them once, at construction.
 */
package fonts;

import java.util.Iterator;

import zu.b;

public interface FontState {
    public static final class Loaded implements FontState {
        public final b<FontEntry> fonts;
        public final String selectedFontId;
        public final int selectedIndex;

        public Loaded(b<FontEntry> fonts, String str) {
            int found;
            fonts.getClass();
            str.getClass();
            this.fonts = fonts;
            this.selectedFontId = str;
            // Linear search for the first font whose id equals selectedFontId; ids [a, b, c] with
            // b selected stop at position 1.
            Iterator<FontEntry> it = fonts.iterator();
            int position = 0;
            while (true) {
                if (!it.hasNext()) {
                    found = -1;
                    break;
                } else if (ou.j.a(it.next().getId(), this.selectedFontId)) {
                    found = position;
                    break;
                } else {
                    position++;
                }
            }
            // A missing id falls back to 0, as does an empty list, so selectedIndex is 0 even when
            // no font exists at that position.
            this.selectedIndex = found >= 0 ? found : 0;
        }

        /**
         * selectedIndex is left out of equality and hashing because it is computed from the two
         * compared fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) obj;
            if (!ou.j.a(this.fonts, loaded.fonts)) {
                return false;
            }
            if (!ou.j.a(this.selectedFontId, loaded.selectedFontId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.selectedFontId.hashCode() + (this.fonts.hashCode() * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LOADED(fonts=");
            sb.append(this.fonts);
            sb.append(", selectedFontId=");
            sb.append(this.selectedFontId);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Loading implements FontState {
        public static final Loading INSTANCE = new Loading();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every Loading equals every other, so a fixed hash keeps hashing consistent with
            // equals.
            return 147344661;
        }

        @Override
        public String toString() {
            return "LOADING";
        }
    }
}
