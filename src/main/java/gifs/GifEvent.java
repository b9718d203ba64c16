package gifs;

/**
 * Something that happened on the GIF screen, handed to GifEvents.listener.
 */
public abstract class GifEvent {
}
