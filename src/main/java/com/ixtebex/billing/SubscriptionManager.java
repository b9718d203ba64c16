package com.ixtebex.billing;

import android.content.SharedPreferences;

import au.b0_2;
import au.j0_2;

import app.billing.ui.BillingClientFactory;
import app.billing.ui.BillingPurchaseCallback;
import app.billing.ui.BillingRetryAction;
import app.billing.ui.MultiActionHandler;
import app.billing.ui.PurchaseResultHandler3;
import app.billing.ui.PurchaseSource;
import app.billing.ui.PurchaseStateCallback;
import app.billing.ui.SeekBarTierSupplier;
import app.billing.ui.StateForwarder;
import app.billing.ui.SubscriptionStateSink;
import billingsupport.SyncRequestCallback;

import com.ixtebex.settings.AppSettings;
import com.ixtebex.writingassistant.WritingAssistantTracker;
import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import config.RemoteConfig;

import diagnostics.LogUtils;

import helpers.ColorSpaceErrorUtils;

import http.ContentType;
import http.HttpClient;
import http.HttpClientFactory;
import http.HttpMethod;
import http.HttpRequest;

import iv.v0_2;
import iv.w0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import jobs.TaggedClientTask;

import nu.l_2;

import ou.i_2;
import ou.j;
import ou.y_2;

import st.k0_2;

import tasks.RequestTask;

import util.CallbackWrapper;
import util.CopyCallback;
import util.JsonProvider;
import util.RequestExecutor;
import util.ResultCallbacks;

import x4.p0_2;
import x4.u_2;

import zt.e0_2;
import zt.s_2;

/**
 * Holds the subscription state in a flow and persists it as JSON under the "subscription_state"
 * preference. All static fields are set once, when the class loads.
 */
public final class SubscriptionManager {
  public static final SubscriptionManager INSTANCE = new SubscriptionManager();
  public static final s_2 billingManager;
  public static final v0_2 subscriptionStateFlow;
  public static final v0_2 subscriptionStateStore;

  static {
    billingManager = new s_2<>(new BillingClientFactory(0));
    SharedPreferences prefs = AppSettings.instance.prefs;
    Object fallback = null;
    // A missing preference, a string that fails to decode, or a decode result of null all start
    // from SubscriptionState.DEFAULT. A corrupt stored value therefore never stops class loading.
    String string = prefs.getString("subscription_state", null);
    SubscriptionState initialState;
    if (string == null) {
      initialState = SubscriptionState.DEFAULT;
    } else {
      Object result;
      try {
        result = (SubscriptionState) k0_2.a(JsonProvider.json, y_2.b(SubscriptionState.class)).a(string);
      } catch (Throwable th2) {
        result = new zt.p_2.a_2(th2);
      }
      SubscriptionState subscriptionState = (SubscriptionState) (!(result instanceof zt.p_2.a_2) ? result : fallback);
      initialState = subscriptionState == null ? SubscriptionState.DEFAULT : subscriptionState;
    }
    subscriptionStateFlow = w0_2.a(initialState);
    // Both fields refer to the same object, so reads through either see the same value.
    subscriptionStateStore = subscriptionStateFlow;
  }

  /**
   * True when the premium snapshot holds TRUE or any subscription is active. Either source alone
   * is enough.
   */
  public static final boolean hasPremiumAccess() {
    return (Boolean) ((BillingManager) billingManager.getValue()).premiumStateSnapshot.x.getValue()
        || hasActiveSubscription();
  }

  public static final boolean hasActiveSubscription() {
    SubscriptionState subscriptionState = (SubscriptionState) subscriptionStateStore.getValue();
    return subscriptionState.getActiveSubscription() != null;
  }

  /**
   * Starts a "subs" purchase for the plan's product. Off the main thread it logs and returns, so
   * neither callback is ever called. The activity is held weakly so a pending connection does not
   * keep it alive.
   */
  public static final void purchase(u_2 activity, SubscriptionPlanSet.SubscriptionPlan plan, p0_2 onSuccess, CopyCallback onCancel, String packageName) {
    boolean zHasPackageName = packageName != null;
    ResultCallbacks resultCallbacks = new ResultCallbacks<>(onSuccess, onCancel);
    CallbackWrapper purchaseCallback = new CallbackWrapper<>(new PurchaseResultHandler3(zHasPackageName, plan, resultCallbacks));
    BillingManager billingManager2 = (BillingManager) billingManager.getValue();
    WeakReference weakReference = new WeakReference<>(activity);
    String productId = plan.getProductId();
    if (!RequestExecutor.isMainThread()) {
      LogUtils.error("Must be called in main thread");
      return;
    }
    // Clears any earlier signal before connecting. The connection is always requested under
    // PURCHASE_CANCEL_EDIT, whatever screen started the purchase.
    billingManager2.connectionSignal = null;
    billingManager2.connectIfNeeded(
        PurchaseSource.PURCHASE_CANCEL_EDIT,
        new BillingPurchaseCallback(purchaseCallback, billingManager2, productId, "subs", packageName, weakReference));
  }

  /**
   * Posts the current state to the backend sync endpoint. PREMIUM_PAGE and PURCHASE_CANCEL_EDIT
   * always send. BACKGROUND sends nothing for an empty subscription list.
   */
  public static void syncSubscriptionState(PurchaseSource source) {
    SubscriptionState subscriptionState = (SubscriptionState) subscriptionStateFlow.getValue();
    SubscriptionStateSink subscriptionStateSink = new SubscriptionStateSink(0);
    switch (source) {
      case PREMIUM_PAGE:
      case PURCHASE_CANCEL_EDIT:
        break;
      case BACKGROUND: {
        List<Subscription> listD = subscriptionState.getSubscriptions();
        if (listD != null && listD.isEmpty()) {
          return;
        }
        // Background syncs only run while some subscription is not flagged TRUE.
        Iterator<Subscription> iterator = listD.iterator();
        boolean allFlagged = true;
        while (iterator.hasNext()) {
          if (!j.a(iterator.next().getSynced(), Boolean.TRUE)) {
            allFlagged = false;
            break;
          }
        }
        if (allFlagged) {
          return;
        }
        break;
      }
      // Any other source logs an unexpected branch and sends nothing.
      default:
        ColorSpaceErrorUtils.unexpectedBranch();
        return;
    }
    HttpClient httpClientA = HttpClientFactory.getClient();
    RequestExecutor.execute(new TaggedClientTask(httpClientA, 3, "subscription_sync"));
    bu.d_2 eventParams = new bu.d_2<>();
    InitEmojiFontContinuation.addDefaultParams(eventParams);
    eventParams.put("subscription_state", subscriptionState);
    eventParams.put("source", source.getValue());
    bu.d_2 eventParamsB = eventParams.b();
    s_2 lazyValue = WritingAssistantTracker.instance;
    // The endpoint is the remote-config base with "/subscriptions/sync" appended. A base of "B"
    // gives "B/subscriptions/sync".
    String string = RemoteConfig.getString("ai_writing_assistant_url").concat("/subscriptions").concat("/sync");
    HttpMethod httpMethod = HttpMethod.POST;
    ContentType contentType = ContentType.JSON;
    MultiActionHandler multiActionHandler = new MultiActionHandler(3);
    SeekBarTierSupplier bodySupplier = new SeekBarTierSupplier(0, eventParamsB);
    httpMethod.supportsBody();
    HttpRequest.BodyEncoder.Supplied bodyEncoderA = new HttpRequest.BodyEncoder.Supplied(bodySupplier);
    SyncRequestCallback syncRequestCallback = new SyncRequestCallback(0);
    StateForwarder stateForwarder = new StateForwarder(subscriptionStateSink);
    httpMethod.supportsBody();
    // The server reply goes through StateForwarder into the SubscriptionStateSink created at the
    // top of this method.
    HttpRequest httpRequest = new HttpRequest<>(httpMethod, string, bodyEncoderA, contentType, b0_2.x, "subscription_sync", null, 10000L, 10000L, 10000L, 0L, syncRequestCallback, stateForwarder, multiActionHandler);
    HttpClient httpClientA2 = HttpClientFactory.getClient();
    RequestExecutor.execute(new RequestTask(httpRequest, 1, httpClientA2));
  }

  /**
   * Rebuilds the subscription list from the purchases that billing returns. The result holds
   * exactly one entry per purchase. A stored subscription with no matching purchase is dropped,
   * and an empty purchase list saves an empty list.
   */
  public static final class PurchaseSyncCallback extends i_2 implements l_2 {
    @Override
    public final Object b(Object obj) {
      Iterable purchasedList = (List) obj;
      // Off the main thread the purchases are discarded and the stored state is left as is.
      if (!RequestExecutor.isMainThread()) {
        LogUtils.error("Must be called on main thread");
        return null;
      }
      SubscriptionState value = (SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue();
      Iterable listD = value.getSubscriptions();
      int mapCapacity = j0_2.b(au.s_2.t(listD, 10));
      // Capacity is never below 16.
      int capacity = mapCapacity < 16 ? 16 : mapCapacity;
      LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
      for (Object obj2 : listD) {
        // Keyed by product id. If two stored subscriptions share an id, the later one wins.
        linkedHashMap.put(((Subscription) obj2).getProductId(), obj2);
      }
      ArrayList arrayList = new ArrayList<>(au.s_2.t(purchasedList, 10));
      for (BillingManager.PurchasedSubscription purchasedSubscription : (Iterable<BillingManager.PurchasedSubscription>) purchasedList) {
        Subscription subscriptionCopy = (Subscription) linkedHashMap.get(purchasedSubscription.productId);
        // A known product keeps its stored fields apart from token, expiry and acknowledgement. A
        // new product starts with synced FALSE.
        if (subscriptionCopy != null) {
          subscriptionCopy = Subscription.copy(subscriptionCopy, purchasedSubscription.token, purchasedSubscription.isExpiring, purchasedSubscription.isAcknowledged, 241);
        } else {
          subscriptionCopy = new Subscription(purchasedSubscription.productId, purchasedSubscription.token, purchasedSubscription.isExpiring, purchasedSubscription.isAcknowledged, Boolean.FALSE, true, null, null);
        }
        arrayList.add(subscriptionCopy);
      }
      SubscriptionManager.saveSubscriptionState(SubscriptionState.copy(value, arrayList));
      return e0_2.a;
    }

    public PurchaseSyncCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
    }
  }

  /**
   * Publishes the state and persists it. The flow is set before the check, so observers get the
   * new value even when the method returns early and skips the preference write.
   */
  public static void saveSubscriptionState(SubscriptionState subscriptionState) {
    v0_2 v0_2Var = subscriptionStateFlow;
    SubscriptionState subscriptionState2 = (SubscriptionState) v0_2Var.getValue();
    v0_2Var.setValue(subscriptionState);
    if (j.a(subscriptionState2, subscriptionState)) {
      return;
    }
    SharedPreferences prefs = AppSettings.instance.prefs;
    String strF = k0_2.a(JsonProvider.json, y_2.b(SubscriptionState.class)).f(subscriptionState);
    SharedPreferences.Editor editorEdit = prefs.edit();
    editorEdit.putString("subscription_state", strF);
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // the caller never blocks on disk.
    editorEdit.apply();
  }

  /**
   * Clears the token and both flags on every subscription and saves the result. A null state does
   * nothing. An off-main-thread call logs an error and does nothing.
   */
  public static final void resetSubscriptionFlags(SubscriptionState subscriptionState) {
    if (subscriptionState == null) {
      return;
    }
    if (!RequestExecutor.isMainThread()) {
      LogUtils.error("Must be called on main thread");
      return;
    }
    Iterable listD = subscriptionState.getSubscriptions();
    ArrayList arrayList = new ArrayList<>(au.s_2.t(listD, 10));
    for (Subscription subscription : (Iterable<Subscription>) listD) {
      arrayList.add(Subscription.copy(subscription, null, false, false, 239));
    }
    saveSubscriptionState(SubscriptionState.copy(subscriptionState, arrayList));
  }

  /**
   * Connects billing for the source and hands the outcome to PurchaseStateCallback, with a retry
   * action for the same source.
   */
  public static final void restorePurchases(PurchaseSource source) {
    kh_2 kh_2Var = new kh_2(new BillingRetryAction(source));
    BillingManager billingManager2 = (BillingManager) billingManager.getValue();
    billingManager2.connectIfNeeded(source, new PurchaseStateCallback(kh_2Var, billingManager2));
  }
}
