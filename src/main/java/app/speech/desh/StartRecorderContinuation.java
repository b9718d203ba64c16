/*
 * Saved state for StreamingSpeechService.startRecorder across its suspension points, with recorder
 * keeping the AudioRecord between resumes. r stores the resumed value, sets the top bit of
 * labelBits, and calls startRecorder again with this object.
 */
package app.speech.desh;

import android.media.AudioRecord;

@fu.e_2(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechService",
   f = "DeshSpeechService.kt",
   l = {123, 133, 140, 149},
   m = "startRecorder",
   v = 1
)
public final class StartRecorderContinuation extends fu.c_2 {

   public AudioRecord recorder;
   public Object result;
   public int labelBits;

   public final StreamingSpeechService service;

   public StartRecorderContinuation(
         StreamingSpeechService s,
         fu.c_2 cont
   ) {
      super(cont);
      this.service = s;
   }

   @Override
   public final Object r(Object value) {
      this.result = value;
      this.labelBits |= Integer.MIN_VALUE;
      return StreamingSpeechService.startRecorder(this.service, this);
   }
}
