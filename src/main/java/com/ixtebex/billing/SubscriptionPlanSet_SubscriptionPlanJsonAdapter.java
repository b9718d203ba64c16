package com.ixtebex.billing;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** Moshi adapter for SubscriptionPlanSet.SubscriptionPlan, by the snake_case names. */
public final class SubscriptionPlanSet_SubscriptionPlanJsonAdapter
    extends JsonAdapter<SubscriptionPlanSet.SubscriptionPlan> {
  public final JsonReader.Options options = JsonReader.Options.of(
      "product_id", "price_text", "price_text_strictly_monthly", "option_name", "savings");

  public SubscriptionPlanSet_SubscriptionPlanJsonAdapter(Moshi moshi) {}

  @Override
  public SubscriptionPlanSet.SubscriptionPlan fromJson(JsonReader reader) throws IOException {
    String[] values = new String[5];
    reader.beginObject();
    while (reader.hasNext()) {
      int index = reader.selectName(options);
      if (index == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (reader.peek() == JsonReader.Token.NULL) {
        values[index] = reader.nextNull();
      } else {
        values[index] = reader.nextString();
      }
    }
    reader.endObject();
    return new SubscriptionPlanSet.SubscriptionPlan(values[0], values[1], values[2], values[3], values[4]);
  }

  @Override
  public void toJson(JsonWriter writer, SubscriptionPlanSet.SubscriptionPlan value) throws IOException {
    writer.beginObject();
    writer.name("product_id").value(value.getProductId());
    writer.name("price_text").value(value.getPriceText());
    writer.name("price_text_strictly_monthly").value(value.getPriceTextStrictlyMonthly());
    writer.name("option_name").value(value.getOptionName());
    writer.name("savings").value(value.getSavings());
    writer.endObject();
  }
}
