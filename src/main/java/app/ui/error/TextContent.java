/*
 * Replays LanguageSelectorKt.LanguageOption with a captured label text, checked state, click
 * callback and modifier whenever it is invoked with a composer. The second argument must be a
 * non-null Integer, or the cast or getClass call throws.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
        public final String text;
        public final boolean isChecked;
        public final Function0 onClick;
        public final Modifier modifier;
        public final int changedFlags;

        public TextContent(String text, boolean isChecked, Function0 onClick, Modifier modifier, int changedFlags) {
            this.text = text;
            this.isChecked = isChecked;
            this.onClick = onClick;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // The force bit is OR-ed into the caller's flags before updateChangedFlags.
            // LanguageOption then runs even if every argument is marked unchanged.
            int bitMask = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            LanguageSelectorKt.LanguageOption(this.text, this.isChecked, this.onClick, this.modifier, composer, bitMask);
            return Unit.INSTANCE;
        }
    }
