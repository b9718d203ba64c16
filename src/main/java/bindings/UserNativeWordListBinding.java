package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clusterdev.malayalamkeyboard.R;

/** The views of layout/user_native_word_list. */
public final class UserNativeWordListBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView selectionTitle;
    public final Button deleteButton;
    public final RecyclerView rvWords;
    public final Button addButton;

    private UserNativeWordListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        selectionTitle = rootView.findViewById(R.id.selectionTitle);
        deleteButton = rootView.findViewById(R.id.deleteButton);
        rvWords = rootView.findViewById(R.id.rvWords);
        addButton = rootView.findViewById(R.id.addButton);
    }

    public static UserNativeWordListBinding inflate(LayoutInflater inflater) {
        return new UserNativeWordListBinding((LinearLayout) inflater.inflate(R.layout.user_native_word_list, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
