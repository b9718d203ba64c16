package render;

import connection.RichInputConnection;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws again what the keyboard renders from an editor's text (the top bar's text sticker and
 * sticker suggestions) after text reached the editor outside the key-press path, as voice typing's
 * results do. The input-method service registers its renderer for its connection.
 */
public final class TextRenderer {
    private static final Map<RichInputConnection, Renderer> renderers = new WeakHashMap<>();

    private TextRenderer() {}

    public static void register(RichInputConnection connection, Renderer renderer) {
        renderers.put(connection, renderer);
    }

    /** Hands the connection's change to the renderer registered for it; without one nothing is drawn. */
    public static void refresh(RichInputConnection connection, Mode mode) {
        Renderer renderer = renderers.get(connection);
        if (renderer != null) {
            renderer.render(connection, mode);
        }
    }

    public interface Renderer {
        void render(RichInputConnection connection, Mode mode);
    }

    /** What changed in the editor's text. */
    public abstract static class Mode {
        /** The text changed in place: what shows it is brought up to date. */
        public static final class Update extends Mode {
            public static final Update INSTANCE = new Update();

            private Update() {}
        }
    }
}
