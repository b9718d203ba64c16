// Firebase Crashlytics' user metadata of a session (which can't be had here), in the form
// app.callbacks.BackgroundTask's default kind writes it: the user id with a mark while it is not yet
// on disk, and the store that writes it (a file per session under the given folder).
package metadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class SessionMetadata {
    public final String sessionId;
    public final Store store;
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);

    public SessionMetadata(String sessionId, File folder) {
        this.sessionId = sessionId;
        this.store = new Store(folder);
    }

    public static final class Store {
        public final File folder;

        public Store(File folder) {
            this.folder = folder;
        }

        public void writeUserId(String sessionId, String userId) {
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, sessionId + "user-data"))) {
                out.write((userId == null ? "" : userId).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("User id not written: " + sessionId, e);
            }
        }
    }
}
