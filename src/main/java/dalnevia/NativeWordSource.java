package dalnevia;

import android.content.Context;

import com.ixtebex.suggestions.englishsuggestions.dict.Dictionary;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserDalneVia;

import java.util.ArrayList;
import java.util.List;

import words.SuggestedWords;

/**
 * The user's own native words for a typed spelling, as suggestions that can be removed.
 */
public final class NativeWordSource {
    private final Context context;

    public NativeWordSource(Context context) {
        this.context = context;
    }

    public List<SuggestedWords.SuggestedWordInfo> find(String typedWord) {
        List<SuggestedWords.SuggestedWordInfo> result = new ArrayList<>();
        for (UserDalneVia.Entry entry : UserDalneVia.Companion.getInstance(context).find(typedWord)) {
            SuggestedWords.SuggestedWordInfo info = new SuggestedWords.SuggestedWordInfo(entry.getNativeWord(),
                    Integer.MAX_VALUE, SuggestedWords.SuggestedWordInfo.KIND_USER_NATIVE,
                    Dictionary.DICTIONARY_USER_NATIVE, true);
            info.nativeWord = entry;
            result.add(info);
        }
        return result;
    }
}
