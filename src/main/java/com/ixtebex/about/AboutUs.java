package com.ixtebex.about;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from the setup wizard's "activity" launch extra; the screen comes with its own issue. */
public class AboutUs extends AppCompatActivity {
}
