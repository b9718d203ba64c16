package com.ixtebex.evnefen;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.evnefen.utils.EvneFenTracker;
import com.ixtebex.evnefen.variants.v13.EvneFenNumberedButton;

import app.setup.SetupStep;

import kotlin.Unit;

/** The setup wizard's step screen: the enable and choose buttons and the privacy link. */
public final class StepView {
  /** What the step screen asks of its activity. */
  public interface Listener {
    EvneFenTracker getTracker();

    void onLoginSkipped();

    void onEnableRequested();

    void onPrivacyPromptClicked();

    void openPrivacyPolicy();

    void onChooseRequested();
  }

  private final DeshEvneFen activity;
  private View root;
  private TextView title;
  private EvneFenNumberedButton enableButton;
  private EvneFenNumberedButton chooseButton;
  private SetupStep step;
  private int padding;

  private StepView(DeshEvneFen activity) {
    this.activity = activity;
  }

  public static StepView create(DeshEvneFen activity) {
    return new StepView(activity);
  }

  public void attach(ViewGroup container) {
    root = LayoutInflater.from(activity).inflate(R.layout.evnefen_steps, container, false);
    padding = root.getPaddingLeft();
    title = root.findViewById(R.id.tvStepTitle);
    enableButton = root.findViewById(R.id.btnEnable);
    chooseButton = root.findViewById(R.id.btnChoose);
    enableButton.setup(activity.getString(R.string.evnefen_enable_keyboard_label), R.drawable.evnefen_step_enabled,
        R.drawable.evnefen_step_disabled, activity.getString(R.string.evnefen_keyboard_enabled_label),
        EvneFenNumberedButton.ButtonState.DISABLED, () -> {
          activity.onEnableRequested();
          return Unit.INSTANCE;
        });
    chooseButton.setup(activity.getString(R.string.evnefen_choose_keyboard_label), R.drawable.evnefen_step_enabled,
        R.drawable.evnefen_step_disabled, activity.getString(R.string.evnefen_keyboard_chosen_label),
        EvneFenNumberedButton.ButtonState.DISABLED, () -> {
          activity.onChooseRequested();
          return Unit.INSTANCE;
        });
    root.findViewById(R.id.tvPrivacy).setOnClickListener(v -> activity.openPrivacyPolicy());
    container.removeAllViews();
    container.addView(root);
    if (activity.insets != null) setInsets(activity.insets);
  }

  /** Enables the button of the current step; the steps before it show as done, those after it as not yet open. */
  public void showStep(SetupStep step) {
    this.step = step;
    enableButton.setState(buttonState(SetupStep.ENABLE, step));
    chooseButton.setState(buttonState(SetupStep.CHOOSE, step));
    if (step == SetupStep.ENABLE) {
      title.setText(R.string.evnefen_enable_keyboard_title);
    } else if (step == SetupStep.CHOOSE) {
      title.setText(R.string.evnefen_choose_keyboard_label);
    } else {
      title.setText(R.string.evnefen_customize_title);
    }
  }

  private static EvneFenNumberedButton.ButtonState buttonState(SetupStep buttonStep, SetupStep current) {
    if (current == buttonStep) return EvneFenNumberedButton.ButtonState.ENABLED;
    return current.ordinal() > buttonStep.ordinal()
        ? EvneFenNumberedButton.ButtonState.COMPLETE : EvneFenNumberedButton.ButtonState.DISABLED;
  }

  /** Keeps the buttons clear of the system bars: the insets add to the layout's own padding. */
  public void setInsets(Rect insets) {
    if (root != null) root.setPadding(padding + insets.left, padding + insets.top, padding + insets.right, padding + insets.bottom);
  }

  /** Back from the system settings without enabling: the enable step is offered again. */
  public void resumeEnableStep() {
    if (enableButton != null) enableButton.requestFocus();
  }

  /** Tells a screen started from a step which step it was started from. */
  public void prepare(Intent intent) {
    if (step != null) intent.putExtra("step", step.getStep());
  }

  public void onWindowFocus(boolean hasFocus) {
    if (hasFocus && step != null) showStep(step);
  }
}
