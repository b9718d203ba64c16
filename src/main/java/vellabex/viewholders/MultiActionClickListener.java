/*
 * Serves three unrelated targets, chosen by type. Type 0 forwards a promoted tile's model to a
 * button tile's callback. Type 1 selects an option in an options adapter. Any other value passes a
 * library entry to the licenses handler. target and data are stored untyped and cast in each
 * branch, so they must match the type.
 */
package vellabex.viewholders;

import android.view.View;

import com.ixtebex.vellabex.VellaBexView2.PromotedTileItem;

import jj.OptionsAdapter;

import licenses.LicenseClickHandler;
import licenses.LicensesAdapter;

import com.mikepenz.aboutlibraries.entity.Library;

public final class MultiActionClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;
  public final Object data;

  public MultiActionClickListener(Object target, int type, Object data) {
    this.type = type;
    this.target = target;
    this.data = data;
  }

  @Override
  public final void onClick(View v2) {
    switch (type) {
      case 0:
        {
          ButtonTileViewHolder holder = (ButtonTileViewHolder) target;
          PromotedTileItem tile = (PromotedTileItem) data;
          holder.onTileClick.invoke(tile.model);
          return;
        }
      case 1:
        {
          OptionsAdapter optionsAdapter = (OptionsAdapter) target;
          int index = ((OptionsAdapter.OptionHolder) data).getIndex();
          // refresh runs while selectedIndex still holds the old value. The new index is then
          // stored and reported to onSelected.
          optionsAdapter.refresh();
          optionsAdapter.selectedIndex = index;
          optionsAdapter.onSelected.invoke(index);
          return;
        }
      default:
        {
          LicensesAdapter licensesAdapter = (LicensesAdapter) target;
          Library item = (Library) data;
          LicenseClickHandler activity = licensesAdapter.activity;
          activity.invoke(item);
          return;
        }
    }
  }
}
