package base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens that take share and apply clicks (app.premium.ShareClickListener). */
public abstract class BaseCompatActivity extends AppCompatActivity {
}
