/*
 * Holds either three views, stored in argument order as values, positiveButton and negativeButton
 * with the LinearLayout dropped, or a new y.e0_2 in values with the other two fields null.
 */
package app.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonRowBinding {
    public final Object values;
    public Object positiveButton;
    public Object negativeButton;

    public ButtonRowBinding(LinearLayout o, Button button, Button button2, TextView buttonContainer) {
        this.values = button;
        this.positiveButton = button2;
        this.negativeButton = buttonContainer;
    }

    public ButtonRowBinding() {
        long[] longs = y.o0_2.a;
        this.values = new y.e0_2<>();
    }
}
