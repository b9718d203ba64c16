/*
 * Value type for another installed keyboard, pairing its display name with its package and input
 * method ID; the ID is what InputSwitcherAction passes to switchInputMethod. equals and hashCode
 * both use all three fields, so equal items hash alike.
 */
package app.actions2;

import java.util.Objects;

/**
 * Data class: another keyboard's IME item (name, package, component id).
 *
 * Immutable value object storing the keyboard label and its InputMethod identifier.
 */
public final class OtherInputMethodItem {

  public final String keyboardName;
  public final String packageName;
  public final String inputMethodId;

  public OtherInputMethodItem(String keyboardName, String packageName, String inputMethodId) {
    // Only keyboardName is null-checked; a null name throws NullPointerException.
    keyboardName.getClass();
    this.keyboardName = keyboardName;
    this.packageName = packageName;
    this.inputMethodId = inputMethodId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {

      if (other instanceof OtherInputMethodItem) {
        OtherInputMethodItem that = (OtherInputMethodItem) other;

        if (Objects.equals(this.keyboardName, that.keyboardName)) {
          if (this.packageName.equals(that.packageName)) {
            return this.inputMethodId.equals(that.inputMethodId);
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the three field hashes with multiplier 31: (name * 31 + package) * 31 + id.
    int result = (this.keyboardName.hashCode() * 31 + this.packageName.hashCode()) * 31;
    return this.inputMethodId.hashCode() + result;
  }

  @Override
  public final String toString() {
    return "OtherInputMethodItem(keyboardName=" + this.keyboardName + ", packageName=" + this.packageName + ", inputMethodId=" + this.inputMethodId + ")";
  }
}
