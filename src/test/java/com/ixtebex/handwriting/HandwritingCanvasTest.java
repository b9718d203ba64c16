package com.ixtebex.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The canvas over the writing space and the keys: writing starts above the keys only. */
@RunWith(RobolectricTestRunner.class)
public class HandwritingCanvasTest {
    @Test
    public void writesAboveTheKeysAndLeavesTheKeysTheirTouches() {
        Application app = RuntimeEnvironment.getApplication();
        HandwritingCanvas canvas = new HandwritingCanvas(app, null);
        View writingSpace = new View(app);
        canvas.layout(0, 0, 400, 600);
        writingSpace.layout(0, 0, 400, 360);
        List<Integer> strokes = new ArrayList<>();
        canvas.touchHandler = event -> strokes.add(event.getActionMasked());
        canvas.writingAreaBottom = writingSpace;

        assertTrue(canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)));
        assertTrue(canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 500, 0)));
        assertTrue(canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 130, 520, 0)));
        assertFalse(canvas.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 100, 450, 0)));
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), strokes);
    }
}
