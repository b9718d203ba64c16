package com.ixtebex.suggestions.nativesuggestions.user.usernativewords

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The user's own native words: for an English (Latin) spelling, the native word to suggest.
 * Spellings are kept lowercased.
 */
class UserDalneVia private constructor(context: Context) :
  SQLiteOpenHelper(context, "user_native_words.db", null, 1) {

  class Entry(val id: Long, val english: String, val nativeWord: String)

  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(
      "CREATE TABLE words (_id INTEGER PRIMARY KEY AUTOINCREMENT, english TEXT NOT NULL, native TEXT NOT NULL)"
    )
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

  fun add(english: String, nativeWord: String): Long {
    val values = ContentValues()
    values.put("english", english.lowercase())
    values.put("native", nativeWord)
    return writableDatabase.insert("words", null, values)
  }

  /** Newest first. */
  fun find(english: String): List<Entry> {
    val result = ArrayList<Entry>()
    readableDatabase
      .rawQuery(
        "SELECT _id, english, native FROM words WHERE english = ? ORDER BY _id DESC",
        arrayOf(english.lowercase()),
      )
      .use { cursor ->
        while (cursor.moveToNext()) {
          result.add(Entry(cursor.getLong(0), cursor.getString(1), cursor.getString(2)))
        }
      }
    return result
  }

  fun delete(id: Long) {
    writableDatabase.delete("words", "_id = ?", arrayOf(id.toString()))
  }

  companion object {
    private var instance: UserDalneVia? = null

    @Synchronized
    fun getInstance(context: Context): UserDalneVia {
      return instance ?: UserDalneVia(context.applicationContext).also { instance = it }
    }
  }
}
