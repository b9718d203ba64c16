package com.ixtebex.topview;

/** What the keyboard's top section shows. */
public final class TopSectionState {
    private TopSectionState() {}

    /** The suggestion strip. */
    public static final class SuggestionSection {
        private SuggestionSection() {}

        /** Where the strip's words come from, when a source takes the strip for its own words. */
        public enum Source {
            HANDWRITING
        }
    }
}
