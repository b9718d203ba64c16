package vw

import android.util.Log

/**
 * Stand-in for the logging library under the name the decompiled code gives it (vw): the project
 * doesn't use the Timber library, so an info line, and an error with its cause, go to the device log.
 */
object Logger {
    @JvmStatic
    fun info(message: String) {
        Log.i("IxteBex", message)
    }

    @JvmStatic
    fun error(error: Throwable?, message: String) {
        Log.e("IxteBex", message, error)
    }
}
