/*
 * Re-invokes LanguageSelectorKt.LanguageOptions with a captured language variant, selection state
 * and selection callback each time it is called with a composer. A null second argument makes the
 * unboxing throw.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.voice.LanguageVariant;

public final class LanguageDialogContent implements Function2 {
        public final LanguageVariant language;
        public final boolean isSelected;
        public final Function1 onSelect;
        public final int changedFlags;

        public LanguageDialogContent(LanguageVariant language, boolean isSelected, Function1 onSelect, int changedFlags) {
            this.language = language;
            this.isSelected = isSelected;
            this.onSelect = onSelect;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // The stored flags plus the force bit go through updateChangedFlags. This keeps what
            // was known about the arguments while making sure LanguageOptions runs.
            int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            LanguageSelectorKt.LanguageOptions(this.language, this.isSelected, this.onSelect, composer, i);
            return Unit.INSTANCE;
        }
    }
