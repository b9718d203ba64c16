package dialogs;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import ui.KeyboardBinding;

import ya.ClipItem;

/**
 * The keyboard's dialogs opened by their type alone, from what the keyboard shows: the quick paste
 * strip's expanded dialog opens on the whole clip the strip offers.
 */
public final class KeyboardDialogs {
    public final DeshSoftKeyboard service;

    public KeyboardDialogs(DeshSoftKeyboard service) {
        this.service = service;
    }

    public void show(DialogType type) {
        KeyboardBinding views = service.mKeyboardSwitcher.inputViewHolder;
        if (type != DialogType.SyreLorExpandedDialog || views == null) {
            return;
        }
        for (ClipItem clip : views.keyboardTopSectionView.quickPaste.getState().clips) {
            if (clip.isFullItemSelected) {
                service.clipboardListener.expandSyreLor(clip);
                return;
            }
        }
    }
}
