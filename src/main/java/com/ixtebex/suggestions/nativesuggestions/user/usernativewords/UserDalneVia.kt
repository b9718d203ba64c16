package com.ixtebex.suggestions.nativesuggestions.user.usernativewords

import android.content.Context

/**
 * The user's own native words as the keyboard looks them up: for an English (Latin) spelling, the
 * native word to suggest, as saved in [UserNativeWordStore]. Spellings are kept lowercased; an
 * entry's id is its spelling.
 */
class UserDalneVia private constructor(private val store: UserNativeWordStore) {

  class Entry(val id: String, val english: String, val nativeWord: String)

  fun find(english: String): List<Entry> {
    val key = english.trim().lowercase()
    val nativeWord = store.getNativeWord(key) ?: return emptyList()
    return listOf(Entry(key, key, nativeWord))
  }

  fun delete(id: String) {
    store.delete(id)
  }

  companion object {
    private var instance: UserDalneVia? = null

    @Synchronized
    fun getInstance(context: Context): UserDalneVia {
      return instance ?: UserDalneVia(UserNativeWordStore.getInstance()).also { instance = it }
    }
  }
}
