// Stand-in for androidx.activity's OnBackPressedCallback under the name the decompiled code gives
// it, whose a() is handleOnBackPressed. Hands on to the real one.
package d;

public abstract class OnBackPressedCallback extends androidx.activity.OnBackPressedCallback {
    public OnBackPressedCallback(boolean enabled) {
        super(enabled);
    }

    public abstract void a();

    @Override
    public final void handleOnBackPressed() {
        a();
    }
}
