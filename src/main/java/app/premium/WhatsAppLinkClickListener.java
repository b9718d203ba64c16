/*
 * When the item is clicked, opens the stored link with a generic view intent started from the
 * premium features activity, and shows a not-installed toast if no app on the device can handle
 * the intent.
 */
package app.premium;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.premium.PremiumfeaturesActivity;

import toast.ToastHelper;

public final class WhatsAppLinkClickListener implements View.OnClickListener {

    public final PremiumfeaturesActivity activity;
    public final String link;

    public WhatsAppLinkClickListener(PremiumfeaturesActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        final Context context = activity;
        final String link = this.link;
        int initMarker = PremiumfeaturesActivity.initMarker;

        try {
            // ACTION_VIEW lets the system pick an app for the link's URI; when none is available,
            // startActivity throws ActivityNotFoundException, which is caught below.
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; other exceptions from startActivity
            // propagate to the caller.
            ToastHelper.show(R.string.whatsapp_not_installed);
        }
    }
}
