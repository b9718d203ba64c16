package app.syrelor;

import app.events.KeyboardService;

public final class ClipHandlerHolder {

    public final KeyboardService callbacks;

    public ClipHandlerHolder(KeyboardService keyboardService) {
        this.callbacks = keyboardService;
    }
}
