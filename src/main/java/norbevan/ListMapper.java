/*
 * Callback that, for kind 0, only null-checks a DownloadFontContinuation. For any other kind it
 * maps a list, element by element, into a new list of AnnotatedText.Range values restored through
 * TextSavers.rangeSaver, keeping the input's order and size.
 */
package norbevan;

import java.util.ArrayList;
import java.util.List;

import functions.BooleanCallback;

import intrinsics.ErrorLogger;

import lang.Unit;

import saveable.StateSaver;

import text.AnnotatedText;
import text.TextSavers;

public final class ListMapper implements BooleanCallback {
    public final int kind;

    public ListMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                ((DownloadFontContinuation) input).getClass();
                return Unit.INSTANCE;
            default: {
                input.getClass();
                List list = (List) input;
                ArrayList result = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object element = list.get(i);
                    StateSaver registry = TextSavers.rangeSaver;
                    // Null and Boolean.FALSE elements become null, which the following getClass
                    // rejects with NullPointerException, so every element must be a value the
                    // range saver can restore.
                    AnnotatedText.Range encoded = (ErrorLogger.areEqual(element, Boolean.FALSE) || element == null)
                            ? null
                            : (AnnotatedText.Range) registry.restore.invoke(element);
                    encoded.getClass();
                    result.add(encoded);
                }
                return result;
            }
        }
    }
}
