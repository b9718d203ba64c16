/*
 * Callback that takes a view and its insets and returns an InsetsCompat.
 */
package app.ui.compat;

import android.view.View;

public interface WindowInsetsListener {
  InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
