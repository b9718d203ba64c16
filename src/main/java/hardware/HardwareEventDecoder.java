package hardware;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import keyevents.KeyInput;

/**
 * Turns a hardware key event of one input device into a KeyInput: delete, enter and space take
 * the keyboard's own codes, a key that types a character gives its code point, and anything else
 * is left to the framework.
 */
public final class HardwareEventDecoder {
    public final int deviceId;

    public HardwareEventDecoder(int deviceId) {
        this.deviceId = deviceId;
    }

    public KeyInput decode(KeyEvent event) {
        int repeatCount = event.getRepeatCount();
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DEL:
                return KeyInput.createCodeInput(KeyInput.NOT_A_CODE_POINT, -5, -4, -4, repeatCount);
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return KeyInput.createCodeInput('\n', KeyInput.NOT_A_KEY_CODE, -4, -4, repeatCount);
            case KeyEvent.KEYCODE_SPACE:
                return KeyInput.createCodeInput(' ', KeyInput.NOT_A_KEY_CODE, -4, -4, repeatCount);
            default:
                break;
        }
        // Keys held with ctrl or alt are shortcuts of the app, not text.
        if (event.isCtrlPressed() || event.isAltPressed()) {
            return KeyInput.createNotHandled();
        }
        int codePoint = event.getUnicodeChar(event.getMetaState());
        if (codePoint > 0 && (codePoint & KeyCharacterMap.COMBINING_ACCENT) == 0) {
            return KeyInput.createCodeInput(codePoint, KeyInput.NOT_A_KEY_CODE, -4, -4, repeatCount);
        }
        return KeyInput.createNotHandled();
    }

}
