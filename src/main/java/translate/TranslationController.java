package translate;

import com.ixtebex.translation.TranslationView;

/** Drives the translation bar; translationView is the bar of the input view bound last. */
public final class TranslationController {
    public TranslationView translationView;
}
