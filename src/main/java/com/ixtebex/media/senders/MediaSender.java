package com.ixtebex.media.senders;

/** What a media send reports to the panel it started from: states while it runs, a result when it ends. */
public final class MediaSender {
    private MediaSender() {}

    /** A state a running send reports. */
    public static final class SendState {
    }

    /** The result a send reports when it ends. */
    public static final class SendResult {
    }
}
