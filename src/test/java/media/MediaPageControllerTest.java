package media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPageControllerTest {
    @Test
    public void tappingAnEmojiOnTheEmojiPageHandsItToTheService() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> picked = new ArrayList<>();
        MediaPageController controller = new MediaPageController(
                (label, emoji, emojiKey, toEditText) -> picked.add(emoji));
        // The input view's media page, bound as KeyboardViewController binds it.
        controller.lazyView = new LazyView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lazyLayout, "@layout/media_page").build());
        controller.lazyView.setInflateListener(View.class, new MediaPageInflateListener(controller));

        controller.show(MediaTab.Emoji.MORE);
        LazyView page = controller.lazyView;
        // The pager builds its pages once it is in a window, as the input view is.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = page.findViewById(R.id.container);
        RecyclerView grid = pager.findViewWithTag(pager.getCurrentItem());
        grid.getChildAt(2).performClick();

        assertEquals(List.of("😄"), picked);
        assertEquals(1, pager.getCurrentItem());
    }
}
