package app.settings2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.i1_2;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import observers.SettingsChangeObserver;
import state.StateObserver;
import utils.AccessibilityUtils;
import app.viewmodel.LayoutBlock;

/**
 * Base for settings screens. It binds every SettingsItemView directly under settingsItemsRoot and
 * refreshes the HomeActivity toolbar in U() and V().
 */
public abstract class SettingsBaseFragment extends x4.n_2 {
  public static final List<String> SETTINGS_KEYS =
      au.r_2.i(
          new String[] {
            "keyboard_size_multiplier",
            "key_font_size_multiplier",
            "keyboard_bottom_padding",
            "number_row",
            "emoji_row",
            "long_press_for_symbols",
            "key_border",
            "pref_native_number_primary",
            "single_tap_poornaviram",
            "high_contrast_theme",
            "high_contrast_mode"
          });
  public final i1_2 settingsViewModelLazy;
  public final androidx.lifecycle.l0_2<Integer> mutableState = new androidx.lifecycle.l0_2<>(0);
  public final androidx.lifecycle.l0_2 state = mutableState;

  public final HomeFabLayoutListener layoutChangeListener = new HomeFabLayoutListener(this);

  public SettingsBaseFragment(int layoutId) {
    super(layoutId);
    // Created lazily on the first getSettingsViewModel() call. Store, factory and extras all come
    // from c0().
    settingsViewModelLazy =
        new i1_2<>(
            ou.y_2.a(SettingsViewModel.class),
            () -> c0().m(),
            () -> c0().e(),
            () -> c0().f());
  }

  public final SettingsViewModel getSettingsViewModel() {
    return (SettingsViewModel) settingsViewModelLazy.getValue();
  }

  @Override
  public final void U() {
    d0 = true;
    ((HomeActivity) c0()).refreshToolbar();
  }

  @Override
  public void V() {
    d0 = true;
    ((HomeActivity) c0()).refreshToolbar();
  }

  @Override
  public final void Y() {
    d0 = true;
    AccessibilityUtils.apply(c0());
  }

  @Override
  public void Q() {
    d0 = true;
    // Undoes the registrations made in Z(): the layout listener and the settings-change observers.
    e0().removeOnLayoutChangeListener(layoutChangeListener);
    // Remove every observer of the settings changes that is bound to the view's lifecycle owner
    androidx.lifecycle.h0_2 changes = getSettingsViewModel().changes;
    x4.p0_2 owner = E();
    androidx.lifecycle.h0_2.a("removeObservers");
    // Only observers bound to E() are removed. Observers with other owners stay registered.
    Iterator iterator = changes.b_4.iterator();
    while (true) {
      r.b.e_2 entries = (r.b.e_2) iterator;
      if (!entries.hasNext()) {
        return;
      }
      Map.Entry entry = (Map.Entry) entries.next();
      if (((androidx.lifecycle.h0_2.d_2) entry.getValue()).c(owner)) {
        changes.i((androidx.lifecycle.m0_2) entry.getKey());
      }
    }
  }

  @Override
  public void Z(View view, Bundle savedInstanceState) {
    getSettingsViewModel()
        .changes
        .d(
            E(),
            new ObserverWrapper(new SettingsChangeObserver(1, this)));

    // This listener is removed again in Q().
    e0().addOnLayoutChangeListener(layoutChangeListener);
    e0();
    SettingsItemView highlightedView = null;
    ViewGroup settingsItemsRoot = (ViewGroup) view.findViewById(R.id.settingsItemsRoot);
    int childCount = settingsItemsRoot.getChildCount();

    // Only direct children are scanned. A SettingsItemView nested deeper is never bound.
    for (int i = 0; i < childCount; i++) {
      View child = settingsItemsRoot.getChildAt(i);
      if (child instanceof SettingsItemView) {
        SettingsItemView item = (SettingsItemView) child;
        boolean bindResult =
            item.bindSettings(
                c0(),
                getSettingsViewModel(),
                E(),
                new LayoutBlock(this, 1, child)
            );
        // When several items return true, the last one in child order wins.
        if (bindResult) {
          highlightedView = item;
        }
      }
    }

    if (highlightedView != null) {
      highlightedView.setHighlighted(false);
    }

    this.state.d(
        this.E(),
        new ObserverWrapper(new StateObserver(1, this)));

    // A "highlight" argument schedules HighlightScrollRunnable on the view. Missing arguments or a
    // missing key do nothing.
    BaseBundle arguments = F;
    if (arguments != null) {
      String highlight = arguments.getString("highlight");
      if (highlight != null) {
        b4.u_2.a(view, new HighlightScrollRunnable(view, this, view, highlight));
      }
    }
  }
}
