/*
 * Decoder that reads bitmaps from a ParcelFileDescriptor by wrapping it in a ParcelImageReader and
 * passing that to the shared ParcelDecoder, together with that decoder's parsers, buffer pool and
 * default callbacks.
 */
package imagedecode;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import decoding.DataDecoder;
import decoding.DecodeOptions;

import java.io.IOException;

import resources.ResourceHolder;

/**
 * A {@link DataDecoder} that can decode bitmaps from a {@link ParcelFileDescriptor} containing bitmap
 * data.
 */
public final class ParcelFileDescriptorDecoder implements DataDecoder {
    public final ParcelDecoder parcelDecoder;

    public ParcelFileDescriptorDecoder(ParcelDecoder parcelDecoder) {
        this.parcelDecoder = parcelDecoder;
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
        final boolean brokenS8Plus = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
                || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
        // For the two listed manufacturers, descriptors above 1024 * 1024 * 512 = 536,870,912
        // bytes are declined, and exactly that size is still accepted; under the robolectric
        // fingerprint, every descriptor is declined.
        return (!brokenS8Plus || descriptor.getStatSize() <= 1024L * 1024L * 512L)
                // Robolectric is detected through the build fingerprint.
                && !"robolectric".equals(Build.FINGERPRINT);
    }

    @Override
    public ResourceHolder decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        return parcelDecoder.decode(new ImageReader.ParcelImageReader((ParcelFileDescriptor) source, parcelDecoder.parsers, parcelDecoder.bufferPool), width, height, options, ParcelDecoder.DEFAULT_CALLBACKS);
    }
}
