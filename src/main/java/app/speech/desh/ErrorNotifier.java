/*
 * Runnable that passes a stored error code to the recognizer's listener through onError. The
 * listener is read when run, not when built, so a listener cleared in between gets nothing.
 */
package app.speech.desh;

import recognition.RecognitionListener;

public final class ErrorNotifier implements Runnable {

   public final StreamingSpeechRecognizer recognizer;
   public final int errorCode;

   public ErrorNotifier(StreamingSpeechRecognizer r, int errorCode) {
      this.recognizer = r;
      this.errorCode = errorCode;
   }

   @Override
   public final void run() {
      StreamingSpeechRecognizer r = recognizer;
      RecognitionListener l = r.listener;
      if (l != null) {
         int code = errorCode;
         l.onError(code);
      }
   }
}
