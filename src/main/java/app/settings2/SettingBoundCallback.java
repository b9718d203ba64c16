package app.settings2;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told a settings item's key when the item is bound or changed. A key in SETTINGS_KEYS sets the
 * fragment's state to the top of the first visible sibling above the item, or the item's own top;
 * any other key sets 0. (The settings branch of the merged app.viewmodel.LayoutBlock, whose other
 * branches still lack their classes.)
 */
public final class SettingBoundCallback implements Function1<String, Unit> {
  public final SettingsBaseFragment fragment;
  public final View view;

  public SettingBoundCallback(SettingsBaseFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public Unit invoke(String key) {
    if (SettingsBaseFragment.SETTINGS_KEYS.contains(key)) {
      SettingsItemView settingsItemView = (SettingsItemView) view;
      ViewGroup viewGroup = (ViewGroup) settingsItemView.getView().getParent();
      int indexOfChild = viewGroup.indexOfChild(settingsItemView.getView());
      // The walk starts at the sibling just above the item; an item at index 0 starts at its own
      // index because of the clamp.
      List<View> siblings = new ArrayList<>();
      for (int i = Math.max(indexOfChild - 1, 0); i >= 0; i--) {
        siblings.add(viewGroup.getChildAt(i));
      }
      View above = null;
      for (View sibling : siblings) {
        if (sibling.getVisibility() == View.VISIBLE && !settingsItemView.isEnabled()) {
          above = sibling;
          break;
        }
      }
      fragment.state.setValue(above != null ? above.getTop() : settingsItemView.getView().getTop());
    } else {
      fragment.state.setValue(0);
    }
    return Unit.INSTANCE;
  }
}
