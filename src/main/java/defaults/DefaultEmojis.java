package defaults;

import java.util.ArrayList;
import java.util.List;

import model.Emoji;

/** The most used emojis, most used first: the emoji row fills up with them after the recent ones. */
public final class DefaultEmojis {
    public static final List<Emoji> list = new ArrayList<>();

    static {
        String[] values = {"😂", "❤️", "😍", "🙏", "😭", "😘", "👍", "😊", "🥰", "🤣", "😁", "🥺",
                "😅", "🔥", "🙂", "😉", "👌", "😢", "💕", "😎", "🤔", "😀", "👏", "💯", "🌹", "😋",
                "😜", "🙌", "💪", "😇"};
        for (String value : values) {
            list.add(new Emoji(value, "top"));
        }
    }

    private DefaultEmojis() {
    }
}
