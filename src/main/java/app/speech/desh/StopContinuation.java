/*
 * Coroutine body that ends the recognizer's WebSocket session, closing it with status 1000, the
 * WebSocket normal-closure code, and no reason text. invoke builds a fresh instance for the given
 * continuation and runs it with Unit. The body never suspends and returns Unit whether or not a
 * session exists.
 */
package app.speech.desh;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.WebSocket;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.ixtebex.voice.recognizers.desh.DeshSpeechRecognizer$stop$1",
   f = "DeshSpeechRecognizer.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class StopContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public final StreamingSpeechRecognizer recognizer;

   public StopContinuation(
         StreamingSpeechRecognizer r,
         Continuation<Object> cont
   ) {
      super(2, cont);
      this.recognizer = r;
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      CoroutineScope s = (CoroutineScope) scope;
      return ((StopContinuation) (Object) create(s, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @SuppressWarnings("unchecked")
   public final Continuation<Unit> create(Object scope, Continuation<?> cont) {
      return (Continuation<Unit>) (Continuation<?>) new StopContinuation(this.recognizer, (Continuation<Object>) cont);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object cs = IntrinsicsKt.getCOROUTINE_SUSPENDED();

      ResultKt.throwOnFailure(result);
      // The session is read when the block runs; if none is set, nothing is sent and the block
      // still completes normally.
      WebSocket rec = this.recognizer.session;
      if (rec != null) {
         // The audio ends: the server sends what it still has, then closes.
         rec.close(1000, null);
      }
      return Unit.INSTANCE;
   }
}
