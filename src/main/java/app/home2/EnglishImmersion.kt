package app.home2

import android.os.SystemClock

/**
 * The keyboard's English immersion session, started by HomePageKeyboardController when the
 * keyboard starts in home mode. A session keeps when it began and how many began while the
 * service lives.
 */
class EnglishImmersion {
  /** elapsedRealtime of the last start, or -1 before the first. */
  var startedAt: Long = -1L
    private set

  /** Sessions started while the keyboard service lives. */
  var sessionCount: Int = 0
    private set

  val isStarted: Boolean
    get() = startedAt >= 0

  fun start() {
    startedAt = SystemClock.elapsedRealtime()
    sessionCount++
  }
}
