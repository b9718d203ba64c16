/*
 * Common interface over three image sources, a rewindable stream, a byte buffer and a parcel file
 * descriptor, so callers can query type, orientation and bitmap the same way. Each query first
 * returns its reader to the start of the data: the stream is reset, and the buffer and the
 * descriptor are passed through their rewind helpers. The descriptor reader and the buffer
 * orientation query try header parsers in list order, stopping at the first definite answer and
 * falling back to UNKNOWN or -1. Only the stream reader does anything in stopGrowingBuffers.
 */
package imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Source abstraction over streams, byte buffers and file descriptors that are decoded with
 * {@link BitmapFactory}.
 */
public interface ImageReader {
    /**
     * Each implementation returns to the start of its data before decoding, so a bitmap can be
     * read after header queries on the same reader.
     */
    Bitmap getBitmap(BitmapFactory.Options options);

    /** Disable the growing of buffers so we always use one read to get all of the image data . */
    void stopGrowingBuffers();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getImageOrientation() throws IOException;

    /**
     * Reader over an InputStream held by a rewinder that uses the pooled byte arrays, so the same
     * data can be reset and read several times.
     */
    final class StreamImageReader implements ImageReader {
        public final pool.BufferPool arrayPool;
        public final com.bumptech.glide.load.data.InputStreamRewinder loader;
        public final List<ImageHeaderParser> parsers;

        public StreamImageReader(bufferio.WrappedInputStream inputStream, ArrayList parsers, pool.BufferPool byteArrayPool) {
            checks.ArgumentChecks.checkNotNull("Argument must not be null", byteArrayPool);
            this.arrayPool = byteArrayPool;
            checks.ArgumentChecks.checkNotNull("Argument must not be null", parsers);
            this.parsers = parsers;
            loader = new com.bumptech.glide.load.data.InputStreamRewinder(inputStream, byteArrayPool);
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            RecyclableInputStream is = loader.a;
            // Reset comes before parsing so reads by an earlier query or decode on this reader do
            // not shift where parsing starts.
            is.reset();
            return ImageHeaderParserUtils.getType(parsers, is, arrayPool);
        }

        @Override
        public int getImageOrientation() throws IOException {
            RecyclableInputStream is = loader.a;
            is.reset();
            return ImageHeaderParserUtils.getOrientation(parsers, is, arrayPool);
        }

        @Override
        public Bitmap getBitmap(BitmapFactory.Options options) {
            RecyclableInputStream is = loader.a;
            is.reset();
            return BitmapFactory.decodeStream(is, null, options);
        }

        @Override
        public void stopGrowingBuffers() {
            RecyclableInputStream is = loader.a;
            synchronized (is) {
                // Pins the mark limit to the length of the buffer already allocated, taken under
                // the stream's lock.
                is.markLimit = is.buf.length;
            }
        }
    }

    /**
     * Reader over an in-memory ByteBuffer; every query first passes the buffer through
     * ByteBufferTools.rewind.
     */
    final class ByteBufferImageReader implements ImageReader {
        public final pool.BufferPool arrayPool;
        public final ByteBuffer data;
        public final List<ImageHeaderParser> parsers;

        public ByteBufferImageReader(ByteBuffer data, ArrayList parsers,
                              pool.BufferPool arrayPool) {
            this.data = data;
            this.parsers = parsers;
            this.arrayPool = arrayPool;
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, bufferio.ByteBufferTools.rewind(data));
        }

        @Override
        public int getImageOrientation() throws IOException {
            ByteBuffer byteBuffer = bufferio.ByteBufferTools.rewind(data);
            // A null from rewind is treated as no data, giving -1 without asking any parser.
            if (byteBuffer == null) {
                return -1;
            }
            for (int i = 0, size = parsers.size(); i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                int orientation;
                // The finally rewinds after each parser, even one that throws, so the next parser
                // does not start where the previous one stopped.
                try {
                    orientation = parser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    bufferio.ByteBufferTools.rewind(byteBuffer);
                }

                // -1 means this parser could not tell, so the loop moves on; parsers answering -1
                // then 6 give 6.
                if (orientation != -1) {
                    return orientation;
                }
            }

            return -1;
        }

        @Override
        public Bitmap getBitmap(BitmapFactory.Options options) {
            // BitmapFactory needs a stream, so the rewound buffer is read through an InputStream
            // view over it.
            InputStream is = new bufferio.ByteBufferTools.BufferInputStream(bufferio.ByteBufferTools.rewind(data));
            return BitmapFactory.decodeStream(is, null, options);
        }

        @Override
        public void stopGrowingBuffers() {
            // Do nothing.
        }
    }

    /**
     * Reader over a file descriptor that calls rewindAndGet before and after each read.
     */
    final class ParcelImageReader implements ImageReader {
        public final pool.BufferPool arrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelImageReader(ParcelFileDescriptor parcelFileDescriptor, ArrayList parsers,
                          pool.BufferPool arrayPool) {
            checks.ArgumentChecks.checkNotNull("Argument must not be null", arrayPool);
            this.arrayPool = arrayPool;
            checks.ArgumentChecks.checkNotNull("Argument must not be null", parsers);
            this.parsers = parsers;
            rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        public ImageHeaderParser.ImageType getImageType() throws IOException {
            ParcelFileDescriptorRewinder rewinder = this.rewinder;
            pool.BufferPool arrayPool = this.arrayPool;
            List<ImageHeaderParser> parsers = this.parsers;
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = parsers.size(); i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                RecyclableInputStream is = null;
                // Each parser gets a fresh pooled stream on the descriptor returned by
                // rewindAndGet, so one parser's reads do not affect the next.
                try {
                    is = new RecyclableInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    final ImageHeaderParser.ImageType type = parser.getType(is);
                    // UNKNOWN from one parser ends nothing; only a definite type stops the loop,
                    // and UNKNOWN is returned when every parser gives up.
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    // Releasing in finally returns the pooled buffer even if the parser throws,
                    // and the rewind after it leaves the descriptor ready for the next parser or a
                    // decode.
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        public int getImageOrientation() throws IOException {
            ParcelFileDescriptorRewinder rewinder = this.rewinder;
            pool.BufferPool arrayPool = this.arrayPool;
            List<ImageHeaderParser> parsers = this.parsers;
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0, size = parsers.size(); i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                RecyclableInputStream is = null;
                try {
                    is = new RecyclableInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    // Same per-parser pattern as getImageType, with -1 meaning no orientation.
                    final int orientation = parser.getOrientation(is, arrayPool);
                    if (orientation != -1) {
                        return orientation;
                    }
                } finally {
                    if (is != null) {
                        is.release();
                    }
                    rewinder.rewindAndGet();
                }
            }

            return -1;
        }

        @Override
        public Bitmap getBitmap(BitmapFactory.Options options) {
            // Decodes straight from the descriptor after rewindAndGet, with no stream wrapper or
            // pooled buffer.
            return BitmapFactory.decodeFileDescriptor(rewinder.rewindAndGet().getFileDescriptor(), /* outPadding= */ null, options);
        }

        @Override
        public void stopGrowingBuffers() {
            // Do nothing.
        }
    }
}
