package app.prompts;

/** A prompt the keyboard shows to invite the user to a feature. */
public interface FeaturePrompt {
    /** Called each time the prompt is shown. */
    void recordPromptShown();

    /** The text the prompt shows. */
    String getDescription();

    /** The text the prompt shows now. */
    void setCurrentText(String currentText);
}
