package com.ixtebex.premium;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from the setup wizard's "activity" launch extra; the screen comes with its own issue. */
public class PremiumfeaturesActivity extends AppCompatActivity {
}
