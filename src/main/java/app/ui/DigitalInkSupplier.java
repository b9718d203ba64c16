/*
 * Implements y70 by handing out the d field of the held object, which a() reads through an sn0
 * cast and passes to x70.a before returning it.
 */
package app.ui;

import com.ixtebex.common.ui.TooltipView;
import com.ixtebex.writingassistant.WritingAssistantFieldTooltipView;
import com.google.android.gms.internal.mlkit_vision_digital_ink.sn0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.x70;
import com.google.android.gms.internal.mlkit_vision_digital_ink.y70;

public final class DigitalInkSupplier implements y70 {
  public final Object holder;

  public DigitalInkSupplier(WritingAssistantFieldTooltipView view,
      TooltipView binding) {
    holder = binding;
  }

  /**
   * Accepts any object, but a() casts it to sn0, so holding another type makes a() throw
   * ClassCastException.
   */
  public DigitalInkSupplier(Object binding) {
    holder = binding;
  }

  @Override
  public Object a() {
    com.google.android.gms.internal.mlkit_vision_digital_ink.q5_2 digitalInk = ((sn0) holder).d;
    x70.a(digitalInk);
    return digitalInk;
  }
}
