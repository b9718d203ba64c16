package app.callbacks;

import android.graphics.Color;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;
import com.ixtebex.vellabex.TilesEvent;

import collections.EmptyStatusList;
import intrinsics.ValueHolder;

import java.util.List;

/**
 * Publishes an app suggestion event and fires its impression pixels while {@code key} is still
 * the controller's current request.
 */
public final class AppSuggestionTask implements Runnable {
  public final VellaBexController controller;
  public final String key;
  public final AppSuggestionModel model;
  public final ValueHolder holder;
  public final Object extra;
  public final VellaBexResponse response;

  public AppSuggestionTask(
      VellaBexController controller,
      String key,
      AppSuggestionModel model,
      ValueHolder holder,
      Object extra,
      VellaBexResponse response) {
    this.controller = controller;
    this.key = key;
    this.model = model;
    this.holder = holder;
    this.extra = extra;
    this.response = response;
  }

  @Override
  public void run() {
    // Stale tasks return here, so no event or pixel fires for a superseded request.
    if (!controller.isCurrentRequest(key)) {
      return;
    }

    String label = (String) this.holder.value;
    String colorStr = this.model.color;
    String safeColor = colorStr != null ? colorStr : "";
    Integer parsedColor = null;
    // An empty or malformed color string throws, so Exception is caught broadly. The event then
    // carries a null color.
    try {
      parsedColor = Color.parseColor(safeColor);
    } catch (Exception e) {
      // ignore, parsedColor stays null
    }

    // The event carries the response's impression URLs, but the pixels fired below are the model's
    // own. A null model list fires nothing.
    List<String> impressionPixels = this.response.impressionUrls;

    controller.dispatchEvent(new TilesEvent.ShowAppSuggestion(this.model, label, this.extra, parsedColor, impressionPixels));

    List<String> pixels = this.model.impressionUrls;
    if (pixels == null) {
      pixels = EmptyStatusList.INSTANCE;
    }
    controller.fireImpressionPixels(pixels);
  }
}
