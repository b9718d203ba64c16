package app.speech.desh;

import app.voice.VoiceTypingController;

import app.ui2.c0_2;

import fv.f0_2;
import fv.p1_2;
import fv.s1_2;
import fv.u0_2;

import holder.Holder;

import recognition.VoiceRecognizer;

public final class LazyRecognizerHolder implements VoiceRecognizer, Holder {

   public final Object lazy;

   public LazyRecognizerHolder(VoiceTypingController vc) {
      // The service is only built through the supplier, in SYNCHRONIZED mode, so every call in
      // this class shares the same StreamingSpeechService.
      this.lazy = zt.k_2.a(zt.l_2.SYNCHRONIZED, new SpeechSupplier(0, vc));
   }

   public LazyRecognizerHolder(Object lazy) {
      this.lazy = lazy;
   }

   @Override
   public final void start() {
      StreamingSpeechService svc = (StreamingSpeechService)
            ((zt.j) lazy).getValue();

      /* nothing to do while the recorder is still running */
      s1_2 rec = svc.recorderJob;
      if (rec != null && rec.h()) {
         return;
      }
      p1_2 job = c0_2.b();
      mv.c_2 dispatcher = u0_2.a;
      rec = fv.f_2.f(
            f0_2.a(du.i_2.a_2.a_3.c(job, mv.b.B)),
            null, null,
            new ScreenController(svc, null),
            3);
      svc.recorderJob = rec;

      /* start recognition */
      StreamingSpeechRecognizer r = svc.recognizer;
      nu.p_2 block;

      // Cleared before the old session is closed, so a recognizer stopped earlier can be started
      // again.
      r.stopped = false;

      // Any earlier session or scope is closed first, so replacing scope never leaves a previous
      // one running.
      if (r.session != null || r.scope != null) {
         r.close();
      }
      r.scope = f0_2.a(mv.b.B);
      block = new Checks(r, null);
      fv.f_2.f(r.scope, r.exceptionHandler, null, block, 2);
   }

   @Override
   public final void destroy() {
      StreamingSpeechService svc = (StreamingSpeechService)
            ((zt.j) lazy).getValue();

      // The stop block is launched only when stopRecorder returns true, and it runs on the
      // recognizer's current scope.
      if (svc.stopRecorder()) {
         StreamingSpeechRecognizer r = svc.recognizer;
         kv.c_2 s = r.scope;
         fv.f_2.f(s, r.exceptionHandler, null, new StopContinuation(r, null), 2);
      }

      // Fetches the same shared service again. Clearing both listeners before close keeps late
      // callbacks from reaching a destroyed caller.
      svc = (StreamingSpeechService)
            ((zt.j) lazy).getValue();
      svc.listener = null;
      svc.stopRecorder();

      StreamingSpeechRecognizer r = svc.recognizer;
      r.listener = null;
      r.close();
   }

   @Override
   public final Object get() {
      return lazy;
   }
}
