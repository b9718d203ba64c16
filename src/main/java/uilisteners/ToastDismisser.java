/*
 * Hides the wrapped ActivityToast by setting its visibility to GONE each time it runs, so it can
 * be handed to anything that accepts a Runnable.
 */
package uilisteners;

import android.view.View;
import com.ixtebex.common.ui.ActivityToast;

public final class ToastDismisser implements Runnable {
    public final ActivityToast activityToast;

    public ToastDismisser(ActivityToast activityToast) {
        this.activityToast = activityToast;
    }

    @Override
    public final void run() {
        this.activityToast.setVisibility(View.GONE);
    }
}
