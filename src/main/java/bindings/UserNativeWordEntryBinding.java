package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;
import com.clusterdev.malayalamkeyboard.R;

/** The views of layout/user_native_word_entry. */
public final class UserNativeWordEntryBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final VideoView videoView;
    public final ImageView playButton;
    public final EditText etEnglishWord;
    public final EditText etNativeWord;
    public final Button saveButton;

    private UserNativeWordEntryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        videoView = rootView.findViewById(R.id.videoView);
        playButton = rootView.findViewById(R.id.playButton);
        etEnglishWord = rootView.findViewById(R.id.etEnglishWord);
        etNativeWord = rootView.findViewById(R.id.etNativeWord);
        saveButton = rootView.findViewById(R.id.saveButton);
    }

    public static UserNativeWordEntryBinding inflate(LayoutInflater inflater) {
        return new UserNativeWordEntryBinding((LinearLayout) inflater.inflate(R.layout.user_native_word_entry, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
