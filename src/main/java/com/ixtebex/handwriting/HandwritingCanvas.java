package com.ixtebex.handwriting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import java.util.Arrays;
import java.util.List;

/**
 * The surface handwriting is written on, laid over the writing space and the keys. It draws the
 * strokes and hands each touch of a stroke to its handler. A touch that starts below the writing
 * space (on the keys) is left to the keys.
 */
public final class HandwritingCanvas extends View {
    public TouchHandler touchHandler;
    /** The view whose bottom ends the writing space; null lets every touch write. */
    public View writingAreaBottom;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HandwritingCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Wipes the ink drawn so far. */
    public void clear() {
        path.reset();
        invalidate();
    }

    /** The speed the user set: how long a pause ends a word. */
    public HandwritingSpeed getSpeed() {
        return HandwritingSpeed.Companion.fromId(AppSettings.prefs.getInt("handwriting_speed", -1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (touchHandler == null || (writingAreaBottom != null && getTop() + event.getY() >= writingAreaBottom.getBottom())) {
                return false;
            }
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
        }
        touchHandler.onStroke(event);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /** Takes the touches of each stroke. */
    public interface TouchHandler {
        void onStroke(MotionEvent event);
    }

    /** Handwriting speeds by id, in seek-bar order: the pause after the last stroke that ends a word. */
    public enum HandwritingSpeed {
        SLOW(0, R.string.handwriting_speed_slow, 1200L),
        NORMAL(1, R.string.handwriting_speed_normal, 800L),
        FAST(2, R.string.handwriting_speed_fast, 500L);

        public static final HandwritingSpeed DEFAULT = NORMAL;
        public static final Companion Companion = new Companion();

        private final int id;
        private final int title;
        public final long delayMs;

        HandwritingSpeed(int id, int title, long delayMs) {
            this.id = id;
            this.title = title;
            this.delayMs = delayMs;
        }

        public static List<HandwritingSpeed> getEntries() {
            return Arrays.asList(values());
        }

        public int getId() {
            return id;
        }

        public int getTitle() {
            return title;
        }

        public static final class Companion {
            /** An id no speed has (such as -1 for never set) gives DEFAULT. */
            public HandwritingSpeed fromId(int id) {
                for (HandwritingSpeed speed : values()) {
                    if (speed.id == id) {
                        return speed;
                    }
                }
                return DEFAULT;
            }
        }
    }
}
