package cricket;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The banner's horizontal ball-by-ball list; r1 scrolls to a ball. */
public final class BallByBallRecyclerView extends RecyclerView {
    public BallByBallRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void r1(int position) {
        scrollToPosition(position);
    }
}
