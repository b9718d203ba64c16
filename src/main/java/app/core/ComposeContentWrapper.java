/*
 * Two-argument callback that repeats a render of stored content: invoke passes the captured
 * content, hash code, item list and content block to ItemContent.render with the supplied scope.
 */
package app.core;

import flags.ChangedFlags;
import lambdas.ContentBlock;
import lang.UnitValue;
import runtime.ComposeScope;

public final class ComposeContentWrapper implements functional.Func2 {
    public final Object $content;
    public final int $flags;
    public final int $hashCode;
    public final ContentBlock $modifier;
    public final ItemList $state;

    public ComposeContentWrapper(Object obj, int i, ItemList itemList, ContentBlock contentBlock, int i2) {
        this.$content = obj;
        this.$hashCode = i;
        this.$state = itemList;
        this.$modifier = contentBlock;
        this.$flags = i2;
    }

    @Override // functional.Func2
    public final Object invoke(Object scope, Object obj) {
        ((Integer) obj).getClass();
        // The stored flags get bit 1 set before ChangedFlags.update. The second argument is
        // checked only for being a non-null Integer; its value is ignored.
        ItemContent.render(this.$content, this.$hashCode, this.$state, this.$modifier, (ComposeScope) scope, ChangedFlags.update(this.$flags | 1));
        return UnitValue.INSTANCE;
    }
}
