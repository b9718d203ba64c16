package keyboard.inputview;

/** What owns the input view and switches the page it shows. */
public interface InputViewSwitcher {
}
