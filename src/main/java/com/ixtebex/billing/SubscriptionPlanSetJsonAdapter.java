package com.ixtebex.billing;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

/**
 * Moshi adapter for SubscriptionPlanSet ("yearly", "monthly"). It builds the set through its
 * constructor, which is what gives each plan its role and its set.
 */
public final class SubscriptionPlanSetJsonAdapter extends JsonAdapter<SubscriptionPlanSet> {
  public final JsonAdapter<SubscriptionPlanSet.SubscriptionPlan> planAdapter;

  public final JsonReader.Options options = JsonReader.Options.of("yearly", "monthly");

  public SubscriptionPlanSetJsonAdapter(Moshi moshi) {
    this.planAdapter =
        moshi.adapter(SubscriptionPlanSet.SubscriptionPlan.class, Collections.emptySet(), "yearlyPlan");
  }

  @Override
  public SubscriptionPlanSet fromJson(JsonReader reader) throws IOException {
    SubscriptionPlanSet.SubscriptionPlan yearly = null;
    SubscriptionPlanSet.SubscriptionPlan monthly = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          yearly = planAdapter.fromJson(reader);
          break;
        case 1:
          monthly = planAdapter.fromJson(reader);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (yearly == null) throw Util.missingProperty("yearlyPlan", "yearly", reader);
    if (monthly == null) throw Util.missingProperty("monthlyPlan", "monthly", reader);
    return new SubscriptionPlanSet(yearly, monthly);
  }

  @Override
  public void toJson(JsonWriter writer, SubscriptionPlanSet value) throws IOException {
    writer.beginObject();
    writer.name("yearly");
    planAdapter.toJson(writer, value.getYearlyPlan());
    writer.name("monthly");
    planAdapter.toJson(writer, value.getMonthlyPlan());
    writer.endObject();
  }
}
