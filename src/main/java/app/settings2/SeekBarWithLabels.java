/*
 * Seek bar settings row with text labels placed over chosen progress positions. Subclasses supply
 * the progresses, the labels binding and the highlight view, and the label slots are built lazily
 * on first use. Layout positions each label over its point on the track, setSelectedProgress marks
 * the label at the current progress, and setLabelClickListeners makes each label jump the seek bar
 * to its value.
 */
package app.settings2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ui.SizeLabelsBinding;
import app.viewmodel.LabelProvider;

import com.ixtebex.settings.ui.SeekBarSettingsItemView;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import utils.ViewUtils;

public abstract class SeekBarWithLabels extends SeekBarSettingsItemView {
  public final Lazy labelSlots;

  public abstract int[] getSeekBarLabelProgresses();

  @Override
  public abstract View getHighlightView();

  public abstract SizeLabelsBinding getSeekBarLabels();

  public SeekBarWithLabels(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Assigned after the superclass constructor, so this value replaces whatever that constructor
    // set.
    this.settingType = -1;
    // The provider runs on the first getValue(), not during construction.
    this.labelSlots = LazyKt.lazy(new LabelProvider(1, this));
  }

  /**
   * Each element is a LabelSlot; the unchecked cast depends on the provider building that list.
   */
  private final List getLabelSlots() {
    Object v = this.labelSlots.getValue();
    return (List) v;
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // With no thumb drawable the labels keep their previous translation.
    Drawable thumb = this.getSeekBar().getThumb();
    if (thumb != null) {
      // Centre each label over its progress position on the usable track
      float halfThumb = thumb.getIntrinsicWidth() / 2.0f;
      float trackStart = this.getSeekBar().getPaddingLeft() + halfThumb;
      // The usable track runs between thumb centres at each end. For example, width 500, padding
      // 20 on each side and a 40 px thumb give trackStart 40 and trackLength 500 - 20 - 20 - 40 =
      // 420.
      float trackLength = this.getSeekBar().getWidth() - this.getSeekBar().getPaddingRight() - halfThumb - trackStart;
      // A zero or negative length, such as before the view has a width, leaves the labels
      // untouched.
      if (trackLength <= 0.0f) return;
      float step = trackLength / this.getSeekBar().getMax();
      Iterator iterator = this.getLabelSlots().iterator();
      while (iterator.hasNext()) {
        LabelSlot slot = (LabelSlot) iterator.next();
        // Continuing the example with max 4: step 105, so progress 2 centres at 40 + 210 = 250,
        // and a 60 px label gets translationX 220.
        float center = (slot.progress * step) + trackStart;
        float translationX = center - (slot.label.getWidth() / 2.0f);
        slot.label.setTranslationX(translationX);
      }
    }
  }

  public final void setSelectedProgress(int progress) {
    Iterator iterator = this.getLabelSlots().iterator();
    while (iterator.hasNext()) {
      LabelSlot slot = (LabelSlot) iterator.next();
      int slotProgress = slot.progress;
      TextView label = slot.label;
      // Exactly the slots whose progress equals the argument are marked selected; a value with no
      // slot clears every label.
      boolean progressSelected = (progress == slotProgress);
      label.setSelected(progressSelected);
      // Style 1 is Typeface.BOLD and 0 is NORMAL, so the selected label is bold and the rest are
      // plain.
      label.setTypeface(null, progressSelected ? 1 : 0);
    }
  }

  public final void setLabelClickListeners(Function0<Unit> callback) {
    Iterator iterator = this.getLabelSlots().iterator();
    while (iterator.hasNext()) {
      LabelSlot slot = (LabelSlot) iterator.next();
      // Each slot gets its own listener that carries that slot, while all of them share one
      // callback.
      ViewUtils.setClickListener(slot.label, new SeekBarLabelClickListener(this, slot, callback));
    }
  }

  /**
   * Pairs a label view with the seek bar progress it stands for, with value-based equality.
   */
  public static final class LabelSlot {
    public final TextView label;
    public final int progress;

    public LabelSlot(TextView label, int progress) {
      this.label = label;
      this.progress = progress;
    }

    @Override
    public boolean equals(Object other) {
      Object compare;
      if (this != other) {
        if (other instanceof LabelSlot) {
          compare = other;
          LabelSlot slot = (LabelSlot) compare;
          // Labels are compared with the view's equals, so two slots match only when their views
          // are equal by that rule and their progress is the same.
          if (!this.label.equals(slot.label)) return false;
          if (this.progress != slot.progress) return false;
          return true;
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The usual 31-multiplier combination, consistent with equals over label and progress.
      int hash = this.label.hashCode();
      return hash * 31 + this.progress;
    }

    @Override
    public String toString() {
      return "LabelSlot(label=" + this.label + ", progress=" + this.progress + ")";
    }
  }
}
