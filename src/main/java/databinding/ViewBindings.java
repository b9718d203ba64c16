package databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.clusterdev.malayalamkeyboard.R;

/** Views of the user dictionary viewer (activity_user_dict_viewer). */
public final class ViewBindings {
  public final ScrollView root;
  public final EditText testingField;
  public final CheckBox autoCapsCheckBox;
  public final TextView suggestionText;
  public final Button shareButton;
  public final Button writeButton;
  public final Button clearButton;
  public final View collapsibleView;
  public final TextView dictionaryText;

  private ViewBindings(Activity activity) {
    root = activity.findViewById(R.id.userDictRoot);
    testingField = activity.findViewById(R.id.testingField);
    autoCapsCheckBox = activity.findViewById(R.id.autoCapsCheckBox);
    suggestionText = activity.findViewById(R.id.suggestionText);
    shareButton = activity.findViewById(R.id.shareButton);
    writeButton = activity.findViewById(R.id.writeButton);
    clearButton = activity.findViewById(R.id.clearButton);
    collapsibleView = activity.findViewById(R.id.collapsibleView);
    dictionaryText = activity.findViewById(R.id.dictionaryText);
  }

  /** Sets the activity's content to the viewer layout and binds its views. */
  public static ViewBindings setContent(Activity activity) {
    activity.setContentView(R.layout.activity_user_dict_viewer);
    return new ViewBindings(activity);
  }
}
