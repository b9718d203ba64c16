package com.example.android.softkeyboard;

import android.inputmethodservice.InputMethodService;

/**
 * The input-method service under the name the setup wizard builds its input-method id from.
 * h3-engine owns it (it stands for com.ixtebex.keyboard.DeshSoftKeyboard there); this copy only
 * lets the wizard compile until that lands.
 */
public class SoftKeyboard extends InputMethodService {
}
