package com.example.android.softkeyboard.gifskey

/** What a media screen asks of the media search: a search for query ("" opens it with nothing typed). */
sealed class GifsKeyRequest {
    data class Search(val query: String = "") : GifsKeyRequest()
}
