/*
 * Maps single taps near the pager's edges to one-page steps. onDown returns true so the detector
 * reports the down as handled and the touch listener keeps receiving the gesture. A tap within
 * edgeWidth pixels of an edge moves back or forward, and a tap in between is not handled.
 */
package app.media;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int edgeWidth;
    public final ViewPager2 pager;

    public PageTapGestureListener(int i10, ViewPager2 viewPager2) {
        this.edgeWidth = i10;
        this.pager = viewPager2;
    }

    @Override // android.view.GestureDetector.OnGestureListener, android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        motionEvent.getClass();
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener, android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        int i10;
        motionEvent.getClass();
        // With width 1000 and edgeWidth 150, x below 150 gives -1, x above 850 gives +1, and x
        // from 150 to 850 returns false.
        if (motionEvent.getX() < ((float) this.edgeWidth)) {
            i10 = -1;
        } else if (!(motionEvent.getX() > ((float) (this.pager.getWidth() - this.edgeWidth)))) {
            return false;
        } else {
            i10 = 1;
        }
        // In right-to-left layouts the tap direction is mirrored
        int i11 = this.pager.getLayoutDirection() == 1 ? 1 : 0;
        ViewPager2 viewPager2 = this.pager;
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + (i11 != 0 ? -i10 : i10));
        return true;
    }
}
