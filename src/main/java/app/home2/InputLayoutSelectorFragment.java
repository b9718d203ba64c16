/*
 * Fragment that hosts the input layout selector, whose view holds a Compose card list, a
 * try-typing field, a group around it and a shadow view. onCreateView builds the binding.
 * onViewCreated installs the layout listener, the Compose content and an observer of the view
 * model's selectedInputLayout, and onDestroyView undoes the listener and clears the binding. Card
 * taps reach handleCardClick, which switches the layout or prepares voice typing, then shows the
 * try field with the keyboard. A voice tap whose service is unavailable is parked in pendingCard
 * and retried by onResume.
 */
package app.home2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.common.ui.AppEditText;

import databinding.InputLayoutSelectorBinding;

import app.inputswitch.InputSwitchSource;

import app.keyboardlayout.InputModeManager;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.actions2.InputLayoutMode;

import app.home.MenuItemClickHandler;

import voicesupport.GoogleAppComponents;
import voicesupport.VoiceServiceState;

import utils.AccessibilityUtils;

import app.voice.VoiceTypingController;


public final class InputLayoutSelectorFragment extends Fragment {
   /**
    * Voice card waiting for its service. It is set when a tap found the service unavailable, and
    * the next onResume takes it and clears it.
    */
   public HomePageViewModel.InputLayoutItem.VoiceTypingItem pendingCard;
   /**
    * Non-null only between onCreateView and onDestroyView; every method that reads it must run
    * inside that window or its getClass check throws.
    */
   public InputLayoutSelectorBinding binding;
   /**
    * HomePageViewModel held in this fragment's own ViewModelStore; getValue creates it on first
    * use and returns the same instance after.
    */
   public final ViewModelLazy viewModel;
   /**
    * Compose state telling the card list whether the keyboard is up; it starts false and is
    * written by layoutListener.
    */
   public final MutableState showTryInput;
   /**
    * One listener instance, so the same object added in onViewCreated can be removed in
    * onDestroyView.
    */
   public final VisibilityLayoutListener layoutListener;

   public InputLayoutSelectorFragment() {
      VisibilityLayoutListener listener = new VisibilityLayoutListener(this);
      InputLayoutSelectorFragment.FragmentOwnerProvider ownerProvider = new InputLayoutSelectorFragment.FragmentOwnerProvider(this);
      // The owner resolves to this fragment itself. LazyThreadSafetyMode.NONE has no locking, so
      // the lazy must be read from a single thread.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InputLayoutSelectorFragment.ViewModelOwnerProvider(ownerProvider));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomePageViewModel.class);
      InputLayoutSelectorFragment.ViewModelStoreProvider storeProvider = new InputLayoutSelectorFragment.ViewModelStoreProvider(ownerLazy);
      InputLayoutSelectorFragment.CreationExtrasProvider extrasProvider = new InputLayoutSelectorFragment.CreationExtrasProvider(ownerLazy);
      // Uses the owner's default factory when the owner offers one that is non-null, and otherwise
      // falls back to this fragment's default factory. Since the owner is this fragment, both
      // paths give the fragment's factory.
      final class FactoryProvider extends Lambda implements Function0 {
         public FactoryProvider() {
            super(0);
         }

         @Override
         public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner)ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory)owner;
            } else {
               factoryOwner = null;
            }

            if (factoryOwner != null) {
               ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
               if (factory != null) {
                  return factory;
               }
            }

            ViewModelProvider.Factory factory = InputLayoutSelectorFragment.this.getDefaultViewModelProviderFactory();
            factory.getClass();
            return factory;
         }
      }
      FactoryProvider factoryProvider = new FactoryProvider();
      this.viewModel = new ViewModelLazy<>(viewModelClass, storeProvider, factoryProvider, extrasProvider);
      // Structural equality means writing an equal Boolean again does not trigger recomposition.
      this.showTryInput = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      this.layoutListener = listener;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      // Inflates without attaching to the container, which only supplies layout parameters; the
      // fragment manager attaches the returned root.
      View view = inflater.inflate(com.clusterdev.malayalamkeyboard.R.layout.fragment_home_input_layout_selector, container, false);
      // missingId always holds the id of the lookup in progress, so the exception names the first
      // required child that is absent. For example, if cvItems is found but etTryInputLayout is
      // not, the lookups stop with missingId set to etTryInputLayout's id.
      int missingId = com.clusterdev.malayalamkeyboard.R.id.cvItems;
      ComposeView cvItems = (ComposeView)ViewBindings.findChildViewById(view, com.clusterdev.malayalamkeyboard.R.id.cvItems);
      if (cvItems != null) {
         missingId = com.clusterdev.malayalamkeyboard.R.id.etTryInputLayout;
         AppEditText etTryInputLayout = (AppEditText)ViewBindings.findChildViewById(view, com.clusterdev.malayalamkeyboard.R.id.etTryInputLayout);
         if (etTryInputLayout != null) {
            missingId = com.clusterdev.malayalamkeyboard.R.id.tryTypingGroup;
            Group tryTypingGroup = (Group)ViewBindings.findChildViewById(view, com.clusterdev.malayalamkeyboard.R.id.tryTypingGroup);
            if (tryTypingGroup != null) {
               missingId = com.clusterdev.malayalamkeyboard.R.id.vShadow;
               View vShadow = ViewBindings.findChildViewById(view, com.clusterdev.malayalamkeyboard.R.id.vShadow);
               if (vShadow != null) {
                  ConstraintLayout root = (ConstraintLayout)view;
                  this.binding = new InputLayoutSelectorBinding(root, cvItems, etTryInputLayout, tryTypingGroup, vShadow);
                  root.getClass();
                  return root;
               }
            }
         }
      }

      String missingName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
   }

   @Override
   public final void onDestroyView() {
      InputLayoutSelectorBinding binding = this.binding;
      binding.getClass();
      // The listener is removed before the binding is dropped, because VisibilityLayoutListener
      // reads binding and would throw once it is null.
      binding.cvItems.removeOnLayoutChangeListener(this.layoutListener);
      this.binding = null;
      // Fragment throws SuperNotCalledException if the super call is missing.
      super.onDestroyView();
   }

   @Override
   public final void onResume() {
      super.onResume();
      HomePageViewModel model = (HomePageViewModel)this.viewModel.getValue();
      // The layout pages are rebuilt on every resume, so the card list reflects state that may
      // have changed while the fragment was paused.
      model.selectedLayoutState.setValue(model.buildLayoutPages());
      // The pending card is taken and cleared first, so it is retried at most once per resume.
      HomePageViewModel.InputLayoutItem pending = this.pendingCard;
      this.pendingCard = null;
      if (pending != null) {
         VoiceServiceState result = GoogleAppComponents.resolveVoiceService(this.requireContext(), false);
         // If the service is still unavailable, the card is not kept and no retry follows.
         if (result.isAvailable()) {
            InputLayoutSelectorBinding binding = this.binding;
            binding.getClass();
            // Retry the voice card that waited for Play services.
            binding.rootView.postDelayed(() -> {
               // The view can be destroyed during the delay. In that case the card goes back into
               // pendingCard for the next onResume instead of touching a null binding.
               if (this.binding != null) {
                  handleCardClick(pending);
               } else {
                  this.pendingCard = (HomePageViewModel.InputLayoutItem.VoiceTypingItem)pending;
               }
            }, 100L);
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      InputLayoutSelectorBinding binding = this.binding;
      binding.getClass();
      binding.cvItems.addOnLayoutChangeListener(this.layoutListener);
      binding = this.binding;
      binding.getClass();
      // The composition is disposed when the view tree's lifecycle is destroyed, which ties it to
      // the view rather than to the fragment.
      binding.cvItems.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
      binding = this.binding;
      binding.getClass();
      ComposeView cvItems = binding.cvItems;
      SelectorLayoutContent content = new SelectorLayoutContent(this);
      cvItems.setContent((Function2)new ComposableLambdaImpl(-126077869, true, content));
      LiveData selectedInputLayout = ((HomePageViewModel)this.viewModel.getValue()).selectedInputLayout;
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      MenuItemClickHandler handler = new MenuItemClickHandler(1, this);
      // Observing with the view lifecycle owner removes the observer when the view is destroyed,
      // so it never outlives the binding. Each new value goes to a MenuItemClickHandler built with
      // this fragment.
      selectedInputLayout.observe(lifecycleOwner, new InputLayoutSelectorFragment.ObserverWrapper(handler));
      binding = this.binding;
      binding.getClass();
      // The editor action listener is static and keeps no reference to the fragment.
      binding.etTryInputLayout.setOnEditorActionListener(new TryInputEditorActionListener());
   }

   /**
    * Applies a tapped card. A voice card first needs the voice service; if it is unavailable, this
    * starts the permission or explainer flow, parks the card in pendingCard and stops. Otherwise a
    * layout card switches the keyboard layout and the voice card sets START_VOICE. Finally the try
    * field is shown and the keyboard opened, or the field is cleared when the keyboard is already
    * up with text in it.
    */
   public final void handleCardClick(HomePageViewModel.InputLayoutItem item) {
      if (item instanceof HomePageViewModel.InputLayoutItem.VoiceTypingItem) {
         VoiceServiceState result = GoogleAppComponents.resolveVoiceService(this.requireContext(), false);
         if (!result.isAvailable()) {
            VoiceTypingController.VoiceTypingHelper.launchPermissionOrExplainer(
               this.requireContext(), result.explainerState(), false
            );
            this.pendingCard = (HomePageViewModel.InputLayoutItem.VoiceTypingItem)item;
            return;
         }
      }

      HomePageViewModel viewModel = (HomePageViewModel)this.viewModel.getValue();
      item.getClass();
      if (item instanceof HomePageViewModel.InputLayoutItem.ActualInputLayout) {
         InputLayoutMode layout = ((HomePageViewModel.InputLayoutItem.ActualInputLayout)item).layout;
         InputModeManager.Variant variant = InputModeManager.INSTANCE.getVariant();
         layout.getClass();
         // The switch is tagged with InputSwitchSource.HOME_INPUT_LAYOUT_SELECTOR so the keyboard
         // side can tell where it came from.
         InputModeManager.INSTANCE.switchInputLayout(layout, null, InputSwitchSource.HOME_INPUT_LAYOUT_SELECTOR);
         // pendingAction is a static field on HomePageViewModel, so it is shared across instances.
         // Only ENGLISH and TRANSLITERATION get HIGHLIGHT_LANGUAGE_KEY; every other layout resets
         // it to null.
         HomePageViewModel.pendingAction = layout != InputLayoutMode.ENGLISH && layout != InputLayoutMode.TRANSLITERATION
            ? null
            : HomePageViewModel.PendingAction.HIGHLIGHT_LANGUAGE_KEY;
      } else {
         HomePageViewModel.InputLayoutItem.VoiceTypingItem voiceItem = HomePageViewModel.InputLayoutItem.VoiceTypingItem.INSTANCE;
         if (!item.equals(voiceItem)) {
            throw new NoWhenBranchMatchedException();
         }

         // START_VOICE is set before the error check, so it stays even when the method returns
         // early below.
         HomePageViewModel.pendingAction = HomePageViewModel.PendingAction.START_VOICE;
         if (VoiceTypingController.voiceState.getValue().isErrorState) {
            // Returns early when voice is in an error state and voice is already selected. A
            // LiveData that has no value yet counts as no selection.
            Object current = viewModel.selectedInputLayout.getValue();
            if (Intrinsics.areEqual(current, voiceItem)) {
               return;
            }
         }
      }

      InputLayoutSelectorBinding binding = this.binding;
      binding.getClass();
      // The group is made visible before the keyboard decision, so it is on screen in both
      // outcomes below.
      binding.tryTypingGroup.setVisibility(View.VISIBLE);
      binding = this.binding;
      binding.getClass();
      // When isKeyboardShown is true and the field holds text, the tap only clears the text and does
      // not show the keyboard.
      if (AccessibilityUtils.isKeyboardShown(binding.rootView)) {
         binding = this.binding;
         binding.getClass();
         CharSequence text = binding.etTryInputLayout.getText();
         if (text != null && text.length() != 0) {
            binding = this.binding;
            binding.getClass();
            binding.etTryInputLayout.setText(null);
            return;
         }
      }

      Context context = this.requireContext();
      binding = this.binding;
      binding.getClass();
      // Reached when the keyboard is hidden or the field is empty; it opens the keyboard on the
      // try field.
      AccessibilityUtils.showKeyboard(context, binding.etTryInputLayout);
   }

   /**
    * The try field's done key: hides the keyboard and leaves the field, the text stays.
    */
   public static final class TryInputEditorActionListener implements android.widget.TextView.OnEditorActionListener {
      @Override
      public final boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
         AccessibilityUtils.hideKeyboard(view.getContext(), view);
         view.clearFocus();
         // Returning true marks the action consumed for every action id, so no default editor
         // handling follows.
         return true;
      }
   }

   /**
    * Supplies creation extras for ViewModelLazy: the owner's defaults when it offers them,
    * otherwise CreationExtras.Empty.
    */
   public static final class CreationExtrasProvider extends Lambda implements Function0 {
      public final Object ownerLazy;

      public CreationExtrasProvider(Lazy ownerLazy) {
         super(0);
         this.ownerLazy = ownerLazy;
      }

      @Override
      public final Object invoke() {
         ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.ownerLazy).getValue();
         HasDefaultViewModelProviderFactory factoryOwner;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
         } else {
            factoryOwner = null;
         }

         if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
         }

         return CreationExtras.Empty.INSTANCE;
      }
   }

   /**
    * Returns the fragment itself, which ViewModelOwnerProvider then casts to a
    * ViewModelStoreOwner.
    */
   public static final class FragmentOwnerProvider extends Lambda implements Function0 {
      public final InputLayoutSelectorFragment fragment;

      public FragmentOwnerProvider(InputLayoutSelectorFragment fragment) {
         super(0);
         this.fragment = fragment;
      }

      @Override
      public final Object invoke() {
         return this.fragment;
      }
   }

   /**
    * Adapts the MenuItemClickHandler to a LiveData Observer. equals and hashCode go by the wrapped
    * callback, so two wrappers around the same handler count as equal.
    */
   public static final class ObserverWrapper implements Observer, FunctionAdapter {
      public final MenuItemClickHandler callback;

      public ObserverWrapper(MenuItemClickHandler callback) {
         this.callback = callback;
      }

      @Override
      public final Function<?> getFunctionDelegate() {
         return this.callback;
      }

      @Override
      public final void onChanged(Object value) {
         this.callback.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         boolean same;
         // Equal only to another object that is both an Observer and a FunctionAdapter and whose
         // delegate equals this callback.
         if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function otherDelegate = ((FunctionAdapter)other).getFunctionDelegate();
            same = this.callback.equals(otherDelegate);
         } else {
            same = false;
         }

         return same;
      }

      @Override
      public final int hashCode() {
         return this.callback.hashCode();
      }
   }

   public static final class ViewModelOwnerProvider extends Lambda implements Function0 {
      public final InputLayoutSelectorFragment.FragmentOwnerProvider fragmentOwner;

      public ViewModelOwnerProvider(InputLayoutSelectorFragment.FragmentOwnerProvider fragmentOwner) {
         super(0);
         this.fragmentOwner = fragmentOwner;
      }

      @Override
      public final Object invoke() {
         return (ViewModelStoreOwner)this.fragmentOwner.invoke();
      }
   }

   /**
    * Supplies the owner's ViewModelStore, where ViewModelLazy keeps one view model per store.
    */
   public static final class ViewModelStoreProvider extends Lambda implements Function0 {
      public final Object ownerLazy;

      public ViewModelStoreProvider(Lazy ownerLazy) {
         super(0);
         this.ownerLazy = ownerLazy;
      }

      @Override
      public final Object invoke() {
         return ((ViewModelStoreOwner)((Lazy)this.ownerLazy).getValue()).getViewModelStore();
      }
   }
}
