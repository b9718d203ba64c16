/*
 * Binds a row whose ConstraintLayout root holds a switch, title and subtitle texts, a divider and
 * a highlight view. bind checks each child in a fixed order inside a labeled block, storing the ID
 * before each lookup so that leaving the block early names the missing view. Both guidelines must
 * exist, yet neither is stored, and the root is stored as both root and content.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.clusterdev.malayalamkeyboard.R;

import checks.Preconditions;

public final class SwitchItemBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final Switch toggle;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final View highlight;

    public SwitchItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content,
            @NonNull Switch itemSwitch,
            @NonNull TextView subtitle,
            @NonNull TextView title,
            @NonNull View divider,
            @NonNull View highlight) {
        this.root = root;
        this.content = content;
        this.toggle = itemSwitch;
        this.subtitle = subtitle;
        this.title = title;
        this.divider = divider;
        this.highlight = highlight;
    }

    /**
     * Looks up each required child in order. If one is missing, the first missing ID is reported
     * through Preconditions.fail and null is returned.
     */
    public static SwitchItemBinding bind(@NonNull View rootView) {
        int id;
        // break missingId leaves this block and skips the return inside it, so only a missing view
        // reaches the code after the block.
        missingId: {
            ConstraintLayout content = (ConstraintLayout) rootView;

            // The order decides what is reported: with guidelineEnd present but guidelineStart
            // missing, id still holds guidelineStart when the block is left.
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineStart);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.itemSwitch;
            Switch itemSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.itemSwitch);
            if (itemSwitch == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (title == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.vDivider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vHighlight;
            View highlight = ViewBindings.findChildViewById(rootView, R.id.vHighlight);
            if (highlight != null) {
                // The same root is passed for both root and content, so both fields refer to one
                // object.
                return new SwitchItemBinding(content, content, itemSwitch,
                        subtitle, title, divider, highlight);
            }

        }
        // Labels and local variables live in separate namespaces in Java, so this String can reuse
        // the name missingId.
        String missingId =
                rootView.getResources().getResourceName(id);
        Preconditions.fail("Missing required view with ID: ".concat(missingId));
        // null is returned if Preconditions.fail returns.
        return null;
    }
}
