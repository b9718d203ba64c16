package app.ui.error;

import app.voice.LanguageVariant;

import zt.e0_2;

/**
 * Always passes LanguageVariant.ENGLISH to onLanguage, with no other input.
 */
public final class SelectEnglishAction implements nu.a_2 {
        public final nu.l_2 onLanguage;

        public SelectEnglishAction(nu.l_2 onLanguage) {
            this.onLanguage = onLanguage;
        }

        @Override
        public final Object a() {
            onLanguage.b(LanguageVariant.ENGLISH);
            return e0_2.a;
        }
    }
