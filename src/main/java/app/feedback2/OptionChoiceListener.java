/*
 * Keeps the activity's selected-option set in step with a multi-choice dialog. When a newly chosen
 * option needs a comment, it shows the keyboard for the comment field. After each click the
 * activity re-checks whether it can submit.
 */
package app.feedback2;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;
import com.ixtebex.feedback.FeedbackConfig;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashSet;

import app.ui.InputFieldHolder;

import utils.AccessibilityUtils;

public final class OptionChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
  public final FeedbackActivity activity;
  public final FeedbackConfig options;

  public OptionChoiceListener(FeedbackActivity activity, FeedbackConfig options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
    int i = FeedbackActivity.classMarker;
    // which indexes the config's option list, so the dialog items must be listed in that same
    // order. Membership in the set, not isChecked, decides whether this click adds or removes the
    // option.
    FeedbackConfig.Option option = options.getOptions().get(which);
    HashSet<FeedbackConfig.Option> selected = activity.selectedOptions;
    if (selected.contains(option)) {
      selected.remove(option);
      if (option.requiresComment()) {
        AccessibilityUtils.apply(activity);
      }
    } else {
      selected.add(option);
      if (option.requiresComment()) {
        InputFieldHolder binding = activity.binding;
        // binding must be set before an option that requires a comment is ticked.
        if (binding == null) {
          checks.ErrorLogger.throwUninitialized("binding");
          throw null;
        }
        AccessibilityUtils.showKeyboard(activity, (TextInputEditText) binding.editField);
      }
    }
    activity.refreshSubmitState();
  }
}
