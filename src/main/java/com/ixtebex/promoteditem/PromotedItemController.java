package com.ixtebex.promoteditem;

import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

/**
 * The promoted item the top bar shows and the page that opens it. promotedAppView is the page of
 * the input view bound last; item is the item whose icon was shown last.
 */
public final class PromotedItemController {
    public LazyView promotedAppView;
    public PromotedItem item;
    public View pageView;
}
