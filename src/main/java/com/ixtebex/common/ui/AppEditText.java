package com.ixtebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's text field, where the user tries the keyboard. */
public class AppEditText extends AppCompatEditText {
  public AppEditText(Context context) {
    super(context);
  }

  public AppEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
