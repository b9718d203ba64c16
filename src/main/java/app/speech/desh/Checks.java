package app.speech.desh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The recognizer's start block: opens the socket to the speech server. */
public final class Checks implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final StreamingSpeechRecognizer recognizer;

   public Checks(StreamingSpeechRecognizer recognizer, Continuation<?> completion) {
      this.recognizer = recognizer;
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      recognizer.connect();
      return Unit.INSTANCE;
   }
}
