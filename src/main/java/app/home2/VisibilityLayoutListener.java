/*
 * Layout-change listener on the card list that tracks the keyboard. When the view's bottom edge
 * moves, it checks whether the keyboard is shown and writes that into the fragment's showTryInput
 * state. It also sets the visibility of the shadow and the try field to match. It reads
 * fragment.binding, so it must be removed before the binding is cleared, as onDestroyView does.
 */
package app.home2;

import android.view.View;

import databinding.InputLayoutSelectorBinding;

import utils.AccessibilityUtils;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
   public final InputLayoutSelectorFragment fragment;

   public VisibilityLayoutListener(InputLayoutSelectorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onLayoutChange(
      View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom
   ) {
      // Only a change of the bottom edge re-evaluates the try-input area.
      if (bottom != oldBottom) {
         InputLayoutSelectorFragment fragment = this.fragment;
         InputLayoutSelectorBinding binding = fragment.binding;
         binding.getClass();
         boolean showInput = AccessibilityUtils.isKeyboardShown(binding.rootView);
         Boolean showInputValue = showInput;
         fragment.showTryInput.setValue(showInputValue);
         binding = fragment.binding;
         binding.getClass();
         int shadowVisibility;
         // Shadow and field follow one rule: VISIBLE when shown, GONE when not.
         if (showInput) {
            shadowVisibility = View.VISIBLE;
         } else {
            shadowVisibility = View.GONE;
         }

         binding.vShadow.setVisibility(shadowVisibility);
         binding = fragment.binding;
         binding.getClass();
         int inputVisibility;
         if (showInput) {
            inputVisibility = View.VISIBLE;
         } else {
            inputVisibility = View.GONE;
         }

         binding.etTryInputLayout.setVisibility(inputVisibility);
         // The text is cleared only when the keyboard is hidden, which leaves typed text in place
         // while the keyboard stays up. A later tap then starts with an empty field.
         if (!showInput) {
            InputLayoutSelectorBinding currentBinding = fragment.binding;
            currentBinding.getClass();
            currentBinding.etTryInputLayout.setText(null);
         }
      }
   }
}
