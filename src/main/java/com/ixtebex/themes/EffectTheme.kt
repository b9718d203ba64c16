package com.ixtebex.themes

/** A theme that animates an effect over the keys; drawing it needs a hardware-accelerated view. */
abstract class EffectTheme : KeyboardTheme()
