/*
 * Decoder that accepts any File and wraps it in a FileResource without reading it. Requested
 * width, height and options are ignored.
 */
package fileresource;

import java.io.File;

import decoder.DecodeOptions;
import decoder.Decoder;

import handle.ResourceHandle;

public final class FileDecoder implements Decoder {
    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) {
        File file = (File) obj;
        // Always true: the only check is the cast, which throws ClassCastException for a non-File.
        return true;
    }

    @Override
    public final ResourceHandle decode(Object obj, int width, int height, DecodeOptions options) {
        File file = (File) obj;
        return new FileResource(file);
    }
}
