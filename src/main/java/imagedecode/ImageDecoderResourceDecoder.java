/*
 * Decoder that reads the whole input stream into a ByteBuffer through ByteBufferTools, wraps it as
 * an ImageDecoder source and leaves sizing and options to the shared wrapper.
 */
package imagedecode;

import android.graphics.ImageDecoder;

import decoding.DataDecoder;
import decoding.DecodeOptions;

import java.io.IOException;
import java.io.InputStream;

import resources.ResourceHolder;

/**
 * A {@link DataDecoder} that reads a stream into a buffer and decodes it through
 * {@link android.graphics.ImageDecoder}.
 */
public final class ImageDecoderResourceDecoder implements DataDecoder {
    public final ImageDecoderWrapper decoder = new ImageDecoderWrapper();

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        // Every source is accepted without checks; a source that is not an InputStream only fails
        // when decode casts it.
        return true;
    }

    @Override
    public ResourceHolder decode(Object stream, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(bufferio.ByteBufferTools.fromStream((InputStream) stream));

        return decoder.decode(source, width, height, options);
    }
}
