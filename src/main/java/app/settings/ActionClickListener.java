/*
 * Handles clicks for two unrelated screens, chosen by the type given at construction. Type 0 logs
 * a voice-install event and asks the owning VoiceTypingExplainerActivity to open the store listing
 * for the String payload; ExplainerStateUpdater attaches it this way to the install button. Every
 * other type treats owner as a PromotedItemView and payload as a PromotedItem. It then reacts to
 * the clicked view's id, logging an event with the item's tracking id for each recognized button.
 */
package app.settings;

import android.view.View;

import app.analytics.AnalyticsEvents;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.promoteditem.PromotedItemManager;
import com.ixtebex.promoteditem.PromotedItemView;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import dynamicevent.AnalyticsEvent;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own case; any other value takes the promoted-item branch.
     */
    public final int type;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, int type, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                AnalyticsEvents.logEvent(AnalyticsEvent.VOICE_GOOGLE_INSTALL_CLICKED);
                ((VoiceTypingExplainerActivity)owner).openStoreListing(((String)this.payload));
                return;
            }
            default: {
                // Both casts run before the view id is checked, so a wrong payload or owner type
                // throws ClassCastException even for an id that would otherwise be ignored.
                PromotedItem promotedItem = (PromotedItem)this.payload;
                PromotedItemView itemView = (PromotedItemView)owner;
                itemView.getClass();
                final int id = view.getId();
                if (id != R.id.yesButtonImage && id != R.id.yesButtonNative) {
                    if (id != R.id.noButtonImage && id != R.id.noButtonNative) {
                        if (id == R.id.promoErrorRetry) {
                            // Retry swaps the error view for the loading indicator and reloads the
                            // same item without marking it handled.
                            itemView.errorView.setVisibility(View.GONE);
                            itemView.loadingIndicator.show();
                            itemView.load(promotedItem);
                            PromotedItemManager.getInstance().getClass();
                            AnalyticsEvents.logIdEvent(AnalyticsEvent.PROMOTED_ITEM_RETRY_CLICKED, promotedItem.getTrackingId());
                        } else {
                            if (id == R.id.promoErrorNo) {
                                PromotedItemManager.getInstance().getClass();
                                AnalyticsEvents.logIdEvent(AnalyticsEvent.PROMOTED_ITEM_NORETRY_CLICKED, promotedItem.getTrackingId());
                                PromotedItemManager.getInstance().markHandled(promotedItem);
                                itemView.close();
                            } else {
                                // The close button logs and closes without calling markHandled,
                                // unlike the decline and no-retry buttons; a view id matching none
                                // of the checks does nothing.
                                if (id == R.id.biPromotion) {
                                    PromotedItemManager.getInstance().getClass();
                                    AnalyticsEvents.logIdEvent(AnalyticsEvent.PROMOTED_ITEM_CLOSE_CLICKED, promotedItem.getTrackingId());
                                    itemView.close();
                                }
                            }
                        }
                    } else {
                        PromotedItemManager.getInstance().getClass();
                        AnalyticsEvents.logIdEvent(AnalyticsEvent.PROMOTED_ITEM_NO_CLICKED, promotedItem.getTrackingId());
                        PromotedItemManager.getInstance().markHandled(promotedItem);
                        itemView.close();
                    }
                } else {
                    // Accepting marks the item handled and opens it, but unlike the decline paths
                    // it does not close the view.
                    PromotedItemManager.getInstance().getClass();
                    AnalyticsEvents.logIdEvent(AnalyticsEvent.PROMOTED_ITEM_YES_CLICKED, promotedItem.getTrackingId());
                    PromotedItemManager.getInstance().markHandled(promotedItem);
                    PromotedItemManager.getInstance().openItem(promotedItem);
                }
                return;
            }
        }
    }
}
