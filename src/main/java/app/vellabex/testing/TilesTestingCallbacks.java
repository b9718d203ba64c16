/*
 * Three callbacks share one target and cast it to a different type each time. Option loading turns
 * a JSON array into a tag-to-name map that feeds the spinner and its selection listener, and
 * selects the first tag. The document picker result records the chosen URI, checks whether it
 * grants the needed access, logs whether permission was given or rejected, and finishes the
 * activity in every branch.
 */
package app.vellabex.testing;

import android.net.Uri;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultCallback;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

import app.analytics.AnalyticsEvents;
import app.module.AppModule;
import app.stickers.permission.PersistedUris;
import app.stickers.received.ReceivedStickerFiles;
import app.stickers.storage.SharedPrefsStickerUriStore;
import app.stickers.storage.StickerUriStore;
import app.stickers.whatsapp.WhatsAppPaths;
import app.ui.controllers.FieldTooltipController;

import common.CloseListener;

import dynamicevent.AnalyticsEvent;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import toast.Toasts;
import utils.AccessibilityUtils;

/**
 * The target is cast per callback: a tooltip controller for onClose, the tiles testing activity
 * for invoke, which fills the screen's options from the loaded JSON array of tag and name objects,
 * and the sticker permission activity for onActivityResult.
 */
public final class TilesTestingCallbacks implements Function1<Object, Unit>, ActivityResultCallback<Object>, CloseListener {
  public final Object target;

  public TilesTestingCallbacks(Object target) {
    this.target = target;
  }

  @Override
  public void onClose() {
    FieldTooltipController controller = (FieldTooltipController) target;
    AnalyticsEvents.logEvent(AnalyticsEvent.AI_TRY_TYPING_TOOLTIP_DISMISSED);
    controller.hide();
  }

  @Override
  public Unit invoke(Object result) {
    TilesTestingActivity activity = (TilesTestingActivity) target;
    JSONArray array = (JSONArray) result;
    LinkedHashMap options;
    if (array != null) {
      options = new LinkedHashMap<>();
      int length = array.length();
      // Entries that are not JSON objects are skipped. A repeated tag overwrites its name but
      // keeps its first position in the LinkedHashMap.
      for (int i = 0; i < length; i++) {
        JSONObject object = array.optJSONObject(i);
        if (object != null) {
          String tag = object.optString("tag");
          if (tag != null) {
            String name = object.optString("name");
            if (name != null) {
              options.put(tag, name);
            }
          }
        }
      }
      // An array with no usable entries is treated like a missing array, so both end in the error
      // state and the toast.
      if (options.isEmpty()) {
        options = null;
      }
    } else {
      options = null;
    }
    if (options != null) {
      // The adapter lists the names in map order, and the listener gets the same map, so spinner
      // position n maps to the n-th tag.
      ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.tiles_testing_spinner_item,
          options.values().toArray(new String[0]));
      activity.binding.optionsSpinner.setAdapter(adapter);
      activity.binding.optionsSpinner.setOnItemSelectedListener(
          new TilesOptionSelectedListener(activity, options));
      // Picking the first tag repeats what the selection listener does, so the screen starts with
      // a query even before the user touches the spinner.
      String firstKey = (String) CollectionsKt.first((Iterable) options.keySet());
      AccessibilityUtils.apply(activity);
      TilesTestingActivity.lastQuery = firstKey;
      activity.binding.root.postDelayed(new ScrollToSpinnerRunnable(activity), 300L);
      activity.showState(TilesTestingActivity.LoadState.SUCCESS);
      return Unit.INSTANCE;
    }
    activity.showState(TilesTestingActivity.LoadState.ERROR);
    Toasts.show("Error parsing options");
    return Unit.INSTANCE;
  }

  @Override
  public void onActivityResult(Object item) {
    DocumentUriWaStickerPermissionActivity activity = (DocumentUriWaStickerPermissionActivity) target;
    Uri uri = (Uri) item;
    boolean valid = false;
    // The waiting flag is cleared before any check, so it ends up false whatever the outcome.
    activity.awaitingResult = false;
    AnalyticsEvent rejectedEvent;
    // The rejection event is chosen up front because both the null-URI branch and the invalid-path
    // branch log it.
    if (activity.forStatus) {
      rejectedEvent = AnalyticsEvent.WH_STATUS_PERMISSION_REJECTED;
    } else {
      rejectedEvent = AnalyticsEvent.RECEIVED_STICKER_PERMISSION_REJECTED;
    }
    if (uri != null) {
      StickerUriStore store = AppModule.getStickerUriStore();
      ((SharedPrefsStickerUriStore) store).saveUri(uri.toString());
      try {
        // Flag 1 is the read-permission grant. Taking it keeps read access to the tree after the
        // app restarts.
        activity.getContentResolver().takePersistableUriPermission(uri, 1);
      } catch (SecurityException e) {
        // The picked location may not offer a persistable grant
      }
      if (activity.forStatus) {
        String hostPackage = activity.getIntent().getStringExtra("host_package_name");
        // Status access is confirmed by finding a persisted URI for the status path of either the
        // business or the personal host, based on the host package extra.
        if (PersistedUris.find(activity, hostPackage.equals("com.whatsapp.w4b")
            ? WhatsAppPaths.Business.statusPath
            : WhatsAppPaths.Personal.statusPath) != null) {
          valid = true;
        }
      } else {
        valid = ReceivedStickerFiles.hasAccess(activity);
      }
      if (!valid) {
        Toasts.show("Please choose valid path");
        AnalyticsEvents.logEvent(rejectedEvent);
      } else {
        AnalyticsEvents.logEvent(activity.forStatus
            ? AnalyticsEvent.WH_STATUS_PERMISSION_GIVEN
            : AnalyticsEvent.RECEIVED_STICKER_PERMISSION_GIVEN);
      }
    } else {
      AnalyticsEvents.logEvent(rejectedEvent);
    }
    // The activity finishes after every outcome, so the picker result is handled only once.
    activity.finish();
  }
}
