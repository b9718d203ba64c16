/*
 * Returns one of two values on demand, chosen by kind: kind 0 gives the cancelled flag of an
 * online request's underlying request, and any other kind gives a theme fragment's selected theme.
 */
package app.suggestions;

import app.theme.select.ThemeSelectFragment;

public final class DelegatingSupplier implements nu.a_2 {
  public final int kind;
  public final Object target;

  public DelegatingSupplier(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object a() {
    switch (kind) {
      case 0:
        return ((OnlineSuggestionsRequest) target).request.cancelled;
      default:
        return ((ThemeSelectFragment) target).selectedTheme;
    }
  }
}
