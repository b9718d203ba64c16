package com.ixtebex.vellabex;

import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.callbacks.BackgroundTask;
import app.callbacks.RefreshLocalAppsJob;
import app.callbacks.TilesConfigCache;
import app.remoteconfig.OfflineConfigCache;

import com.ixtebex.keyboard.DeshSoftKeyboard;


import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;



import utils.RequestExecutor;

/**
 * The keyboard's hold on the promoted tiles: it keeps the tiles config (the campaigns and the apps
 * they show in), and drives the service's VellaBexController with the field and the text typed.
 * A field of an app that a campaign names asks for tiles of the text before the cursor; a new
 * field starts again, and an app installed or removed updates the installed and cached apps. The
 * config is the one last fetched from the tiles server (tiles_config_url, by BackgroundTask kind 1),
 * else the bundled one.
 */
public final class VellaBex {
    public final DeshSoftKeyboard keyboard;
    public final TilesConfigCache configFetcher = new TilesConfigCache();
    /** The text of the last request in this field; null before the first. */
    private String requestedQuery;
    private int requestCount;
    /** The keyboard's visible height that the tiles were last laid out against. */
    private int laidOutHeight = -1;

    public VellaBex(DeshSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    private VellaBexController controller() {
        return keyboard.vellaBexController;
    }

    /** Shown, or held open by a campaign page or a campaign being loaded. */
    public boolean isOpen() {
        return isShowing() || (controller() != null && controller().hasPendingTiles());
    }

    public boolean isShowing() {
        VellaBexController controller = controller();
        return controller != null && controller.lazyView != null
                && controller.lazyView.getVisibility() == View.VISIBLE;
    }

    /** Drops the campaign being loaded; the tiles stay. */
    public void dismissPopup() {
        VellaBexController controller = controller();
        if (controller != null && controller.pendingTrigger != null) {
            controller.cancelPendingRequests(true);
            controller.clearPendingTrigger();
        }
    }

    public void dismiss() {
        if (controller() != null) {
            controller().hideTiles();
        }
    }

    /** Asks for the tiles of the text before the cursor, when it changed since the last request. */
    public void refresh() {
        dismissPopup();
        VellaBexController controller = controller();
        PromotedTileCampaignModel campaign = controller == null ? null : controller.getCampaign();
        if (campaign == null || controller.getClosed()) {
            return;
        }
        CharSequence before = keyboard.getTextBeforeCursor(100, 0);
        String query = before == null ? "" : before.toString().trim();
        if (query.equals(requestedQuery)) {
            return;
        }
        requestedQuery = query;
        String payloadKey = controller.getActivePackage() + "#" + (++requestCount);
        controller.setActiveKey(payloadKey);
        controller.setSearchQuery(query);
        controller.makeRequest(campaign, query, payloadKey);
    }

    /** The next refresh asks for the tiles even of the text already asked for. */
    public void forgetRequest() {
        requestedQuery = null;
    }

    /**
     * The tiles are laid out again against the keyboard's new insets: when its visible height changed.
     * Shown, they stand on the keys and are touchable where they reach above the keyboard.
     */
    public void onInsetsComputed(Region touchableRegion) {
        if (!isShowing()) {
            return;
        }
        View tiles = controller().lazyView;
        int height = keyboard.inputViewController.getVisibleHeight();
        if (height != laidOutHeight) {
            laidOutHeight = height;
            tiles.requestLayout();
        }
        int[] at = new int[2];
        tiles.getLocationInWindow(at);
        touchableRegion.op(new Rect(at[0], at[1], at[0] + tiles.getWidth(), at[1] + tiles.getHeight()), Region.Op.UNION);
    }

    /** A new field closes the tiles and picks the campaign of its app from the tiles config. */
    public void onStartInputView(EditorInfo info, boolean restarting) {
        VellaBexController controller = controller();
        if (restarting || controller == null) {
            return;
        }
        controller.hideTiles();
        controller.setClosed(false);
        controller.setEditorInfo(info);
        controller.setActivePackage(info == null ? null : info.packageName);
        controller.setCampaign(campaignFor(controller.getActivePackage()));
        requestedQuery = null;
        refresh();
        // The sticker and tiles configs are fetched unless a fetch runs or the config of the url is saved.
        RequestExecutor.mainHandler.post(new BackgroundTask(1, keyboard));
    }

    private PromotedTileCampaignModel campaignFor(String packageName) {
        OfflineConfigCache<List<PromotedTileCampaignModel>> cache = configFetcher.cache;
        cache.loadCache();
        if (packageName == null || cache.cached == null) {
            return null;
        }
        for (PromotedTileCampaignModel campaign : cache.cached.cachedValue) {
            if (campaign.getPackageNames().contains(packageName)) {
                return campaign;
            }
        }
        return null;
    }

    /** Package broadcasts: the installed packages and the cached launcher apps follow them. */
    public app.rentevik.PackageChangeListener getPackageListener() {
        return (action, packageName) -> {
            VellaBexController controller = controller();
            controller.getInstalledPackageFilter().onPackageChanged(action, packageName);
            app.callbacks.LocalAppTileProvider store = controller.getStore();
            store.setRefreshJob(BuildersKt.launch(store.getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new RefreshLocalAppsJob(store, null)));
        };
    }

    public void destroy() {
        if (controller() != null) {
            controller().cancelPendingRequests(true);
        }
    }
}
