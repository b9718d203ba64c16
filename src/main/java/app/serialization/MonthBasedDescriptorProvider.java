/*
 * Function whose kind 0 returns Unit and works as an empty action. PlayerController.reset uses it
 * that way. Other kinds build the serial descriptor for kotlinx.datetime.MonthBased: a class with
 * one required int element.
 */
package app.serialization;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.IntSerializer;

import java.util.Collections;

public final class MonthBasedDescriptorProvider implements Function0<Object> {
  public final int kind;

  public MonthBasedDescriptorProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        {
          // There are no type parameters, so the descriptor receives an empty list for them.
          SerialDescriptor[] typeParameters = new SerialDescriptor[0];
          String serialName = "kotlinx.datetime.MonthBased";
          if (StringsKt.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
          }
          ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
          // The final false marks months as not optional. The empty list gives it no annotations.
          builder.element("months", IntSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
          // The element count is read from the builder after months is added, giving 1. The
          // builder also supplies the element names and their descriptors.
          SerialDescriptorImpl descriptor =
              new SerialDescriptorImpl(
                  serialName,
                  StructureKind.CLASS.INSTANCE,
                  builder.getElementNames$kotlinx_serialization_core().size(),
                  ArraysKt.toList(typeParameters),
                  builder);
          return descriptor;
        }
    }
  }
}
