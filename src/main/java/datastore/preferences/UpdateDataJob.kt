package datastore.preferences

internal class UpdateDataJob(private val transform: suspend (t: Preferences) -> Preferences) {
  suspend fun run(t: Preferences): Preferences {
    // Transform must return a MutablePreferences, or the cast below throws.
    val transformed = transform(t)
    // Freeze the result so later mutations are rejected.
    (transformed as MutablePreferences).frozen.set(true)
    return transformed
  }
}
