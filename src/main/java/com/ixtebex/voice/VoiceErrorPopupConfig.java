package com.ixtebex.voice;

/**
 * A popup configured remotely (remote key voice_error_popup_config) for one recognizer error. The
 * error phase carries it so that the voice bar shows the popup instead of the plain message: its
 * title, body and a button (actionLabel) that opens actionUrl, where the error is fixed.
 */
public final class VoiceErrorPopupConfig {
    public String title;
    public String body;
    public String actionLabel;
    public String actionUrl;
}
