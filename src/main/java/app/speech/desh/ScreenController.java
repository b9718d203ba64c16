package app.speech.desh;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * The streaming service's recorder job: reads 16 kHz mono audio from the microphone until the job
 * is cancelled, sends each chunk to the recognizer and hands it to voice typing's data capture.
 * A microphone that can't be read is reported as error 3 (audio).
 */
public final class ScreenController implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   private static final int SAMPLE_RATE = 16000;

   public final StreamingSpeechService service;

   public ScreenController(StreamingSpeechService service, Continuation<?> completion) {
      this.service = service;
   }

   @SuppressLint("MissingPermission")
   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT), 3200);
      AudioRecord record = null;
      try {
         record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
               AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
         record.startRecording();
         byte[] buffer = new byte[size];
         while (JobKt.isActive(continuation.getContext())) {
            int read = record.read(buffer, 0, buffer.length);
            if (read <= 0) {
               throw new IllegalStateException("AudioRecord.read " + read);
            }
            byte[] chunk = Arrays.copyOf(buffer, read);
            service.recognizer.sendAudio(chunk);
            service.controller.writeAudioChunk(chunk);
         }
      } catch (Exception e) {
         Log.e("DeshSpeech", "", e);
         BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
               new SendErrorContinuation(service.listener, null));
      } finally {
         if (record != null) {
            record.release();
         }
      }
      return Unit.INSTANCE;
   }
}
