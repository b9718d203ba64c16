package app.settings2;

import android.os.Bundle;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.home.HomeActivity;

/**
 * Toolbar state for the settings screens, read from the current destination of the nav controller.
 * Each query first checks H() and K(). If either is false, it returns a fixed fallback without
 * reading the controller.
 */
public final class SettingsNavFragment extends x4.n_2 implements SettingItem {
  public SettingsNavFragment() {
    super(R.layout.settings_fragment);
  }

  @Override
  public final void V() {
    d0 = true;

    // The listener's equals and hashCode delegate to a(), so this fresh instance matches one
    // registered earlier. Removing first keeps repeated calls from stacking listeners.
    k0.j.b(this).p.remove(new HomeNavDestinationChangedListener(this));
    w7.j navController = k0.j.b(this);
    HomeNavDestinationChangedListener listener = new HomeNavDestinationChangedListener(this);
    navController.p.add(listener);
    // Notify the new listener about the destination that is already shown
    au.m_2<w7.g_2> backStack = navController.g;
    // An empty back stack gets no initial callback. Otherwise the new listener is told about the
    // entry already on screen.
    if (!backStack.isEmpty()) {
      w7.g_2 entry = backStack.last();
      listener.b(navController, entry.y, entry.a());
    }
  }

  @Override
  public final void Z(View view, Bundle bundle) {
    // The back callback starts enabled (true) and is registered with E() as owner. When n()
    // returns false, the activity is finished.
    c0().c().a(
            E(),
            new d.d0_2(true) {
              @Override
              public final void a() {
                SettingsNavFragment fragment = SettingsNavFragment.this;

                if (!k0.j.b(fragment).n()) {
                  fragment.c0().finish();
                }
              }
            });
  }

  @Override
  public final void open() {
    if (!H() || !K()) return;

    w7.e0_2 destination = k0.j.b(this).f();
    Integer destinationId = destination != null ? destination.G : null;
    // Already on settingsFragment, so nothing happens.
    if (destinationId != null && destinationId.intValue() == R.id.settingsFragment) {
      return;
    }
    k0.j.b(this).n();
  }

  @Override
  public final boolean isEnabled() {
    // Disabled only on the three subscription destinations. A missing destination counts as
    // enabled.
    if (!H() || !K()) return false;

    w7.e0_2 destination = k0.j.b(this).f();
    Integer destinationId = destination != null ? destination.G : null;
    return (destinationId == null || destinationId.intValue() != R.id.subscriptionFragment) &&
            (destinationId == null || destinationId.intValue() != R.id.manageSubscriptionFragment) &&
            (destinationId == null || destinationId.intValue() != R.id.subscriptionSuccessDialog);
  }

  @Override
  public final boolean isVisible() {
    // Same rule as isEnabled, but it also hides on writingAssistantFragment.
    if (!H() || !K()) return false;

    w7.e0_2 destination = k0.j.b(this).f();
    Integer destinationId = destination != null ? destination.G : null;
    return (destinationId == null || destinationId.intValue() != R.id.subscriptionFragment) &&
            (destinationId == null
                    || destinationId.intValue() != R.id.writingAssistantFragment) &&
            (destinationId == null
                    || destinationId.intValue() != R.id.manageSubscriptionFragment) &&
            (destinationId == null || destinationId.intValue() != R.id.subscriptionSuccessDialog);
  }

  @Override
  public final boolean isChecked() {
    // Falls back to true. It reports false only on writingAssistantFragment.
    if (!H() || !K()) {
      return true;
    }

    w7.e0_2 destination = k0.j.b(this).f();
    return !(destination != null && destination.G == R.id.writingAssistantFragment);
  }

  @Override
  public final String getTitle() {
    // Returns null when there is no destination or it has no C.
    if (!H() || !K()) return null;

    w7.e0_2 destination = k0.j.b(this).f();
    CharSequence charSequence = destination != null ? destination.C : null;
    return charSequence != null ? charSequence.toString() : null;
  }

  @Override
  public final boolean isSwitchable() {
    // True only on the three subscription destinations. isToggled below uses the same rule.
    if (!H() || !K()) return false;

    w7.e0_2 destination = k0.j.b(this).f();
    Integer destinationId = destination != null ? destination.G : null;
    return (destinationId != null && destinationId.intValue() == R.id.subscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.subscriptionSuccessDialog);
  }

  @Override
  public final boolean isToggled() {
    if (!H() || !K()) return false;

    w7.e0_2 destination = k0.j.b(this).f();
    Integer destinationId = destination != null ? destination.G : null;
    return (destinationId != null && destinationId.intValue() == R.id.subscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment) ||
            (destinationId != null && destinationId.intValue() == R.id.subscriptionSuccessDialog);
  }

  @Override
  public final void reset() {
    w7.j controller = k0.j.b(this);
    w7.e0_2 destination = controller.f();
    Integer destinationId = destination != null ? destination.G : null;
    int actionId;
    // Only the subscription and manage screens lead to the writing assistant. Any other
    // destination makes reset a no-op.
    if (destinationId != null && destinationId.intValue() == R.id.subscriptionFragment) {
      actionId = R.id.action_subscriptionFragment_to_writingAssistantFragment;
    } else if (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment) {
      actionId = R.id.action_manageSubscriptionFragment_to_writingAssistantFragment;
    } else {
      return;
    }
    // navigateIfCurrent rechecks the destination, so a change after the check above skips the
    // navigation.
    NavigationHelper.navigateIfCurrent(
            controller,
            destinationId,
            actionId,
            null);
  }

  @Override
  public final boolean isDefault() {
    // Falls back to true. Otherwise true only on settingsFragment.
    if (!H() || !K()) return true;

    w7.e0_2 destination = k0.j.b(this).f();
    return destination != null && destination.G == R.id.settingsFragment;
  }

  @Override
  public final SubscriptionOption getOption() {
    if (!H() || !K()) return null;

    w7.e0_2 destination = k0.j.b(this).f();
    Integer destinationId = destination != null ? destination.G : null;
    // The success dialog gets no option, unlike isSwitchable, which includes it.
    if ((destinationId != null && destinationId.intValue() == R.id.subscriptionFragment)
            || (destinationId != null && destinationId.intValue() == R.id.manageSubscriptionFragment)) {
      return new SubscriptionOption(this);
    }
    return null;
  }

  /** Refreshes the home toolbar whenever the navigation destination changes. */
  private static final class HomeNavDestinationChangedListener implements w7.j.b, ou.g_2 {
    private final SettingsNavFragment fragment;

    HomeNavDestinationChangedListener(SettingsNavFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final zt.e_2<?> a() {
      // Identity of the listener is the fragment plus the method signature. equals and hashCode
      // rely on this value.
      return new ou.i_2(3, fragment, SettingsNavFragment.class, "onNavDestinationChanged",
              "onNavDestinationChanged(Landroidx/navigation/NavController;Landroidx/navigation/NavDestination;Landroid/os/Bundle;)V",
              0);
    }

    /**
     * Assumes the host is HomeActivity. Any other host throws ClassCastException on every
     * destination change.
     */
    @Override
    public final void b(w7.j controller, w7.e0_2 destination, Bundle arguments) {
      ((HomeActivity) fragment.c0()).refreshToolbar();
    }

    @Override
    public final boolean equals(Object o) {
      // Any w7.j.b that is also ou.g_2 with an equal a() counts as equal. This is what lets
      // remove() in V() find an earlier instance.
      if (o instanceof w7.j.b && o instanceof ou.g_2) {
        return a().equals(((ou.g_2) o).a());
      }
      return false;
    }

    @Override
    public final int hashCode() {
      return a().hashCode();
    }
  }
}
