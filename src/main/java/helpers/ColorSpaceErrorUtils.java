package helpers;

import android.graphics.ColorSpace;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

public final class ColorSpaceErrorUtils {
    public static int sumInts(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    public static ColorSpace.Named displayP3ColorSpace() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static void throwUnsupported() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Never returns normally. The formatted text becomes the message of an IOException, which the
     * catch rethrows unchecked so callers need no throws clause. A bad format throws its own
     * exception instead.
     */
    public static void throwFormatted(String format, Object[] args) {
        try {
            String message = String.format(format, args);
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
