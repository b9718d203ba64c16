package com.ixtebex.billing;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.billing.ui.BillingPurchaseCallback;
import app.billing.ui.BillingRetryAction;
import app.billing.ui.PurchaseResultHandler3;
import app.billing.ui.PurchaseSource;
import app.billing.ui.PurchaseStateCallback;
import app.billing.ui.SeekBarTierSupplier;
import app.billing.ui.StateForwarder;
import app.billing.ui.SubscriptionStateSink;
import app.module.AppModule;
import billingsupport.SyncRequestCallback;

import checks.Exhaustive;

import com.ixtebex.settings.AppSettings;
import com.ixtebex.writingassistant.WritingAssistantRequests;
import com.ixtebex.writingassistant.WritingAssistantTracker;

import common.CloseListener;

import config.RemoteConfig;

import diagnostics.LogUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import java.util.Map;

import requesttasks.RequestTask;

import tasks.CancelTagTask;

import util.CallbackWrapper;
import common.CopyCallback;
import utils.MoshiProvider;
import utils.RequestExecutor;
import util.ResultCallbacks;

/**
 * Holds the subscription state in a flow and persists it as JSON under the "subscription_state"
 * preference. All static fields are set once, when the class loads.
 */
public final class SubscriptionManager {
  public static final SubscriptionManager INSTANCE = new SubscriptionManager();
  public static final Lazy billingManager;
  public static final MutableStateFlow subscriptionStateFlow;
  public static final MutableStateFlow subscriptionStateStore;

  static {
    // BillingClientFactory's kind 0, whose class also holds pieces of code not in the build.
    billingManager = LazyKt.lazy(() -> new BillingManager(AppModule.getAppContext(),
        new PurchaseSyncCallback(1, INSTANCE, SubscriptionManager.class, "onPlaySubscriptionsFetch",
            "onPlaySubscriptionsFetch(Ljava/util/List;)V", 0)));
    SharedPreferences prefs = AppSettings.INSTANCE.getPrefs();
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
        result = (SubscriptionState) MoshiProvider.moshi.adapter(SubscriptionState.class).fromJson(string);
      } catch (Throwable th2) {
        result = new kotlin.Result.Failure(th2);
      }
      SubscriptionState subscriptionState = (SubscriptionState) (!(result instanceof kotlin.Result.Failure) ? result : fallback);
      initialState = subscriptionState == null ? SubscriptionState.DEFAULT : subscriptionState;
    }
    subscriptionStateFlow = StateFlowKt.MutableStateFlow(initialState);
    // Both fields refer to the same object, so reads through either see the same value.
    subscriptionStateStore = subscriptionStateFlow;
  }

  /**
   * True when the premium snapshot holds TRUE or any subscription is active. Either source alone
   * is enough.
   */
  public static final boolean hasPremiumAccess() {
    return (Boolean) ((BillingManager) billingManager.getValue()).premiumStateSnapshot.getValue()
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
  public static final void purchase(FragmentActivity activity, SubscriptionPlanSet.SubscriptionPlan plan, LifecycleOwner onSuccess, CopyCallback onCancel, String packageName) {
    boolean zHasPackageName = packageName != null;
    ResultCallbacks resultCallbacks = new ResultCallbacks<>(onSuccess, onCancel);
    CallbackWrapper purchaseCallback = new CallbackWrapper<>(new PurchaseResultHandler3(zHasPackageName, plan, resultCallbacks));
    BillingManager billingManager2 = (BillingManager) billingManager.getValue();
    WeakReference weakReference = new WeakReference<>(activity);
    String productId = plan.getProductId();
    if (!RequestExecutor.isMainThread()) {
      LogUtils.logError("Must be called in main thread");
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
          if (!Intrinsics.areEqual(iterator.next().getSynced(), Boolean.TRUE)) {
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
        Exhaustive.fail();
        return;
    }
    HttpClient httpClientA = HttpClientFactory.get();
    RequestExecutor.enqueue(new CancelTagTask(httpClientA, 3, "subscription_sync"));
    Map<String, Object> eventParams = new LinkedHashMap<>();
    WritingAssistantRequests.addCommonParams(eventParams);
    eventParams.put("subscription_state", subscriptionState);
    eventParams.put("source", source.getValue());
    Map<String, Object> eventParamsB = eventParams;
    Lazy lazyValue = WritingAssistantTracker.instance;
    // The endpoint is the remote-config base with "/subscriptions/sync" appended. A base of "B"
    // gives "B/subscriptions/sync".
    String string = RemoteConfig.getString("ai_writing_assistant_url").concat("/subscriptions").concat("/sync");
    HttpMethod httpMethod = HttpMethod.POST;
    ContentType contentType = ContentType.JSON;
    // MultiActionHandler's kind 3, whose merged class also holds pieces of code not in the build.
    Function1 multiActionHandler = error -> Unit.INSTANCE;
    SeekBarTierSupplier bodySupplier = new SeekBarTierSupplier(0, eventParamsB);
    httpMethod.supportsBody();
    HttpRequest.BodyEncoder.Supplied bodyEncoderA = new HttpRequest.BodyEncoder.Supplied(bodySupplier);
    SyncRequestCallback syncRequestCallback = new SyncRequestCallback(0);
    StateForwarder stateForwarder = new StateForwarder(subscriptionStateSink);
    httpMethod.supportsBody();
    // The server reply goes through StateForwarder into the SubscriptionStateSink created at the
    // top of this method.
    HttpRequest httpRequest = new HttpRequest<>(httpMethod, string, bodyEncoderA, contentType, MapsKt.emptyMap(), "subscription_sync", null, 10000L, 10000L, 10000L, 0L, syncRequestCallback, stateForwarder, multiActionHandler);
    HttpClient httpClientA2 = HttpClientFactory.get();
    RequestExecutor.enqueue(new RequestTask(httpRequest, 1, httpClientA2));
  }

  /**
   * Rebuilds the subscription list from the purchases that billing returns. The result holds
   * exactly one entry per purchase. A stored subscription with no matching purchase is dropped,
   * and an empty purchase list saves an empty list.
   */
  public static final class PurchaseSyncCallback extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
      Iterable purchasedList = (List) obj;
      // Off the main thread the purchases are discarded and the stored state is left as is.
      if (!RequestExecutor.isMainThread()) {
        LogUtils.logError("Must be called on main thread");
        return null;
      }
      SubscriptionState value = (SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue();
      Iterable listD = value.getSubscriptions();
      int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(listD, 10));
      // Capacity is never below 16.
      int capacity = mapCapacity < 16 ? 16 : mapCapacity;
      LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
      for (Object obj2 : listD) {
        // Keyed by product id. If two stored subscriptions share an id, the later one wins.
        linkedHashMap.put(((Subscription) obj2).getProductId(), obj2);
      }
      ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchasedList, 10));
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
      return Unit.INSTANCE;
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
    MutableStateFlow v0_2Var = subscriptionStateFlow;
    SubscriptionState subscriptionState2 = (SubscriptionState) v0_2Var.getValue();
    v0_2Var.setValue(subscriptionState);
    if (Intrinsics.areEqual(subscriptionState2, subscriptionState)) {
      return;
    }
    SharedPreferences prefs = AppSettings.INSTANCE.getPrefs();
    String strF = MoshiProvider.moshi.adapter(SubscriptionState.class).toJson(subscriptionState);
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
      LogUtils.logError("Must be called on main thread");
      return;
    }
    Iterable listD = subscriptionState.getSubscriptions();
    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listD, 10));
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
    CloseListener kh_2Var = new BillingRetryAction(source);
    BillingManager billingManager2 = (BillingManager) billingManager.getValue();
    billingManager2.connectIfNeeded(source, new PurchaseStateCallback(kh_2Var, billingManager2));
  }
}
