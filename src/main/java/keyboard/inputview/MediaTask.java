package keyboard.inputview;

import media.MediaTab;

/** Opens the media page on a tab. */
public final class MediaTask implements Runnable {
    public final KeyboardViewController controller;
    public final int kind;
    public final MediaTab tab;

    public MediaTask(KeyboardViewController controller, int kind, MediaTab tab) {
        this.controller = controller;
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public void run() {
        this.controller.mediaController.show(this.tab);
    }
}
