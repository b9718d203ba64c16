/*
 * One BooleanCallback class serves two unrelated jobs, chosen by branch, and invoke's argument
 * supplies the per-call input: a NetworkError for the tile branch, a SupportDatabase for the
 * work-spec branch. Both branches return Unit.INSTANCE, and a null argument throws
 * NullPointerException through getClass before any work.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.network.NetworkError;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.vellabex.PromotedTile;
import com.ixtebex.vellabex.VellaBexController;
import functions.BooleanCallback;
import logging.Logger;
import sqlite.SupportDatabase;
import stdlib.Unit;
import toast.ToastHelper;
import workdb.SpecDao;
import workdb.WorkSpec;

/**
 * Branch 0 handles a failed tile page request; any other branch inserts a work spec through the
 * given database.
 */
public final class TileRequestCallback implements BooleanCallback {

  /**
   * Branch 0 expects a VellaBexController receiver and a PromotedTile argument; any other
   * branch expects a SpecDao and a WorkSpec.
   */
  public final int branch;
  public final Object receiver;
  public final Object argument;

  /**
   * Parameter order differs from the fields: receiver comes first and branch second.
   */
  public TileRequestCallback(Object receiver, int branch, Object argument) {
    this.branch = branch;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public Object invoke(Object arg1) {
    int branch = this.branch;
    Object receiver = this.receiver;
    Object argument = this.argument;
    switch (branch) {
      case 0:
        {
          VellaBexController controller = (VellaBexController) receiver;
          PromotedTile tile = (PromotedTile) argument;
          NetworkError error = (NetworkError) arg1;
          error.getClass();
          VellaBexController.handleRequestError(error);
          // Every failure is handled and logged, even one for a tile that is no longer active.
          Logger.INSTANCE.error(error, "Page request failed");
          // Only the request for the tile still shown reports the failure
          if (controller.activeTile == tile) {
            // Loading is finished before the tile's own failure handling runs.
            controller.finishLoading();
            tile.onLoadFailed(controller);
            ToastHelper.prepare();
            ToastHelper helper = ToastHelper.INSTANCE;
            View view = (LazyView) ToastHelper.viewRef.get();
            // The toast needs both the stored view and its context; if either is missing, the
            // failure is not shown to the user.
            if (view != null) {
              Context context = view.getContext();
              if (context != null) {
                String message = context.getString(R.string.tiles_load_failed);
                message.getClass();
                ToastHelper.show(helper, message, 3000L);
              }
            }
          }
          return Unit.INSTANCE;
        }
      default:
        {
          SpecDao dao = (SpecDao) receiver;
          WorkSpec spec = (WorkSpec) argument;
          SupportDatabase database = (SupportDatabase) arg1;
          database.getClass();
          // The spec is inserted through the dao's insert adapter into the database given at call
          // time.
          dao.insertAdapter.insert(database, spec);
          return Unit.INSTANCE;
        }
    }
  }

}
