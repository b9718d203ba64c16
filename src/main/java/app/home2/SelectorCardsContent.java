/*
 * Lazy-list item body that draws the selector cards. It passes the selected item, the click
 * callback, the language state, the list and a register callback to
 * InputLayoutCards.layoutSelector. The register callback writes into cardMap. It is kept in the
 * composer's remembered slot and rebuilt only when the map instance changes, so all recompositions
 * with the same map reuse one callback.
 */
package app.home2;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlinx.collections.immutable.ImmutableList;

public final class SelectorCardsContent implements Function3 {
   public final HomePageViewModel.InputLayoutItem event;
   public final Function1 onEvent;
   public final State languageState;
   public final ImmutableList theme;
   public final Map cardMap;

   public SelectorCardsContent(
      HomePageViewModel.InputLayoutItem event, Function1 onEvent, State languageState, ImmutableList theme, Map cardMap
   ) {
      this.event = event;
      this.onEvent = onEvent;
      this.languageState = languageState;
      this.theme = theme;
      this.cardMap = cardMap;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      LazyItemScope scope = (LazyItemScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      scope.getClass();
      // Same skip rule as the other composable bodies: unchanged inputs with skipping allowed keep
      // the previous output via skipToGroupEnd.
      if ((flags & 17) != 16 || !composer.getSkipping()) {
         Map map = this.cardMap;
         boolean changed = composer.changed(map);
         Object remembered = composer.rememberedValue();
         if (changed || remembered == Composer.Companion.getEmpty()) {
            // Stores each card's value into cardMap, keyed by its item.
            remembered = new MapOrMeasureAction(0, map);
            composer.updateRememberedValue(remembered);
         }

         Function2 register = (Function2)remembered;
         InputLayoutCards.layoutSelector(
            this.event, this.onEvent, this.languageState, this.theme, register, composer, 0
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
