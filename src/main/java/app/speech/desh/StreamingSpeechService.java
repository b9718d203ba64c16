package app.speech.desh;

import app.voice.VoiceTypingController;

import kotlinx.coroutines.Job;
import recognition.RecognitionListener;

/**
 * Custom voice: records the microphone (the recorder job, ScreenController) and streams the audio
 * through its recognizer to the speech server at the remote desh_endpoint.
 */
public final class StreamingSpeechService {
   public final String endpoint;
   public final VoiceTypingController controller;
   /** Who hears the recorder's failures; cleared when voice typing lets the service go. */
   public RecognitionListener listener;
   public final StreamingSpeechRecognizer recognizer;
   public Job recorderJob;

   public StreamingSpeechService(String endpoint, VoiceTypingController controller) {
      this.endpoint = endpoint;
      this.controller = controller;
      this.listener = controller;
      this.recognizer = new StreamingSpeechRecognizer(endpoint, controller);
   }

   /** Stops the recorder job; true when it was still running. */
   public boolean stopRecorder() {
      Job job = recorderJob;
      recorderJob = null;
      if (job == null || !job.isActive()) {
         return false;
      }
      job.cancel(null);
      return true;
   }
}
