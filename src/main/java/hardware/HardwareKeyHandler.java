package hardware;

import android.content.res.Resources;
import android.view.InputDevice;
import android.view.KeyEvent;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import settings.Settings;

/**
 * Watches hardware key events for the service: a key from a physical alphabetic keyboard means
 * one is attached, which the configuration then tells for sure; the service hides its own
 * keyboard while one is in use.
 */
public final class HardwareKeyHandler {
    private final Resources resources;
    private final DeshSoftKeyboard service;

    public HardwareKeyHandler(Resources resources, DeshSoftKeyboard service) {
        this.resources = resources;
        this.service = service;
    }

    public void onKeyDown(KeyEvent event) {
        refreshHardwareKeyboard(event);
    }

    public void onKeyUp(KeyEvent event) {
        refreshHardwareKeyboard(event);
    }

    private void refreshHardwareKeyboard(KeyEvent event) {
        InputDevice device = event.getDevice();
        if (device == null || device.isVirtual() || device.getKeyboardType() != InputDevice.KEYBOARD_TYPE_ALPHABETIC) {
            return;
        }
        service.preferences.getCurrent().hardwareKeyboardConnected =
                Settings.hasHardwareKeyboard(resources.getConfiguration());
    }
}
