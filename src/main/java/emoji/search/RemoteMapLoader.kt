package emoji.search

import com.squareup.moshi.JsonAdapter

/** A JSON value of remote config, parsed once per distinct string; null while empty or unreadable. */
class RemoteMapLoader<T>(private val adapter: JsonAdapter<out T>) {
  private var json: String? = null
  private var value: T? = null

  @Synchronized
  fun decode(json: String): T? {
    if (json != this.json) loadFromJson(json)
    return value
  }

  @Synchronized
  fun loadFromJson(json: String) {
    this.json = json
    value = if (json.isBlank()) null else runCatching { adapter.fromJson(json) }.getOrNull()
  }
}
