/*
 * Builds a list item view: the constructor inflates item_input_layout and binds each required
 * child, failing with the ID of the first one missing, and bindItem fills in text, icon, selected
 * look and click handling for one ItemState. ENABLED routes taps on the text and the pressed
 * overlay to the caller's onClick, DISABLED_FOR_FIELD makes all three views show a toast, and
 * DISABLED_NO_ACTION leaves them unresponsive. Both disabled states draw at half opacity.
 */
package app.keyboardlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.ui.ClickDispatcher;
import app.billing.ui.DialogClickListener;
import app.billing.ui.PurchaseClickListener;

import checks.Preconditions;

import com.clusterdev.malayalamkeyboard.R;

import utils.ViewUtils;

import kotlin.Unit;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import checks.Exhaustive;

import kotlin.jvm.functions.Function1;

import ui.ItemInputLayoutBinding;
import ui.SelectedOverlayBinding;

import androidx.viewbinding.ViewBindings;

public final class LayoutItemView extends FrameLayout {
    /**
     * Assigned only on the path where every child view is found; every other path fails in the
     * constructor.
     */
    public final ItemInputLayoutBinding binding;

    /**
     * Drives the click wiring and opacity in bindItem, while the selected look follows the
     * separate selected flag.
     */
    public enum ItemState {
        ENABLED,
        DISABLED_FOR_FIELD,
        DISABLED_NO_ACTION;

        private static final EnumEntries<ItemState> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<ItemState> getEntries() {
            return $ENTRIES;
        }
    }

    public LayoutItemView(Context context) {
        // Null attributes, so no XML attributes are applied to this view.
        super(context, (AttributeSet) null);
        // Inflated unattached and then added by addView, so the inflated ConstraintLayout becomes
        // the child of this FrameLayout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_input_layout, this, false);
        addView(inflate);
        // missingId is set to each ID just before that lookup, so when a lookup fails it names
        // that view. Example: with ivInputMode found and llSelectedOverlay absent, the message
        // names llSelectedOverlay.
        int missingId = R.id.ivInputMode;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivInputMode);
        if (appCompatImageView != null) {
            missingId = R.id.llSelectedOverlay;
            View selectedOverlay = ViewBindings.findChildViewById(inflate, R.id.llSelectedOverlay);
            if (selectedOverlay != null) {
                // ivSelected is searched inside the selected overlay rather than the inflated
                // root, and when it is absent the else branch records its ID.
                if (((AppCompatImageView) ViewBindings.findChildViewById(selectedOverlay, R.id.ivSelected)) != null) {
                    // The overlay root must be a LinearLayout, and the inflated root must be a
                    // ConstraintLayout, or these casts throw.
                    SelectedOverlayBinding selectedOverlayBinding = new SelectedOverlayBinding((LinearLayout) selectedOverlay);
                    missingId = R.id.tvInputMode;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvInputMode);
                    if (appCompatTextView != null) {
                        missingId = R.id.vDefaultOverlay;
                        View defaultOverlay = ViewBindings.findChildViewById(inflate, R.id.vDefaultOverlay);
                        if (defaultOverlay != null) {
                            missingId = R.id.vPressedOverlay;
                            View pressedOverlay = ViewBindings.findChildViewById(inflate, R.id.vPressedOverlay);
                            if (pressedOverlay != null) {
                                this.binding = new ItemInputLayoutBinding((ConstraintLayout) inflate, appCompatImageView, selectedOverlayBinding, appCompatTextView, defaultOverlay, pressedOverlay);
                                return;
                            }
                        }
                    }
                } else {
                    missingId = R.id.ivSelected;
                }
            }
        }
        // Reached for any missing view; if fail returns, throw null raises NullPointerException,
        // so binding is never left unassigned.
        Preconditions.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw null;
    }

    public static void handleSafeClick(View view) {
        onSafeClick(view);
    }

    /**
     * Empty body, so a click routed through handleSafeClick changes nothing.
     */
    private static final void onSafeClick(View view) {
    }

    public final void setImageResource(int resId) {
        this.binding.ivInputMode.setImageResource(resId);
    }

    private final void setSelectedOverlayVisibility(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        this.binding.llSelectedOverlay.root.setVisibility(visible ? 0 : 8);
    }

    private final void setSelectedState(boolean selected) {
        ItemInputLayoutBinding itemInputLayoutBinding = this.binding;
        itemInputLayoutBinding.tvInputMode.setSelected(selected);
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so the selected label is bold in the
        // default font family.
        itemInputLayoutBinding.tvInputMode.setTypeface((Typeface) null, selected ? 1 : 0);
    }

    private final void setText(String text) {
        this.binding.tvInputMode.setText(text);
    }

    private final void setTextColor(ColorStateList colorStateList) {
        this.binding.tvInputMode.setTextColor(colorStateList);
    }

    /**
     * Text and icon are set first, then the listeners for itemState, then overlay, color,
     * selection and alpha; a null itemState throws NullPointerException at the switch.
     */
    public final void bindItem(int imageRes, boolean selected, String text, Function1<? super View, Unit> onClick, ColorStateList colorStateList, ItemState itemState) {
        setText(text);
        setImageResource(imageRes);
        AppCompatTextView appCompatTextView = this.binding.tvInputMode;
        View view = this.binding.ivInputMode;
        View pressedOverlay = this.binding.vPressedOverlay;
        switch (itemState) {
            case ENABLED:
                // The text and the pressed overlay both forward to onClick through kind-1
                // wrappers, while the icon is cleared and made unclickable.
                ViewUtils.setSafeOnClickListenerWithHaptics(appCompatTextView, new DialogClickListener(1, onClick));
                appCompatTextView.setClickable(true);
                ViewUtils.setSafeOnClickListenerWithHaptics(pressedOverlay, new PurchaseClickListener(1, onClick));
                pressedOverlay.setClickable(true);
                // Each state sets all three views, so rebinding with another state replaces every
                // earlier listener.
                ViewUtils.setSafeOnClickListenerWithHaptics(view, (View.OnClickListener) null);
                view.setClickable(false);
                break;
            case DISABLED_FOR_FIELD:
                // One ToastOrAction(0) serves all three views; kind 0 ignores the view it is given
                // and shows the toast.
                ToastOrAction toastOrAction = new ToastOrAction(0);
                ViewUtils.setSafeOnClickListenerWithHaptics(appCompatTextView, new DispatchClickListener(0, toastOrAction));
                appCompatTextView.setClickable(true);
                ViewUtils.setSafeOnClickListenerWithHaptics(pressedOverlay, toastOrAction::invoke);
                pressedOverlay.setClickable(true);
                ViewUtils.setSafeOnClickListenerWithHaptics(view, new ClickDispatcher(1, toastOrAction));
                view.setClickable(true);
                break;
            case DISABLED_NO_ACTION:
                // Each setClickable call follows its listener call, so the explicit flag is the
                // last word on clickability.
                ViewUtils.setSafeOnClickListenerWithHaptics(appCompatTextView, new HapticClickListener());
                appCompatTextView.setClickable(false);
                ViewUtils.setSafeOnClickListenerWithHaptics(pressedOverlay, (View.OnClickListener) null);
                pressedOverlay.setClickable(false);
                ViewUtils.setSafeOnClickListenerWithHaptics(view, (View.OnClickListener) null);
                view.setClickable(false);
                break;
            default:
                // Leaves without the appearance updates below.
                Exhaustive.fail();
                return;
        }
        setSelectedOverlayVisibility(selected);
        setTextColor(colorStateList);
        setSelectedState(selected);
        // ENABLED draws at 1.0 and both disabled states draw at 0.5.
        setAlpha(itemState == ItemState.ENABLED ? 1.0f : 0.5f);
    }
}
