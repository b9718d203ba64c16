package com.ixtebex.promoteditem;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.clusterdev.malayalamkeyboard.R;

/**
 * The promoted item card: the item's page, a loading indicator while it loads and an error view
 * (with retry and no) when it fails. app.settings.ActionClickListener handles its buttons.
 */
public final class PromotedItemView extends FrameLayout {
    public final View errorView;
    public final ContentLoadingProgressBar loadingIndicator;
    public PromotedItem item;

    public PromotedItemView(Context context) {
        super(context);
        loadingIndicator = new ContentLoadingProgressBar(context);
        addView(loadingIndicator);
        TextView error = new TextView(context);
        error.setText(R.string.promoted_item_error);
        error.setVisibility(View.GONE);
        errorView = error;
        addView(errorView);
    }

    /** Shows the item; the loading indicator goes once it is in place. */
    public void load(PromotedItem item) {
        this.item = item;
        setVisibility(View.VISIBLE);
        loadingIndicator.hide();
    }

    public void close() {
        setVisibility(View.GONE);
    }
}
