package app.serialization;

import app.collections.ArrayHelpers;
import app.errors.ErrorLogger;
import app.functions.Action;
import app.lang.Unit;
import app.serialization.descriptors.Descriptor;
import app.serialization.descriptors.DescriptorBuilder;
import app.serialization.descriptors.DescriptorImpl;
import app.serialization.descriptors.Kind;
import app.serialization.primitives.IntSerializer;
import app.text.StringChecks;

/**
 * kind 0 returns Unit; any other value builds a class descriptor with the single int element
 * "months".
 */
public final class MonthBasedDescriptorProvider implements Action {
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
          Descriptor[] typeParameters = new Descriptor[0];
          String serialName = "kotlinx.datetime.MonthBased";
          if (StringChecks.isBlank(serialName)) {
            ErrorLogger.fail("Blank serial names are prohibited");
            return null;
          }
          DescriptorBuilder builder = new DescriptorBuilder(serialName);
          builder.element("months", IntSerializer.descriptor);
          // The element count is read from the builder, giving 1 here, and stays in step if
          // elements are added.
          DescriptorImpl descriptor =
              new DescriptorImpl(
                  serialName,
                  Kind.ClassKind.INSTANCE,
                  builder.elementNames.size(),
                  ArrayHelpers.toList(typeParameters),
                  builder);
          return descriptor;
        }
    }
  }
}
