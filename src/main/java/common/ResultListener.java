package common;

/** Receives a purchase's result on behalf of the screen that started it. */
public interface ResultListener {
    void onResult(Object result);
}
