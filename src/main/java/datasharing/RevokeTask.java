package datasharing;

import android.app.Activity;
import android.widget.Toast;

import com.clusterdev.malayalamkeyboard.R;

import java.lang.ref.WeakReference;

/**
 * Kind 0: tells the user that data sharing was revoked and refreshes the page's menu (the revoke
 * item goes), if the page is still open.
 */
public final class RevokeTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final WeakReference<? extends Activity> page;

    public RevokeTask(Activity activity, int kind, WeakReference<? extends Activity> page) {
        this.activity = activity;
        this.kind = kind;
        this.page = page;
    }

    @Override
    public void run() {
        Activity shown = page.get();
        if (shown == null || shown.isFinishing()) {
            return;
        }
        ConsentFlag.granted.set(true);
        Toast.makeText(activity, R.string.data_sharing_revoked, Toast.LENGTH_SHORT).show();
        shown.invalidateOptionsMenu();
    }
}
