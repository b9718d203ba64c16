package app.speech.desh;

import app.voice.VoiceResult;

import fv.e0_2;

import java.util.List;

import recognition.RecognitionListener;

@fu.e_2(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onMessage$3",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class OnMessageErrorContinuation extends fu.i_2 implements nu.p_2 {

   public final StreamingSpeechRecognizer recognizer;
   public final SpeechResponse response;

   public OnMessageErrorContinuation(StreamingSpeechRecognizer r, SpeechResponse resp, du.f_2 cont) {
      super(2, cont);
      this.recognizer = r;
      this.response = resp;
   }

   @Override
   public final Object m(Object scope, Object cont) {
      e0_2 s = (e0_2) scope;
      return ((OnMessageErrorContinuation) p((du.f_2) cont, s)).r(zt.e0_2.a);
   }

   @Override
   public final du.f_2 p(du.f_2 cont, Object scope) {
      return new OnMessageErrorContinuation(recognizer, response, cont);
   }

   // Same path as the partial-result block, except the texts go to onResults as final results
   // tagged "ml-IN".
   @Override
   public final Object r(Object result) {
      eu.a_2 cs = eu.a_2.COROUTINE_SUSPENDED;

      zt.q_2.b(result);

      RecognitionListener l = recognizer.listener;
      // Without a listener, nothing is delivered and null is returned.
      if (l != null) {
         VoiceResult src = VoiceResult.DEFAULT;
         Integer d = new Integer(10);
         // An empty alternatives list still produces an onResults call, just with an empty list.
         List<String> list = response.getTexts();
         l.onResults(VoiceResult.Companion.create("ml-IN", list));
         return zt.e0_2.a;
      }
      return null;
   }
}
