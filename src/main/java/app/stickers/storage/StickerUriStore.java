package app.stickers.storage;

/** Keeps the address of the WhatsApp folder the user gave the keyboard access to. */
public interface StickerUriStore {}
