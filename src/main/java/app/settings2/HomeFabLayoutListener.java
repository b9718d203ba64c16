/*
 * Listens for layout changes and, when the activity content holds a floating action button, asks
 * the home activity to reposition it. Nothing is changed when no button is found.
 */
package app.settings2;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import androidx.fragment.app.Fragment;

public final class HomeFabLayoutListener implements View.OnLayoutChangeListener {
  public final SettingsBaseFragment fragment;

  public HomeFabLayoutListener(SettingsBaseFragment settingsBaseFragment) {
    this.fragment = settingsBaseFragment;
  }

  @Override
  public final void onLayoutChange(
      View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    Fragment baseFragment = this.fragment;
    // requireActivity() throws if the fragment is detached. When the button exists, the activity
    // must be a HomeActivity, or the cast below fails.
    View content = baseFragment.requireActivity().findViewById(android.R.id.content);
    View findView = content != null ? content.findViewById(R.id.fab) : null;
    // Only update when the activity actually shows the fab
    if (findView != null) {
      ((HomeActivity) baseFragment.requireActivity()).updateFabPosition();
    }
  }
}
