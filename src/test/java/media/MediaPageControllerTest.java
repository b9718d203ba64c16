package media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.common.ui.inflate.LazyView;

import java.util.ArrayList;
import java.util.List;

import emojistate.EmojiRefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recent.RecentEmojiStore;

@RunWith(RobolectricTestRunner.class)
public class MediaPageControllerTest {
    private List<String> picked = new ArrayList<>();

    /** The input view's media page, bound as KeyboardViewController binds it, open on tab in a window. */
    private ViewPager openMediaPage(MediaTab tab) {
        Application app = RuntimeEnvironment.getApplication();
        MediaPageController controller = new MediaPageController(
                (label, emoji, emojiKey, toEditText) -> picked.add(emoji));
        controller.lazyView = new LazyView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lazyLayout, "@layout/media_page").build());
        controller.lazyView.setInflateListener(View.class, new MediaPageInflateListener(controller));
        controller.show(tab);
        // The pager builds its pages once it is in a window, as the input view is.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(controller.lazyView);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.lazyView.findViewById(R.id.container);
    }

    @Test
    public void tappingAnEmojiOnTheEmojiPageHandsItToTheService() {
        ViewPager pager = openMediaPage(MediaTab.Emoji.MORE);
        RecyclerView grid = pager.findViewWithTag(pager.getCurrentItem());
        grid.getChildAt(2).performClick();

        assertEquals(List.of("😄"), picked);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theEmojiPageOpensOnTheRecentEmojisOnceThereAreAny() {
        RecentEmojiStore.getInstance().addEmoji("🔥");
        EmojiRefreshState.INSTANCE.setNeedsRefresh(true);
        ViewPager pager = openMediaPage(MediaTab.Emoji.MAIN);
        RecyclerView grid = pager.findViewWithTag(0);

        assertEquals(0, pager.getCurrentItem());
        assertEquals("🔥", ((TextView) grid.getChildAt(0)).getText().toString());
    }
}
