package topviewstate;

import com.airbnb.lottie.LottieComposition;
import com.ixtebex.promoteditem.PromotedItem;

/** What the top bar shows in the promoted item's place: nothing, or the item's animated icon. */
public abstract class PromotedIconState {

    public static final class None extends PromotedIconState {
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    public static final class Shown extends PromotedIconState {
        public final PromotedItem item;
        public final LottieComposition icon;

        public Shown(PromotedItem item, LottieComposition icon) {
            this.item = item;
            this.icon = icon;
        }
    }
}
