package typingevents;

import analyticsevents.AnalyticsEvent;

/**
 * One thing the user did while typing, as kept by TypingEventLog.
 */
public abstract class TypingEvent {

    public abstract String describe();

    /** A suggestion committed, at its one-based position in the strip. */
    public static final class SuggestionPicked extends TypingEvent {
        public final String word;
        public final int position;
        public final boolean auto;

        public SuggestionPicked(String word, int position, boolean auto) {
            this.word = word;
            this.position = position;
            this.auto = auto;
        }

        @Override
        public String describe() {
            return "pick:" + position + (auto ? ":auto" : ":manual");
        }
    }

    /** The typed word was committed as it is. */
    public static final class SameWord extends TypingEvent {
        public static final SameWord INSTANCE = new SameWord();

        private SameWord() {}

        @Override
        public String describe() {
            return "same_word";
        }
    }

    public static final class EmojiTyped extends TypingEvent {
        public final String emoji;

        public EmojiTyped(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public String describe() {
            return "emoji";
        }
    }

    /** A named keyboard action. */
    public static final class Action extends TypingEvent {
        public final String name;

        public Action(String name) {
            this.name = name;
        }

        public Action(AnalyticsEvent event) {
            this(event.getEventName());
        }

        @Override
        public String describe() {
            return "action:" + name;
        }
    }
}
