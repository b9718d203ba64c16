/*
 * Groups static helpers for card padding and suffix matching, plus two factory hooks.
 * updateMatchedSuffix scans a text for its longest suffix that is in a shared suffix set and
 * publishes the result in the static matchedSuffix field, which callers read after the call.
 * applyPadding pushes a new padding and the card's compat-padding and corner-overlap flags into
 * the card's rounded background, redrawing only when something changed, and then recomputes the
 * card's content padding through updatePadding. The instance methods act as a dependency factory
 * that builds a new service and as a value source that reports a boolean flag.
 */
package app.layout;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import cardview.CardHost;
import cardview.RoundedBackground;
import cardview.ShadowMetrics;

import com.google.android.gms.internal.measurement.a6_2;
import com.google.android.gms.internal.measurement.z5_2;

import component.RequiredService;

import app.callbacks.DependencyContainer;
import app.callbacks.InstanceFactory;

import dictionary.SuffixSet;

import java.util.Set;

import service.CreatedService;

import supplier.ValueSource;

public final class CardViewDelegate implements InstanceFactory, ValueSource {
    /**
     * Result of the last updateMatchedSuffix call; it is reset to null at the start of each call,
     * so it stays null when matching is disabled, when the text is null, or when no suffix
     * matches.
     */
    public static String matchedSuffix;
    /**
     * When true, updateMatchedSuffix clears matchedSuffix and returns without scanning.
     */
    public static boolean disabled;
    public static final CardViewDelegate INSTANCE = new CardViewDelegate();

    /** Stores the longest suffix of the text that is contained in the suffix set, or null. */
    public static final void updateMatchedSuffix(String text) {
        String result = null;
        matchedSuffix = null;
        if (CardViewDelegate.disabled) {
            return;
        }
        if (text != null) {
            int length = text.length();
            // Start positions are tried from 0 upward, so the first hit is the longest suffix;
            // e.g. for "abcd" with "cd" and "d" in the set, "abcd" and "bcd" miss and "cd" is
            // kept.
            int i = 0;
            while (true) {
                String suffix;
                if (i < length) {
                    suffix = text.subSequence(i, text.length()).toString();
                    // The suffix set is created lazily on first use and shared through its static
                    // instance.
                    if (SuffixSet.instance == null) {
                        SuffixSet.instance = new SuffixSet();
                    }
                    SuffixSet suffixSet = SuffixSet.instance;
                    if (!((Set) suffixSet.entries).contains(suffix)) {
                        i++;
                        continue;
                    }
                } else {
                    // Reached when every start position missed or the text is empty; the empty
                    // string fails the length check below, so the result stays null.
                    suffix = "";
                }
                if (suffix != null && suffix.length() != 0) {
                    result = suffix;
                }
                break;
            }
        }
        matchedSuffix = result;
    }

    public static void applyPadding(CardView$a host, float padding) {
        RoundedBackground background = host.a;
        boolean useCompatPadding = host.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = host.this$0.getPreventCornerOverlap();
        // Bounds are rebuilt and the drawable invalidated only when the padding or either flag
        // changed, so repeated calls with the same values cause no redraw.
        if (padding != background.padding
                || background.useCompatPadding != useCompatPadding
                || background.preventCornerOverlap != preventCornerOverlap) {
            background.padding = padding;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Content padding is recomputed on every call, even when the background was left
        // unchanged.
        updatePadding(host);
    }

    /**
     * Throws on every call, so it never returns normally.
     */
    public static final void preventInstantiation() {
        throw new UnsupportedOperationException();
    }

    /** Applies shadow padding to the card, widening it for the corners when overlap is prevented. */
    public static void updatePadding(CardHost cardHost) {
        CardView$a host = (CardView$a) cardHost;
        // Without compat padding the card gets zero padding on all sides and the background values
        // are ignored.
        if (!host.this$0.getUseCompatPadding()) {
            host.a(0, 0, 0, 0);
            return;
        }
        RoundedBackground background = host.a;
        float padding = background.padding;
        float radius = background.radius;
        CardView view = host.this$0;
        float horizontal;
        if (view.getPreventCornerOverlap()) {
            // Prevented corner overlap adds the share of the radius given by 1 minus the corner
            // factor; if the factor were 0.5, padding 4 and radius 8 would give 0.5*8+4 = 8.
            horizontal = (float) ((1.0 - ShadowMetrics.cornerFactor) * radius + padding);
        } else {
            int initMarker = ShadowMetrics.initMarker;
            horizontal = padding;
        }
        // Both sides are rounded up, and the vertical side uses 1.5 times the shadow padding; e.g.
        // padding 3 without overlap prevention gives 3 horizontally and ceil(4.5) = 5 vertically.
        int horizontalPadding = (int) Math.ceil(horizontal);
        int verticalPadding = (int) Math.ceil(view.getPreventCornerOverlap()
                ? (float) ((1.0 - ShadowMetrics.cornerFactor) * radius + padding * 1.5F)
                : padding * 1.5F);
        // Padding is symmetric: left and right get the horizontal value, top and bottom the
        // vertical one.
        host.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public Object create(DependencyContainer container) {
        // RequiredService is looked up from the container, but each call still returns a newly
        // built CreatedService.
        RequiredService requiredService = container.get(RequiredService.class);
        return new CreatedService();
    }

    @Override
    public Object get() {
        // The flag is read at call time and boxed, so each call gives a new Boolean holding the
        // current value.
        boolean enabled = ((a6_2) z5_2.y.x.x).zzb();
        return new Boolean(enabled);
    }
}
