/*
 * Adapts one owner object to four callback interfaces. Each callback casts owner to the type it
 * needs, so an instance must be registered only for the interface matching the owner it was built
 * with; otherwise the callback throws ClassCastException.
 */
package app.billing.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;
import keyboard.inputview.KeyboardViewController;
import qualaria.banner.CricketBannerConfigFetcher;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

import views.InflateListener;
import vw.Logger;

public final class DismissCallback implements common.CloseListener, InflateListener, Response.ErrorListener, Continuation {
  public final Object owner;

  public DismissCallback(Object owner) {
    this.owner = owner;
  }

  @Override
  public void onClose() {
    ((ProgressDialog) this.owner).dismiss();
  }

  @Override
  public void onInflated(View v) {
    ((UnifiedMenuView) v).bind(((KeyboardViewController) this.owner).service.unifiedMenuViewModel);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ((CricketBannerConfigFetcher) owner).isFetching = false;
    // The fetcher's isFetching flag is cleared before logging, so a failed fetch does not leave it
    // set.
    Logger.error(error, "Error fetching cricket config");
  }

  /**
   * countDown releases any thread waiting on the latch once its count reaches zero; the Task's own
   * result is ignored and null is returned.
   */
  @Override
  public Object then(Task task) {
    ((CountDownLatch) owner).countDown();
    return null;
  }
}
