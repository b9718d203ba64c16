package utils

import android.os.Handler
import android.os.Looper
import java.io.File

/** Deletes everything inside this directory and keeps the directory itself. */
fun File.clearDirectory() {
    listFiles()?.forEach { it.deleteRecursively() }
}

/** An existing, readable file with some content. */
fun File.isValidFile(): Boolean = isFile && canRead() && length() > 0L

/** Runs [block] now on the main thread, or posts it there from any other thread. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
