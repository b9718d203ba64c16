package messagedialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.keyboard.DeshSoftKeyboard
import qualaria.banner.ScreenController
import quickmessage.QuickMessage

/**
 * The quick-message dialog over the keyboard: one row per message; a tap sends that message
 * (through [ScreenController]) and closes the dialog, as does a tap outside the list.
 */
class QuickMessageDialog(
    context: android.content.Context,
    val messages: List<QuickMessage.Item>,
    val entryPoint: String,
    val displayMode: QuickMessage.Companion.DisplayMode,
    private val screenController: ScreenController,
) : FrameLayout(context) {
    val list = LinearLayout(context)

    init {
        setBackgroundColor(0x66000000)
        setOnClickListener { dismiss() }
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.WHITE)
        list.isClickable = true
        messages.forEachIndexed { index, item ->
            val row = TextView(context)
            row.text = item.title
            row.setPadding(32, 24, 32, 24)
            row.setOnClickListener {
                dismiss()
                screenController.onMessagePicked(item, index)
            }
            list.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        val fullscreen = displayMode == QuickMessage.Companion.DisplayMode.FULLSCREEN
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT,
            if (fullscreen) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        /**
         * Shows the dialog in the input view's dialog holder (the root of [anchor]'s keyboard),
         * or over [anchor] itself when there is none.
         */
        fun show(
            service: DeshSoftKeyboard?,
            anchor: LazyView,
            messages: List<QuickMessage.Item>,
            entryPoint: String,
            displayMode: QuickMessage.Companion.DisplayMode,
            screenController: ScreenController,
        ): QuickMessageDialog {
            val holder = anchor.rootView.findViewById<ViewGroup>(R.id.dialogHolder) ?: anchor
            val dialog = QuickMessageDialog(service ?: anchor.context, messages, entryPoint, displayMode, screenController)
            holder.addView(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            holder.visibility = View.VISIBLE
            return dialog
        }
    }
}
