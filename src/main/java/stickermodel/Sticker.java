package stickermodel;

/** A sticker the app ships: its id, its file under assets/stickers/ and where its image loads from. */
public final class Sticker {
    private final String id;
    private final String fileName;

    public Sticker(String id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImagePath() {
        return "file:///android_asset/stickers/" + fileName;
    }
}
