package app.backend;

import java.util.Map;

/**
 * Headers of the app's posts to its Supabase tables (the emoji-search analytics, feedback, photo
 * themes): a JSON body, and the server asked to answer without the inserted row.
 */
public final class SupabaseHeaders {
    public static final Map<String, String> jsonPreferHeaders =
            Map.of("Content-Type", "application/json", "Prefer", "return=minimal");

    private SupabaseHeaders() {}
}
