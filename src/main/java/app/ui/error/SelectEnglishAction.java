/*
 * Zero-argument callback that reports LanguageVariant.ENGLISH to the wrapped one-argument handler.
 */
package app.ui.error;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.voice.LanguageVariant;

public final class SelectEnglishAction implements Function0 {
        public final Function1 onLanguage;

        public SelectEnglishAction(Function1 onLanguage) {
            this.onLanguage = onLanguage;
        }

        @Override
        public final Object invoke() {
            // The handler's result is dropped, and the callback returns Unit.
            onLanguage.invoke(LanguageVariant.ENGLISH);
            return Unit.INSTANCE;
        }
    }
