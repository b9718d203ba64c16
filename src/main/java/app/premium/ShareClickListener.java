/*
 * Handles two click actions chosen by type: type 0 shares from the premium features activity, and
 * any other type starts applying a brightness change on the photo theme brightness screen. For the
 * brightness path, the progress dialog is shown and the apply button disabled on the calling
 * thread, and a coroutine is then launched on the IO dispatcher to do the work.
 */
package app.premium;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.c0_2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import base.BaseCompatActivity;

import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.themes.custom.ApplyBrightnessCoroutine;
import com.ixtebex.themes.custom.PhotoThemeBrightnessActivity;

import databinding.ThemeBrightnessBinding;

import checks.ErrorLogger;

public final class ShareClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast in onClick according to type, so the activity's class must match the chosen type.
     */
    public final BaseCompatActivity target;

    public ShareClickListener(BaseCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseCompatActivity target = this.target;
        switch (type) {
            case 0:
                ((PremiumfeaturesActivity) target).share(view);
                return;
            default:
                PhotoThemeBrightnessActivity brightnessActivity = (PhotoThemeBrightnessActivity) target;

                Dialog dialog = brightnessActivity.progressDialog;
                if (dialog == null) {
                    ErrorLogger.reportUninitialized("progressDialog");
                    throw null;
                }

                // Show is skipped when the dialog is already visible, so a second click does not
                // show it again.
                if (!dialog.isShowing()) {
                    Dialog dialog2 = brightnessActivity.progressDialog;
                    if (dialog2 == null) {
                        ErrorLogger.reportUninitialized("progressDialog");
                        throw null;
                    }

                    dialog2.show();
                }

                ThemeBrightnessBinding binding = brightnessActivity.binding;
                if (binding == null) {
                    ErrorLogger.reportUninitialized("binding");
                    throw null;
                }

                // Disabling the button before the launch stops another click on it from starting a
                // second apply.
                binding.applyButton.setEnabled(false);

                // The IO dispatcher and default start run the brightness work off the main thread,
                // so onClick returns at once.
                BuildersKt.launch(c0_2.c(brightnessActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new ApplyBrightnessCoroutine(brightnessActivity, null));
                return;
        }
    }
}
