package app.topview;

import android.view.View;

import app.analytics.AnalyticsEvents;
import checks.Equality;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.promoteditem.PromotedItemTracker;
import com.ixtebex.promoteditem.PromotedItemViews;
import com.ixtebex.topview.TopViewModel;
import dynamicevent.AnalyticsEvent;
import results.ItemResult;
import results.ResultListener;
import sections.TopSectionState;

/** Shows the promoted item image. */
public final class PromotedItemResultListener implements ResultListener {
  /** The view model that manages the state of top view sections. */
  public final TopViewModel viewModel;
  /** The promoted item to show. */
  public final PromotedItem promotedItem;
  /** The views required for displaying a promoted item. */
  public final PromotedItemViews itemConfig;

  public PromotedItemResultListener(
      TopViewModel viewModel, PromotedItem promotedItem, PromotedItemViews itemConfig) {
    this.viewModel = viewModel;
    this.promotedItem = promotedItem;
    this.itemConfig = itemConfig;
  }

  @Override
  public final void onResult(Object result) {
    // Results that arrive after the input was blocked, or after another item became pending, are
    // dropped below.
    ItemResult editorInfo = (ItemResult) result;
    // Only continue if the input is not blocked and this item is still the pending one.
    if (viewModel.inputState.isBlocked()
        || !Equality.areEqual(viewModel.pendingItemKey, promotedItem.getKey())) {
      return;
    }

    // Load the item's image if one is provided.
    if (promotedItem.getImageUrl() != null) {
      String imageUrl = promotedItem.getImageUrl();
      itemConfig.viewHelper.use(View.class);
      com.bumptech.glide.c_2.e(itemConfig.binding.root).r(imageUrl).G(itemConfig.imageView);
    }

    // Log the impression for analytics.
    PromotedItemTracker.getInstance();
    AnalyticsEvents.logIdEvent(AnalyticsEvent.PROMOTED_ITEM_SHOWN, promotedItem.getAnalyticsId());

    // Update the section's state to reflect the change.
    viewModel.sectionState = new TopSectionState.PromotedItemShown(promotedItem, editorInfo);
    // Clearing the key after setting the section state means any later result for this item fails
    // the guard above.
    viewModel.pendingItemKey = null;
    // refresh runs last, so it sees the new section state and the cleared key.
    viewModel.refresh();
  }
}
