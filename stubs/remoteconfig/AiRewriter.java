// Part of the stand-in for the writing assistant's AI server (see LocalConfigServer): instead of a
// language model it tidies the sentence by fixed rules. "improve" mends spacing, capitals and the
// end stop; "formal" also spells out contractions. An unchanged sentence is answered as looking
// good (no suggestions); one with no letters is not understood (neither).
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AiRewriter {
    private static final Map<String, String> CONTRACTIONS = new LinkedHashMap<>();

    static {
        CONTRACTIONS.put("can't", "cannot");
        CONTRACTIONS.put("won't", "will not");
        CONTRACTIONS.put("n't", " not");
        CONTRACTIONS.put("'m", " am");
        CONTRACTIONS.put("'re", " are");
        CONTRACTIONS.put("'ll", " will");
        CONTRACTIONS.put("'ve", " have");
    }

    private AiRewriter() {}

    /**
     * The reply to a suggest request: {request_id, group, looks_good, suggestions: [text]}; null
     * for a request without a sentence.
     */
    static String answer(String request) {
        try {
            return answer(new JSONObject(request));
        } catch (JSONException e) {
            return null;
        }
    }

    private static String answer(JSONObject body) throws JSONException {
        String sentence = body.getString("sentence");
        String option = body.optString("option", "improve");
        String rewritten = tidy(sentence);
        if ("formal".equals(option)) {
            for (Map.Entry<String, String> entry : CONTRACTIONS.entrySet()) {
                rewritten = rewritten.replace(entry.getKey(), entry.getValue());
            }
        }
        boolean understood = sentence.codePoints().anyMatch(Character::isLetter);
        JSONArray suggestions = new JSONArray();
        if (understood && !rewritten.equals(sentence)) {
            suggestions.put(rewritten);
        }
        return new JSONObject()
                .put("request_id", UUID.randomUUID().toString())
                .put("group", "local")
                .put("looks_good", understood && suggestions.length() == 0)
                .put("suggestions", suggestions)
                .toString();
    }

    private static String tidy(String sentence) {
        String text = sentence.trim().replaceAll("\\s+", " ").replaceAll(" ([,.!?])", "$1")
                .replaceAll("\\bi\\b", "I");
        if (text.isEmpty()) {
            return text;
        }
        StringBuilder out = new StringBuilder(text);
        boolean start = true;
        for (int i = 0; i < out.length(); i++) {
            char c = out.charAt(i);
            if (start && Character.isLetter(c)) {
                out.setCharAt(i, Character.toUpperCase(c));
                start = false;
            } else if (c == '.' || c == '!' || c == '?') {
                start = true;
            }
        }
        char last = out.charAt(out.length() - 1);
        if (Character.isLetterOrDigit(last)) {
            out.append('.');
        }
        return out.toString();
    }
}
