package gifs;

/** One GIF of the GIF screen's grid: the address of its file. */
public final class GifItem {
    public final String url;

    public GifItem(String url) {
        this.url = url;
    }
}
