package keyboard.inputview;

import android.view.View;

import ui.KeyboardBinding;

/**
 * Shows the main keyboard again: the keyboard view, its frame and the space below it, which other
 * pages leave invisible. The affiliate strip may then show again.
 */
public final class MainKeyboardTask implements Runnable {
    public final int kind;
    public final KeyboardViewController controller;

    public MainKeyboardTask(int kind, KeyboardViewController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        KeyboardBinding binding = this.controller.inputViewHolder;
        binding.mainKeyboardFrame.root.setVisibility(View.VISIBLE);
        binding.mainKeyboardFrame.keyboardView.setVisibility(View.VISIBLE);
        binding.keyboardBottomSpace.setVisibility(View.VISIBLE);
        this.controller.service.affiliateSuggestionsController.isHidden = false;
    }
}
