package com.ixtebex.evnefen.variants.v13;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The numbered button's background: filled while the button's step is the one to do, plain otherwise. */
public class NumberedButtonBackground extends View {
  public NumberedButtonBackground(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void activate() {
    setActivated(true);
  }

  public void deactivate() {
    setActivated(false);
  }
}
