package com.ixtebex.licenses;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ActivityLicensesBinding;

import com.mikepenz.aboutlibraries.entity.Library;

import licenses.LicenseClickHandler;
import licenses.LicensesAdapter;
import licenses.LicensesListObserver;
import licenses.LicensesViewModel;

/**
 * The app's open source licences: the libraries it uses, each with its licence names. A tap on one
 * opens its licence text (LicensesDetailActivity).
 */
public class LicensesActivity extends AppCompatActivity {
    public ActivityLicensesBinding binding;
    public LicensesAdapter licensesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLicensesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        licensesAdapter = new LicensesAdapter(new LicenseClickHandler(1, this, LicensesActivity.class,
                "handleLicenseClicked", "handleLicenseClicked(Lcom/mikepenz/aboutlibraries/entity/Library;)V", 0));
        binding.rvLicenses.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLicenses.setAdapter(licensesAdapter);
        LicensesViewModel viewModel = new ViewModelProvider(this).get(LicensesViewModel.class);
        LicensesListObserver observer = new LicensesListObserver(this);
        viewModel.licenses.observe(this, (java.util.List<Library> libraries) -> observer.invoke(libraries));
    }
}
