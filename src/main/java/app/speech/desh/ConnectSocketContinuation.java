/*
 * Keeps the suspended state of StreamingSpeechRecognizer.connectSocket between its suspension
 * points, with the public fields holding its locals across resumes. On resume, r stores the
 * incoming value in payload, sets the top bit of labelBits, and calls connectSocket again with
 * this same object.
 */
package app.speech.desh;

import hv.w_2;

@fu.e_2(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer",
   f = "DeshSpeechRecognizer.kt",
   l = {71, 72, 177, 73},
   m = "connectSocket",
   v = 1
)
public final class ConnectSocketContinuation extends fu.c_2 {

   public StreamingSpeechRecognizer socket;
   public w_2 session;
   public hv.i_2 channel;
   public Object payload;
   public int retries;
   public int attempt;
   public int step;
   public int labelBits;

   public final StreamingSpeechRecognizer recognizer;

   public ConnectSocketContinuation(StreamingSpeechRecognizer r, fu.c_2 cont) {
      super(cont);
      this.recognizer = r;
   }

   @Override
   public final Object r(Object result) {
      this.payload = result;
      this.labelBits |= Integer.MIN_VALUE;
      StreamingSpeechRecognizer r = this.recognizer;
      return StreamingSpeechRecognizer.connectSocket(r, this);
   }
}
