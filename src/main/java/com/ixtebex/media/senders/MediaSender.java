package com.ixtebex.media.senders;

/** What a media send reports to the panel it started from: states while it runs, a result when it ends. */
public final class MediaSender {
    /** The running send's job (the score banner's quick message); a click waits while it is active. */
    public kotlinx.coroutines.Job sendJob;

    public MediaSender() {}

    /** A state a running send reports. */
    public static final class SendState {
    }

    /** The result a send reports when it ends. */
    public static final class SendResult {
    }
}
