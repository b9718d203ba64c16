package topviewstate;

/** What the top bar shows in the promoted item's place: nothing, or the item's icon. */
public abstract class PromotedIconState {

    public static final class None extends PromotedIconState {
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    public static final class Shown extends PromotedIconState {
        public final String iconUrl;

        public Shown(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
