/*
 * Handles a VellaBexResponse for one promoted tile request, ignoring it unless the controller
 * still treats languageTag as its current request. A response with at least one valid app that
 * matches an installed package is built into a page, stored in resultsByKey and shown only if this
 * tile is still the pending trigger. Otherwise, if this tile is the pending trigger, the trigger
 * is cleared, the tile reattached and a load-failure toast shown.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.toast.ToastHelper;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexResponse;

public final class VellaBexResponseHandler2 implements nu.l_2 {
  public final VellaBexController manager;
  public final String languageTag;
  public final PromotedTile callback;

  public VellaBexResponseHandler2(
      final VellaBexController manager,
      final String languageTag,
      final PromotedTile callback) {
    this.manager = manager;
    this.languageTag = languageTag;
    this.callback = callback;
  }

  @Override
  public final Object b(Object input) {
    VellaBexResponse response = (VellaBexResponse) input;
    final int error = response.errorCode;
    if (manager.isCurrentRequest(languageTag)) {
      boolean renderable = false;
      var apps = response.apps;
      // A nonzero errorCode, a null or empty list, or a list with no valid installed app all leave
      // renderable false; the loop stops at the first match.
      if (error == 0 && apps != null && !apps.isEmpty()) {
        for (var app : apps) {
          if (app.isValid() && manager.matchesInstalledPackages(app)) {
            renderable = true;
            break;
          }
        }
      }
      if (renderable) {
        final TilesPage page = callback.buildTile(response);
        // The page is stored under its key even when the early return below skips showing it.
        manager.resultsByKey.put(page.key, page);
        if (manager.pendingTrigger != callback) {
          return zt.e0_2.a;
        }
        manager.showCampaign(page, callback.getPosition());
      } else {
        vw.a_2.a.a("Page request has nothing to render, error=%d", error);
        if (manager.pendingTrigger == callback) {
          manager.clearPendingTrigger();
          callback.onAttach(manager);
          ToastHelper.dismiss();
          ToastHelper toastHelper = ToastHelper.INSTANCE;
          View view = (LazyView) ToastHelper.anchorViewRef.get();
          // The message needs the anchor view's context; with no anchor view or no context no
          // toast appears, though the trigger is already cleared.
          if (view != null) {
            Context context = view.getContext();
            if (context != null) {
              String message = context.getString(R.string.tiles_load_failed);
              ToastHelper.show(toastHelper, message, 3000L);
            }
          }
        }
      }
    }
    return zt.e0_2.a;
  }
}
