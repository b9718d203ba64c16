/*
 * Coroutine body that forwards a server response's texts to the recognizer's listener through
 * onPartialResults. create copies the captured recognizer and response into a new instance bound
 * to the caller's continuation, and invoke runs that copy straight away with Unit as input.
 * invokeSuspend finishes in one step with no suspension.
 */
package app.speech.desh;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import recognition.RecognitionListener;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onMessage$2",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class OnMessageResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final StreamingSpeechRecognizer recognizer;
   public final SpeechResponse response;

   public OnMessageResultContinuation(StreamingSpeechRecognizer r, SpeechResponse resp, Continuation<Object> cont) {
      super(2, cont);
      this.recognizer = r;
      this.response = resp;
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      CoroutineScope s = (CoroutineScope) scope;
      return ((OnMessageResultContinuation) (Object) create(s, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @SuppressWarnings("unchecked")
   public final Continuation<Unit> create(Object scope, Continuation<?> cont) {
      return (Continuation<Unit>) (Continuation<?>) new OnMessageResultContinuation(recognizer, response, (Continuation<Object>) cont);
   }

   // Sends the response texts to the listener as partial results.
   @Override
   public final Object invokeSuspend(Object result) {
      Object cs = IntrinsicsKt.getCOROUTINE_SUSPENDED();

      // A resume with a failure is rethrown here, so the listener is not called for it.
      ResultKt.throwOnFailure(result);

      RecognitionListener l = recognizer.listener;
      // With no listener attached, the update is dropped and null is returned instead of
      // Unit.INSTANCE.
      if (l != null) {
         // Example: partial "  hel " gives ["hel"]; with no partial and alternative texts " a ",
         // null, "b" it gives ["a", "b"].
         List<String> list = response.getTexts();
         l.onPartialResults(list);
         return Unit.INSTANCE;
      }
      return null;
   }
}
