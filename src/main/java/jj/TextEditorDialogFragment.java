package jj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.clusterdev.malayalamkeyboard.R;

import ja.burhanrashid52.photoeditor.f_2;

/**
 * The custom sticker text editor: edits the text of the model given as "extra_text_model" and, on
 * done, hands the model with the new text (same colours, font, size and effect) to the listener.
 */
public final class TextEditorDialogFragment extends DialogFragment {
    /** Told the edited text model when the user is done. */
    public interface Callback {
        void onTextEdited(f_2 textModel);
    }

    public Callback onTextEditListener;
    private EditText textInput;

    /** Whether the editor is showing. */
    public boolean H() {
        return isAdded();
    }

    public void g0(Bundle arguments) {
        setArguments(arguments);
    }

    public void o0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_custom_sticker_text_editor, container, false);
        textInput = root.findViewById(R.id.etStickerText);
        f_2 model = getArgumentModel();
        if (model != null && model.x != null) {
            textInput.setText(model.x);
        }
        root.findViewById(R.id.btnStickerTextDone).setOnClickListener(v -> {
            f_2 edited = getTextModel();
            if (onTextEditListener != null && edited != null) {
                onTextEditListener.onTextEdited(edited);
            }
            dismiss();
        });
        return root;
    }

    private f_2 getArgumentModel() {
        Bundle arguments = getArguments();
        return arguments == null ? null : (f_2) arguments.getSerializable("extra_text_model");
    }

    /** The model being edited with the text typed so far; null when the editor isn't showing. */
    public f_2 getTextModel() {
        f_2 model = getArgumentModel();
        if (model == null || textInput == null || !isAdded()) {
            return null;
        }
        f_2.a_2 edited = new f_2.a_2();
        edited.a = String.valueOf(textInput.getText());
        edited.g = model.y;
        edited.b = model.B;
        edited.c = model.C;
        edited.h = model.D;
        edited.d = model.A;
        return edited.a();
    }
}
