package clipboard;

import com.ixtebex.media.senders.MediaSender;

import clipdata.ClipExtraction;

import callback.BooleanCallback;

import unit.Unit;

/**
 * Ends the send for the clip captured at construction. The Success argument is cast, but its
 * contents are never read.
 */
public final class MediaSentHandler implements BooleanCallback {
    public final ClipboardActionListener listener;
    public final ClipExtraction clip;

    public MediaSentHandler(ClipboardActionListener clipboardActionListener, ClipExtraction clipExtraction) {
        this.listener = clipboardActionListener;
        this.clip = clipExtraction;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaSender.Success success = (MediaSender.Success) obj;
        this.listener.onMediaSendFinished(this.clip);
        return Unit.INSTANCE;
    }
}
