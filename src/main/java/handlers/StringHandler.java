package handlers;

/** Takes a string and answers a result (TypingNavigationFunction's other kinds hand theirs here). */
public interface StringHandler {
  Object handle(String value);
}
