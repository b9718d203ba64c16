/*
 * Opens a detail screen for a library tapped in the licenses list. invoke casts its argument to a
 * Library, and handleLicenseClicked builds HTML text from the library's first license. It then
 * starts LicensesDetailActivity with that text as the license_details extra. The receiver given to
 * the ParentAccessorBase constructor must be the LicensesActivity, because it is cast to one to
 * start the new activity.
 */
package licenses;

import android.content.Intent;

import collections.ListUtils;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.licenses.LicensesActivity;
import com.ixtebex.licenses.LicensesDetailActivity;

import functions.BooleanCallback;

import jvmsupport.ParentAccessorBase;

import com.mikepenz.aboutlibraries.entity.License;
import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class LicenseClickHandler extends ParentAccessorBase implements BooleanCallback {
    @SuppressWarnings("rawtypes")
    public LicenseClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        handleLicenseClicked((Library) o);
        return Unit.INSTANCE;
    }

    /**
     * Nothing opens when the library has no licenses, or when its first license has neither a
     * non-blank URL nor non-blank content. Example: URL u with blank content gives "u<br><br>",
     * and both present give "u<br><br>c<br><br>".
     */
    void handleLicenseClicked(final Library stickerItem) {
        LicensesActivity activity = (LicensesActivity) receiver;

        // Joins the first license's URL and content into HTML text
        License firstLicense = ListUtils.firstOrNull(stickerItem.getLicenses());
        String license = null;
        if (firstLicense != null) {
            String content = firstLicense.getLicenseContent();
            String url = firstLicense.getUrl();
            StringBuilder builder = new StringBuilder();
            if (url != null && !StringsKt.isBlank(url)) {
                builder.append(url);
                builder.append("<br><br>");
            }
            if (content != null && !StringsKt.isBlank(content)) {
                builder.append(content);
                builder.append("<br><br>");
            }
            String text = builder.toString();
            if (text.length() != 0) {
                license = text;
            }
        }
        if (license != null) {
            Intent i = new Intent(activity, LicensesDetailActivity.class);
            i.putExtra("license_details", license);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
