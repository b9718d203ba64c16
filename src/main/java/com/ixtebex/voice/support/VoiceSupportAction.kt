package com.ixtebex.voice.support

/** What a voice support check found to do before voice typing works; Ready when nothing. */
internal enum class VoiceSupportAction {
    Ready,
}
