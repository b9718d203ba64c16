/*
 * Saves the state of LorneLio.getEmojiMatchesForWord across its suspension points: the matcher,
 * match set and list survive a suspension, label records where to resume, and result receives the
 * value passed on resume.
 */
package emoji.search;

import coroutines.ContinuationBase;
import coroutines.DebugMetadata;

import text.TextMatcher;

import java.util.LinkedHashSet;
import java.util.List;

@DebugMetadata(c = "com.example.emoji.search.LorneLio", f = "LorneLio.kt", l = {145, 147}, m = "getEmojiMatchesForWord", v = 1)
public final class EmojiMatchesForWordContinuation extends ContinuationBase {
    public TextMatcher matcher;
    public LinkedHashSet matchSet;
    public List matchList;
    public int label;
    public Object result;
    public final LorneLio lorneLio;

    public EmojiMatchesForWordContinuation(LorneLio lorneLio, ContinuationBase completion) {
        super(completion);
        this.lorneLio = lorneLio;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so the method continues from
        // the stored label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return LorneLio.getEmojiMatchesForWord(this.lorneLio, null, this);
    }
}
