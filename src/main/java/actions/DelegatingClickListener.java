/*
 * Click listener that picks one of four behaviours by its kind code and casts the payload to
 * match: run a function, start a premium in-app purchase from the premium features screen, open
 * the custom sticker image picker, or finish the sticker permission toast activity. The purchase
 * path chains activity callback, purchase result adapter and response holder, then asks the shared
 * billing manager to connect and buy the SKU read from remote config.
 */
package actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.billing.ui.BillingPurchaseCallback;
import app.billing.ui.PurchaseResultAdapter;
import app.billing.ui.PurchaseSource;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import app.module.AppModule;
import app.premium.PurchaseResultObserver;

import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.PurchaseResult;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.stickers.common.StickerMenuController;
import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;
import com.ixtebex.stickers.types.customsticker.imagepicker.CustomStickerImagePickerActivity;
import com.ixtebex.stickers.receivevedsticker.StickerPermissionToastActivity;

import config.RemoteConfig;

import dynamicevent.AnalyticsEvent;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

import logging.LogUtils;

import purchase.ActivityPurchaseCallback;
import purchase.PurchaseResponse;

import kotlin.jvm.internal.Intrinsics;

import utils.RequestExecutor;

public final class DelegatingClickListener implements View.OnClickListener {
  public final int kind;
  public final Object payload;

  public DelegatingClickListener(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        ((Function0) payload).invoke();
        return;
      case 1:
        PremiumfeaturesActivity premiumfeaturesActivity = (PremiumfeaturesActivity) payload;
        int i = PremiumfeaturesActivity.INIT_MARKER;
        AnalyticsEvents.logEvent(AnalyticsEvent.PREMIUM_BUY_BUTTON_CLICKED);
        String premiumSku = RemoteConfig.getString("premium_sku");
        PurchaseResultObserver observer = new PurchaseResultObserver();
        SubscriptionManager subscriptionManager = SubscriptionManager.INSTANCE;
        ActivityPurchaseCallback activityCallback =
            new ActivityPurchaseCallback(
                premiumfeaturesActivity, observer);
        // The response holder is built before the SKU check so that both the unavailable path and
        // the billing callback report through the same adapter and activity callback.
        PurchaseResponse resultHolder =
            new PurchaseResponse(
                new PurchaseResultAdapter(activityCallback));
        // An empty remote config value means no SKU is set; the result is delivered as unavailable
        // at once and the billing manager is never fetched.
        if (premiumSku.length() == 0) {
          resultHolder.deliver(PurchaseResult.Unavailable.INSTANCE);
          return;
        } else {
          SubscriptionManager.INSTANCE.getClass();
          BillingManager manager =
              (BillingManager) SubscriptionManager.billingManager.getValue();
          WeakReference activityRef = new WeakReference(premiumfeaturesActivity);
          manager.getClass();
          // Connecting is done only on the main thread; off it, a warning is logged and nothing is
          // delivered to the response holder.
          if (RequestExecutor.isMainThread()) {
            // The stored connection signal is cleared before connectIfNeeded, and the callback
            // holds the activity only through a WeakReference, so it does not keep the activity
            // reachable.
            manager.connectionSignal = null;
            manager.connectIfNeeded(
                PurchaseSource.PURCHASE_CANCEL_EDIT,
                new BillingPurchaseCallback(
                    resultHolder,
                    manager,
                    premiumSku,
                    "inapp",
                    null,
                    activityRef));
            return;
          } else {
            LogUtils.warn("Must be called in main thread");
            return;
          }
        }
      case 2:
        CustomStickerTypeChooserView customStickerTypeChooserView =
            (CustomStickerTypeChooserView) payload;
        int i2 = CustomStickerTypeChooserView.INIT_MARKER;
        AppSettings appSettings = AppSettings.INSTANCE;
        // Click feedback plays before the view model check, so it still happens when the check
        // below fails.
        AppSettings.playClickFeedback(v);
        StickerMenuController stickerMenuController = customStickerTypeChooserView.screenViewModel;
        if (stickerMenuController != null) {
          AnalyticsEvents.logEvent(AnalyticsEvent.CUSTOM_IMAGE_STICKER_CREATE_BUTTON);
          // Any Exception from building or starting the intent is recorded in Crashlytics and
          // swallowed rather than thrown out of onClick.
          try {
            Context context = stickerMenuController.context;
            Intent intent =
                new Intent(
                    context.getApplicationContext(), CustomStickerImagePickerActivity.class);
            DeshSoftKeyboard.prepareLaunchIntent(intent);
            context.startActivity(intent);
            return;
          } catch (Exception e) {
            AppModule.getFirebaseCrashlytics()
                .recordException(e);
            return;
          }
        } else {
          // Reaching here means screenViewModel was never assigned, which raises the
          // uninitialized-property error.
          Intrinsics.throwUninitializedPropertyAccessException("screenViewModel");
          throw null;
        }
      default:
        int i3 = StickerPermissionToastActivity.INIT_MARKER;
        ((StickerPermissionToastActivity) payload).finish();
        return;
    }
  }
}
