package app.speech.desh;

import fv.e0_2;

import recognition.RecognitionListener;

@fu.e_2(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechService$sendError$2",
   f = "DeshSpeechService.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class SendErrorContinuation extends fu.i_2 implements nu.p_2 {

   public final RecognitionListener listener;

   public SendErrorContinuation(RecognitionListener l, du.f_2 cont) {
      super(2, cont);
      this.listener = l;
   }

   @Override
   public final Object m(Object scope, Object cont) {
      e0_2 s = (e0_2) scope;
      return ((SendErrorContinuation) p((du.f_2) cont, s)).r(zt.e0_2.a);
   }

   @Override
   public final du.f_2 p(du.f_2 cont, Object result) {
      return new SendErrorContinuation(listener, cont);
   }

   // Always reports error code 3, unlike the socket I/O path, which reports 2.
   @Override
   public final Object r(Object result) {
      eu.a_2 cs = eu.a_2.COROUTINE_SUSPENDED;

      zt.q_2.b(result);

      RecognitionListener l = this.listener;
      // The listener is captured when the block is built. A null listener means nothing is
      // reported and null is returned.
      if (l != null) {
         int code = 3;
         l.onError(code);
         return zt.e0_2.a;
      } else {
         return null;
      }
   }
}
