package com.ixtebex.emoji.emojirow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;
import java.util.ArrayList;
import model.Emoji;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The emoji row over the keys: an emoji typed once comes first in the row, and a tap on it types
 * it again.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiRowTest {

    @Test
    public void typedEmojiComesFirstAndTypesAgain() {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);

        service.onEmojiClicked("smileys", "😀", "😀", false);
        service.refreshEmojiRow();
        EmojiRow row = service.mKeyboardSwitcher.getEmojiRow();
        RecyclerView list = row.binding.rvEmojiRow;
        list.measure(1080, 120);
        list.layout(0, 0, 1080, 120);
        ShadowLooper.idleMainLooper();
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("😀", first.getText().toString());
        first.performClick();
        assertEquals("😀😀", editText.getText().toString());
    }

    @Test
    public void topEmojisFillTheRowWithoutRepeatsOrExclusions() {
        config.RemoteConfig.defaults.put("add_top_emojis_in_emoji_row_by_default", true);
        recent.RecentEmojiStore.getInstance().addEmoji("😂");
        ArrayList<Emoji> emojis = EmojiRow.EmojiListBuilder.buildEmojiList(Robolectric.buildActivity(Activity.class).get());
        assertEquals("😂", emojis.get(0).value);
        assertEquals(1, emojis.stream().filter(e -> e.value.equals("😂")).count());
        assertEquals(false, emojis.stream().anyMatch(e -> e.value.equals("🖕")));
        assertEquals(true, emojis.size() <= 30);
    }

    @Test
    public void topEmojisTheSystemCannotDrawComeOnceTheAppsEmojiFontIsVerified() {
        config.RemoteConfig.defaults.put("add_top_emojis_in_emoji_row_by_default", true);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The test's fonts draw no emoji, so without the app's font no top emoji passes the check.
        ArrayList<Emoji> before = EmojiRow.EmojiListBuilder.buildEmojiList(activity);
        assertEquals(false, before.stream().anyMatch(e -> e.value.equals("🙏")));

        com.ixtebex.settings.AppSettings.instance.prefs.edit()
                .putString("verified_emoji_font_md5", "4404de083a7f5b25115ebb88ae1dc65d").commit();
        ArrayList<Emoji> after = EmojiRow.EmojiListBuilder.buildEmojiList(activity);
        assertEquals(true, after.stream().anyMatch(e -> e.value.equals("🙏")));
    }
}
