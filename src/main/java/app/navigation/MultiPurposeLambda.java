package app.navigation;

import builders.BuilderEntries;
import builders.EntryValue;
import builders.Structures;

import com.ixtebex.home.components.HomeBottomNavigation;

import core.Unit;

import functions.BooleanCallback;

import java.util.List;

import setup.BuilderSetup;

import text.TextId;
import text.TextIdEntry;

/**
 * kind chooses the behaviour: 0 ignores its argument, 1 builds an entry from a list, and any other
 * value fills a builder.
 */
public final class MultiPurposeLambda implements BooleanCallback {
    public final int kind;

    @Override
    public final Object invoke(Object invoke) {
        switch (this.kind) {
            case 0: {
                ((Integer) invoke).intValue();
                int stability = HomeBottomNavigation.STABILITY;
                return Unit.INSTANCE;
            }
            case 1: {
                // The list must hold a non-null Boolean at index 0 and a non-null TextId at index
                // 1; getClass throws on null.
                Object obj = ((List) invoke).get(0);
                Boolean bool = obj != null ? (Boolean) obj : null;
                bool.getClass();
                boolean enabled = bool.booleanValue();
                Object obj2 = ((List) invoke).get(1);
                TextId textId = obj2 != null ? (TextId) obj2 : null;
                textId.getClass();
                int id2 = textId.value;
                return new TextIdEntry(id2, enabled);
            }
            default: {
                Structures.Builder builder = (Structures.Builder) invoke;
                builder.getClass();
                // The builder is prepared before the single entry is added.
                BuilderSetup.prepare(builder);
                BuilderEntries.addEntry(builder, "", new EntryValue());
                return Unit.INSTANCE;
            }
        }
    }

    public MultiPurposeLambda(int kind) {
        this.kind = kind;
    }
}
