package app.theme.select;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.f_2;

import support.ErrorLogger;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	public final GridLayoutManager layoutManager;
	public final ThemeSelectFragment fragment;

	public SpanSizeLookup(final GridLayoutManager layoutManager, final ThemeSelectFragment fragment) {
		this.layoutManager = layoutManager;
		this.fragment = fragment;
	}

	@Override
	public final int getSpanSize(final int n) {
		final int spanCount = this.layoutManager.F;
		final f_2 mergedAdapter = this.fragment.mergedAdapter;
		if (mergedAdapter != null) {
			final int viewType = mergedAdapter.f(n);
			if (viewType != 1) {
				if (viewType == 2 || viewType != 3) {
					return 1;
				}
			}
			return spanCount;
		}
		// A null adapter is reported first. The throw is reached only if the report returns.
		ErrorLogger.reportUninitialized("mergedAdapter");
		throw null;
	}
}
