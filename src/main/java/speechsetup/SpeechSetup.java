package speechsetup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.SpeechRecognizer;

import speech.SpeechController;

/** Tells the speech controller, at each input start, whether voice input can run here. */
public final class SpeechSetup {
    private SpeechSetup() {}

    public static void prepare(Context context, SpeechController controller) {
        boolean permitted = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        controller.setAvailable(permitted && SpeechRecognizer.isRecognitionAvailable(context));
    }
}
