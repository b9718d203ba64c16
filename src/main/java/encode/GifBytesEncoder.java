/*
 * Encodes a GifDrawable by returning the raw data its frame decoder holds, wrapped in a byte-array
 * resource. A read-only view of the decoder's buffer is inspected. A writable buffer whose backing
 * array it spans exactly is returned uncopied, and any other buffer is copied from position 0 up
 * to its limit.
 */
package encode;

import com.google.android.gms.internal.measurement.j5_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import buffers.BufferUtils;

import app.bytes.ByteArrayResource;

import gif.GifDrawable;

import load.ThemeAdapter;

import resource.Resource;

import values.ValueDefaults;
import values.ValueSource;

public final class GifBytesEncoder implements ResourceEncoder, ValueSource {
    public static final GifBytesEncoder INSTANCE = new GifBytesEncoder();

    @Override
    public Resource encode(Resource resource, ThemeAdapter options) {
        ByteBuffer buffer = ((GifDrawable) resource.get()).state.frameLoader.decoder.data.asReadOnlyBuffer();
        AtomicReference tempBuffer = BufferUtils.TEMP_BUFFER;
        BufferUtils.ArraySlice safeArray;
        // only a writable buffer with a backing array can expose that array
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            safeArray = new BufferUtils.ArraySlice(array, arrayOffset, limit);
        } else {
            safeArray = null;
        }
        byte[] bytes;
        // Exact span means offset 0 and a limit equal to the array length, for example a 1024-byte
        // array with limit 1024. With limit 800 the copy path is taken, which keeps the trailing
        // 224 bytes out.
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
            bytes = buffer.array();
        } else {
            ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
            byte[] tmp = new byte[readOnlyBuffer.limit()];
            ((Buffer) readOnlyBuffer).position(0);
            readOnlyBuffer.get(tmp);
            bytes = tmp;
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public Object getSchema() {
        List defaults = ValueDefaults.ALL;
        return j5_2.y.get().j();
    }
}
