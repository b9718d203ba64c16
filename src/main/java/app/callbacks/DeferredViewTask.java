/*
 * Runnable that dispatches on kind to a VellaBexView or an AppStartTrace held in target; each
 * branch works only on its own target's fields.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;

import app.ui.VellaBexBinding;
import com.ixtebex.vellabex.VellaBexView;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import perfmetrics.TraceRecord;

/**
 * kind 0 widens the drill-down header's back button's touch area. Any other kind adds a pre-draw subtrace to an
 * AppStartTrace, once.
 */
public final class DeferredViewTask implements java.lang.Runnable {

  public final int kind;
  public final Object target;

  public DeferredViewTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    switch (this.kind) {
        case 0: {
            // Widens the back button's touch area by 24dp on each side
            VellaBexView tilesView = (VellaBexView) this.target;
            VellaBexBinding binding = tilesView.binding;
            View container = binding.clDrillDownHeader;
            View actionButton = binding.ivNavigateBack;
            boolean isShown = container.getVisibility() == View.VISIBLE;
            // Nothing is done unless the header is visible.
            if ((! isShown)) {
                return;
            }
            Context context = tilesView.getContext();

            Resources resources = context.getResources();
            // Unit 1 is COMPLEX_UNIT_DIP, so 24dp becomes device pixels: at density 2.0 that is
            // 48px.
            float pixels = TypedValue.applyDimension(1, (int) 24f, resources.getDisplayMetrics());

            // Clamped to at least 1px and then truncated to int, so even a tiny density widens the
            // area by one pixel.
            int h = (int) (pixels < 1.0f ? 1.0f : pixels);
            int adjust = h;
            int delta = h;
            Rect rect = new Rect();
            actionButton.getHitRect(rect);
            // Only left and right move; top and bottom keep the button's hit rect. With 48px, a
            // hit rect spanning 100 to 148 becomes 52 to 196.
            rect.left -= adjust;
            rect.right += delta;
            TouchDelegate delegate = new TouchDelegate(rect, actionButton);
            // The delegate is set on the header container, which receives the touches and forwards
            // those inside rect to the back button.
            container.setTouchDelegate(delegate);
            return;
        }

        default: {
            AppStartTrace trace = (AppStartTrace) this.target;
            TraceRecord.Builder event = trace.C;
            // A null O marks the first run. O is assigned right away, so any later run skips this
            // block.
            boolean firstRun = trace.O == null;
            if (firstRun) {
                Timer timer = new Timer();
                trace.O = timer;
                TraceRecord.Builder experiment = TraceRecord.newBuilder();
                experiment.setName("_experiment_preDrawFoQ");
                Timer baseTime = trace.c();
                long startTime = baseTime.x;
                experiment.setStartTime(startTime);
                Timer baseTime2 = trace.c();
                // Start time and duration both come from the timer returned by c(), and the
                // duration is measured against the new timer O.
                long duration = baseTime2.b(trace.O);
                experiment.setDuration(duration);
                TraceRecord record = experiment.build();
                event.addSubtrace(record);
                // e receives the event only after the subtrace is added to it.
                trace.e(event);
            }
            return;
        }
    }
  }

}
