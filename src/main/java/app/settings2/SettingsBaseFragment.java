/*
 * Base for settings screens that share one activity-scoped SettingsViewModel. onViewCreated
 * registers a settings-change observer and a layout listener, binds the items, observes the local
 * state LiveData and, when a highlight argument is given, schedules a HighlightScrollRunnable with
 * that key to run once before the next draw. onDestroyView undoes the first two registrations.
 * onStop calls AccessibilityUtils.apply on the activity each time the screen stops.
 */
package app.settings2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;

import observers.SettingsChangeObserver;
import state.StateObserver;
import app.viewmodel.LayoutBlock;
import utils.AccessibilityUtils;

/**
 * Base for settings screens. It binds every SettingsItemView directly under settingsItemsRoot and
 * refreshes the HomeActivity toolbar in onStart() and onResume().
 */
public abstract class SettingsBaseFragment extends Fragment {
  /**
   * Fixed list of eleven setting keys; CollectionsKt.listOf returns a read-only list.
   */
  public static final List<String> SETTINGS_KEYS =
      CollectionsKt.listOf(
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
  public final ViewModelLazy<SettingsViewModel> settingsViewModelLazy;
  /**
   * Starts at 0. state is the same object under a second name, so values set on mutableState reach
   * the StateObserver registered on state.
   */
  public final MutableLiveData<Integer> mutableState = new MutableLiveData<>(0);
  public final MutableLiveData<Integer> state = mutableState;

  /**
   * A single instance per fragment, so the remove in onDestroyView finds exactly the object that
   * onViewCreated added.
   */
  public final HomeFabLayoutListener layoutChangeListener = new HomeFabLayoutListener(this);

  public SettingsBaseFragment(int layoutId) {
    super(layoutId);
    // Created lazily on the first getSettingsViewModel() call. Store, factory and extras all come
    // from the activity.
    settingsViewModelLazy =
        new ViewModelLazy<>(
            JvmClassMappingKt.getKotlinClass(SettingsViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());
  }

  /**
   * The lazy's providers call requireActivity(), so the first call must happen while the fragment
   * is attached, or it throws IllegalStateException.
   */
  public final SettingsViewModel getSettingsViewModel() {
    return settingsViewModelLazy.getValue();
  }

  /**
   * requireActivity() is cast to HomeActivity here and in onResume, so these screens only work
   * inside HomeActivity; any other host throws ClassCastException.
   */
  @Override
  public final void onStart() {
    super.onStart();
    ((HomeActivity) requireActivity()).refreshToolbar();
  }

  /**
   * Not final, so subclasses may override it, but they must call super to keep the toolbar
   * refresh.
   */
  @Override
  public void onResume() {
    super.onResume();
    ((HomeActivity) requireActivity()).refreshToolbar();
  }

  @Override
  public final void onStop() {
    super.onStop();
    AccessibilityUtils.apply(requireActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Undoes the registrations made in onViewCreated(): the layout listener and the settings-change observers.
    requireView().removeOnLayoutChangeListener(layoutChangeListener);
    // Remove every observer of the settings changes that is bound to the view's lifecycle owner
    LiveData changes = getSettingsViewModel().changes;
    // Only observers bound to the view's lifecycle owner are removed. Observers with other owners
    // stay registered.
    changes.removeObservers(getViewLifecycleOwner());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // SettingsChangeObserver with kind 1 and this fragment gets every settings change while the
    // view lifecycle is at least started.
    getSettingsViewModel()
        .changes
        .observe(
            getViewLifecycleOwner(),
            new ObserverWrapper(new SettingsChangeObserver(1, this)));

    // This listener is removed again in onDestroyView().
    requireView().addOnLayoutChangeListener(layoutChangeListener);
    requireView();
    // Holds the last child whose bindSettings returned true; each later visible item overwrites an
    // earlier one.
    SettingsItemView lastVisibleItem = null;
    ViewGroup settingsItemsRoot = (ViewGroup) view.findViewById(R.id.settingsItemsRoot);
    int childCount = settingsItemsRoot.getChildCount();

    for (int i = 0; i < childCount; i++) {
      View child = settingsItemsRoot.getChildAt(i);
      // Only direct children are inspected, and any child that is not a SettingsItemView is
      // skipped, so items nested inside another ViewGroup are never bound.
      if (child instanceof SettingsItemView) {
        SettingsItemView item = (SettingsItemView) child;
        // Each item gets a fresh LayoutBlock built from kind 1, this fragment and the child; this
        // is the callback the item later calls with a setting name.
        boolean bindResult =
            item.bindSettings(
                requireActivity(),
                getSettingsViewModel(),
                getViewLifecycleOwner(),
                new LayoutBlock(this, 1, child)
            );
        if (bindResult) {
          lastVisibleItem = item;
        }
      }
    }

    // If no item reported itself visible, no item is changed.
    if (lastVisibleItem != null) {
      lastVisibleItem.setHighlighted(false);
    }

    // Registered on the view lifecycle owner; LiveData delivers the current value, initially 0,
    // once that owner is started.
    this.state.observe(
        this.getViewLifecycleOwner(),
        new ObserverWrapper(new StateObserver(1, this)));

    BaseBundle arguments = getArguments();
    if (arguments != null) {
      // A missing key or a null string means no highlight and no scroll.
      String highlight = arguments.getString("highlight");
      if (highlight != null) {
        // OneShotPreDrawListener runs the runnable once, just before the view's next draw, when
        // the children have been laid out, and then removes itself.
        OneShotPreDrawListener.add(view, new HighlightScrollRunnable(view, this, view, highlight));
      }
    }
  }
}
