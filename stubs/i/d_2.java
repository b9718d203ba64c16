// Stand-in for androidx.appcompat's AppCompatActivity under the name the decompiled code gives it,
// with the members it calls under their R8 names: C() the support fragment manager, c() the
// back-press dispatcher, whose a(owner, callback) adds a callback and c() presses back. Hands on to the real ones.
package i;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public class d_2 extends AppCompatActivity {
    public final FragmentManager C() {
        return getSupportFragmentManager();
    }

    public final Dispatcher c() {
        return new Dispatcher(getOnBackPressedDispatcher());
    }

    /** The activity's back-press dispatcher. */
    public static final class Dispatcher {
        private final OnBackPressedDispatcher dispatcher;

        Dispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            dispatcher.addCallback(owner, callback);
        }

        /** Handles a back press as the system back does. */
        public void c() {
            dispatcher.onBackPressed();
        }
    }
}
