package writing;

/**
 * The tone the writing assistant is asked to rewrite in; opening it without one (null) leaves
 * the choice to the user. The code names no tone.
 */
public enum WritingTone {
}
