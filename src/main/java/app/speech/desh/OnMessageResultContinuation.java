package app.speech.desh;

import app.voice.VoiceResult;

import fv.e0_2;

import java.util.List;

import recognition.RecognitionListener;

@fu.e_2(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onMessage$2",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class OnMessageResultContinuation extends fu.i_2 implements nu.p_2 {

   public final StreamingSpeechRecognizer recognizer;
   public final SpeechResponse response;

   public OnMessageResultContinuation(StreamingSpeechRecognizer r, SpeechResponse resp, du.f_2 cont) {
      super(2, cont);
      this.recognizer = r;
      this.response = resp;
   }

   @Override
   public final Object m(Object scope, Object cont) {
      e0_2 s = (e0_2) scope;
      return ((OnMessageResultContinuation) p((du.f_2) cont, s)).r(zt.e0_2.a);
   }

   @Override
   public final du.f_2 p(du.f_2 cont, Object scope) {
      return new OnMessageResultContinuation(recognizer, response, cont);
   }

   // Sends the response texts to the listener as partial results tagged "ml-IN".
   @Override
   public final Object r(Object result) {
      eu.a_2 cs = eu.a_2.COROUTINE_SUSPENDED;

      zt.q_2.b(result);

      RecognitionListener l = recognizer.listener;
      // With no listener attached, the update is dropped and null is returned instead of
      // zt.e0_2.a.
      if (l != null) {
         VoiceResult src = VoiceResult.DEFAULT;
         // The list comes from getTexts, so a set partial field replaces all alternatives.
         List<String> list = response.getTexts();
         l.onPartialResults(VoiceResult.Companion.create("ml-IN", list));
         return zt.e0_2.a;
      }
      return null;
   }
}
