package app.home2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callback of the card rows: kind 0 writes each card's bounds into a map keyed by its item. The
 * type of payload must match kind, or the cast fails.
 */
public final class MapOrMeasureAction implements Function2 {
   public final int kind;
   public final Object payload;

   public MapOrMeasureAction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            Map map = (Map)this.payload;
            HomePageViewModel.InputLayoutItem item = (HomePageViewModel.InputLayoutItem)first;
            ItemBounds value = (ItemBounds)second;
            // Both arguments must be non-null; a null throws before the map is touched.
            item.getClass();
            value.getClass();
            map.put(item, value);
            return Unit.INSTANCE;
         }
         default:
            return Unit.INSTANCE;
      }
   }
}
