/*
 * Adapts a lazily built StreamingSpeechService to the SpeechRecognizer interface, and the first
 * start or destroy call builds it through SpeechSupplier. start launches a recorder coroutine on
 * the IO dispatcher unless one is still active, then gives the recognizer a new IO scope and
 * launches Checks in it. destroy launches StopContinuation in the recognizer's scope when
 * stopRecorder returns true, then detaches the service and recognizer listeners and closes the
 * recognizer.
 */
package app.speech.desh;

import app.voice.VoiceTypingController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import recognition.SpeechRecognizer;

/** Custom voice: the streaming speech service, built on first use, as voice typing's recognizer. */
public final class LazyRecognizerHolder implements SpeechRecognizer {

   public final Object lazy;

   public LazyRecognizerHolder(VoiceTypingController vc) {
      // SYNCHRONIZED mode means concurrent first calls still build only one service.
      this.lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SpeechSupplier(0, vc));
   }

   /**
    * Takes an already built holder object; start and destroy cast it to Lazy, so any other type
    * fails there with ClassCastException.
    */
   public LazyRecognizerHolder(Object lazy) {
      this.lazy = lazy;
   }

   @Override
   public final void start() {
      StreamingSpeechService svc = (StreamingSpeechService)
            ((Lazy<?>) lazy).getValue();

      /* nothing to do while the recorder is still running */
      Job rec = svc.recorderJob;
      if (rec != null && rec.isActive()) {
         return;
      }
      // A new parent Job for each start, so each recorder coroutine gets its own scope.
      CompletableJob job = JobKt.Job((Job) null);
      rec = BuildersKt.launch(
            CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO())),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new ScreenController(svc, null));
      svc.recorderJob = rec;

      /* start recognition */
      StreamingSpeechRecognizer r = svc.recognizer;
      Function2 block;

      r.stopped = false;

      // Any session or scope left from an earlier start is closed before the scope field is
      // overwritten, since the old scope would otherwise be unreachable.
      if (r.session != null || r.scope != null) {
         r.close();
      }
      r.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
      block = new Checks(r, null);
      // Uncaught failures in the launched block go to the recognizer's exceptionHandler, passed
      // here as a context element.
      BuildersKt.launch(r.scope, r.exceptionHandler, CoroutineStart.DEFAULT, block);
   }

   @Override
   public final void destroy() {
      StreamingSpeechService svc = (StreamingSpeechService)
            ((Lazy<?>) lazy).getValue();

      // The socket is closed through StopContinuation only when stopRecorder reports true; the
      // listener clearing below runs either way.
      if (svc.stopRecorder()) {
         StreamingSpeechRecognizer r = svc.recognizer;
         CoroutineScope s = r.scope;
         BuildersKt.launch(s, r.exceptionHandler, CoroutineStart.DEFAULT, new StopContinuation(r, null));
      }

      svc = (StreamingSpeechService)
            ((Lazy<?>) lazy).getValue();
      svc.listener = null;
      svc.stopRecorder();

      StreamingSpeechRecognizer r = svc.recognizer;
      r.listener = null;
      r.close();
   }

   public final Object get() {
      return lazy;
   }
}
