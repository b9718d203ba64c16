package voicedata;

import android.media.MediaRecorder;
import android.util.Log;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import config.RemoteConfig;
import kotlinx.coroutines.Job;
import recording.RecordingSession;

import java.io.File;

/**
 * Keeps one voice input for voice-data analytics: the text around the cursor, the recording
 * session and the audio file in the cache folder that the recorder (or the raw chunks) fill.
 */
public final class VoiceRecorder {
    public final DeshSoftKeyboard service;
    public RecordingSession session;
    /** Set when nothing more may be written to the session's audio file. */
    public boolean recordingDisabled;
    public String textBefore = "";
    public String textAfter = "";
    public MediaRecorder mediaRecorder;
    public Job job;

    public VoiceRecorder(DeshSoftKeyboard service) {
        this.service = service;
    }

    /** Voice data is kept only when the remote flag is on and the field is not incognito. */
    public boolean isEnabled() {
        return RemoteConfig.getBoolean("enable_voice_data_analytics") && !service.isIncognitoInput();
    }

    public void stopRecording() {
        MediaRecorder recorder = mediaRecorder;
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            // A recorder stopped right after it started has no audio: the session keeps none.
            Log.e("VoiceRecorder", "", e);
            if (session != null) {
                session.audioUnavailable = true;
            }
        }
        recorder.release();
        mediaRecorder = null;
    }

    /** Drops the session and its audio file. */
    public void discard() {
        stopRecording();
        if (session != null) {
            new File(service.getCacheDir(), session.fileName).delete();
        }
        session = null;
        textBefore = "";
        textAfter = "";
    }
}
