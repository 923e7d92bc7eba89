/*
 * Adapts any Appendable to the Writer API. Each write and append call first rejects use after
 * close, then forwards its characters to the wrapped target. flush and close pass through only
 * when the target is itself Flushable or Closeable. CharStreams.asWriter creates one only when its
 * target is not already a Writer.
 */
package app.io.streams;

import checks.Checks;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writer connected to an Appendable.
 */
class AppendableWriter extends Writer {

    private final Appendable target;
    /**
     * close sets this and every write, append and flush checks it. close never checks it, so a
     * repeated close reaches the target again.
     */
    private boolean closed;

    AppendableWriter(Appendable target) {
        this.target = Checks.checkNotNull(target);
    }

    @Override
    public void write(char[] cbuf, int off, int len) throws IOException {
        checkNotClosed();
        // Appendable has no char-array overload, so the requested slice is copied into a new
        // String first.
        target.append(new String(cbuf, off, len));
    }

    @Override
    public void flush() throws IOException {
        checkNotClosed();

        if (target instanceof Flushable) {
            ((Flushable) target).flush();
        }
    }

    @Override
    public void close() throws IOException {
        // The flag is set before the target is closed, so the writer counts as closed even if the
        // target's close throws.
        closed = true;
        if (target instanceof Closeable) {
            ((Closeable) target).close();
        }
    }

    @Override
    public void write(int c) throws IOException {
        checkNotClosed();
        target.append((char) c);
    }

    @Override
    public Writer append(char c) throws IOException {
        checkNotClosed();
        target.append(c);
        return this;
    }

    @Override
    public void write(String str) throws IOException {
        Checks.checkNotNull(str);
        checkNotClosed();
        target.append(str);
    }

    @Override
    public Writer append(CharSequence charSeq) throws IOException {
        checkNotClosed();
        target.append(charSeq);
        return this;
    }

    @Override
    public Writer append(CharSequence charSeq, int start, int end) throws IOException {
        checkNotClosed();
        target.append(charSeq, start, end);
        return this;
    }

    @Override
    public void write(String str, int off, int len) throws IOException {
        Checks.checkNotNull(str);
        checkNotClosed();
        // Appendable takes an end index rather than a length
        target.append(str, off, off + len);
    }

    private void checkNotClosed() throws IOException {
        if (closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }
}
