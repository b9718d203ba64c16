package app.speech.desh;

import fv.e0_2;

import recognition.RecognitionListener;

@fu.e_2(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onResponse$2",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class OnResponseContinuation extends fu.i_2 implements nu.p_2 {

   public final StreamingSpeechRecognizer recognizer;

   public OnResponseContinuation(
         StreamingSpeechRecognizer r,
         du.f_2 cont
   ) {
      super(2, cont);
      this.recognizer = r;
   }

   @Override
   public final Object m(Object scope, Object cont) {
      e0_2 s = (e0_2) scope;
      return ((OnResponseContinuation) p((du.f_2) cont, s)).r(zt.e0_2.a);
   }

   @Override
   public final du.f_2 p(du.f_2 cont, Object scope) {
      return new OnResponseContinuation(this.recognizer, cont);
   }

   // Tells the listener the recognizer is ready to receive speech.
   @Override
   public final Object r(Object result) {
      eu.a_2 cs = eu.a_2.COROUTINE_SUSPENDED;

      zt.q_2.b(result);
      RecognitionListener l = this.recognizer.listener;
      // The listener is read when this block runs, not when it is built, so a listener cleared by
      // destroy gets no onReady.
      if (l != null) {
         l.onReady();
         return zt.e0_2.a;
      }
      return null;
   }
}
