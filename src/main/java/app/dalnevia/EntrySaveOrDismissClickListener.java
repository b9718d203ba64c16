/*
 * Click handler whose type field picks one of two unrelated actions on the target it holds. Type 0
 * treats the target as the word entry activity: it clears earlier errors, trims and validates both
 * fields, and refuses an English word that already has a stored mapping. It then asks for
 * confirmation in a dialog whose Save button runs SaveWordAction. Any other type treats the target
 * as the writing assistant screen: it logs the dismiss click to both analytics channels and
 * dismisses the screen's controller. Every binding access is re-read and null-checked, and a null
 * binding or controller goes to ErrorLogger.throwUninitialized.
 */
package app.dalnevia;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;
import com.ixtebex.writingassistant.WritingAssistantController;
import com.ixtebex.writingassistant.WritingAssistantScreen;

import analytics.Analytics;

import bindings.UserNativeWordEntryBinding;

import dialogs.DialogBuilder;

import dynamicevent.AnalyticsEvent;

import checks.ErrorLogger;

import kotlin.text.StringsKt;

import app.keyboard.events.KeyboardSession;

import app.keyboard.events.RawAnalytics;

public final class EntrySaveOrDismissClickListener implements View.OnClickListener {

    /**
     * The value 0 selects the save-word path and every other value selects the dismiss path. The
     * target's runtime type must match the chosen path, or the cast in onClick fails.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public EntrySaveOrDismissClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // On path 0 this holds the trimmed English word. On the other path it holds the UI event
        // name.
        String incomingEnglish;
        switch (type) {
            case 0:
                UserNativeWordEntryActivity activity = (UserNativeWordEntryActivity) target;
                UserNativeWordEntryBinding binding = activity.binding;

                if (binding != null) {
                    // Errors from a previous attempt are cleared first, so only the result of this
                    // validation is shown.
                    binding
                            .etNativeWord
                            .setError(null);
                    binding = activity.binding;
                    if (binding != null) {
                        binding
                                .etEnglishWord
                                .setError(null);
                        binding = activity.binding;
                        if (binding != null) {
                            // The text is trimmed before the length check, so a field that
                            // contains only spaces counts as empty.
                            String nativeWord = StringsKt.trim(String.valueOf(binding.etNativeWord.getText())).toString();
                            // The native word is checked before the English word. When both are
                            // empty, only the native field gets the error and the focus.
                            if (nativeWord.length() == 0) {
                                binding = activity.binding;
                                if (binding != null) {
                                    binding
                                            .etNativeWord
                                            .setError("Can't be empty");
                                    binding = activity.binding;
                                    if (binding != null) {
                                        binding
                                                .etNativeWord
                                                .requestFocus();
                                        return;
                                    }
                                }

                                // This point is reached only when a binding read returned null. If
                                // throwUninitialized returns, the throw null that follows still
                                // ends the method with a NullPointerException.
                                ErrorLogger.throwUninitialized("binding");
                                throw null;
                            }

                            binding = activity.binding;
                            if (binding != null) {
                                incomingEnglish =
                                        StringsKt.trim(String.valueOf(binding.etEnglishWord.getText())).toString();
                                if (incomingEnglish.length() == 0) {
                                    binding = activity.binding;
                                    if (binding != null) {
                                        binding.etEnglishWord.setError("Can't be empty");
                                        binding = activity.binding;
                                        if (binding != null) {
                                            binding.etEnglishWord.requestFocus();
                                            return;
                                        }
                                    }

                                    ErrorLogger.throwUninitialized("binding");
                                    throw null;
                                }

                                // A non-null lookup means this English word already maps to a
                                // native word. The new entry is refused rather than written over
                                // the old one.
                                if (UserNativeWordStore.Companion.getInstance().getNativeWord(incomingEnglish) != null) {
                                    binding = activity.binding;
                                    if (binding != null) {
                                        binding.etEnglishWord.setError("English word already in use");
                                        binding = activity.binding;
                                        if (binding != null) {
                                            binding.etEnglishWord.requestFocus();
                                            return;
                                        }
                                    }

                                    ErrorLogger.throwUninitialized("binding");
                                    throw null;
                                }

                                // Nothing is stored yet; storing waits for the positive button.
                                // For English "amma" the message reads: When you enter “amma”, the
                                // keyboard will show you “” followed by the native word.
                                DialogBuilder dialogBuilder =
                                        DialogBuilder.create(activity);
                                dialogBuilder.setTitle("Save word?");
                                String message =
                                        "When you enter “"
                                                + incomingEnglish
                                                + "”, the keyboard will show you “"
                                                + nativeWord
                                                + "”.\n" + "\n" + "Do you want to save this?";
                                dialogBuilder.setMessage(message);
                                String text = "Save";
                                Integer which = DialogInterface.BUTTON_POSITIVE;
                                // The trimmed values are passed on, so SaveWordAction and the
                                // server request see the same strings that were validated here.
                                dialogBuilder.addButton(text, which,
                                        new SaveWordAction(incomingEnglish, nativeWord, activity));
                                // The Cancel button has no action attached, so the fields and the
                                // store stay as they were.
                                dialogBuilder.addButton("Cancel", DialogInterface.BUTTON_NEGATIVE, null);
                                dialogBuilder.show();
                                return;
                            }

                            ErrorLogger.throwUninitialized("binding");
                            throw null;
                        }
                    }
                }

                ErrorLogger.throwUninitialized("binding");
                throw null;

            default:
                WritingAssistantScreen screen = (WritingAssistantScreen) target;
                // The variable is reused here to hold the UI event name for the raw session log.
                incomingEnglish = "ic_ai_couldnt_understand_dismiss";
                Analytics.logEvent(AnalyticsEvent.AI_COULDNT_UNDERSTAND_DISMISS_CLICKED);
                RawAnalytics.onSessionData(new KeyboardSession.UiEvent(incomingEnglish));
                // The controller must be set before this button is clicked. A null controller goes
                // to throwUninitialized.
                WritingAssistantController controller = screen.controller;
                if (controller != null) {
                    controller.dismiss();
                } else {
                    ErrorLogger.throwUninitialized("controller");
                    throw null;
                }
                return;
        }
    }
}
