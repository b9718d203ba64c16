package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.view.InputView;

/**
 * Outlines the input view from the top of its top section down, so that its shadow and touch
 * region leave out the transparent space above the keyboard.
 */
public final class InputViewOutlineProvider extends ViewOutlineProvider {
    public final InputView inputView;

    public InputViewOutlineProvider(InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        View topSection = this.inputView.findViewById(R.id.keyboardTopSectionView);
        int top = topSection == null ? 0 : topSection.getTop();
        outline.setRect(0, top, view.getWidth(), view.getHeight());
    }
}
