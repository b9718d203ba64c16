package mediasearch

import com.example.android.softkeyboard.gifskey.GifsKeyRequest

/** Opens the media search bar for a screen's request; source names where it came from (null: the screen). */
interface MediaSearchListener {
    fun search(request: GifsKeyRequest.Search, source: String?)
}
