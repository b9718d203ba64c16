package com.ixtebex.analytics.customphototheme;

import java.util.Map;

/** What the photo-theme analytics upload reports about a custom photo theme, as named fields. */
public final class PhotoThemeMetadata {
    public final Map<String, Object> fields;

    public PhotoThemeMetadata(Map<String, Object> fields) {
        this.fields = fields;
    }
}
