/*
 * Gson-serialized record of a received sticker's file value, exposed under the JSON name file.
 * Equality and hashing depend only on that one string.
 */
package app.stickers.received;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReceivedStickerCacheModel {
    @Expose
    @SerializedName("file")
    private final String file;

    public ReceivedStickerCacheModel(String str) {
        this.file = str;
    }

    public final String getFile() {
        return this.file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceivedStickerCacheModel)) {
            return false;
        }
        ReceivedStickerCacheModel other = (ReceivedStickerCacheModel) obj;
        // Intrinsics.areEqual treats two null files as equal.
        if (!Intrinsics.areEqual(this.file, other.file)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null file makes hashCode throw NullPointerException, while equals accepts a null file.
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "ReceivedStickerCacheModel(file=" + this.file + ")";
    }
}
