package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The layout-picker row's views (item_layout_picker_menu_enable), as
 * LayoutPickerMenuSelectionSwitchView binds them.
 */
public final class LayoutPickerMenuSelectionBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout clItemContainer;
  public final View dividerPremium;
  public final ImageView ivDisabled;
  public final ImageView ivEnabled;
  public final LinearLayout llDisabled;
  public final LinearLayout llEnabled;
  public final RadioGroup radioGroup;
  public final RadioButton rbDisabled;
  public final RadioButton rbEnabled;
  public final TextView tvTitle;
  public final View vHighlight;

  public LayoutPickerMenuSelectionBinding(ConstraintLayout root, ConstraintLayout clItemContainer,
      View dividerPremium, ImageView ivDisabled, ImageView ivEnabled, LinearLayout llDisabled,
      LinearLayout llEnabled, RadioGroup radioGroup, RadioButton rbDisabled, RadioButton rbEnabled,
      TextView tvTitle, View vHighlight) {
    this.root = root;
    this.clItemContainer = clItemContainer;
    this.dividerPremium = dividerPremium;
    this.ivDisabled = ivDisabled;
    this.ivEnabled = ivEnabled;
    this.llDisabled = llDisabled;
    this.llEnabled = llEnabled;
    this.radioGroup = radioGroup;
    this.rbDisabled = rbDisabled;
    this.rbEnabled = rbEnabled;
    this.tvTitle = tvTitle;
    this.vHighlight = vHighlight;
  }
}
