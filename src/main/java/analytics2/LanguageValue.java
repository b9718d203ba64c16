package analytics2;

import kotlin.jvm.functions.Function0;

/** The {LANGUAGE} placeholder: the keyboard's language. */
public final class LanguageValue implements Function0 {
    @Override
    public final Object invoke() {
        return "malayalam";
    }
}
