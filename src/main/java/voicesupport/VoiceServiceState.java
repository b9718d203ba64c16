package voicesupport;

import android.content.ComponentName;

/** The recognizer voice typing can use, or what the explainer should show when there is none. */
public final class VoiceServiceState {
    private final ComponentName component;
    private final VoiceExplainerState explainerState;

    public VoiceServiceState(ComponentName component, VoiceExplainerState explainerState) {
        this.component = component;
        this.explainerState = explainerState;
    }

    public boolean isAvailable() {
        return explainerState instanceof VoiceExplainerState.Ready;
    }

    public ComponentName component() {
        return component;
    }

    public VoiceExplainerState explainerState() {
        return explainerState;
    }
}
