/*
 * Coroutine exception handler for the recognizer. Any IOException, SocketException included, is
 * printed, passed to notifyError with code 2, and then the recognizer is closed. Any other
 * throwable is rethrown unchanged, so close is not reached for it.
 */
package app.speech.desh;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.io.IOException;
import java.net.SocketException;

public final class SocketErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

   public final StreamingSpeechRecognizer recognizer;

   public SocketErrorHandler(StreamingSpeechRecognizer r) {
      super(CoroutineExceptionHandler.Key);
      this.recognizer = r;
   }

   @Override
   public final void handleException(CoroutineContext ctx, Throwable e) {
      do {
         // SocketException is a subclass of IOException, so this branch and the next act the same;
         // the split matters only if one of them is changed.
         if (e instanceof SocketException) {
            Throwable t = e;
            t.printStackTrace();
            this.recognizer.notifyError(2);
            break;
         }
         if (e instanceof IOException) {
            Throwable t = e;
            t.printStackTrace();
            this.recognizer.notifyError(2);
            break;
         }
         throw rethrow(e);
      } while (false);

      this.recognizer.close();
   }

   /* throws any throwable without declaring it */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked throwable leave handleException, which declares
      // none.
      throw (T) thrown;
   }
}
