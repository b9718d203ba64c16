/*
 * Gives full-row spans in the theme grid. Items of the fragment's merged adapter with view type 1
 * or 3 get the layout manager's span count; all others get one span.
 */
package app.theme.select;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	public final GridLayoutManager layoutManager;
	public final ThemeSelectFragment fragment;

	public SpanSizeLookup(final GridLayoutManager layoutManager, final ThemeSelectFragment fragment) {
		this.layoutManager = layoutManager;
		this.fragment = fragment;
	}

	@Override
	public final int getSpanSize(final int n) {
		final int spanCount = this.layoutManager.getSpanCount();
		final ConcatAdapter mergedAdapter = this.fragment.mergedAdapter;
		if (mergedAdapter != null) {
			final int viewType = mergedAdapter.getItemViewType(n);
			if (viewType != 1) {
				// Type 2 returns 1 here, type 3 falls through to the full span, and types such as
				// 0 or 4 return 1.
				if (viewType == 2 || viewType != 3) {
					return 1;
				}
			}
			return spanCount;
		}
		Intrinsics.throwUninitializedPropertyAccessException("mergedAdapter");
		throw null;
	}
}
