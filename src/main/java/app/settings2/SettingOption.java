package app.settings2;

/** An option a settings entry offers on the home toolbar for the screen it shows. */
public interface SettingOption {}
