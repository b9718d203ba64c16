package app.speech.desh;

import fv.e0_2;

import xd.v_2;

@fu.e_2(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$stop$1",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class StopContinuation extends fu.i_2 implements nu.p_2 {

   public final StreamingSpeechRecognizer recognizer;

   public StopContinuation(
         StreamingSpeechRecognizer r,
         du.f_2 cont
   ) {
      super(2, cont);
      this.recognizer = r;
   }

   @Override
   public final Object m(Object scope, Object cont) {
      e0_2 s = (e0_2) scope;
      return ((StopContinuation) p((du.f_2) cont, s)).r(zt.e0_2.a);
   }

   @Override
   public final du.f_2 p(du.f_2 cont, Object scope) {
      return new StopContinuation(this.recognizer, cont);
   }

   // Acts only on an open session.
   @Override
   public final Object r(Object result) {
      eu.a_2 cs = eu.a_2.COROUTINE_SUSPENDED;

      zt.q_2.b(result);
      v_2 rec = this.recognizer.session;
      // When no session exists, stopping is a no-op that still completes normally.
      if (rec != null) {
         rec.a.d();
      }
      return zt.e0_2.a;
   }
}
