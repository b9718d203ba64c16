/*
 * Routes a view click to one of two actions chosen by kind. With kind 0 the target is a
 * FeedbackActivity. The click checks whether the form can be submitted, and then does one of three
 * things: it closes a dismiss-only form, it reports what is missing, or it builds a parameter map.
 * For a submission, DeferredAction turns that map into JSON, and a BodyRequest is queued whose
 * FeedbackSentListener and FeedbackCallbacks are both bound to the same activity. Any other kind
 * treats the target as a StickerPreviewPresenter and opens its more-actions view. A kind-0 click
 * needs the activity's configItem and dialog to be set already.
 */
package app.feedback2;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import checks.ErrorLogger;
import kotlin.collections.CollectionsKt;

import com.ixtebex.feedback.FeedbackActivity;
import com.ixtebex.feedback.FeedbackConfig;
import com.ixtebex.settings.AppSettings;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import dialogs.DialogType;

import http.BodyRequest;
import http.RequestQueueProvider;
import http.TimeoutRetryPolicy;

import inputlayout.InputLayoutEncoder;

import app.keyboardlayout.InputModeManager;
import app.keyboardlayout.KeyboardLayoutType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

import ma.o_2;

import app.backend.SupabaseHeaders;

import requests.FeedbackSentListener;

import sticker.StickerActionCallback;
import sticker.StickerPreviewPresenter;

import time.TimeUtils;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: 0 for feedback submission, any other value for the sticker
   * menu. The target must be of the type that branch casts to, or the cast fails.
   */
  public final int kind;
  public final Object target;

  public ActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View it) {
    switch (kind) {
      case 0:
        FeedbackActivity activity = (FeedbackActivity) target;
        HashSet<FeedbackConfig.Option> options = activity.selectedOptions;
        // When submission is not allowed, nothing is sent. A dismiss-only config closes the
        // activity through onFeedbackDone then finish; otherwise a hint text is picked.
        if (!activity.canSubmit()) {
          FeedbackConfig dismissConfig = activity.configItem;
          if (dismissConfig == null) {
            ErrorLogger.throwUninitialized("configItem");
            throw null;
          }
          if (dismissConfig.isDismissOnly()) {
            activity.onFeedbackDone();
            activity.finish();
            return;
          }
          FeedbackConfig configItem = activity.configItem;
          if (configItem == null) {
            ErrorLogger.throwUninitialized("configItem");
            throw null;
          }
          String message;
          // With no options configured, only a comment can complete the form. Otherwise the hint
          // depends on whether any selected option requires a comment. For example, with one
          // ticked option that requires a comment the text is "Please provide a comment.", while
          // with nothing ticked the fallback asks for either an option or a comment.
          if (configItem.getOptions().isEmpty()) {
            message = "Please provide a comment.";
          } else {
            boolean commentRequired = false;
            for (FeedbackConfig.Option option : options) {
              if (option.requiresComment()) {
                commentRequired = true;
                break;
              }
            }
            message =
                commentRequired
                    ? "Please provide a comment."
                    : "Please select an option or provide a comment.";
          }
          vb0.a(message, 0);
          return;
        }
        androidx.appcompat.app.d_2 dialog = activity.dialog;
        if (dialog == null) {
          ErrorLogger.throwUninitialized("dialog");
          throw null;
        }
        // The view at dialog.E.i, when present, is disabled and relabeled before sending. Each
        // lookup re-reads activity.dialog and fails the same way if it is unset.
        View button = dialog.E.i;
        if (button != null) {
          button.setEnabled(false);
        }
        androidx.appcompat.app.d_2 dialog2 = activity.dialog;
        if (dialog2 == null) {
          ErrorLogger.throwUninitialized("dialog");
          throw null;
        }
        TextView button2 = dialog2.E.i;
        if (button2 != null) {
          button2.setText("Sending...");
        }
        MapBuilder parameters = new MapBuilder<>();
        // IDs follow the HashSet's iteration order, not the order in which options were ticked.
        ArrayList selectedOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        Iterator<FeedbackConfig.Option> iterator = options.iterator();
        while (iterator.hasNext()) {
          selectedOptions.add(iterator.next().getId());
        }
        parameters.put("selected_options", selectedOptions);
        parameters.put("comment", activity.comment);
        AppSettings settings = AppSettings.instance;
        parameters.put("fot", settings.getFot());
        long dfoTimestamp = settings.getDfoTimestamp();
        // -1 marks an unset timestamp and is sent unchanged. Any other value goes through
        // TimeUtils.dayOf with a day length of 86,400,000 ms.
        parameters.put(
            "dfo", dfoTimestamp != -1L ? TimeUtils.dayOf(dfoTimestamp, 86400000L) : -1L);
        parameters.put("language", "malayalam");
        parameters.put("first_app_version_code", settings.getFirstAppVersionCode(0));
        parameters.put("current_app_version_code", 11771);
        parameters.put("installation_id", settings.getInstallationId());
        parameters.put("did", settings.getDid());
        parameters.put("device_manufacturer", Build.MANUFACTURER);
        parameters.put("device_model", Build.MODEL);
        parameters.put("android_sdk", Build.VERSION.SDK_INT);
        parameters.put("user_uuid", settings.getUserUuid());

        FeedbackConfig sourceConfig = activity.configItem;
        if (sourceConfig == null) {
          ErrorLogger.throwUninitialized("configItem");
          throw null;
        }
        parameters.put("source", sourceConfig.getSource());
        FeedbackConfig extraConfig = activity.configItem;
        if (extraConfig == null) {
          ErrorLogger.throwUninitialized("configItem");
          throw null;
        }
        Map simConfig = extraConfig.getExtraParams();
        // Extra params are merged after the fixed keys, so an extra key such as "comment" or
        // "source" replaces the value set above. config_id and input_layout are put afterwards, so
        // they win over extras.
        parameters.putAll(simConfig == null ? MapsKt.emptyMap() : simConfig);
        FeedbackConfig idConfig = activity.configItem;
        if (idConfig == null) {
          ErrorLogger.throwUninitialized("configItem");
          throw null;
        }
        parameters.put("config_id", idConfig.getConfigId());

        int inputLayoutType;
        // Modes are checked in order: native layout gives 3, handwriting gives 2, and any other
        // mode gives 1 if Manglish is enabled, else 0. For example, handwriting yields 2
        // regardless of the Manglish flag. InputLayoutEncoder then combines the type with the
        // native layout variant's value.
        if (InputModeManager.INSTANCE.getCurrentMode() == KeyboardLayoutType.NATIVE_LAYOUT) {
          inputLayoutType = 3;
        } else if (InputModeManager.INSTANCE.getCurrentMode() == KeyboardLayoutType.HANDWRITING) {
          inputLayoutType = 2;
        } else {
          inputLayoutType = InputModeManager.INSTANCE.isManglishEnabled() ? 1 : 0;
        }
        parameters.put(
            "input_layout",
            InputLayoutEncoder.encode(
                inputLayoutType, (int) settings.getNativeLayoutVariant().getValue()));

        // The map is frozen here; DeferredAction(0, json) serializes it to a JSON string when its
        // a() is called.
        Map json = parameters.build();
        FeedbackConfig urlConfig = activity.configItem;
        if (urlConfig == null) {
          ErrorLogger.throwUninitialized("configItem");
          throw null;
        }
        String configUrl = urlConfig.getUrl();
        Object headers = SupabaseHeaders.jsonPreferHeaders;
        FeedbackSentListener sentListener = new FeedbackSentListener(activity);
        FeedbackCallbacks callbacks = new FeedbackCallbacks(activity);
        o_2 request =
            new BodyRequest<>(
                1,
                configUrl,
                new DeferredAction(0, json),
                sentListener,
                callbacks,
                new ResponseMapper(),
                (Map) headers);
        // The TimeoutRetryPolicy of 10000 is attached before the request is handed to the shared
        // queue from RequestQueueProvider.
        request.K = new TimeoutRetryPolicy(10000);
        RequestQueueProvider.Companion.getInstance().requestQueue.a(request);
        return;
      default:
        // Any kind other than 0 lands here. The callback is given the preview's root view, and the
        // keyboard's dialog manager records a StickerMoreActionsDialog as opened.
        StickerPreviewPresenter presenter = (StickerPreviewPresenter) target;
        StickerActionCallback callback = presenter.callback;
        View view = presenter.getViews().root;
        callback.showMoreActions(view);
        presenter.keyboard.dialogManager.onDialogOpened(DialogType.StickerMoreActionsDialog);
    }
  }
}
