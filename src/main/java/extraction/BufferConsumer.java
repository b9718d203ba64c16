package extraction;

import java.util.List;

import media.SampleBuffer;
import playback.MessageQueue;

/** Hands a buffer on, stamped with the tick's time, to each output of a reader. */
public final class BufferConsumer {
    private BufferConsumer() {}

    public static void consume(long millisUntilFinished, SampleBuffer container, List<MessageQueue.Listener> outputs) {
        container.timeMs = millisUntilFinished;
        for (MessageQueue.Listener output : outputs) {
            output.onTick(millisUntilFinished, container);
        }
    }
}
