/*
 * Function1 that runs when a media send ends with a MediaSendException. It ignores the exception
 * and only reports to the listener that sending the stored clip has finished.
 */
package clipboard;

import com.ixtebex.media.senders.MediaSendTask;

import id.ClipExtraction;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MediaErrorHandler implements Function1 {
    public final ClipboardActionListener listener;
    public final ClipExtraction clip;

    public MediaErrorHandler(ClipboardActionListener clipboardActionListener, ClipExtraction clipExtraction) {
        this.listener = clipboardActionListener;
        this.clip = clipExtraction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast checks the argument type, but the exception itself is not inspected.
        MediaSendTask.MediaSendException failure = (MediaSendTask.MediaSendException) obj;
        this.listener.onMediaSendFinished(this.clip);
        return Unit.INSTANCE;
    }
}
