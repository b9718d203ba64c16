package app.vellabex.testing;

import android.widget.ArrayAdapter;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.vellabex.testing.TilesTestingActivity;

import app.analytics.AnalyticsEvents;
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
 * for invoke, which fills the screen's options from the loaded JSON array of tag and name objects.
 */
public final class TilesTestingCallbacks implements Function1<Object, Unit>, CloseListener {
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
    // Options map tag to name in array order. A later duplicate tag overwrites the name but keeps
    // its first position.
    LinkedHashMap options;
    if (array != null) {
      options = new LinkedHashMap<>();
      int length = array.length();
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
      // A null array and an array with no usable objects both end in the error state.
      if (options.isEmpty()) {
        options = null;
      }
    } else {
      options = null;
    }
    if (options != null) {
      // Spinner values and listener keys come from the same map, so spinner position i matches key
      // i.
      ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.tiles_testing_spinner_item,
          options.values().toArray(new String[0]));
      activity.binding.optionsSpinner.setAdapter(adapter);
      activity.binding.optionsSpinner.setOnItemSelectedListener(
          new TilesOptionSelectedListener(activity, options));
      String firstKey = (String) CollectionsKt.first((Iterable) options.keySet());
      // The keyboard is hidden, then shown again on the query field 300 ms later.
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
}
