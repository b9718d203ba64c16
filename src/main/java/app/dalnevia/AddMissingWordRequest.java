/*
 * Builds a form request that sends one user-added English-to-native word pair to the missing-words
 * endpoint under the language modeling base URL. The constructor reads the URL prefix from a
 * string resource on the entry activity. buildParams supplies the form fields, and it reads the
 * activity's fromSuggestion flag, the offline_t13n feature flag and the stored uuid at the moment
 * it is called.
 */
package app.dalnevia;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

import flags.FeatureFlags;

import failures.FailureListener;

import java.util.HashMap;
import java.util.Map;

import requests.FormRequest;

import responses.ResponseListener;

public final class AddMissingWordRequest extends FormRequest {

    public final UserNativeWordEntryActivity activity;
    public final String englishWord;
    public final String nativeWord;

    public AddMissingWordRequest(
            UserNativeWordEntryActivity activity,
            String englishWord,
            String nativeWord,
            ResponseListener successListener,
            FailureListener failureListener) {
        // The URL is the base URL resource followed by the fixed missing-words path. Success and
        // failure are reported to the listeners that are passed in.
        super(1, activity.getString(R.string.language_modeling_base_url) + "/v/1/malayalam/missingwords", successListener, failureListener);
        this.activity = activity;
        this.englishWord = englishWord;
        this.nativeWord = nativeWord;
    }

    @Override
    public final Map<String, String> buildParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Both boolean fields are sent as the strings "1" or "0", because form parameters are
        // strings.
        map.put("is_fst", FeatureFlags.isEnabled("offline_t13n") ? "1" : "0");
        map.put("from_suggestion", activity.fromSuggestion ? "1" : "0");
        map.put("word_en", englishWord);
        map.put("word_lang", nativeWord);
        map.put("uuid", AppSettings.Companion.getUuid());
        // The version code and version name are sent as fixed literals and are not read from the
        // installed package at run time.
        map.put("app_version_code", "11771");
        map.put("app_version_name", "17.7.1");
        return map;
    }
}
