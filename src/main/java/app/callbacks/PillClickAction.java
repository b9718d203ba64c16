/*
 * A no-argument callback with two captured objects whose meaning depends on kind. Kind 0 handles a
 * pill tap: a selected row reports its pill to the adapter's selectionHandler as cleared, an
 * unselected one to clickHandler as clicked. Any other kind builds a StateRecord from a
 * ValueSource and a ValueMode, with DefaultConverters.EMPTY between them.
 */
package app.callbacks;

import app.core.StateRecord;
import collections.DefaultConverters;
import com.ixtebex.vellabex.TilePillModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import state.ValueMode;
import state.ValueSource;

public final class PillClickAction implements Function0 {
  public final int kind;
  public final Object target;
  public final Object other;

  /**
   * Arguments come target first, kind second and other third.
   */
  public PillClickAction(Object owner, int kind, Object owner2) {
    this.kind = kind;
    this.target = owner;
    this.other = owner2;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        {
          TilePillRow row = (TilePillRow) this.target;
          PillAdapter adapter = (PillAdapter) this.other;
          boolean selected = row.selected;
          TilePillModel pill = row.pill;
          if (selected) {
            adapter.selectionHandler.onPillCleared(pill);
          } else {
            adapter.clickHandler.onPillClicked(pill);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          ValueSource source = (ValueSource) this.target;
          ValueMode mode = (ValueMode) this.other;
          return new StateRecord(source, DefaultConverters.EMPTY, mode);
        }
    }
  }
}
