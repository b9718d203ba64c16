/*
 * Value object pairing a tile pill with the name of the previous page, compared and hashed on both
 * fields.
 */
package app.callbacks;

import com.ixtebex.vellabex.TilePillModel;
import checks.ErrorLogger;

public final class PillSelection {
  public final TilePillModel pill;
  public final String previousPage;

  public PillSelection(TilePillModel pill, String previousPage) {
    this.pill = pill;
    this.previousPage = previousPage;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PillSelection)) {
      return false;
    }
    PillSelection that = (PillSelection) o;
    // pill is compared in a null-tolerant way, but previousPage is dereferenced; hashCode
    // dereferences both, so both fields are expected to be non-null.
    return ErrorLogger.areEqual(pill, that.pill) && previousPage.equals(that.previousPage);
  }

  @Override
  public int hashCode() {
    int result = pill.hashCode();
    result = 31 * result + previousPage.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "PillSelection(pill="
        + pill
        + ", "
        + "previousPage="
        + previousPage
        + ")";
  }
}
