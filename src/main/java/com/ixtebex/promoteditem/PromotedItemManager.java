package com.ixtebex.promoteditem;

import app.module.AppModule;

import promos.PromoDownloader;

/**
 * What the promoted item card's buttons do with its item: a handled item is kept in the
 * repository's preferences under the key the keyboard checks before it offers an item again, and
 * opening an item gets the promoted app from its store page.
 */
public final class PromotedItemManager {
    private static final PromotedItemManager INSTANCE = new PromotedItemManager();

    private PromotedItemManager() {}

    public static PromotedItemManager getInstance() {
        return INSTANCE;
    }

    public void markHandled(PromotedItem item) {
        PromotedItemRepository.getInstance().prefs.edit().putBoolean(item.toString(), true).apply();
    }

    public void openItem(PromotedItem item) {
        PromoDownloader.getInstance(AppModule.getAppContext()).download(item);
    }
}
