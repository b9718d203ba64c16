package actions;

/** What a click runs, where app.premium.ActionClickListener is handed the action itself. */
public interface ClickAction {
    void perform();
}
