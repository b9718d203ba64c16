/*
 * Immutable value object that pairs a setting's name with its new value. Equality and hashing
 * cover both fields.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;

public final class SettingChangedEvent {
  public final String settingName;
  public final Object newValue;

  public SettingChangedEvent(String settingName, Object newValue) {
    this.settingName = settingName;
    this.newValue = newValue;
  }

  @Override
  public boolean equals(Object other) {
    Object compare;
    if (this != other) {
      if (other instanceof SettingChangedEvent) {
        compare = other;
        SettingChangedEvent event = (SettingChangedEvent) compare;
        // The name comparison accepts two nulls as equal, but the value is compared through its
        // own equals and so must not be null.
        if (!Intrinsics.areEqual(this.settingName, event.settingName)) return false;
        if (!this.newValue.equals(event.newValue)) return false;
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: name hash h and value hash v give 31 * h + v, matching what equals compares.
    int h1 = this.settingName.hashCode();
    return 31 * h1 + this.newValue.hashCode();
  }

  @Override
  public String toString() {
    return "SettingChangedEvent(settingName=" + this.settingName + ", newValue=" + this.newValue + ")";
  }
}
