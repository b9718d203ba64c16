package com.ixtebex.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An editable text that tells a listener each time its selection (start, end) changes. */
class SelectionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
  private var selectionListener: ((Int, Int) -> Unit)? = null

  fun setOnSelectionChangedListener(listener: ((Int, Int) -> Unit)?) {
    selectionListener = listener
  }

  /** Collapses the selection to the start of the text. */
  fun clearSelection() {
    setSelection(0)
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    selectionListener?.invoke(selStart, selEnd)
  }
}
