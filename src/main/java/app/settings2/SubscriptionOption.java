package app.settings2;

/** The option of the subscription screens of the settings tab. */
public final class SubscriptionOption implements SettingOption {
  public final SettingsNavFragment fragment;

  public SubscriptionOption(SettingsNavFragment fragment) {
    this.fragment = fragment;
  }
}
