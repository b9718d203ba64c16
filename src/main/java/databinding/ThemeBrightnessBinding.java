package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.clusterdev.malayalamkeyboard.R;

/** View binding of layout/activity_theme_brightness.xml, the photo theme's brightness screen. */
public final class ThemeBrightnessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView preview;
    public final SeekBar brightnessSeekBar;
    public final Button applyButton;

    private ThemeBrightnessBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.preview = rootView.findViewById(R.id.preview);
        this.brightnessSeekBar = rootView.findViewById(R.id.brightnessSeekBar);
        this.applyButton = rootView.findViewById(R.id.applyButton);
    }

    public static ThemeBrightnessBinding inflate(LayoutInflater inflater) {
        return new ThemeBrightnessBinding((LinearLayout) inflater.inflate(R.layout.activity_theme_brightness, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
