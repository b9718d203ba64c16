package translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

import com.ixtebex.translation.TranslationLanguage;
import com.ixtebex.translation.TranslationView;

import java.util.Locale;

/**
 * Drives the translation bar; translationView is the bar of the input view bound last. The bar is
 * toggled from the top view and closed when something else takes the keyboard or the user taps
 * the field. The language it translates into is kept in preferences.
 */
public final class TranslationController extends language.VoiceLanguageSource {
    public TranslationView translationView;
    private final SharedPreferences prefs;
    private boolean open;

    public TranslationController(Context context) {
        this.prefs = context.getSharedPreferences("translation", 0);
    }

    public boolean isOpen() {
        return open;
    }

    /** Translating: the bar is open. */
    public boolean isActive() {
        return open;
    }

    public void toggle() {
        setOpen(!open);
    }

    public void close() {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        this.open = open;
        this.isEnabled = open;
        if (translationView != null) {
            // The bar is inflated on its first opening and names the language it translates into.
            if (open) {
                TextView bar = translationView.viewInflater.obtain(TextView.class, true);
                bar.setText(bar.getContext().getString(R.string.translation_bar_title, getLanguage().getName()));
            }
            translationView.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }

    public void onViewClicked() {
        close();
    }

    public void onRestart() {
        close();
    }

    public TranslationLanguage getLanguage() {
        return new TranslationLanguage(prefs.getString("language", Locale.getDefault().toLanguageTag()),
                prefs.getBoolean("language_voice", true));
    }

    /** Voice typing follows the language translated into. */
    @Override
    public language.VoiceLanguageSelection getSelection() {
        TranslationLanguage language = getLanguage();
        return new language.VoiceLanguageSelection(
                new language.VoiceLanguage(language.supportsVoice() ? language.getTag() : null, language.getName()));
    }

    public void setLanguage(TranslationLanguage language) {
        prefs.edit().putString("language", language.getTag()).putBoolean("language_voice", language.supportsVoice())
                .apply();
    }
}
