/*
 * Applies each posted library list to LicensesActivity. A null list means loading is still in
 * progress, so the loading view is shown. An empty list shows the empty view. The adapter's differ
 * gets the list, or an empty placeholder list while the value is null. The activity's binding and
 * licensesAdapter must be set before the first call, or throwUninitialized is reached.
 */
package licenses;

import android.view.View;

import app.ui.ActivityLicensesBinding;

import collections.EmptyStatusList;

import com.ixtebex.licenses.LicensesActivity;

import functions.BooleanCallback;

import java.util.List;

import checks.ErrorLogger;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.Unit;

public final class LicensesListObserver implements BooleanCallback {
    public final LicensesActivity activity;

    public LicensesListObserver(LicensesActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object invoke(Object o) {
        List<Library> stickerItems = (List<Library>) o;
        ActivityLicensesBinding binding = this.activity.binding;
        if (binding == null) {
            ErrorLogger.throwUninitialized("binding");
            throw null;
        }
        binding.loadingView.setVisibility(stickerItems == null ? View.VISIBLE : View.GONE);

        binding = this.activity.binding;
        if (binding == null) {
            ErrorLogger.throwUninitialized("binding");
            throw null;
        }
        binding.emptyView.setVisibility(stickerItems != null && stickerItems.isEmpty() ? View.VISIBLE : View.GONE);

        LicensesAdapter license = this.activity.licensesAdapter;
        if (license == null) {
            ErrorLogger.throwUninitialized("licensesAdapter");
            throw null;
        }
        license.differ.submitList(stickerItems == null ? (List) EmptyStatusList.INSTANCE : stickerItems, null);

        return Unit.INSTANCE;
    }
}
