package readers;

import java.util.ArrayList;
import java.util.List;

import playback.MessageQueue;

/** Reads a media stream; its outputs are told of each tick. */
public final class StreamReader {
    public final List<MessageQueue.Listener> outputs = new ArrayList<>();
}
