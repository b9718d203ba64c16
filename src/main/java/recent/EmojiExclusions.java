package recent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.module.AppModule;
import com.clusterdev.malayalamkeyboard.R;
import kotlin.Lazy;
import kotlin.LazyKt;

/** Emojis the emoji row never adds on its own as top emojis (res array emoji_row_exclusions); made once. */
public final class EmojiExclusions {
    public static final Companion Companion = new Companion();
    public static final Lazy<EmojiExclusions> instanceHolder = LazyKt.lazy(EmojiExclusions::new);

    public final Set<String> emojis;

    private EmojiExclusions() {
        this.emojis = new HashSet<>(Arrays.asList(
                AppModule.getAppContext().getResources().getStringArray(R.array.emoji_row_exclusions)));
    }

    public static final class Companion {
        private Companion() {
        }

        public EmojiExclusions getInstance() {
            return instanceHolder.getValue();
        }
    }
}
