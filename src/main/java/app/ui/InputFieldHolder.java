/*
 * Holds three related objects: either Material text-input views or three reflection Method values.
 * The two constructors take their last two arguments in opposite order: editField comes second for
 * views but third for methods, so callers must follow each constructor's order.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

public final class InputFieldHolder {

	@NonNull
	public final Object inputLayout;
    public final Object editField;
    public final Object errorLayout;

	public InputFieldHolder(
            TextInputLayout inputLayout,
            TextInputEditText editField,
            TextInputLayout errorLayout
    ) {
        this.inputLayout = inputLayout;
        this.editField = editField;
        this.errorLayout = errorLayout;
    }

    public InputFieldHolder(
    		Method inputLayout,
            Method errorLayout,
            Method editField
    ) {
        this.inputLayout = inputLayout;
        this.errorLayout = errorLayout;
        this.editField = editField;
    }
}
