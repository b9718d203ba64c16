package app.billing.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;
import keyboard.inputview.KeyboardViewController;
import qualaria.banner.CricketBannerConfigFetcher;

import java.util.concurrent.CountDownLatch;

/**
 * The owner's type depends on which callback fires. Each method casts owner to its own type, so
 * owner must fit the callback in use.
 */
public final class DismissCallback implements common.CloseListener, common.InflateListener, ma.q_2.a_2, vo.a_2 {
  public final Object owner;

  public DismissCallback(Object owner) {
    this.owner = owner;
  }

  @Override
  public void onClose() {
    ((ProgressDialog) this.owner).dismiss();
  }

  @Override
  public void onInflate(View v) {
    ((UnifiedMenuView) v).setViewModel(((KeyboardViewController) this.owner).service.unifiedMenuViewModel);
  }

  @Override
  public void d(ma.v_2 error) {
    ((CricketBannerConfigFetcher) owner).isFetching = false;
    vw.a_2.a.f(error, "Error fetching cricket config");
  }

  @Override
  public Object f(vo.i_2 task) {
    ((CountDownLatch) owner).countDown();
    return null;
  }
}
