package com.ixtebex.writingassistant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.TooltipView;

/**
 * The writing assistant's tooltip beside the edited field, inflated by a LazyView of the input
 * view; FieldTooltipController places it and points its arrow at the field.
 */
public final class WritingAssistantFieldTooltipView extends FrameLayout {
    public final Binding binding;

    public WritingAssistantFieldTooltipView(Context context) {
        this(context, null);
    }

    public WritingAssistantFieldTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.writing_assistant_field_tooltip_content, this);
        binding = new Binding(findViewById(R.id.tooltip));
        ((TooltipView) binding.tooltip).setText(context.getText(R.string.writing_assistant_field_tooltip));
    }

    public void setArrowPosition(TooltipView.Placement placement) {
        TooltipView.applyPlacement((TooltipView) binding.tooltip, placement);
    }

    public static final class Binding {
        public final View tooltip;

        public Binding(View tooltip) {
            this.tooltip = tooltip;
        }
    }
}
