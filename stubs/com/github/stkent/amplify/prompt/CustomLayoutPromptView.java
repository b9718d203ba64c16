// Stand-in for the Amplify review-prompt library's CustomLayoutPromptView (com.github.stkent:amplify),
// which is not served here: a plain view the input view's review prompt inflates into.
package com.github.stkent.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomLayoutPromptView extends FrameLayout {
    public CustomLayoutPromptView(Context context) {
        super(context);
    }

    public CustomLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
