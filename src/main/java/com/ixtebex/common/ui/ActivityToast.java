package com.ixtebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The in-activity toast area that screens place above their content. */
public class ActivityToast extends FrameLayout {
  public ActivityToast(Context context) {
    super(context);
  }

  public ActivityToast(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
