/*
 * Trims pages while the StatusPreviewView's pager moves. On each scroll callback, every page
 * holder is released unless it is at the current position, at the next position while partly
 * scrolled, or is the adapter's active page. Page selection is passed on to onStatusSelected.
 */
package app.media;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Iterator;

import adapters.StatusPagerAdapter;

import checks.ErrorLogger;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final StatusPreviewView previewView;

    public PageChangeCallback(StatusPreviewView statusPreviewView) {
        this.previewView = statusPreviewView;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i10, float f, int i11) {
        StatusPagerAdapter statusPagerAdapter = this.previewView.pagerAdapter;
        if (statusPagerAdapter != null) {
            // The third argument is the pixel offset. At position 3 with offset 120, pages 3 and 4
            // survive; at offset 0 only page 3 does.
            boolean z10 = i11 != 0;
            Iterator it = statusPagerAdapter.pages.iterator();
            while (it.hasNext()) {
                StatusPagerAdapter.PageHolder page = (StatusPagerAdapter.PageHolder) it.next();
                int b = page.getBindingAdapterPosition();
                // Pages other than the current one and the one scrolling in
                if (b != i10 && (!z10 || b != i10 + 1)) {
                    if (!page.equals(statusPagerAdapter.activePage)) {
                        page.release(true);
                    }
                }
            }
            return;
        }
        ErrorLogger.throwUninitialized("pagerAdapter");
        throw null;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i10) {
        this.previewView.onStatusSelected(i10);
    }
}
