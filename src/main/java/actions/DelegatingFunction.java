/*
 * Single-argument Kotlin function that dispatches on a kind code, casting both the payload and the
 * argument to the types that kind expects. Kind 0 shows the keyboard auto-switch report dialog
 * from a builder supplied by the caller, kind 1 handles menu selections on the premium features
 * screen, and any other kind writes a value into a Compose state.
 */
package actions;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvents;
import app.billing.ui.InAppPurchaseCallback;
import app.billing.ui.PurchaseSource;
import app.premium.PremiumCallbacks;

import autofill.PremiumFeedbackCallback;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.billing.BillingManager;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import kotlin.Unit;

import dialogs.DialogManager;
import dialogs.DialogType;

import dynamicevent.AnalyticsEvent;

import kotlin.jvm.functions.Function1;

import premiumui.CancelCallback;

import purchase.ActivityCallback;

import androidx.compose.runtime.MutableState;

public final class DelegatingFunction implements Function1 {
  public final int kind;
  public final Object payload;

  public DelegatingFunction(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object input) {
    int kind = this.kind;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        DeshSoftKeyboard service = (DeshSoftKeyboard) payload;
        AlertDialog.Builder builder = (AlertDialog.Builder) input;
        builder.getClass();
        DialogManager dialogHandler = service.dialogManager;
        dialogHandler.getClass();
        // The dialog is tied to the current keyboard view's window token, and the analytics event
        // is logged only after this show call returns.
        DialogManager.showWithDefaults(
            dialogHandler,
            DialogType.KeyboardAutoSwitchReportDialog,
            builder,
            service.mKeyboardSwitcher.getKeyboardView().getWindowToken(),
            0,
            56);
        AnalyticsEvents.logEvent(AnalyticsEvent.KB_SWITCH_DIALOG_SHOWN_KB);
        return Unit.INSTANCE;
      case 1:
        PremiumfeaturesActivity activity = (PremiumfeaturesActivity) payload;
        MenuItem item = (MenuItem) input;
        int i = PremiumfeaturesActivity.INIT_MARKER;
        // Menu ids other than the FAQ and remove-premium items do nothing, yet true is still
        // returned, so every selection is reported as handled.
        int itemId = item.getItemId();
        if (itemId == R.id.faq_menu) {
          AnalyticsEvents.logEvent(AnalyticsEvent.FAQ_PREMIUM_OPENED);
          WebViewActivity.open(activity, "premium");
        } else if (itemId == R.id.remove_premium) {
          // Each of the three handlers gets its own ActivityCallback on the same activity, wrapped
          // in kh_2, and all three go into the InAppPurchaseCallback passed to connectIfNeeded
          // along with the manager.
          CancelCallback cancelCallback = new CancelCallback();
          PremiumCallbacks provider = new PremiumCallbacks();
          PremiumFeedbackCallback provider2 = new PremiumFeedbackCallback();
          SubscriptionManager.INSTANCE.getClass();
          BillingManager manager = (BillingManager) SubscriptionManager.billingManager.getValue();
          kh_2 callback =
              new kh_2(new ActivityCallback(activity, cancelCallback));
          kh_2 callbackAction =
              new kh_2(new ActivityCallback(activity, provider));
          kh_2 feedbackCallback =
              new kh_2(new ActivityCallback(activity, provider2));
          manager.getClass();
          manager.connectIfNeeded(
              PurchaseSource.PURCHASE_CANCEL_EDIT,
              new InAppPurchaseCallback(
                  manager, callbackAction, callback, feedbackCallback));
        }
        return true;
      default:
        MutableState state = (MutableState) payload;
        androidx.compose.foundation.text.modifiers.b.a_2 substitution =
            (androidx.compose.foundation.text.modifiers.b.a_2) input;
        // Stores b when c is true and a otherwise.
        state.setValue(substitution.c ? substitution.b : substitution.a);
        return Unit.INSTANCE;
    }
  }
}
