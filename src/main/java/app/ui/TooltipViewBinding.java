package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of tooltip_view_content.xml, inflated into a TooltipView. */
public final class TooltipViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView ivTooltipArrow;
  public final AppCompatImageView ivTooltipClose;
  public final ConstraintLayout llTooltipContainer;
  public final AppCompatTextView tvTooltipText;

  public TooltipViewBinding(ConstraintLayout root, AppCompatImageView ivTooltipArrow,
      AppCompatImageView ivTooltipClose, ConstraintLayout llTooltipContainer,
      AppCompatTextView tvTooltipText) {
    this.root = root;
    this.ivTooltipArrow = ivTooltipArrow;
    this.ivTooltipClose = ivTooltipClose;
    this.llTooltipContainer = llTooltipContainer;
    this.tvTooltipText = tvTooltipText;
  }
}
