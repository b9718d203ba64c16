package app.voice;

/** Posted on the controller's main handler; when it runs, the voice input is finished. */
public final class TimeoutRunnable implements Runnable {
    public final VoiceTypingController controller;

    public TimeoutRunnable(VoiceTypingController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.finishVoiceInput();
    }
}
