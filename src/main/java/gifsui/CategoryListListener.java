package gifsui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.gifs.ui.GifsScreen;

/**
 * The GIF screen's category row: a tap on a tab marks it and has the screen load its category.
 */
public final class CategoryListListener extends RecyclerView.SimpleOnItemTouchListener {
    public final GifsScreen screen;
    private final GestureDetector taps;

    public CategoryListListener(GifsScreen screen) {
        this.screen = screen;
        this.taps = new GestureDetector(screen.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView row, MotionEvent event) {
        View tab = row.findChildViewUnder(event.getX(), event.getY());
        if (!taps.onTouchEvent(event) || tab == null) {
            return false;
        }
        int position = row.getChildAdapterPosition(tab);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        GifCategoryAdapter adapter = screen.categoryAdapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        row.smoothScrollToPosition(position);
        adapter.listener.onCategorySelected(adapter.categories.get(position));
        return false;
    }
}
