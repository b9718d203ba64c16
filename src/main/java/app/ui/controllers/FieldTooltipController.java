/*
 * Places the writing assistant tooltip relative to the text field being edited, using the
 * CursorAnchorInfo the editor reports. updatePosition maps the editor's bounds into the keyboard
 * input view's coordinates and then pins the tooltip above the field, below it, or just above the
 * keyboard when no bounds are known. anchorY keeps the field top from the first placement so later
 * updates can hide the tooltip if the field moves away. hide() clears that anchor, hides the view
 * and stops cursor updates, and both methods return early unless tooltipShowing is set.
 */
package app.ui.controllers;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputConnection;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.TooltipView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.writingassistant.WritingAssistantFieldTooltipView;

import com.google.firebase.perf.util.m_2;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import app.callbacks.ActionRunnable;

/**
 * Positions the writing assistant field tooltip next to the edited field, based on the cursor
 * anchor info reported by the editor.
 */
public final class FieldTooltipController {
  public final DeshSoftKeyboard service;
  public final Handler handler;
  public final ActionRunnable hideTask;
  public boolean tooltipShowing;
  public boolean cursorUpdatesRequested;
  /**
   * Field top in input-view pixels, stored at the first placement that has editor bounds; null
   * while hidden or before such a placement.
   */
  public Float anchorY;

  public LazyView fieldTooltipLazyView;

  public FieldTooltipController(DeshSoftKeyboard service) {
    this.service = service;
    this.handler = new Handler(Looper.getMainLooper());
    this.hideTask = new ActionRunnable(1, this);
  }

  public void hide() {
    if (!tooltipShowing) {
      return;
    }
    tooltipShowing = false;
    // Cleared so the next showing stores a new anchor instead of comparing against a stale field
    // position.
    anchorY = null;
    handler.removeCallbacks(hideTask);
    if (fieldTooltipLazyView != null) {
      fieldTooltipLazyView.setVisibility(View.GONE);
    }

    if (cursorUpdatesRequested && !tooltipShowing) {
      cursorUpdatesRequested = false;
      InputConnection ic = service.getCurrentInputConnection();
      if (ic != null) {
        // A flags value of 0 turns the cursor updates off; this step is skipped when no input
        // connection is bound.
        ic.requestCursorUpdates(0);
      }
    }
  }

  public void updatePosition(CursorAnchorInfo info) {
    if (!tooltipShowing || fieldTooltipLazyView == null) {
      return;
    }
    WritingAssistantFieldTooltipView tooltipView =
        fieldTooltipLazyView.inflate(WritingAssistantFieldTooltipView.class);
    EditorVerticalBounds bounds = null;
    View inputView = service.mKeyboardSwitcher.getInputView();
    if (inputView == null) {
      return;
    }
    // Maps screen coordinates of the editor into the input view's coordinate space.
    int[] location = new int[2];
    inputView.getLocationOnScreen(location);
    // The copied matrix maps editor-local points to screen coordinates, and subtracting the input
    // view's screen position makes them relative to that view, e.g. a screen y of 1300 with the
    // view at y 1200 becomes 100.
    Matrix matrix = new Matrix(info.getMatrix());
    matrix.postTranslate(-(float) location[0], -(float) location[1]);

    // EditorBoundsInfo exists only from API 33, so on older devices bounds stays null and the
    // above-keyboard placement is used.
    if (Build.VERSION.SDK_INT >= 33) {
      EditorBoundsInfo editorBoundsInfo = info.getEditorBoundsInfo();
      if (editorBoundsInfo != null) {
        RectF editorBounds = editorBoundsInfo.getEditorBounds();
        if (editorBounds != null) {
          float[] points = {
            editorBounds.left, editorBounds.top, editorBounds.right, editorBounds.bottom
          };
          matrix.mapPoints(points);
          bounds = new EditorVerticalBounds(points[1], points[3]);
        }
      }
    }

    View keyboardView = service.mKeyboardSwitcher.getInputView();
    if (keyboardView == null) {
      return;
    }
    int height = keyboardView.getHeight();
    ConstraintLayout.LayoutParams layoutParams =
        (ConstraintLayout.LayoutParams) fieldTooltipLazyView.getLayoutParams();
    if (bounds == null) {
      // Without editor bounds the tooltip sits right above the keyboard.
      tooltipView.setArrowPosition(TooltipView.Placement.HIDDEN);
      int bottomOffset =
          service.getResources().getDimensionPixelSize(R.dimen.tooltip_above_keyboard_bottom_offset);
      // Setting -1 unsets the field-relative constraints so only the keyboard-top constraint
      // anchors the tooltip; the translation is reset to cancel any offset left by an earlier
      // field-relative placement.
      layoutParams.topToTop = -1;
      layoutParams.bottomToBottom = -1;
      layoutParams.bottomToTop = R.id.keyboardTopBoundary;
      layoutParams.bottomMargin = bottomOffset;
      fieldTooltipLazyView.setLayoutParams(layoutParams);
      fieldTooltipLazyView.setTranslationY(0.0F);
    } else {
      float top = bounds.topInInputView;
      Float anchorY = this.anchorY;
      // The first placement stores the field top as the anchor; later ones hide the tooltip once
      // the top has moved more than maxShift from it, e.g. an anchor of 300 and a new top of 420
      // differ by 120, which hides it whenever maxShift is below 120.
      if (anchorY == null) {
        this.anchorY = top;
      } else {
        // Hide the tooltip once the field has moved too far from where it was first shown.
        int maxShift = m_2.a(service, 40);
        if (Math.abs(top - anchorY.floatValue()) > maxShift) {
          hide();
          return;
        }
      }
      int margin = m_2.a(service, 5);
      int minSpaceAbove = m_2.a(service, 100);
      layoutParams.bottomToTop = -1;
      layoutParams.bottomMargin = 0;
      // With at least minSpaceAbove pixels above the field the tooltip goes above it, otherwise
      // below; each branch unsets (-1) the opposite parent constraint and uses 0, the parent, for
      // its own.
      if (top >= minSpaceAbove) {
        tooltipView.setArrowPosition(TooltipView.Placement.BOTTOM_LEFT);
        layoutParams.topToTop = -1;
        layoutParams.bottomToBottom = 0;
        fieldTooltipLazyView.setLayoutParams(layoutParams);
        // The bottom-aligned tooltip is shifted by the field top minus margin minus the keyboard
        // view's height, e.g. top 400, margin 10 and height 600 give -210.
        fieldTooltipLazyView.setTranslationY(top - margin - height);
      } else {
        tooltipView.setArrowPosition(TooltipView.Placement.TOP_LEFT);
        layoutParams.bottomToBottom = -1;
        layoutParams.topToTop = 0;
        fieldTooltipLazyView.setLayoutParams(layoutParams);
        fieldTooltipLazyView.setTranslationY(bounds.bottomInInputView + margin);
      }
    }
    fieldTooltipLazyView.setVisibility(View.VISIBLE);
    service.onFieldTooltipShown();
  }

  public static final class EditorVerticalBounds {
    public final float topInInputView;
    public final float bottomInInputView;

    public EditorVerticalBounds(float topInInputView, float bottomInInputView) {
      this.topInInputView = topInInputView;
      this.bottomInInputView = bottomInInputView;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof EditorVerticalBounds)) {
        return false;
      }

      EditorVerticalBounds that = (EditorVerticalBounds) o;

      // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which matches
      // the bit-based hashCode below.
      if (Float.compare(topInInputView, that.topInInputView) != 0) {
        return false;
      }
      return Float.compare(bottomInInputView, that.bottomInInputView) == 0;
    }

    @Override
    public int hashCode() {
      int result = Float.floatToIntBits(topInInputView);
      result = 31 * result + Float.floatToIntBits(bottomInInputView);
      return result;
    }

    @Override
    public String toString() {
      return "EditorVerticalBounds("
          + "topInInputView="
          + topInInputView
          + ", bottomInInputView="
          + bottomInInputView
          + ")";
    }
  }
}
