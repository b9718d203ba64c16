package com.ixtebex.afflliatesuggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import affiliate.AffiliateSuggestionsController;

/**
 * Affiliate suggestions shown under the top section.
 */
public final class AffiliateSuggestionsView extends FrameLayout {
    public static final int NO_VALUE = 0;
    public AffiliateSuggestionsController controller;

    public AffiliateSuggestionsView(Context context) {
        super(context);
    }

    public AffiliateSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
