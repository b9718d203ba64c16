/*
 * No-argument function whose kind selects the result. Kind 0 returns Unit and works as an empty
 * action. Any other kind builds a sealed-class serializer for the kotlinx-datetime DateTimeUnit
 * hierarchy.
 */
package app.serialization;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class DateTimeUnitDescriptorProvider implements Function0<Object> {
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
          KClass baseClass = Reflection.getOrCreateKotlinClass(DateTimeUnit.class);
          // The subclass array and the serializer array are paired by index. DayBased uses the
          // day-based serializer, MonthBased the month-based one and TimeBased the time-based one.
          // Reordering one array without the other would mismatch them. Each call builds a new
          // serializer.
          return new SealedClassSerializer<>(
              "kotlinx.datetime.DateTimeUnit",
              baseClass,
              new KClass[]{
                  Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class),
                  Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class),
                  Reflection.getOrCreateKotlinClass(DateTimeUnit.TimeBased.class)},
              new KSerializer[]{
                  DayBasedDateTimeUnitSerializer.INSTANCE,
                  MonthBasedDateTimeUnitSerializer.INSTANCE,
                  TimeBasedDateTimeUnitSerializer.INSTANCE});
        }
    }
  }
}
