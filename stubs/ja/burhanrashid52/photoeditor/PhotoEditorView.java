// Stand-in for the photo editor library's PhotoEditorView in the form the app's code calls it
// (getSource, getBrushDrawingView). The served com.burhanrashid52:photoeditor has other members
// (see PhotoEditor), so it isn't used. A frame holding the picture and, above it, the texts added.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;
    private final View brushDrawingView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brushDrawingView = new View(context);
        brushDrawingView.setVisibility(View.GONE);
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return source;
    }

    public View getBrushDrawingView() {
        return brushDrawingView;
    }
}
