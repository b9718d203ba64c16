package app.serialization;

import app.datetime.DateTimeUnit;
import app.datetime.serializers.DayBasedUnitSerializer;
import app.datetime.serializers.MonthBasedUnitSerializer;
import app.datetime.serializers.TimeBasedUnitSerializer;
import app.functions.Action;
import app.lang.Unit;
import app.reflect.KotlinClass;
import app.runtime.KotlinClassReference;
import app.runtime.KotlinClasses;
import app.serialization.core.SealedSerializer;
import app.serialization.core.Serializer;

/**
 * kind 0 returns Unit; any other value builds the sealed serializer for DateTimeUnit.
 */
public final class DateTimeUnitDescriptorProvider implements Action {
  public final int kind;

  public DateTimeUnitDescriptorProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        {
          KotlinClassReference baseClass = KotlinClasses.forClass(DateTimeUnit.class);
          // Subclasses and serializers are matched by position, so a new subtype must be added at
          // the same index in both arrays.
          return new SealedSerializer<>(
              "kotlinx.datetime.DateTimeUnit",
              baseClass,
              new KotlinClass[]{
                  KotlinClasses.forClass(DateTimeUnit.DayBased.class),
                  KotlinClasses.forClass(DateTimeUnit.MonthBased.class),
                  KotlinClasses.forClass(DateTimeUnit.TimeBased.class)},
              new Serializer[]{
                  DayBasedUnitSerializer.INSTANCE,
                  MonthBasedUnitSerializer.INSTANCE,
                  TimeBasedUnitSerializer.INSTANCE});
        }
    }
  }
}
