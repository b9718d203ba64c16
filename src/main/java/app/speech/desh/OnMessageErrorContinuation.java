/*
 * Coroutine body that hands a server response's texts to the recognizer's listener. invoke builds
 * a fresh copy bound to the given continuation through create and runs it at once with Unit.
 * invokeSuspend never suspends, and returns Unit when a listener is attached and null otherwise.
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
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onMessage$3",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class OnMessageErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final StreamingSpeechRecognizer recognizer;
   public final SpeechResponse response;

   public OnMessageErrorContinuation(StreamingSpeechRecognizer r, SpeechResponse resp, Continuation<Object> cont) {
      super(2, cont);
      this.recognizer = r;
      this.response = resp;
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      CoroutineScope s = (CoroutineScope) scope;
      return ((OnMessageErrorContinuation) (Object) create(s, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @SuppressWarnings("unchecked")
   public final Continuation<Unit> create(Object scope, Continuation<?> cont) {
      return (Continuation<Unit>) (Continuation<?>) new OnMessageErrorContinuation(recognizer, response, (Continuation<Object>) cont);
   }

   // Same path as the partial-result block, except the texts go to onResults as final results.
   @Override
   public final Object invokeSuspend(Object result) {
      Object cs = IntrinsicsKt.getCOROUTINE_SUSPENDED();

      // A failed resume value is rethrown here, before any listener call.
      ResultKt.throwOnFailure(result);

      // The listener is read when the block runs, so one set to null by destroy in the meantime
      // receives nothing.
      RecognitionListener l = recognizer.listener;
      if (l != null) {
         // getTexts gives the trimmed partial text alone if present, otherwise the trimmed
         // non-null alternative texts; an empty list is still delivered.
         List<String> list = response.getTexts();
         l.onResults(list);
         return Unit.INSTANCE;
      }
      return null;
   }
}
