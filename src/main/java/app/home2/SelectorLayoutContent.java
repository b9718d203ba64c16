package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Root content of the cards ComposeView. It turns the view model's flow and LiveData into state
 * that CardListContent reads.
 */
public final class SelectorLayoutContent implements Function2 {
   public final InputLayoutSelectorFragment fragment;

   public SelectorLayoutContent(InputLayoutSelectorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      InputLayoutSelectorFragment fragment = this.fragment;
      ViewModelLazy viewModel = fragment.viewModel;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      if (composer.B(flags & 1, (flags & 3) != 2)) {
         iv.i0_2 layoutsFlow = ((HomePageViewModel)viewModel.getValue()).selectedLayoutFlow;
         // Seeds the state with the flow's current value, so the first frame already has layouts
         // instead of waiting for an emission.
         Object initialValue = layoutsFlow.x.getValue();
         EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
         boolean contextChanged = composer.changed(context);
         boolean flowChanged = composer.changed(layoutsFlow);
         Object collector = composer.rememberedValue();
         // The collector is rebuilt only when the context or the flow instance changes.
         if (contextChanged | flowChanged || collector == Composer.Companion.Empty) {
            collector = new s0.v3(context, layoutsFlow, null);
            composer.updateRememberedValue(collector);
         }

         Function2 producer = (Function2)collector;
         Object stateValue = composer.rememberedValue();
         // The state holder is created once and kept even if the flow changes; later values only
         // overwrite its contents.
         if (stateValue == Composer.Companion.Empty) {
            stateValue = e3.g_2.d(initialValue);
            composer.updateRememberedValue(stateValue);
         }

         MutableState layoutsState = (MutableState)stateValue;
         boolean producerChanged = composer.changed(producer);
         Object effect = composer.rememberedValue();
         if (producerChanged || effect == Composer.Companion.Empty) {
            effect = new s0.t3_2(producer, layoutsState, null);
            composer.updateRememberedValue(effect);
         }

         s0.v0_2.d(layoutsFlow, context, (Function2)effect, composer);
         // Reads the selection through state, so recomposition follows LiveData updates.
         MutableState selectedState = LiveDataAdapterKt.observeAsState(
            ((HomePageViewModel)viewModel.getValue()).selectedInputLayout, composer
         );
         s0.b4_2 localDensity = CompositionLocalsKt.LocalDensity;
         float density = ((Density)composer.consume(localDensity)).getDensity();
         // Keeps the current density but pins the font scale to 1.
         CompositionLocalKt.CompositionLocalProvider(
            localDensity.a(new a3.f_2(density, 1.0F)),
            a1.e_2.b(-249444077, new CardListContent(fragment, layoutsState, selectedState), composer),
            composer,
            56
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
