/*
 * Handles three unrelated callbacks in one class, picking the behavior from the interface method
 * called and, for run(), from kind. The target object is cast to a different type in each path, so
 * the caller must pair each kind and method with the matching target. run() with kind 0 logs FAQ
 * analytics and opens a web page. Any other kind shows a progress dialog and queues a cancel
 * request over HTTP. onTick passes buffers on to a StreamReader's outputs. applyInsets stores
 * window insets on a ServiceHolder and pads its views with them.
 */
package app.home;

import android.app.ProgressDialog;
import android.graphics.Rect;

import app.analytics.AnalyticsEvents;
import app.billing.ui.DismissCallback;
import app.billing.ui.LayoutPreviewHelper;
import app.billing.ui.StateDispatcher;
import app.billing.ui.SubscriptionCancelCallback;
import app.billing.ui.ChainedAction;
import app.billing.ui.SubscriptionStateConsumer;
import app.billing.ui.UiActionDispatcher;
import app.billing.ui.JsonSerializer;
import app.keyboard.events.RawAnalytics;
import app.onboarding.OnboardingStep;
import app.setup.ServiceHolder;
import dynamicevent.AnalyticsEvent;

import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.common.ui.ActivityToast;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.writingassistant.WritingAssistantRequests;
import com.ixtebex.writingassistant.WritingAssistantTracker;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import extraction.BufferConsumer;

import billingsupport.SyncRequestCallback;

import tasks.CancelTagTask;

import media.SampleBuffer;

import playback.MessageQueue;

import readers.StreamReader;

import requesttasks.RequestTask;

import utils.RequestExecutor;

import network.ContentType;
import network.HttpClient;
import network.HttpClientFactory;
import network.HttpMethod;
import network.HttpRequest;

import insets.InsetsListener;

import config.RemoteConfig;

import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.MapsKt;

public final class MultiActionHandler
    implements Runnable, InsetsListener, MessageQueue.Listener {

    /**
     * Only the value 0 is singled out; every other value, negative included, takes the default
     * branch of run().
     */
    public final int kind;
    /**
     * The runtime type must match the path used: HomeActivity for run() with kind 0,
     * ManageSubscriptionFragment for other kinds, StreamReader for onTick, and ServiceHolder for
     * applyInsets. A mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public MultiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0 opens the FAQ page; any other kind cancels the subscription.
        switch (kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) target;
                AnalyticsEvents.logItemEvent(AnalyticsEvent.FAQ_HOME_OPENED, null, null);
                RawAnalytics.logEvent(AnalyticsEvent.FAQ_PAGE);
                WebViewActivity.launch(activity, "about");
                break;
            }
            default: {
                ManageSubscriptionFragment fragment = (ManageSubscriptionFragment) target;
                // The dialog is wrapped in dismissDialog below. That wrapper is closed directly
                // when there is no token, and it is handed to both result handlers when a request
                // is sent.
                ProgressDialog progress = ProgressDialog.show(fragment.requireContext(), "Processing...", "Please wait");
                progress.show();
                LayoutPreviewHelper callback = new LayoutPreviewHelper();
                SubscriptionCancelCallback success = new SubscriptionCancelCallback(fragment);
                DismissCallback dismissDialog = new DismissCallback(progress);
                // This state is read only to check for a purchase token. When the token is null,
                // the method sends nothing and returns after closing the dialog wrapper.
                SubscriptionState state = (SubscriptionState) SubscriptionManager.subscriptionStateStore.getValue();
                String purchaseToken = state.getPurchaseToken();
                if (purchaseToken == null) {
                    vb0.a("Couldn't find your subscription. Try again", 0);
                    dismissDialog.onClose();
                } else {
                    // The request body's "subscription_state" comes from subscriptionStateFlow,
                    // not from the store checked above.
                    SubscriptionState value = (SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue();
                    // Both handlers are built with dismissDialog. onSuccess chains the
                    // LayoutPreviewHelper callback with it, and onError pairs the fragment-bound
                    // callback with it.
                    ChainedAction onSuccess = new ChainedAction(callback, dismissDialog);
                    SubscriptionStateConsumer onError = new SubscriptionStateConsumer(success, dismissDialog);
                    HttpClient syncClient = HttpClientFactory.getClient();
                    // Two CancelTagTasks, tagged "subscription_sync" and
                    // "writing_assistant_suggestion_fetch", are queued before the cancel request.
                    // Each one gets its own client from the factory.
                    RequestExecutor.enqueue(new CancelTagTask(syncClient, 3, "subscription_sync"));
                    Lazy aiWritingAssistantTracker = WritingAssistantTracker.instance;
                    HttpClient suggestionClient = HttpClientFactory.getClient();
                    RequestExecutor.enqueue(new CancelTagTask(suggestionClient, 3, "writing_assistant_suggestion_fetch"));
                    // The body holds the common writing-assistant params plus the subscription
                    // state. It is frozen into jsonBody, which JsonSerializer encodes as the JSON
                    // request body.
                    Map<String, Object> body = MapsKt.createMapBuilder();
                    WritingAssistantRequests.addCommonParams(body);
                    body.put("subscription_state", value);
                    Map jsonBody = MapsKt.build(body);
                    SyncRequestCallback responseParser = new SyncRequestCallback(0);
                    StateDispatcher bodyEncoder = new StateDispatcher(0, onError);
                    UiActionDispatcher parser = new UiActionDispatcher(0, onSuccess);
                    String remoteConfigString = RemoteConfig.getString("ai_writing_assistant_url");
                    // The endpoint is the remote-config base with fixed segments added. A base B
                    // gives "B/subscriptions/cancel". A base ending in "/" would produce a double
                    // slash, because concat adds no separator logic.
                    String endpoint = remoteConfigString.concat("/subscriptions").concat("/cancel");
                    HttpMethod post = HttpMethod.POST;
                    ContentType json = ContentType.JSON;
                    post.supportsBody();
                    // The handlers are wired by position after the three 10000L values.
                    // responseParser comes first, then bodyEncoder, which wraps onError, then
                    // parser, which wraps onSuccess. The request is tagged "subscription_cancel".
                    HttpRequest request = new HttpRequest<>(post,
                            endpoint, new HttpRequest.Body.BodyEncoder(new JsonSerializer(jsonBody, 0)), json, MapsKt.emptyMap(),
                            "subscription_cancel",
                            null, 10000L, 10000L, 10000L, 0L,
                            responseParser, bodyEncoder, parser);
                    HttpClient requestClient = HttpClientFactory.getClient();
                    // The request runs through RequestExecutor, so run() returns before any response.
                    // The dialog stays up until a handler closes it.
                    RequestExecutor.enqueue(new RequestTask(request, 1, requestClient));
                }
                break;
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished, SampleBuffer container) {
        // Forwards the tick's time and buffer unchanged, together with the output list of the
        // StreamReader target.
        BufferConsumer.consume(millisUntilFinished, container,
                ((StreamReader) target).outputs);
    }

    @Override
    public void applyInsets(int rootPaddingStart, int rootPaddingTop,
            int rootPaddingEnd, int rootPaddingBottom) {
        ServiceHolder holder = (ServiceHolder) target;

        // The insets are stored on the holder before use, so later readers of holder.windowInsets
        // see the latest values. The onboarding step receives them only when one is present.
        holder.windowInsets = new Rect(rootPaddingStart, rootPaddingTop,
                rootPaddingEnd, rootPaddingBottom);
        OnboardingStep onboardingStep = holder.onboardingStep;
        if (onboardingStep != null) {
            onboardingStep.setInsets(holder.windowInsets);
        }
        ((ActivityToast) holder.binding.toastView).setPadding(
                ((ActivityToast) holder.binding.toastView).getPaddingLeft(),
                holder.windowInsets.top,
                ((ActivityToast) holder.binding.toastView).getPaddingRight(),
                ((ActivityToast) holder.binding.toastView).getPaddingBottom());
        ((ActivityToast) holder.binding.toastView).setPadding(
                ((ActivityToast) holder.binding.toastView).getPaddingLeft(),
                ((ActivityToast) holder.binding.toastView).getPaddingTop(),
                ((ActivityToast) holder.binding.toastView).getPaddingRight(),
                holder.windowInsets.bottom);
        ((LazyView) holder.binding.lazyView).setPadding(
                holder.windowInsets.left,
                holder.windowInsets.top,
                holder.windowInsets.right,
                holder.windowInsets.bottom);
    }
}
