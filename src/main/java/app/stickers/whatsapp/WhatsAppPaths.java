package app.stickers.whatsapp;

import whatsapp.WhatsappVariant;

/** Where each WhatsApp app keeps its statuses and received stickers, under the shared storage. */
public final class WhatsAppPaths {
  private WhatsAppPaths() {}

  public static final class Personal {
    public static final String statusPath = mediaFolder(WhatsappVariant.Official, ".Statuses");
    public static final String stickerPath = mediaFolder(WhatsappVariant.Official, "WhatsApp Stickers");
  }

  public static final class Business {
    public static final String statusPath = mediaFolder(WhatsappVariant.Business, ".Statuses");
    public static final String stickerPath = mediaFolder(WhatsappVariant.Business, "WhatsApp Business Stickers");
  }

  /** The path of folder in variant's media folder, as a storage document id names it after "primary:". */
  static String mediaFolder(WhatsappVariant variant, String folder) {
    return "Android/media/" + variant.packageName + "/" + variant.folderName + "/Media/" + folder;
  }
}
