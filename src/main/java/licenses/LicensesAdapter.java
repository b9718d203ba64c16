/*
 * A RecyclerView adapter for the licenses screen that keeps its rows in an AsyncListDiffer, so new
 * lists go to the differ rather than to the adapter. Each row shows the library name, its license
 * names joined with LicenseTextMapper, and a divider hidden on the last row. Tapping a row runs a
 * MultiActionClickListener built from this adapter and the row's Library. Row views are inflated
 * from item_license and bound by ID in onCreateViewHolder.
 */
package licenses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemLicenseBinding;

import collections.ListUtils;

import com.clusterdev.malayalamkeyboard.R;

import utils.ViewUtils;

import dq.Preconditions;

import autofill.PremiumFeedbackCallback;

import com.mikepenz.aboutlibraries.entity.Library;

import vellabex.viewholders.MultiActionClickListener;

import androidx.viewbinding.ViewBindings;

public class LicensesAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer<Library> differ;

    /**
     * The handler that opens the detail screen for a Library, given in the constructor.
     */
    public final LicenseClickHandler activity;

    @SuppressWarnings("unchecked")
    public LicensesAdapter(LicenseClickHandler activity) {
        this.activity = activity;
        LicenseDiffCallback differNameDiffCallback = new LicenseDiffCallback();

        // The differ takes this adapter as its update target and compares items with
        // LicenseDiffCallback, by name.
        differ = new AsyncListDiffer<>(this, differNameDiffCallback);
    }

    @Override
    public int getItemCount() {
        // The count comes from the differ's current list, so it changes only after the differ
        // applies a submitted list.
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LicenseViewHolder licenseViewHolder = (LicenseViewHolder) holder;
        Library licenseItem = differ.getCurrentList().get(position);

        ItemLicenseBinding binding = licenseViewHolder.binding;

        ViewUtils.setClickAction(binding.root, new MultiActionClickListener(this, 2, licenseItem));
        binding.tvLibName.setText(licenseItem.getName());
        var licenses =
                ListUtils.joinToString(licenseItem.getLicenses(), null, null, null, new LicenseTextMapper(0), 31);
        binding.tvLibLicense.setText(licenses);

        // On the last row the divider is set to INVISIBLE rather than GONE, so it still takes its
        // layout space.
        binding.vDivider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = PremiumFeedbackCallback.inflateView(parent, R.layout.item_license, parent, false);
        // Each required child is looked up in turn, and i keeps the ID of the first one not found,
        // so the failure message can name that view.
        int i = R.id.tvLibLicense;
        TextView tvlibLicense = (TextView) ViewBindings.findChildViewById(root, i);
        if (tvlibLicense != null) {
            i = R.id.tvLibName;
            TextView tvlibName = (TextView) ViewBindings.findChildViewById(root, i);
            if (tvlibName != null) {
                i = R.id.vDivider;
                View vDivider = ViewBindings.findChildViewById(root, i);
                if (vDivider != null) {
                    var binding = new ItemLicenseBinding((ConstraintLayout) root, tvlibLicense, tvlibName, vDivider);
                    return new LicenseViewHolder(binding);
                }
            }
        }
        Preconditions.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        return null;
    }

    public static final class LicenseViewHolder extends RecyclerView.ViewHolder {
        public final ItemLicenseBinding binding;

        public LicenseViewHolder(ItemLicenseBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

}
