package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

/**
 * Stand-in: AppCompat's AlertDialog under the name the decompiled code gives it, a real
 * androidx.appcompat.app.AlertDialog. E stands for its AlertController (package-private in the
 * library), of which the code reads i, the positive button, once the dialog is created.
 */
public class d_2 extends AlertDialog {
    public final Controller E = new Controller();

    public d_2(Context context) {
        super(context);
    }

    /** AlertDialog.Builder.setMultiChoiceItems, applied to this dialog's controller before it shows. */
    public void setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
            DialogInterface.OnMultiChoiceClickListener listener) {
        AlertController.AlertParams params = new AlertController.AlertParams(getContext());
        params.mItems = items;
        params.mCheckedItems = checkedItems;
        params.mOnCheckboxClickListener = listener;
        params.mIsMultiChoice = true;
        params.apply(mAlert);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E.i = getButton(BUTTON_POSITIVE);
    }

    /** The AlertController's fields the code reads. */
    public static final class Controller {
        public Button i;
    }
}
