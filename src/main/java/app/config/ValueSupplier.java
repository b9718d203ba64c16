/*
 * Supplies a value chosen by kind: kind 0 gives a new HiddenStickerStore, and kind 1 gives a new
 * TimeFormat of zero-padded hour, a ':' and zero-padded minute followed by an alternatives step.
 * Any other kind gives the device's Build.MANUFACTURER. Each call to invoke builds its value
 * again.
 */
package app.config;

import android.os.Build;

import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import fields.FieldSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;

import steps.PrimaryStep;

import timeformat.AlternativeStep;
import timeformat.FormatSteps;
import timeformat.HourField;
import timeformat.MinuteField;
import timeformat.TimeFormat;

import util.FormatFactory;

public final class ValueSupplier implements Function0 {
	public final int kind;

	public ValueSupplier(final int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// The kind passed to the constructor fixes which branch every invoke takes;
		// HiddenStickerStore passes 0.
		switch (this.kind) {
			case 0:
				return new HiddenStickerStore();
			case 1: {
				final TimeFormat.Builder builder = new TimeFormat.Builder(new kh_2());
				final Padding zero = Padding.ZERO;
				zero.getClass();
				builder.add(new FieldSpec<>(new HourField(zero)));
				FormatSteps.appendChar(builder, ':');
				zero.getClass();
				builder.add(new FieldSpec<>(new MinuteField(zero)));
				FormatSteps.appendAlternatives(builder, new Function1[]{
					new AlternativeStep(0)
				}, new PrimaryStep(2));
				final Unit unit = Unit.INSTANCE;
				return new TimeFormat(FormatFactory.build(builder));
			}
			default:
				return Build.MANUFACTURER;
		}
	}
}
