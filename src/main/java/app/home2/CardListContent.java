/*
 * Composable body that renders the card list. It reads the layout list and the selected item from
 * the two given State objects, then calls HomeInputLayoutSelectorContent with them, the fragment's
 * showTryInput state and a click handler. The handler is a CardClickHandler kept in the composer's
 * remembered slot and rebuilt only when the fragment instance changes, so recompositions reuse one
 * handler object.
 */
package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class CardListContent implements Function2 {
   public final InputLayoutSelectorFragment fragment;
   public final State languageState;
   public final State eventState;

   public CardListContent(InputLayoutSelectorFragment fragment, State languageState, State eventState) {
      this.fragment = fragment;
      this.languageState = languageState;
      this.eventState = eventState;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      // The body runs unless the flags mark the inputs unchanged and the composer allows skipping;
      // in that case skipToGroupEnd keeps the previous output.
      if ((flags & 3) != 2 || !composer.getSkipping()) {
         ImmutableList layouts = (ImmutableList)this.languageState.getValue();
         InputLayoutSelectorFragment fragment = this.fragment;
         MutableState showTryInput = fragment.showTryInput;
         HomePageViewModel.InputLayoutItem selected = (HomePageViewModel.InputLayoutItem)this.eventState.getValue();
         boolean changed = composer.changed(fragment);
         Object handler = composer.rememberedValue();
         if (changed || handler == Composer.Companion.getEmpty()) {
            handler = new CardClickHandler(fragment);
            composer.updateRememberedValue(handler);
         }

         HomeInputLayoutSelectorKt.HomeInputLayoutSelectorContent(layouts, selected, (Function1)handler, showTryInput, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
