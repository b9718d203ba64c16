package game;

import android.content.Context;

import java.io.IOException;

/** The game's files under assets/game, listed once. */
public final class GameAssets {
    private static GameAssets instance;

    private final Context context;
    private String[] files;

    private GameAssets(Context context) {
        this.context = context;
    }

    public static synchronized GameAssets getInstance(Context context) {
        if (instance == null) {
            instance = new GameAssets(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void load() {
        if (files != null) {
            return;
        }
        try {
            String[] listed = context.getAssets().list("game");
            files = listed != null ? listed : new String[0];
        } catch (IOException e) {
            files = new String[0];
        }
    }

    public synchronized String[] getFiles() {
        return files;
    }
}
