package game;

import android.view.View;

import connection.RichInputConnection;

/**
 * The game shown in the keyboard's game area. A picked command suggestion that names a game
 * command opens it; while it is shown it takes the typed keys as its moves. Paused when voice
 * input takes the keyboard, resumed when an input view starts again.
 */
public final class GameController {
    /** What the service does for the game. */
    public interface Host {
        void hideGameView();
    }

    public enum Command {
        PLAY("game");

        public final String word;

        Command(String word) {
            this.word = word;
        }
    }

    private final Host host;
    private View gameView;
    private boolean paused;
    private int moves;

    public GameController(Host host) {
        this.host = host;
    }

    /** The command the picked word names, or null. */
    public static Command findCommand(String word, RichInputConnection connection) {
        if (word == null) {
            return null;
        }
        for (Command command : Command.values()) {
            if (command.word.equalsIgnoreCase(word.trim())) {
                return command;
            }
        }
        return null;
    }

    public void show(View gameView) {
        this.gameView = gameView;
        gameView.setVisibility(View.VISIBLE);
        paused = false;
        moves = 0;
    }

    public boolean isShown() {
        return gameView != null && gameView.getVisibility() == View.VISIBLE;
    }

    public void onKey(int code) {
        if (isShown() && !paused) {
            moves++;
        }
    }

    public int getMoves() {
        return moves;
    }

    public void pause() {
        paused = true;
    }

    public void onStartInputView() {
        paused = false;
    }

    public void reset() {
        moves = 0;
    }

    public void hide() {
        if (gameView != null) {
            gameView.setVisibility(View.GONE);
        }
    }

    public void close() {
        hide();
        reset();
        host.hideGameView();
    }

    public void destroy() {
        gameView = null;
    }
}
