package app.home2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callback with two modes chosen by kind: 0 writes into a map, and any other value takes the
 * default branch. The type of payload must match kind, or the cast fails.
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
            DownloadFontContinuation value = (DownloadFontContinuation)second;
            // Both arguments must be non-null; a null throws before the map is touched.
            item.getClass();
            value.getClass();
            map.put(item, value);
            return Unit.INSTANCE;
         }
         default: {
            f1.d_2 calculator = (f1.d_2)this.payload;
            a3.p_2 measured = (a3.p_2)first;
            a3.r_2 direction = (a3.r_2)second;
            long offset = calculator.a(0L, measured.a, direction);
            return new a3.m_2(offset);
         }
      }
   }
}
