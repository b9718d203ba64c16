package app.callbacks;

import android.graphics.Color;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;
import com.ixtebex.vellabex.TilesEvent;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Publishes an app suggestion event and fires its impression pixels while {@code key} is still
 * the controller's current request.
 */
public final class AppSuggestionTask implements Runnable {
  public final VellaBexController controller;
  public final String key;
  public final AppSuggestionModel model;
  public final Ref.ObjectRef<String> holder;
  public final Object extra;
  public final VellaBexResponse response;

  public AppSuggestionTask(
      VellaBexController controller,
      String key,
      AppSuggestionModel model,
      Ref.ObjectRef<String> holder,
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

    String label = this.holder.element;
    // The model has no colour of its own: the banner takes the response's custom colour.
    String colorStr = this.response.message;
    String safeColor = colorStr != null ? colorStr : "";
    Integer parsedColor = null;
    // An empty or malformed color string throws, so Exception is caught broadly. The event then
    // carries a null color.
    try {
      parsedColor = Color.parseColor(safeColor);
    } catch (Exception e) {
      // ignore, parsedColor stays null
    }

    // The event carries the model's impression URLs, and the same pixels are fired below. A null
    // model list fires nothing.
    List<String> impressionPixels = this.model.getImpressionUrls();

    controller.showState(new TilesEvent.Banner(this.model, label, this.extra, parsedColor, impressionPixels));

    List<String> pixels = this.model.getImpressionUrls();
    if (pixels == null) {
      pixels = Collections.emptyList();
    }
    controller.fireImpressionUrls(pixels);
  }
}
