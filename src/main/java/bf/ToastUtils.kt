package bf

import android.widget.Toast
import app.module.AppModule

/** Short messages to the user over the app's context. */
object ToastUtils {
  @JvmStatic
  fun showMessage(messageRes: Int) {
    Toast.makeText(AppModule.getAppContext(), messageRes, Toast.LENGTH_SHORT).show()
  }
}
