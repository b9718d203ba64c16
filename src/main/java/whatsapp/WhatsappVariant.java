package whatsapp;

/** The WhatsApp app whose statuses are read: the official one or the business one. */
public enum WhatsappVariant {
    Official("com.whatsapp", "WhatsApp"),
    Business("com.whatsapp.w4b", "WhatsApp Business");

    public final String packageName;
    /** The app's folder under Android/media/<package>/. */
    public final String folderName;

    WhatsappVariant(String packageName, String folderName) {
        this.packageName = packageName;
        this.folderName = folderName;
    }
}
