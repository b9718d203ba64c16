/*
 * Updates the premium screen's invite section from a boolean result: true shows the invited view
 * and, when remote config has a non-empty group link, a link item that opens it; false shows the
 * not-invited view and hides both the invited view and the link.
 */
package app.premium;

import android.view.View;

import com.ixtebex.premium.PremiumfeaturesActivity;

import common.CopyCallback;

import config.RemoteConfig;

public final class WhatsAppInviteObserver implements CopyCallback {

    public final PremiumfeaturesActivity activity;

    public WhatsAppInviteObserver(PremiumfeaturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Boolean, and unboxing a null result throws NullPointerException.
        Boolean value = (Boolean) result;
        int initMarker = PremiumfeaturesActivity.initMarker;
        boolean isRewardedWhatsAppInvited = value;
        if (isRewardedWhatsAppInvited) {
            activity.binding.notInvitedView.setVisibility(View.GONE);
            activity.binding.invitedView.setVisibility(View.VISIBLE);

            String link = RemoteConfig.getString("whatsapp_invite_group_link");
            // An empty link value hides the link container instead of wiring a click to an empty
            // link.
            if (!link.isEmpty()) {
                activity.binding.groupLinkContainer.setVisibility(View.VISIBLE);
                activity.binding.groupLinkItem.setSubTitle(
                        RemoteConfig.getString("whatsapp_invite_text"));
                // Each true result installs a new listener bound to this activity and link,
                // replacing any earlier one.
                activity.binding.groupLinkItem.setOnClickListener(
                        new WhatsAppLinkClickListener(activity, link));
            } else {
                activity.binding.groupLinkContainer.setVisibility(View.GONE);
            }
        } else {
            // In the not-invited state every invite extra is hidden, whatever the remote config
            // values are.
            activity.binding.notInvitedView.setVisibility(View.VISIBLE);
            activity.binding.invitedView.setVisibility(View.GONE);
            activity.binding.groupLinkContainer.setVisibility(View.GONE);
        }
    }
}
