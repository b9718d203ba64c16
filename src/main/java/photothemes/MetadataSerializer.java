package photothemes;

import com.ixtebex.analytics.customphototheme.PhotoThemeMetadata;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/** Writes a photo theme's metadata as the JSON body of its analytics upload. */
public final class MetadataSerializer implements Function0<String> {
    public final PhotoThemeMetadata metadata;

    public MetadataSerializer(PhotoThemeMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public String invoke() {
        return new JSONObject(metadata.fields).toString();
    }
}
