package playback;

import media.SampleBuffer;

/** The playback message queue; a Listener is told each tick with the buffer it concerns. */
public final class MessageQueue {
    public interface Listener {
        void onTick(long millisUntilFinished, SampleBuffer container);
    }
}
