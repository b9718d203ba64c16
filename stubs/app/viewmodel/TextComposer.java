// Stands for Compose foundation's TextLinkScope under the name the decompiled code gives it (the
// library keeps these members private): the text it annotates, and the state that holds the
// text's layout result (p2.j1_2), empty until the text is laid out.
package app.viewmodel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.AnnotatedString;

import p2.j1_2;

public final class TextComposer {
    public final AnnotatedString text;
    public final MutableState<j1_2> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public TextComposer(AnnotatedString text) {
        this.text = text;
    }
}
