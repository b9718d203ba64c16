/*
 * Resolves a product id to a subscription plan. Plan sets are keyed by name and each holds a
 * monthly and a yearly plan; findPlan reads them from the subscription_plan_sets remote-config
 * string on every call and falls back to planSets, which is parsed once from the built-in
 * planSetsJson.
 */
package com.ixtebex.billing;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import config.RemoteConfig;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import util.JsonParser;
import utils.MoshiProvider;

public final class SubscriptionPlanRepository {
  /**
   * Parses the remote-config string with the same map adapter used for the built-in JSON.
   */
  public static final JsonParser<Map<String, SubscriptionPlanSet>> planSetsLazy;
  /**
   * Built-in default: two plan sets, each with monthly and yearly product ids, price texts and
   * option names.
   */
  public static final String planSetsJson;
  public static final Map<String, SubscriptionPlanSet> planSets;

  static {
    Moshi json = MoshiProvider.moshi;
    JsonAdapter<Map<String, SubscriptionPlanSet>> q_2VarA = json.adapter(Types.newParameterizedType(Map.class, String.class, SubscriptionPlanSet.class));
    planSetsLazy = new JsonParser<>(q_2VarA);
    planSetsJson = "{\n\t\"plan_set_149_1440\": {\n\t\t\"yearly\": {\n\t\t\t\"product_id\": \"ai_writing_yearly\",\n\t\t\t\"price_text\": \"₹1440/year\",\n\t\t\t\"price_text_strictly_monthly\": \"₹120/month\",\n\t\t\t\"option_name\": \"Yearly\",\n\t\t\t\"savings\": \"20%\"\n\t\t},\n\t\t\"monthly\": {\n\t\t\t\"product_id\": \"ai_writing_monthly\",\n\t\t\t\"price_text\": \"₹149/month\",\n\t\t\t\"price_text_strictly_monthly\": \"₹149/month\",\n\t\t\t\"option_name\": \"Monthly\"\n\t\t}\n\t},\n\t\"plan_set_99_950\": {\n\t\t\"yearly\": {\n\t\t\t\"product_id\": \"ai_writing_yearly_950\",\n\t\t\t\"price_text\": \"₹950/year\",\n\t\t\t\"price_text_strictly_monthly\": \"₹79/month\",\n\t\t\t\"option_name\": \"Yearly\",\n\t\t\t\"savings\": \"20%\"\n\t\t},\n\t\t\"monthly\": {\n\t\t\t\"product_id\": \"ai_writing_monthly_99\",\n\t\t\t\"price_text\": \"₹99/month\",\n\t\t\t\"price_text_strictly_monthly\": \"₹99/month\",\n\t\t\t\"option_name\": \"Monthly\"\n\t\t}\n\t}\n}";
    Object obj;
    try {
      obj = (Map) q_2VarA.fromJson(planSetsJson);
    } catch (Throwable th2) {
      obj = new kotlin.Result.Failure(th2);
    }
    Map map = (Map) (obj instanceof kotlin.Result.Failure ? null : obj);
    // A parse failure leaves planSets empty, so class loading does not fail.
    planSets = map == null ? MapsKt.emptyMap() : map;
  }

  public static String getPlanSetsJson() {
    return planSetsJson;
  }

  /**
   * A null id returns null without reading remote config. Sets are visited in the map's order, and
   * the monthly plan is checked before the yearly one, so the first match wins; for example
   * ai_writing_monthly_99 misses both plans of the first built-in set and matches the monthly plan
   * of the second.
   */
  public static SubscriptionPlanSet.SubscriptionPlan findPlan(String str) {
    if (str != null) {
      String string = RemoteConfig.getString("subscription_plan_sets");
      Map<String, SubscriptionPlanSet> mapA = planSetsLazy.parse(string);
      // Only a null parse result falls back to the built-in sets; a remote map that parses but
      // lacks the id gives null.
      for (SubscriptionPlanSet subscriptionPlanSet : (mapA == null ? planSets : mapA).values()) {
        if (Intrinsics.areEqual(subscriptionPlanSet.getMonthlyPlan().getProductId(), str)) {
          return subscriptionPlanSet.getMonthlyPlan();
        }
        if (Intrinsics.areEqual(subscriptionPlanSet.getYearlyPlan().getProductId(), str)) {
          return subscriptionPlanSet.getYearlyPlan();
        }
      }
    }
    return null;
  }
}
