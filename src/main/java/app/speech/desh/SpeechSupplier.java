/*
 * Factory handed to the lazy holder. Kind 0 builds a StreamingSpeechService from the remote-config
 * value under key desh_endpoint and the stored VoiceTypingController; any other kind throws
 * IllegalArgumentException naming the kind.
 */
package app.speech.desh;

import app.voice.VoiceTypingController;

public final class SpeechSupplier implements kotlin.jvm.functions.Function0<Object> {

   public final int kind;
   public final Object arg;

   public SpeechSupplier(int kind, Object arg) {
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            VoiceTypingController vc = (VoiceTypingController) arg;
            String ep = config.RemoteConfig.getString("desh_endpoint");
            return new StreamingSpeechService(ep, vc);
         }
         // Every kind other than 0 would be a sentence upload; no caller asks for one.
         default: {
            throw new IllegalArgumentException("kind " + kind);
         }
      }
   }
}
