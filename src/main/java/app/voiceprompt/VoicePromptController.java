package app.voiceprompt;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.prompts.PromptStore;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.settings.AppSettings;

import voicesupport.GoogleAppComponents;
import voicesupport.VoiceExplainerState;

/**
 * Shows the voice prompt over the keyboard when the keyboard opens, voice typing can start and the
 * prompt is due; a tap on it starts voice typing, which hides it.
 */
public final class VoicePromptController {
    public final DeshSoftKeyboard host;
    public final VoicePromptPresenter prompt;
    public TextView promptView;

    public VoicePromptController(DeshSoftKeyboard host) {
        this.host = host;
        this.prompt = new VoicePromptPresenter(host, new PromptStore(AppSettings.instance.prefs, "voice_prompt"));
    }

    public void showIfDue() {
        ViewGroup overlay = host.getOverlayContainer();
        if (overlay == null || promptView != null || !prompt.promptStore.isDue(System.currentTimeMillis())) {
            return;
        }
        boolean goDevice = AppSettings.instance.preferences.getBoolean("is_android_go_device", false);
        if (!(GoogleAppComponents.resolveVoiceService(host, goDevice).explainerState() instanceof VoiceExplainerState.Ready)) {
            return;
        }
        TextView view = new TextView(host);
        view.setId(R.id.voice_prompt);
        view.setBackgroundColor(0xFF1A73E8);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(24, 16, 24, 16);
        view.setText(prompt.getDescription());
        view.setOnClickListener(v -> host.nativeVoiceTyping.beginVoiceTyping(false));
        overlay.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        promptView = view;
        prompt.recordPromptShown();
        prompt.setCurrentText(prompt.getDescription());
    }

    /** Takes the prompt away; then runs onHidden, when given. */
    public void hide(Runnable onHidden) {
        TextView view = promptView;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        promptView = null;
        if (onHidden != null) {
            onHidden.run();
        }
    }
}
