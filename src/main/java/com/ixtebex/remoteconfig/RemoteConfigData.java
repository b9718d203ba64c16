/*
 * Holds remote configuration as two insertion-ordered maps: conditions, from a name to a list of
 * RuleClause, and params, from a name to a RuleParam. It has value-based equals, hashCode and
 * toString, plus one static Moshi adapter built when the class loads.
 */
package com.ixtebex.remoteconfig;

import java.util.LinkedHashMap;
import java.util.List;

import app.remoteconfig.ClauseJsonAdapter;
import app.remoteconfig.RuleClause;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Moshi;

import utils.MoshiProvider;

@JsonClass(generateAdapter = true)
public final class RemoteConfigData {
    public static final JsonAdapter<RemoteConfigData> adapter;
    public final LinkedHashMap<String, List<RuleClause>> conditions;
    public final LinkedHashMap<String, RuleParam> params;

    static {
        // Builds a new Moshi from the shared MoshiProvider instance with ClauseJsonAdapter
        // registered for RuleClause, so clauses inside conditions are read by it.
        Moshi moshi = MoshiProvider.moshi;
        Moshi.Builder builder = moshi.newBuilder();
        ClauseJsonAdapter clauseAdapter = new ClauseJsonAdapter(moshi);
        builder.add(RuleClause.class, clauseAdapter);
        adapter = builder.build().adapter(RemoteConfigData.class);
    }

    public RemoteConfigData(
            @Json(name = "conditions") LinkedHashMap<String, List<RuleClause>> conditions,
            @Json(name = "params") LinkedHashMap<String, RuleParam> params) {
        // getClass() acts as a null check: a null map throws NullPointerException here.
        conditions.getClass();
        params.getClass();
        this.conditions = conditions;
        this.params = params;
    }

    public final RemoteConfigData copy(
            @Json(name = "conditions") LinkedHashMap<String, List<RuleClause>> conditions,
            @Json(name = "params") LinkedHashMap<String, RuleParam> params) {
        conditions.getClass();
        params.getClass();
        return new RemoteConfigData(conditions, params);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteConfigData)) {
            return false;
        }
        RemoteConfigData remoteConfigData = (RemoteConfigData) other;
        // Map equality ignores entry order, so instances with the same entries inserted in a
        // different order are equal.
        return this.conditions.equals(remoteConfigData.conditions) && this.params.equals(remoteConfigData.params);
    }

    @Override
    public final int hashCode() {
        // Example: a conditions hash of 2 and a params hash of 5 give 2 * 31 + 5 = 67.
        return this.params.hashCode() + (this.conditions.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RemoteConfigData(conditions=" + this.conditions + ", params=" + this.params + ")";
    }
}
