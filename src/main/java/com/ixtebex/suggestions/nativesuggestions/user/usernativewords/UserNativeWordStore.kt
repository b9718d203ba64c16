package com.ixtebex.suggestions.nativesuggestions.user.usernativewords

import android.content.Context
import android.content.SharedPreferences
import app.module.AppModule

/**
 * The words the user added: each lowercased English spelling maps to the native word the keyboard
 * should suggest for it. The entry screen writes [preferences] itself.
 */
class UserNativeWordStore private constructor(context: Context) {

  @JvmField
  val preferences: SharedPreferences =
    context.getSharedPreferences("UserNativeWordStore", Context.MODE_PRIVATE)

  /** The native word saved for [englishWord] (any case, spaces around it ignored), or null. */
  fun getNativeWord(englishWord: String): String? =
    preferences.getString(englishWord.trim().lowercase(), null)

  /** Every saved pair, English spelling to native word. */
  fun getAll(): Map<String, String> {
    val words = HashMap<String, String>()
    for ((key, value) in preferences.all) {
      if (value is String) words[key] = value
    }
    return words
  }

  fun delete(englishWord: String) {
    preferences.edit().remove(englishWord).apply()
  }

  companion object {
    private var instance: UserNativeWordStore? = null

    @Synchronized
    fun getInstance(): UserNativeWordStore {
      return instance ?: UserNativeWordStore(AppModule.getAppContext()).also { instance = it }
    }
  }
}
