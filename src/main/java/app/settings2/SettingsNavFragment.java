/*
 * Answers the toolbar's SettingItem questions from the current destination of the nav controller
 * found from this fragment. onResume re-registers a listener that refreshes the HomeActivity
 * toolbar on every destination change. onViewCreated installs a back handler that goes up the
 * graph and finishes the activity when it cannot. The subscription, manage subscription and
 * subscription success destinations turn several flags around, and reset() leads from the first
 * two to the writing assistant.
 */
package app.settings2;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Toolbar state for the settings screens, read from the current destination of the nav controller.
 * Each query first checks isAdded() and isVisible(). If either is false, it returns a fixed
 * fallback without reading the controller.
 */
public final class SettingsNavFragment extends Fragment implements SettingItem {
  public SettingsNavFragment() {
    // The Fragment(int) constructor makes onCreateView inflate settings_fragment without an
    // override.
    super(R.layout.settings_fragment);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // The listener's equals and hashCode delegate to getFunctionDelegate(), so this fresh instance matches one
    // registered earlier. Removing first keeps repeated calls from stacking listeners.
    NavHostFragment.findNavController(this).removeOnDestinationChangedListener(new HomeNavDestinationChangedListener(this));
    NavController navController = NavHostFragment.findNavController(this);
    HomeNavDestinationChangedListener listener = new HomeNavDestinationChangedListener(this);
    // Also notifies the new listener about the destination that is already shown (an empty back
    // stack gives no initial callback).
    navController.addOnDestinationChangedListener(listener);
  }

  /**
   * Back presses are intercepted only while this view's lifecycle is at least started, and the
   * callback is dropped when the view is destroyed.
   */
  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    // The back callback starts enabled (true) and is registered with the view's lifecycle owner.
    // When navigateUp() returns false, the activity is finished.
    requireActivity().getOnBackPressedDispatcher().addCallback(
            getViewLifecycleOwner(),
            new OnBackPressedCallback(true) {
              @Override
              public final void handleOnBackPressed() {
                SettingsNavFragment fragment = SettingsNavFragment.this;

                if (!NavHostFragment.findNavController(fragment).navigateUp()) {
                  fragment.requireActivity().finish();
                }
              }
            });
  }

  /**
   * Goes up one level with navigateUp() unless settingsFragment is current. It does nothing when
   * the fragment is detached or hidden. A null destination fails the settingsFragment check, so it
   * still navigates up.
   */
  @Override
  public final void open() {
    if (!isAdded() || !isVisible()) return;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    Integer destinationId = destination != null ? destination.getId() : null;
    if (destinationId != null && destinationId.intValue() == R.id.settingsFragment) {
      return;
    }
    NavHostFragment.findNavController(this).navigateUp();
  }

  /**
   * False when detached or hidden, and on the subscription, manage subscription and subscription
   * success destinations. True elsewhere, including with no current destination, since a null id
   * passes each of the three checks.
   */
  @Override
  public final boolean isEnabled() {
    if (!isAdded() || !isVisible()) return false;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    Integer destinationId = destination != null ? destination.getId() : null;
    return (destinationId == null || destinationId.intValue() != R.id.subscriptionFragment) &&
            (destinationId == null || destinationId.intValue() != R.id.manageSubscriptionFragment) &&
            (destinationId == null || destinationId.intValue() != R.id.subscriptionSuccessDialog);
  }

  /**
   * Same as isEnabled, except writingAssistantFragment is also excluded. On the writing assistant,
   * isEnabled gives true but isShown gives false.
   */
  @Override
  public final boolean isShown() {
    if (!isAdded() || !isVisible()) return false;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    Integer destinationId = destination != null ? destination.getId() : null;
    return (destinationId == null || destinationId.intValue() != R.id.subscriptionFragment) &&
            (destinationId == null
                    || destinationId.intValue() != R.id.writingAssistantFragment) &&
            (destinationId == null
                    || destinationId.intValue() != R.id.manageSubscriptionFragment) &&
            (destinationId == null || destinationId.intValue() != R.id.subscriptionSuccessDialog);
  }

  /**
   * The fallback here is true, unlike isEnabled and isShown. On a visible fragment it is false
   * only at writingAssistantFragment, and true with no destination.
   */
  @Override
  public final boolean isChecked() {
    if (!isAdded() || !isVisible()) {
      return true;
    }

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    return !(destination != null && destination.getId() == R.id.writingAssistantFragment);
  }

  @Override
  public final String getTitle() {
    // Returns null when there is no destination or it has no label.
    if (!isAdded() || !isVisible()) return null;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    CharSequence charSequence = destination != null ? destination.getLabel() : null;
    return charSequence != null ? charSequence.toString() : null;
  }

  /**
   * On a visible fragment this is the exact opposite of isEnabled: true only on the three
   * subscription destinations, and false with no destination. When detached or hidden, both give
   * false.
   */
  @Override
  public final boolean isSwitchable() {
    if (!isAdded() || !isVisible()) return false;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    Integer destinationId = destination != null ? destination.getId() : null;
    return (destinationId != null && destinationId.intValue() == R.id.subscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.subscriptionSuccessDialog);
  }

  /**
   * Same test as isSwitchable, so the two always return the same value.
   */
  @Override
  public final boolean isToggled() {
    if (!isAdded() || !isVisible()) return false;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    Integer destinationId = destination != null ? destination.getId() : null;
    return (destinationId != null && destinationId.intValue() == R.id.subscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.subscriptionSuccessDialog);
  }

  /**
   * Unlike the query methods, this has no isAdded() or isVisible() guard. Only
   * subscriptionFragment and manageSubscriptionFragment map to an action. The success dialog, any
   * other destination or no destination returns without navigating.
   */
  @Override
  public final void reset() {
    NavController controller = NavHostFragment.findNavController(this);
    NavDestination destination = controller.getCurrentDestination();
    Integer destinationId = destination != null ? destination.getId() : null;
    int actionId;
    if (destinationId != null && destinationId.intValue() == R.id.subscriptionFragment) {
      actionId = R.id.action_subscriptionFragment_to_writingAssistantFragment;
    } else if (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment) {
      actionId = R.id.action_manageSubscriptionFragment_to_writingAssistantFragment;
    } else {
      return;
    }
    // The expected destination is the one just read, so navigateIfCurrent's check passes and its
    // slide animations apply. destinationId is unboxed here and is non-null on this path.
    NavigationHelper.navigateIfCurrent(
            controller,
            destinationId,
            actionId,
            null);
  }

  /**
   * Fallback true when detached or hidden. Otherwise true only at settingsFragment, and false when
   * there is no destination.
   */
  @Override
  public final boolean isDefault() {
    if (!isAdded() || !isVisible()) return true;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    return destination != null && destination.getId() == R.id.settingsFragment;
  }

  /**
   * Returns a new SubscriptionOption on each call, and only on subscription or manage
   * subscription. On the success dialog isSwitchable is true, but this still returns null.
   */
  @Override
  public final SubscriptionOption getOption() {
    if (!isAdded() || !isVisible()) return null;

    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    Integer destinationId = destination != null ? destination.getId() : null;
    if ((destinationId != null && destinationId.intValue() == R.id.subscriptionFragment)
            || (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment)) {
      return new SubscriptionOption(this);
    }
    return null;
  }

  /** Refreshes the home toolbar whenever the navigation destination changes. */
  private static final class HomeNavDestinationChangedListener implements NavController.OnDestinationChangedListener, FunctionAdapter {
    private final SettingsNavFragment fragment;

    HomeNavDestinationChangedListener(SettingsNavFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * Builds a new Kotlin function reference on each call, naming the fragment's
     * onNavDestinationChanged with arity 3. Such references compare equal by receiver, owner, name
     * and signature, so delegates for the same fragment are equal even though they are separate
     * objects.
     */
    @Override
    public final Function<?> getFunctionDelegate() {
      return new FunctionReferenceImpl(3, fragment, SettingsNavFragment.class, "onNavDestinationChanged",
              "onNavDestinationChanged(Landroidx/navigation/NavController;Landroidx/navigation/NavDestination;Landroid/os/Bundle;)V",
              0);
    }

    /**
     * The controller, destination and arguments are ignored, and every change triggers a full
     * toolbar refresh. requireActivity() needs the fragment to still be attached.
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      ((HomeActivity) fragment.requireActivity()).refreshToolbar();
    }

    @Override
    public final boolean equals(Object o) {
      // Any listener that is also a FunctionAdapter with an equal delegate counts as equal. This is
      // what lets the remove in onResume() find an earlier instance.
      if (o instanceof NavController.OnDestinationChangedListener && o instanceof FunctionAdapter) {
        return getFunctionDelegate().equals(((FunctionAdapter) o).getFunctionDelegate());
      }
      return false;
    }

    /**
     * The hash follows the delegate, matching equals, so fresh listener instances for the same
     * fragment hash alike.
     */
    @Override
    public final int hashCode() {
      return getFunctionDelegate().hashCode();
    }
  }
}
