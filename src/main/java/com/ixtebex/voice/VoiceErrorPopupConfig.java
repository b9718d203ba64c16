package com.ixtebex.voice;

/**
 * A popup configured remotely (remote key voice_error_popup_config) for one recognizer error. The
 * error phase carries it so that the voice bar shows the popup instead of the plain message.
 */
public final class VoiceErrorPopupConfig {
}
