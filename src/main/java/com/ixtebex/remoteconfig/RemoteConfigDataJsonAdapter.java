package com.ixtebex.remoteconfig;

import app.remoteconfig.RuleClause;

import checks.Preconditions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptySet;

/** Moshi adapter for RemoteConfigData: the keys "conditions" and "params" are both required. */
public final class RemoteConfigDataJsonAdapter extends JsonAdapter<RemoteConfigData> {
    public final JsonReader.Options options = JsonReader.Options.of("conditions", "params");
    public final JsonAdapter<Map<String, List<RuleClause>>> conditionsAdapter;
    public final JsonAdapter<Map<String, RuleParam>> paramsAdapter;

    public RemoteConfigDataJsonAdapter(Moshi moshi) {
        EmptySet annotations = EmptySet.INSTANCE;
        this.conditionsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(List.class, RuleClause.class)), annotations, "conditions");
        this.paramsAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, RuleParam.class), annotations, "params");
    }

    @Override
    public final RemoteConfigData fromJson(JsonReader reader) throws IOException {
        Map<String, List<RuleClause>> conditions = null;
        Map<String, RuleParam> params = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == 0) {
                conditions = this.conditionsAdapter.fromJson(reader);
                if (conditions == null) {
                    throw Util.unexpectedNull("conditions", "conditions", reader);
                }
            } else if (index == 1) {
                params = this.paramsAdapter.fromJson(reader);
                if (params == null) {
                    throw Util.unexpectedNull("params", "params", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (conditions == null) {
            throw Util.missingProperty("conditions", "conditions", reader);
        }
        if (params == null) {
            throw Util.missingProperty("params", "params", reader);
        }
        // Moshi's maps keep the JSON order; the model holds them as LinkedHashMaps.
        return new RemoteConfigData(new LinkedHashMap<>(conditions), new LinkedHashMap<>(params));
    }

    @Override
    public final void toJson(JsonWriter writer, RemoteConfigData value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("conditions");
            this.conditionsAdapter.toJson(writer, value_.conditions);
            writer.name("params");
            this.paramsAdapter.toJson(writer, value_.params);
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(RemoteConfigData)";
    }
}
