/*
 * Draw callback for the Canvas in VoiceMicSpeaking. Each call scales by minDimension / 80, reads
 * the current band value from the State, and makes two b.c calls. The first call gets the color at
 * half alpha and a stroke as wide as the scaled band. The second gets the full color and a stroke
 * 1 unit wide.
 */
package app.ui.error;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;

import drawing.StrokeStyle;

import functions.BooleanCallback;

import geometry.Sizes;

import graphics.Colors;

import androidx.compose.runtime.State;

/**
 * Draws a half-transparent ring whose stroke follows the animated band width,
 * plus a thin outline ring.
 */
public final class BandWaveDrawer implements BooleanCallback {

	/**
	 * Ring color.
	 */
	public final long phaseOffset;

	/**
	 * Animated band width.
	 */
	public final State amplitude;

	public BandWaveDrawer(long phaseOffset, State infiniteTransition) {
		this.phaseOffset = phaseOffset;
		this.amplitude = infiniteTransition;
	}

	@Override
	public final Object invoke(Object obj) {
		DrawScope drawBehind = (DrawScope) obj;
		// Example: a minDimension of 160 gives strokeScale 2 and centerY 80. A band value of 10
		// then gives s 20 and adjustedBase 90, and the second call gets 79 with a stroke of 2.
		float strokeScale = Sizes.minDimension(drawBehind) / 80.0f;
		float centerY = 40.0f * strokeScale;
		float s = ((Number) amplitude.getValue()).floatValue() * strokeScale;
		float adjustedBase = centerY + (s / 2.0f);

		com.bumptech.glide.b.c(drawBehind, Colors.withAlpha(this.phaseOffset, 0.5f), adjustedBase, new StrokeStyle(s, 0.0f, 0, 0, 30), 108);
		float s2 = 39.5f * strokeScale;
		float s1 = 1.0f * strokeScale;
		com.bumptech.glide.b.c(
				drawBehind,
				this.phaseOffset,
				s2,
				new StrokeStyle(s1, 0.0f, 0, 0, 30),
				108);
		return Unit.INSTANCE;
	}
}
