/*
 * Wraps a billing client so that main-thread callers can connect once, query purchases and turn
 * the results into app state. connectIfNeeded moves connectionState from DISCONNECTED to
 * CONNECTING, files each caller's callback by PurchaseSource and starts the connection in a
 * BackgroundTask; the connection results come back as tasks posted to the main handler. Purchase
 * updates arrive in a() and are also posted to the main handler. processPurchases maps purchases
 * of known plans to PurchasedSubscription records for the listener, while findPremiumPurchase sets
 * the premium flow and a stored preference.
 */
package com.ixtebex.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.billing.ui.BackgroundTask;
import app.billing.ui.BillingConnectionNotifier;
import app.billing.ui.BillingDisconnectTask;
import app.billing.ui.PurchaseSource;
import app.billing.ui.PurchasesResponseListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ixtebex.settings.AppSettings;

import common.ResultCallback;

import diagnostics.LogUtils;

import handlers.PurchasesUpdateTask;

import hashing.HashHelper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ja.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import listeners.AcknowledgeListener;

import org.json.JSONObject;

import util.CallbackWrapper;
import common.CopyCallback;
import utils.RequestExecutor;

import kotlin.Unit;

public final class BillingManager implements ja.f_2 {
  /**
   * Not assigned in this class, yet acknowledgePurchase and queryPurchases call it directly, so it
   * must be set before either of them runs; volatile makes a write from another thread visible to
   * those readers.
   */
  public volatile ja.b billingClient;
  /**
   * SubscriptionManager.purchase clears this to null before connecting; nothing in this class
   * reads it.
   */
  public ResultCallback connectionSignal;
  public final Context context;
  public final SubscriptionManager.PurchaseSyncCallback listener;
  /**
   * Starts true, so premium reads true until findPremiumPurchase stores a result;
   * premiumStateSnapshot is the read-only view that isPremium and
   * SubscriptionManager.hasPremiumAccess read.
   */
  public final MutableStateFlow premiumStateFlow;
  public final StateFlow premiumStateSnapshot;
  public ConnectionState connectionState;
  /**
   * Keyed by source, so a second wait for the same PurchaseSource replaces the earlier callback
   * instead of adding another.
   */
  public final HashMap<PurchaseSource, ResultCallback<Boolean>> pendingConnectionCallbacks;

  public BillingManager(Context context, SubscriptionManager.PurchaseSyncCallback listener) {
    this.context = context;
    this.listener = listener;
    AppSettings.INSTANCE.getPrefs().getBoolean("pref_manglish", true);
    this.premiumStateFlow = StateFlowKt.MutableStateFlow(true);
    this.premiumStateSnapshot = FlowKt.asStateFlow(this.premiumStateFlow);
    this.connectionState = ConnectionState.DISCONNECTED;
    this.pendingConnectionCallbacks = new HashMap<>();
  }

  /**
   * Whether the user has premium, as the service and the input view ask it: the premium flow of
   * the app's billing manager, which the last purchase query set.
   */
  public static boolean isPremium() {
    return (Boolean) ((BillingManager) SubscriptionManager.billingManager.getValue()).premiumStateSnapshot.getValue();
  }

  /** Connects billing for the source and queries the purchases again. */
  public static void refresh(PurchaseSource source) {
    SubscriptionManager.restorePurchases(source);
  }

  /**
   * CONNECTING stops connectIfNeeded from starting a second connection while one is underway;
   * CONNECTED makes it answer callers at once.
   */
  public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED;

    private static final EnumEntries<ConnectionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionState> getEntries() {
      return $ENTRIES;
    }
  }

  @Override
  public final void a(BillingResult result, List<? extends Purchase> list) {
    RequestExecutor.mainHandler.post(new PurchasesUpdateTask(this, result, list, 1));
  }

  public final void acknowledgePurchase(Purchase purchase) {
    // Null purchases and purchaseState 4 are skipped. A missing purchaseState reads as 1 and a
    // missing acknowledged flag reads as true, so a request is sent only for a purchase whose JSON
    // says acknowledged is false.
    if (purchase != null && purchase.c.optInt("purchaseState", 1) != 4) {
      if (purchase.c.optBoolean("acknowledged", true)) {
        return;
      }
      String strB = purchase.b();
      il.a_2 a_2Var = new il.a_2();
      a_2Var.a = strB;
      ja.b bVar = this.billingClient;
      // Throws a NullPointerException if billingClient was never set.
      bVar.a(a_2Var, new AcknowledgeListener());
    }
  }

  /**
   * Off the main thread the write is dropped with a log line, so writes made through here happen
   * only on the main thread.
   */
  public final void setConnectionState(ConnectionState newState) {
    if (!RequestExecutor.isMainThread()) {
      LogUtils.logError("Must be called in main thread");
      return;
    }
    this.connectionState = newState;
  }

  public final HashMap<PurchaseSource, ResultCallback<Boolean>> getPendingCallbacks() {
    // Returns null off the main thread, so callers such as connectIfNeeded must already be on it
    // before they use the map.
    if (!RequestExecutor.isMainThread()) {
      LogUtils.logError("Must be called in main thread");
      return null;
    }
    return this.pendingConnectionCallbacks;
  }

  /**
   * Builds a billing client with this as the purchases listener (the library's builder, which R8
   * inlined here, checks nothing more).
   */
  public final ja.b createBillingClient() {
    Context context = this.context;
    return new ja.b(context, this);
  }

  /**
   * Each non-null purchase not in state 4 yields one PurchasedSubscription per product id that
   * findPlan recognises, and acknowledgePurchase is called for each such id, so a purchase listing
   * two known products gives two entries. A null list returns without calling the listener, while
   * an empty list still passes an empty result.
   */
  public final void processPurchases(List<? extends Purchase> list) {
    if (list == null) {
      return;
    }
    ArrayList arrayList = new ArrayList<>();
    for (Purchase purchase : list) {
      if (purchase != null) {
        JSONObject json = purchase.c;
        if (json.optInt("purchaseState", 1) != 4) {
          ArrayList arrayListA = purchase.a();
          int size = arrayListA.size();
          int i = 0;
          while (i < size) {
            String productId = (String) arrayListA.get(i);
            i++;
            if (SubscriptionPlanRepository.findPlan(productId) != null) {
              acknowledgePurchase(purchase);
              String strB = purchase.b();
              // isExpiring negates autoRenewing, which defaults to false, so a purchase without
              // that key counts as expiring.
              boolean isExpiring = !json.optBoolean("autoRenewing");
              boolean zOptBoolean = json.optBoolean("acknowledged", true);
              arrayList.add(new PurchasedSubscription(productId, strB, zOptBoolean, isExpiring));
            }
          }
        }
      }
    }
    this.listener.invoke(arrayList);
  }

  /**
   * Returns the first purchase that is not in state 4 and has a product id containing premium,
   * matched case-sensitively, or null when no purchase matches. The labelled break leaves both
   * loops with purchase still set; running out of purchases sets it to null.
   */
  public final Purchase findPremiumPurchase(List<? extends Purchase> list) {
    if (list == null) {
      return null;
    }
    Iterator<? extends Purchase> iterator = list.iterator();
    Purchase purchase;
    search:
    while (true) {
      if (!iterator.hasNext()) {
        purchase = null;
        break;
      }
      purchase = iterator.next();
      if (purchase == null || purchase.c.optInt("purchaseState", 1) == 4) {
        continue;
      }
      ArrayList arrayListA = purchase.a();
      int size = arrayListA.size();
      for (int i = 0; i < size; i++) {
        String product = (String) arrayListA.get(i);
        if (StringsKt.contains(product, "premium", false)) {
          break search;
        }
      }
    }
    // acknowledgePurchase ignores null, so a failed search sends nothing.
    acknowledgePurchase(purchase);
    // The search already rejected state 4, so this is true exactly when a match was found; the
    // same value goes to the flow and to pref_manglish.
    Boolean bValueOf = purchase != null && purchase.c.optInt("purchaseState", 1) != 4;
    MutableStateFlow v0_2Var = this.premiumStateFlow;
    v0_2Var.setValue(bValueOf);
    SharedPreferences prefs = AppSettings.INSTANCE.getPrefs();
    SharedPreferences.Editor editorEdit = prefs.edit();
    editorEdit.putBoolean("pref_manglish", purchase != null && purchase.c.optInt("purchaseState", 1) != 4);
    editorEdit.apply();
    return purchase;
  }

  public final void connectIfNeeded(PurchaseSource source, CopyCallback<Boolean> callbackState) {
    CallbackWrapper<Boolean> callbackWrapper = new CallbackWrapper<>(callbackState);
    // This check runs after the wrapper is built, so off the main thread the callback is never
    // called.
    if (!RequestExecutor.isMainThread()) {
      LogUtils.logError("Must be called in main thread");
      return;
    }
    // Already connected: TRUE goes to the caller at once and nothing is stored.
    if (this.connectionState == ConnectionState.CONNECTED) {
      callbackWrapper.onResult(Boolean.TRUE);
      return;
    }
    getPendingCallbacks().put(source, callbackWrapper);
    if (!RequestExecutor.isMainThread()) {
      LogUtils.logError("Must be called in main thread");
      return;
    }
    ConnectionState connectionState = this.connectionState;
    ConnectionState connectionState2 = ConnectionState.CONNECTING;
    if (connectionState == connectionState2) {
      return;
    }
    setConnectionState(connectionState2);
    // Both callbacks post to the main handler, so BillingConnectionNotifier and
    // BillingDisconnectTask run on the main thread, where connectionState may be written.
    ja.c_2 stateListener = new ja.c_2() {
      @Override
      public final void a(BillingResult billingResult) {
        RequestExecutor.mainHandler.post(new BillingConnectionNotifier(billingResult, BillingManager.this));
      }

      @Override
      public final void b() {
        RequestExecutor.mainHandler.post(new BillingDisconnectTask(BillingManager.this));
      }
    };
    RequestExecutor.enqueue(new BackgroundTask(this, 0, stateListener));
  }

  public final void queryPurchases(h_2 params, kotlin.jvm.functions.Function1<? super List<? extends Purchase>, Unit> callback) {
    // Throws if billingClient is not set; params.a supplies the product type, and the callback is
    // wrapped in a PurchasesResponseListener.
    ja.b bVar = this.billingClient;
    PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener(callback);
    String productType = params.a;
    // The library's queryPurchasesAsync, which R8 inlined here.
    bVar.queryPurchasesAsync(productType, purchasesResponseListener);
  }

  /**
   * One recognised plan product from a purchase, as passed to the listener; equality and hashing
   * use all four fields.
   */
  public static final class PurchasedSubscription {
    public final String productId;
    public final String token;
    public final boolean isAcknowledged;
    public final boolean isExpiring;

    public PurchasedSubscription(String productId, String token, boolean isAcknowledged, boolean isExpiring) {
      this.productId = productId;
      this.token = token;
      this.isAcknowledged = isAcknowledged;
      this.isExpiring = isExpiring;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (other instanceof PurchasedSubscription) {
        PurchasedSubscription purchasedSubscription = (PurchasedSubscription) other;
        if (this.productId.equals(purchasedSubscription.productId) && this.token.equals(purchasedSubscription.token) && this.isAcknowledged == purchasedSubscription.isAcknowledged && this.isExpiring == purchasedSubscription.isExpiring) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal records
      // hash alike.
      return (HashHelper.combine(this.productId.hashCode() * 31, this.token, 31) + (this.isAcknowledged ? 1231 : 1237)) * 31 + (this.isExpiring ? 1231 : 1237);
    }

    @Override
    public final String toString() {
      return AcknowledgeListener.concat("PurchasedSubscription(productId=", this.productId, ", token=", this.token, ", isAcknowledged=").append(this.isAcknowledged)
          .append(", isExpiring=").append(this.isExpiring).append(")").toString();
    }
  }
}
