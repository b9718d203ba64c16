package promos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.AnalyticsEvents;

import com.ixtebex.promoteditem.PromotedItem;

import dynamicevent.AnalyticsEvent;

/** Gets a promoted app that is not installed yet: opens its store page, and logs the tap. */
public final class PromoDownloader {
    private static PromoDownloader instance;
    private final Context context;

    private PromoDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PromoDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new PromoDownloader(context);
        }
        return instance;
    }

    public void download(PromotedItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void track(PromotedItem item) {
        AnalyticsEvents.logItemEvent(AnalyticsEvent.PROMOTED_ITEM_YES_CLICKED, item.id, item.getAnalyticsLabel());
    }
}
