/*
 * Copies a Preferences snapshot into an unfrozen MutablePreferences, lets the transform edit that
 * copy, and returns it.
 */
package datastore.preferences

internal class EditPreferencesJob(
  private val transform: suspend (t: MutablePreferences) -> Unit,
) {
  suspend fun run(t: Preferences): MutablePreferences {
    val mutablePreferences = MutablePreferences(
      preferencesMap = t.asMap().toMutableMap(),
      isFrozen = false,
    )
    transform(mutablePreferences)
    return mutablePreferences
  }
}
