package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

/**
 * View binding of layout/voice_typing_explainer.xml: the instruction block, one guide per step and
 * app (install, enable, permission for the Google app, Speech Services and Google Go), the
 * description, the action button with its label, and the done button.
 */
public final class VoiceTypingExplainerBinding {
    public final View root;
    public final View instructionView;
    public final View installGoogleAppGuide;
    public final View enableGoogleAppGuide;
    public final View permissionGoogleAppGuide;
    public final View installSpeechServicesGuide;
    public final View enableSpeechServicesGuide;
    public final View permissionSpeechServicesGuide;
    public final View installGoogleGoAppGuide;
    public final View enableGoogleGoAppGuide;
    public final View permissionGoogleGoAppGuide;
    public final TextView descriptionText;
    public final View instructionNote;
    public final View actionButton;
    public final TextView actionButtonText;
    public final View doneButton;

    private VoiceTypingExplainerBinding(View root) {
        this.root = root;
        instructionView = root.findViewById(R.id.instruction_view);
        installGoogleAppGuide = root.findViewById(R.id.install_google_app_guide);
        enableGoogleAppGuide = root.findViewById(R.id.enable_google_app_guide);
        permissionGoogleAppGuide = root.findViewById(R.id.permission_google_app_guide);
        installSpeechServicesGuide = root.findViewById(R.id.install_speech_services_guide);
        enableSpeechServicesGuide = root.findViewById(R.id.enable_speech_services_guide);
        permissionSpeechServicesGuide = root.findViewById(R.id.permission_speech_services_guide);
        installGoogleGoAppGuide = root.findViewById(R.id.install_google_go_app_guide);
        enableGoogleGoAppGuide = root.findViewById(R.id.enable_google_go_app_guide);
        permissionGoogleGoAppGuide = root.findViewById(R.id.permission_google_go_app_guide);
        descriptionText = root.findViewById(R.id.description_text);
        instructionNote = root.findViewById(R.id.instruction_note);
        actionButton = root.findViewById(R.id.action_button);
        actionButtonText = root.findViewById(R.id.action_button_text);
        doneButton = root.findViewById(R.id.done_button);
    }

    public static VoiceTypingExplainerBinding inflate(LayoutInflater inflater) {
        return new VoiceTypingExplainerBinding(inflater.inflate(R.layout.voice_typing_explainer, null, false));
    }
}
