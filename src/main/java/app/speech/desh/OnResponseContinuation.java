/*
 * Coroutine body that tells the recognizer's listener it is ready for speech through
 * onReadyForSpeech. invoke creates a fresh instance for the given continuation and runs it with
 * Unit. The body completes without suspending, returning Unit, or null when no listener is
 * attached.
 */
package app.speech.desh;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import recognition.RecognitionListener;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$onResponse$2",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class OnResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final StreamingSpeechRecognizer recognizer;

   public OnResponseContinuation(
         StreamingSpeechRecognizer r,
         Continuation<Object> cont
   ) {
      super(2, cont);
      this.recognizer = r;
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      CoroutineScope s = (CoroutineScope) scope;
      return ((OnResponseContinuation) (Object) create(s, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @SuppressWarnings("unchecked")
   public final Continuation<Unit> create(Object scope, Continuation<?> cont) {
      // Only the recognizer is carried into the copy; the scope argument is not kept.
      return (Continuation<Unit>) (Continuation<?>) new OnResponseContinuation(this.recognizer, (Continuation<Object>) cont);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object cs = IntrinsicsKt.getCOROUTINE_SUSPENDED();

      ResultKt.throwOnFailure(result);
      // Reading the listener at run time means one set to null by destroy before this runs is
      // skipped without error.
      RecognitionListener l = this.recognizer.listener;
      if (l != null) {
         l.onReadyForSpeech();
         return Unit.INSTANCE;
      }
      return null;
   }
}
