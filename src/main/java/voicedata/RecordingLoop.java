package voicedata;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import recording.RecordingSession;

/**
 * The recorder's job: while a raw-audio session records, reads 16 kHz mono audio from the
 * microphone and appends it to the session's cache file, after the 44 bytes kept for a header.
 */
public final class RecordingLoop implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private static final int SAMPLE_RATE = 16000;

    public final VoiceRecorder recorder;

    public RecordingLoop(VoiceRecorder recorder, Continuation<?> completion) {
        this.recorder = recorder;
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        RecordingSession session = recorder.session;
        if (session == null || !session.usesRawAudio) {
            return Unit.INSTANCE;
        }
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        File file = new File(recorder.service.getCacheDir(), session.fileName);
        byte[] buffer = new byte[Math.max(size, 1024)];
        try {
            record.startRecording();
            if (file.createNewFile()) {
                FilesKt.appendBytes(file, new byte[44]);
            }
            // A new session, a disabled recorder or a cancelled job ends the loop.
            while (JobKt.isActive(continuation.getContext()) && !recorder.recordingDisabled
                    && recorder.session == session) {
                int read = record.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    break;
                }
                FilesKt.appendBytes(file, Arrays.copyOf(buffer, read));
            }
        } catch (Exception e) {
            Log.e("VoiceRecorder", "", e);
            session.audioUnavailable = true;
        } finally {
            record.release();
        }
        return Unit.INSTANCE;
    }
}
