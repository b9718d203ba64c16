package themes.downloadable

import android.widget.Toast
import com.ixtebex.settings.AppSettings

/** Shows a toast over the app, from the main thread. */
fun showToast(text: String, duration: Int) {
    Toast.makeText(AppSettings.context, text, duration).show()
}
