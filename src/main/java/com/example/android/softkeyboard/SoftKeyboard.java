package com.example.android.softkeyboard;

import com.ixtebex.keyboard.DeshSoftKeyboard;

/**
 * The input-method service under the name the setup wizard builds its input-method id from; the
 * service itself is DeshSoftKeyboard.
 */
public class SoftKeyboard extends DeshSoftKeyboard {
}
