package com.ixtebex.writingassistant;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The writing assistant's tracker, made once, when first asked for. */
public final class WritingAssistantTracker {
    public static final Lazy instance = LazyKt.lazy(WritingAssistantTracker::new);
}
