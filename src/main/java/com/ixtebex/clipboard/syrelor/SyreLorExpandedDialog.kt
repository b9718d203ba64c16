/*
 * Shows a clip's text in an editable field so the user can pick part of it, and turns that part
 * into a new text ClipItem. The paste button is enabled only while the field holds a non-empty
 * selection; pressing it records where the selection sat in the full text, passes the new item to
 * the caller's callback and hides the view. Cancel and background taps hide the view without
 * calling back. hide empties the field and drops the paste action, so show must run again with a
 * clip before anything can be pasted.
 */
package com.ixtebex.clipboard.syrelor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bf.ToastUtils
import com.clusterdev.malayalamkeyboard.R
import kb.DialogSyreLorExpandedBinding
import utils.setClickAction
import utils.setClickListener
import ya.ClipItem
import ya.ClipType

class SyreLorExpandedDialog
constructor(cxt: Context, attrs: AttributeSet) : ConstraintLayout(cxt, attrs) {

  // Inflated with attachToParent true, so the layout's views become children of this
  // ConstraintLayout.
  private val binding: DialogSyreLorExpandedBinding =
      DialogSyreLorExpandedBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    // A tap on the card goes to this no-op handler instead of reaching views behind it.
    binding.cvSyreLorExpandedDialog.setClickListener {
      // consume the click
    }

    // Starts hidden; only show makes it visible.
    visibility = GONE
  }

  private fun updatePasteButton(selectionStart: Int, selectionEnd: Int) {
    // Enabled only when the end is past 0 and the ends differ: (0,0) and (5,5) disable the button,
    // while (2,7) and a reversed (7,2) enable it.
    val hasSelection = selectionEnd > 0 && selectionStart != selectionEnd
    binding.tvSyreLorExpandedDialogPasteSelected.isEnabled = hasSelection
    binding.tvSyreLorExpandedDialogPasteSelected.alpha = if (hasSelection) 1.0f else 0.5f
  }

  fun hide() {
    visibility = GONE
    // Clearing the field and the paste action drops this clip's text and its callback, so a later
    // tap cannot paste from an old clip.
    binding.tvSyreLorExpandedDialogContent.setText(null)
    binding.tvSyreLorExpandedDialogPasteSelected.setClickAction(null)
    binding.tvSyreLorExpandedDialogContent.clearSelection()
  }

  fun isPasteDialogVisible(): Boolean = visibility == VISIBLE

  /*
   * Data class for capturing the amount of text cut off by the manual extraction.
   */
  data class ManualExtractionData(
      val originalLength: Int,
      val extractionStartInclusive: Int,
      val extractionEndExclusive: Int
  )

  /*
   * We consume the main clip item and then show the expanded dialog for manual extraction of the
   * pasted text. The onSelect callback is called with a new ClipItem containing only the selected
   * text and the source is the same.
   */
  fun show(mainClip: ClipItem, onSelect: (ClipItem) -> Unit) {
    visibility = VISIBLE
    binding.apply {
      val et = tvSyreLorExpandedDialogContent
      et.setText(mainClip.text)
      // The action captures this call's mainClip and onSelect, and each later show replaces it.
      tvSyreLorExpandedDialogPasteSelected.setClickAction {
        pasteSelection(mainClip, onSelect)
      }
      tvSyreLorExpandedDialogCancel.setClickAction { hide() }
      syreLorExpandedDialogCancelableBackground.setClickListener { hide() }
      et.setOnSelectionChangedListener { selectionStart, selectionEnd ->
        updatePasteButton(selectionStart, selectionEnd)
      }
      // Sets the button from the selection already in the field, before any selection change has
      // been reported.
      updatePasteButton(et.selectionStart, et.selectionEnd)
      // Long text is shown from its beginning.
      scrollContainer.scrollTo(0, 0)
    }
  }

  private fun pasteSelection(mainClip: ClipItem, onSelect: (ClipItem) -> Unit) {
    val editText = binding.tvSyreLorExpandedDialogContent
    val hasSelection = editText.hasSelection()

    if (hasSelection) {
      // A backward drag can leave start after end, so the ends are ordered first: start 9 and end
      // 3 give substring(3, 9).
      val selectionStart = minOf(editText.selectionStart, editText.selectionEnd)
      val selectionEnd = maxOf(editText.selectionStart, editText.selectionEnd)
      if (selectionStart != selectionEnd) {
        val text = editText.text?.toString()
        if (text != null) {
          val selectedText = text.substring(selectionStart, selectionEnd)
          val item =
              ClipItem(
                  text = selectedText,
                  source = mainClip.source,
                  type = ClipType.TEXT,
                  isFullItemSelected = false)
          // For a 40-character text with 3..9 selected, this records (40, 3, 9).
          item.manualExtraction =
              ManualExtractionData(
                  originalLength = text.length,
                  extractionStartInclusive = selectionStart,
                  extractionEndExclusive = selectionEnd)
          // The callback runs while the dialog is still visible; hide then resets the field and
          // the paste action.
          onSelect(item)
          hide()
        } else {
          // Each failing path shows the same message and leaves the dialog open.
          ToastUtils.showMessage(R.string.syrelor_expanded_no_selection_made)
        }
      } else {
        ToastUtils.showMessage(R.string.syrelor_expanded_no_selection_made)
      }
    } else {
      ToastUtils.showMessage(R.string.syrelor_expanded_no_selection_made)
    }
  }
}
