package app.io.streams;

import checks.Checks;

import java.io.IOException;
import java.nio.CharBuffer;

/**
 * Provides utility methods for working with character streams.
 *
 * <p>All method parameters must be non-null unless documented otherwise.
 *
 */
public final class CharStreams {

    /**
     * Writes all data from a {@link Readable} object into a {@link Appendable} object. Does not close
     * or flush either object.
     *
     * @param from the object to read from
     * @param to the object to write to
     * @return the number of characters transferred
     * @throws IOException if an I/O error occurs
     */
    public static long copy(Readable from, Appendable to) throws IOException {
        // Readers are copied through a char array instead of a CharBuffer
        if (from instanceof java.io.Reader) {
            // A StringBuilder target takes chars straight from the array. Any other target goes
            // through asWriter, which reuses an existing Writer as it is.
            if (to instanceof StringBuilder) {
                return copyToBuilder((java.io.Reader) from, (StringBuilder) to);
            } else {
                return copyToWriter((java.io.Reader) from, asWriter(to));
            }
        }

        // These checks run only on the Readable path; the Reader path returns above.
        Checks.checkNotNull(from);
        Checks.checkNotNull(to);
        long total = 0;
        CharBuffer buf = createCharBuffer();
        while (from.read(buf) != -1) {
            // Flipping lets append see exactly the chars just read.
            Buffers.flip(buf);
            to.append(buf);
            // remaining() is read after append, so the count assumes append leaves the buffer's
            // position unchanged.
            total += buf.remaining();
            // Clearing makes room for the next read. A full buffer would leave no space to read
            // into.
            Buffers.clear(buf);
        }
        return total;
    }
    static CharBuffer createCharBuffer() {
        // 2048 chars per read step, the same size as the array paths below.
        return CharBuffer.allocate(2048);
    }

    /**
     * Returns the number of chars appended, which is 0 for an empty reader. Neither object is
     * closed.
     */
    static long copyToBuilder(java.io.Reader from, StringBuilder to) throws IOException {
        Checks.checkNotNull(from);
        Checks.checkNotNull(to);
        char[] buf = new char[2048];
        long total = 0;
        while (true) {
            int r = from.read(buf);
            if (r == -1) {
                break;
            }
            to.append(buf, 0, r);
            total += r;
        }
        return total;
    }

    /**
     * Writes through the target but never flushes or closes it.
     */
    static long copyToWriter(java.io.Reader from, java.io.Writer to) throws IOException {
        Checks.checkNotNull(from);
        Checks.checkNotNull(to);
        char[] buf = new char[2048];
        long total = 0;
        while (true) {
            int r = from.read(buf);
            if (r == -1) {
                break;
            }
            to.write(buf, 0, r);
            total += r;
        }
        return total;
    }

    /** Reads all data from the given {@link Readable} object into a new {@link StringBuilder}. */
    private static StringBuilder readToBuilder(Readable r) throws IOException {
        StringBuilder sb = new StringBuilder();
        // A Reader skips copy() and fills the builder directly.
        if (r instanceof java.io.Reader) {
            copyToBuilder((java.io.Reader) r, sb);
        } else {
            copy(r, sb);
        }
        return sb;
    }

    /** Returns a Writer that sends all output to the given {@link Appendable} target. */
    public static java.io.Writer asWriter(Appendable target) {
        // A Writer is returned as it is, so closing the result closes that Writer.
        if (target instanceof java.io.Writer) {
            return (java.io.Writer) target;
        }
        return new AppendableWriter(target);
    }

    /** Reads all characters from the given {@link Readable} object into a String. */
    public static String readToString(Readable r) throws IOException {
        return readToBuilder(r).toString();
    }
}
