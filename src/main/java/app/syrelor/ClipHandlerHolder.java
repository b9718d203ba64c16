/*
 * Holds the keyboard service so clip handlers can reach it through callbacks.
 */
package app.syrelor;

import com.ixtebex.keyboard.DeshSoftKeyboard;

public final class ClipHandlerHolder {

    public final DeshSoftKeyboard callbacks;

    public ClipHandlerHolder(DeshSoftKeyboard keyboardService) {
        this.callbacks = keyboardService;
    }
}
