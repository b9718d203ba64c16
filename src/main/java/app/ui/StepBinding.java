/*
 * Binds a step layout: bind finds the step-action view and binds it as a nested OverlayBinding,
 * then finds the volume button and step number, and wraps them all with the ConstraintLayout root.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.evnefen.utils.EvneFenAudioMuteButton;

import errors.Failures;
import viewutil.ViewFinder;

public final class StepBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final OverlayBinding stepActions;

  @NonNull public final EvneFenAudioMuteButton volumeButton;

  @NonNull public final TextView stepNumber;

  public StepBinding(@NonNull ConstraintLayout root, @NonNull OverlayBinding stepActions,
      @NonNull EvneFenAudioMuteButton volumeButton, @NonNull TextView stepNumber) {
    this.root = root;
    this.stepActions = stepActions;
    this.volumeButton = volumeButton;
    this.stepNumber = stepNumber;
  }

  public static StepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStepAction;
      // Here the action view is only checked for presence; OverlayBinding.bind then checks its own
      // four children and reports any missing one under that child's id.
      View _stepActions = ViewFinder.find(rootView, id);
      if (_stepActions == null) {
        break missingId;
      }

      OverlayBinding stepActions = OverlayBinding.bind(_stepActions);
      id = R.id.llVolumeButton;
      EvneFenAudioMuteButton volumeButton = (EvneFenAudioMuteButton) ViewFinder.find(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = R.id.tvStepNumber;
      TextView stepNumber = (TextView) ViewFinder.find(rootView, id);
      if (stepNumber == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast.
      return new StepBinding((ConstraintLayout) rootView, stepActions, volumeButton, stepNumber);
    }
    // id names the first lookup that failed at this level: btnStepAction, llVolumeButton or
    // tvStepNumber.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
