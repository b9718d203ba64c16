package dialog

import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A dialog drawn inside the keyboard's own view: [content] is laid over [container], the keyboard
 * window's navigation bar takes the given colour (if any) while it shows, and [onDismiss] runs when it is
 * dismissed.
 */
class KeyboardDialog(
    val context: Context,
    val container: ViewGroup,
    val content: View,
    val colors: Colors?,
    val onDismiss: () -> Unit,
) {
    /** The window colours while the dialog shows. */
    class Colors(
        val navigationBarColor: Int,
        val navigationBarDividerColor: Int,
    )

    private var savedNavigationBarColor: Int? = null
    private var savedNavigationBarDividerColor: Int? = null

    val isShowing: Boolean
        get() = content.parent === container

    fun show() {
        if (isShowing) return
        (content.parent as? ViewGroup)?.removeView(content)
        container.addView(
            content,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        // Without colours the window keeps its own.
        if (colors != null) keyboardWindow()?.let {
            savedNavigationBarColor = it.navigationBarColor
            it.navigationBarColor = colors.navigationBarColor
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                savedNavigationBarDividerColor = it.navigationBarDividerColor
                it.navigationBarDividerColor = colors.navigationBarDividerColor
            }
        }
    }

    fun dismiss() {
        if (!isShowing) return
        container.removeView(content)
        savedNavigationBarColor?.let { color -> keyboardWindow()?.navigationBarColor = color }
        savedNavigationBarDividerColor?.let { color ->
            if (android.os.Build.VERSION.SDK_INT >= 28) keyboardWindow()?.navigationBarDividerColor = color
        }
        savedNavigationBarColor = null
        savedNavigationBarDividerColor = null
        onDismiss()
    }

    private fun keyboardWindow(): android.view.Window? {
        var base: Context? = context
        while (base is ContextWrapper && base !is InputMethodService) base = base.baseContext
        return (base as? InputMethodService)?.window?.window
    }
}
