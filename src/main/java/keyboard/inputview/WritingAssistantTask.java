package keyboard.inputview;

import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.writingassistant.WritingAssistantScreen;

/** Opens the writing assistant page. */
public final class WritingAssistantTask implements Runnable {
    public final KeyboardViewController controller;

    public WritingAssistantTask(KeyboardViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        LazyView page = this.controller.inputViewHolder.writingAssistantPage;
        page.setVisibility(View.VISIBLE);
        page.inflate(WritingAssistantScreen.class);
    }
}
