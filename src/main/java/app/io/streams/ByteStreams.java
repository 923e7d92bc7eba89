package app.io.streams;

import checks.Checks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides utility methods for working with byte streams.
 *
 * <p>All method parameters must be non-null unless documented otherwise.
 */
public final class ByteStreams {
    private static final OutputStream NULL_OUTPUT_STREAM =    new OutputStream() {
        /** Discards the specified byte. */
        @Override
        public void write(int b) {}

        /** Discards the specified byte array. */
        @Override
        public void write(byte[] b) {
            Checks.checkNotNull(b);
        }

        /** Discards the specified byte array. */
        @Override
        public void write(byte[] b, int off, int len) {
            Checks.checkNotNull(b);
            // The range off to off + len must fit inside b, as a real stream would require, even
            // though nothing is written.
            Checks.checkPositionIndexes(off, off + len, b.length);
        }

        @Override
        public String toString() {
            return "ByteStreams.nullOutputStream()";
        }
    };

    /**
     * A new 8192-byte array is made on each call, so no buffer is shared between callers.
     */
    static byte[] createBuffer() {
        return new byte[8192];
    }

    /**
     * Counts the bytes readable from {@code in} by reading it to the end. Does not close the stream.
     *
     * @param in the input stream to be exhausted
     * @return the number of bytes read
     *
     */
    public static long countBytes(InputStream in) throws IOException {
        // A long counter keeps totals above Integer.MAX_VALUE from overflowing.
        long count = 0L;

        byte[] buf = createBuffer();

        while (true) {
            // Returns -1 only at end of stream. An empty stream yields a count of 0.
            long read = in.read(buf);
            if (read == -1L) {
                break;
            }
            count += read;
        }
        return count;
    }
}
