package ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

/** The GIF screen (layout gifs_screen): header, category row, GIF grid and its empty state. */
public final class GifsScreenBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final Header header;
    @NonNull public final RecyclerView categoryList;
    @NonNull public final RecyclerView gifList;
    @NonNull public final LinearLayout emptyState;
    @NonNull public final TextView emptyText;
    @NonNull public final View primaryButton;
    @NonNull public final View secondaryButton;

    /** The screen's header: its title, or the search field while searching, and two buttons. */
    public static final class Header {
        @NonNull public final TextView title;
        @NonNull public final EditText searchField;
        @NonNull public final View searchButton;
        @NonNull public final View closeButton;

        Header(View root) {
            title = root.findViewById(R.id.title);
            searchField = root.findViewById(R.id.searchField);
            searchButton = root.findViewById(R.id.searchButton);
            closeButton = root.findViewById(R.id.closeButton);
        }
    }

    public GifsScreenBinding(@NonNull LinearLayout root) {
        this.root = root;
        header = new Header(root.findViewById(R.id.header));
        categoryList = root.findViewById(R.id.categoryList);
        gifList = root.findViewById(R.id.gifList);
        emptyState = root.findViewById(R.id.emptyState);
        emptyText = root.findViewById(R.id.emptyText);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }
}
