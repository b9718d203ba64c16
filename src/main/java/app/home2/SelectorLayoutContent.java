/*
 * Root Compose content of the fragment's card list. It turns the view model's selectedLayoutFlow,
 * and a flow made from the selectedInputLayout LiveData, into two State objects. It then provides
 * a Density with the screen's density and composes CardListContent with those states inside it. A
 * change to either state recomposes the reader.
 */
package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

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
      // Runs the body unless the flags mark the inputs unchanged and the composer allows skipping.
      if ((flags & 3) != 2 || !composer.getSkipping()) {
         StateFlow layoutsFlow = ((HomePageViewModel)viewModel.getValue()).selectedLayoutFlow;
         EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
         // collectAsState starts from the StateFlow's current value, so the first frame already
         // has the layout list.
         State layoutsState = SnapshotStateKt.collectAsState(layoutsFlow, context, composer, 0, 0);
         // Reads the selection through state, so recomposition follows LiveData updates. The
         // LiveData's flow is made once and kept, so its collection is not restarted.
         LiveData selectedInputLayout = ((HomePageViewModel)viewModel.getValue()).selectedInputLayout;
         Object selectedFlow = composer.rememberedValue();
         if (composer.changed(selectedInputLayout) || selectedFlow == Composer.Companion.getEmpty()) {
            selectedFlow = FlowLiveDataConversions.asFlow(selectedInputLayout);
            composer.updateRememberedValue(selectedFlow);
         }
         // The LiveData's current value seeds the state, which is null when nothing has been set
         // yet. The first frame therefore shows the current selection without waiting for the
         // flow's first emission.
         State selectedState = SnapshotStateKt.collectAsState((Flow)selectedFlow, selectedInputLayout.getValue(), context, composer, 0, 0);
         ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
         float density = ((Density)composer.consume(localDensity)).getDensity();
         // Keeps the current density but pins the font scale to 1.
         CompositionLocalKt.CompositionLocalProvider(
            localDensity.provides(DensityKt.Density(density, 1.0F)),
            (Function2)ComposableLambdaKt.rememberComposableLambda(-249444077, true, new CardListContent(fragment, layoutsState, selectedState), composer, 54),
            composer,
            56
         );
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
