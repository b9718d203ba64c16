package com.ixtebex.vellabex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Maps a tiles campaign of the tiles config to and from JSON; absent keys keep their defaults. */
public final class PromotedTileCampaignModelJsonAdapter extends JsonAdapter<PromotedTileCampaignModel> {
    public final JsonReader.Options options =
            JsonReader.Options.of("category", "search_local_apps", "search_server", "package_names");

    public PromotedTileCampaignModelJsonAdapter(Moshi moshi) {}

    @Override
    public PromotedTileCampaignModel fromJson(JsonReader reader) throws IOException {
        String category = null;
        boolean searchLocalApps = false;
        boolean searchServer = false;
        List<String> packageNames = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    category = reader.peek() == JsonReader.Token.NULL ? reader.nextNull() : reader.nextString();
                    break;
                case 1:
                    searchLocalApps = reader.nextBoolean();
                    break;
                case 2:
                    searchServer = reader.nextBoolean();
                    break;
                case 3:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        packageNames.add(reader.nextString());
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PromotedTileCampaignModel(category, searchLocalApps, searchServer, packageNames);
    }

    @Override
    public void toJson(JsonWriter writer, PromotedTileCampaignModel value) throws IOException {
        writer.beginObject();
        writer.name("category").value(value.getCategory());
        writer.name("search_local_apps").value(value.getSearchLocalApps());
        writer.name("search_server").value(value.getSearchServer());
        writer.name("package_names").beginArray();
        for (String packageName : value.getPackageNames()) {
            writer.value(packageName);
        }
        writer.endArray();
        writer.endObject();
    }
}
