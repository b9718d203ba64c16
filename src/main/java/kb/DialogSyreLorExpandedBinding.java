package kb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.SelectionEditText;

/** View binding of dialog_syre_lor_expanded.xml, the quick paste strip's expanded dialog. */
public final class DialogSyreLorExpandedBinding {
    public final FrameLayout rootView;
    public final FrameLayout syreLorExpandedDialogCancelableBackground;
    public final View cvSyreLorExpandedDialog;
    public final ScrollView scrollContainer;
    public final SelectionEditText tvSyreLorExpandedDialogContent;
    public final TextView tvSyreLorExpandedDialogCancel;
    public final TextView tvSyreLorExpandedDialogPasteSelected;

    private DialogSyreLorExpandedBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.syreLorExpandedDialogCancelableBackground = rootView;
        this.cvSyreLorExpandedDialog = rootView.findViewById(R.id.cvSyreLorExpandedDialog);
        this.scrollContainer = rootView.findViewById(R.id.scrollContainer);
        this.tvSyreLorExpandedDialogContent = rootView.findViewById(R.id.tvSyreLorExpandedDialogContent);
        this.tvSyreLorExpandedDialogCancel = rootView.findViewById(R.id.tvSyreLorExpandedDialogCancel);
        this.tvSyreLorExpandedDialogPasteSelected = rootView.findViewById(R.id.tvSyreLorExpandedDialogPasteSelected);
    }

    public static DialogSyreLorExpandedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_syre_lor_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogSyreLorExpandedBinding((FrameLayout) root);
    }
}
