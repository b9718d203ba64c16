package com.ixtebex.licenses;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** One library's licence: the HTML text (url and content) that the licences list puts in the intent. */
public class LicensesDetailActivity extends AppCompatActivity {
    public TextView licenseText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        licenseText = new TextView(this);
        licenseText.setPadding(padding, padding, padding, padding);
        String details = getIntent().getStringExtra("license_details");
        licenseText.setText(Html.fromHtml(details != null ? details : "", Html.FROM_HTML_MODE_LEGACY));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(licenseText);
        setContentView(scrollView);
    }
}
