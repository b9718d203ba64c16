/*
 * An input method service that is also a lifecycle owner, a view-model store owner and a
 * saved-state owner. It registers itself on its window's decor view so that views inside can look
 * these up. The lifecycle follows the service: ON_CREATE in onCreate, ON_RESUME when the window is
 * shown, ON_STOP when it is hidden, and pause, stop and destroy in onDestroy. The inner
 * input-method implementation handles bindInput and showSoftInput that arrive before attachToken.
 * An early bind is held and replayed on attach, while an early show request is dropped. Each early
 * case is reported once through a persisted flag and Crashlytics.
 */
package app.weltelin;

import android.app.Dialog;
import android.inputmethodservice.AbstractInputMethodService;
import android.inputmethodservice.InputMethodService;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputBinding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.module.AppModule;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class KeyboardService
        extends InputMethodService
        implements LifecycleOwner,
        ViewModelStoreOwner,
        SavedStateRegistryOwner {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Field initializers run before the constructor body, so the controller exists when
     * performRestore is called.
     */
    public final SavedStateRegistryController savedStateController = SavedStateRegistryController.create(this);

    public KeyboardService() {
        // Restore runs in the constructor, while the lifecycle is still INITIALIZED, as the
        // controller requires. With a null bundle it prepares an empty registry.
        savedStateController.performRestore(null);
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ON_CREATE is sent only after super.onCreate() has run.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /**
     * Holds at most one early binding; a later early bind replaces it.
     */
    public InputBinding pendingBinding;
    /**
     * Set to true on attachToken and set back to false only in onDestroy.
     */
    public boolean inputStarted;

    @Override
    public final AbstractInputMethodService.AbstractInputMethodImpl onCreateInputMethodInterface() {
        return new KeyboardInputMethodImpl();
    }

    @Override
    public View onCreateInputView() {
        // If the dialog or its window is null, no view-tree owners are set, and lookups from the
        // input view would not find this service.
        Dialog dialog = getWindow();
        View decorView = null;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        if (decorView != null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }

        if (decorView != null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }

        if (decorView != null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        return super.onCreateInputView();
    }

    public final class KeyboardInputMethodImpl
            extends InputMethodService.InputMethodImpl {
        @Override
        public final void attachToken(IBinder token) {
            super.attachToken(token);
            // The flag is set before the pending binding is replayed.
            inputStarted = true;

            // Process any pending commands that arrived before attach.
            InputBinding binding = pendingBinding;
            if (binding == null) {
                return;
            }

            // The pending binding is cleared before binding, so it is replayed at most once.
            pendingBinding = null;
            // Call base class to actually bind.
            super.bindInput(binding);
        }

        @Override
        public final void bindInput(InputBinding binding) {
            if (!inputStarted) {
                AppSettings appSettings = AppSettings.instance;
                // The flag is persisted in AppSettings, so each early case is reported only while
                // it is still unset.
                if (!appSettings.isFlagSet("bind_input_before_attach_token")) {
                    appSettings.setFlag("bind_input_before_attach_token");
                    AppModule.getFirebaseCrashlytics()
                            .recordException(
                                    new IllegalStateException(
                                            "bind_input_before_attach_token"));
                }
                // Stash command for later
                pendingBinding = binding;
                return;
            }

            // Clears any stale early binding so that a later attach cannot replay it over this
            // one.
            pendingBinding = null;
            // Call base class to actually bind.
            super.bindInput(binding);
        }

        @Override
        public final void showSoftInput(int flags, ResultReceiver resultReceiver) {
            // Unlike bindInput, nothing is stored here, so a show request before attach is lost.
            if (!inputStarted) {
                AppSettings appSettings = AppSettings.instance;
                if (!appSettings.isFlagSet("show_soft_input_before_attach_token")) {
                    appSettings.setFlag("show_soft_input_before_attach_token");
                    AppModule.getFirebaseCrashlytics()
                            .recordException(
                                    new IllegalStateException(
                                            "show_soft_input_before_attach_token"));
                }
                // Drop command for now.
                return;
            }
            super.showSoftInput(flags, resultReceiver);
        }

        @Override
        public final void unbindInput() {
            // Drop any pending bind
            pendingBinding = null;
            // Actually do the unbind.
            super.unbindInput();
        }
    }

    @Override
    public void onDestroy() {
        inputStarted = false;
        pendingBinding = null;
        LifecycleRegistry registry = lifecycleRegistry;
        Lifecycle.State state = registry.getCurrentState();
        // ON_PAUSE is sent only when the lifecycle is resumed; ON_STOP and ON_DESTROY follow in
        // that order.
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // View models are cleared only after the lifecycle has reached DESTROYED.
        viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        LifecycleRegistry registry = lifecycleRegistry;
        Lifecycle.State state = registry.getCurrentState();
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        // Once destroyed, window events no longer move the lifecycle. Otherwise ON_STOP brings it
        // down to CREATED.
        if (state == destroyed) {
            return;
        } else {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public final void onWindowShown() {
        super.onWindowShown();
        LifecycleRegistry registry = lifecycleRegistry;
        Lifecycle.State state = registry.getCurrentState();
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        // LifecycleRegistry steps through STARTED on its way to RESUMED. A destroyed lifecycle is
        // left unchanged.
        if (state == destroyed) {
            return;
        } else {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

}
