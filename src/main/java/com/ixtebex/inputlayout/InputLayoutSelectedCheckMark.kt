/*
 * Inflates its check-mark layout straight into this LinearLayout when constructed; the view adds
 * no behaviour beyond that markup.
 */
package com.ixtebex.inputlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.InputLayoutSelectedCheckMarkBinding

class InputLayoutSelectedCheckMark
constructor(cxt: Context, attrs: AttributeSet?) : LinearLayout(cxt, attrs) {
  init {
    InputLayoutSelectedCheckMarkBinding.inflate(LayoutInflater.from(cxt), this, true)
  }
}
