package clipboard;

import com.ixtebex.media.senders.MediaSender;

import clipdata.ClipExtraction;

import callback.BooleanCallback;

import unit.Unit;

/**
 * Ends the send for the clip captured at construction. The Failure argument is cast, but its
 * contents are never read.
 */
public final class MediaErrorHandler implements BooleanCallback {
    public final ClipboardActionListener listener;
    public final ClipExtraction clip;

    public MediaErrorHandler(ClipboardActionListener clipboardActionListener, ClipExtraction clipExtraction) {
        this.listener = clipboardActionListener;
        this.clip = clipExtraction;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaSender.Failure failure = (MediaSender.Failure) obj;
        this.listener.onMediaSendFinished(this.clip);
        return Unit.INSTANCE;
    }
}
