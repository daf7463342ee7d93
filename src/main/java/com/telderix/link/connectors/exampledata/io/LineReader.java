package com.telderix.link.connectors.exampledata.io;

import com.google.common.collect.AbstractIterator;
import com.telderix.utilities.Wrapping;

import java.beans.ConstructorProperties;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import lombok.AllArgsConstructor;
import lombok.Value;
import lombok.With;

public class LineReader {
    private final File file;
    private final Charset charset;

    public LineReader(File file) {
        this(file, Charset.defaultCharset());
    }

    public LineReader(File file, Charset charset) {
        this.file = file;
        this.charset = charset;
    }

    @Value
    @AllArgsConstructor(onConstructor = @__(@ConstructorProperties({ "lineNumber", "startOfLinePosition", "line" })))
    public static class Line {
        @With
        long lineNumber;
        long startOfLinePosition;
        String line;

        @Override
        public String toString() {
            return "[" + getLineNumber() + "] " + getStartOfLinePosition() + " - " + getLine();
        }
    }

    /**
     * Lines come back lazily with their byte offset in the file. The stream holds the file open
     * until it is closed, so callers should use try-with-resources.
     */
    public Stream<Line> lines() throws FileNotFoundException {
        final TransparentBufferedInputStream bufferedInputStream = new TransparentBufferedInputStream(new InspectableFileInputStream(file));
        final Iterator<Line> lineIt = new AbstractIterator<Line>() {
            long lineNumber = 0;
            // Set after a CR so that a following LF is taken as part of the same CRLF break and
            // not as an empty line.
            boolean skipNextCharacterIfLineFeed = false;

            @Override
            protected Line computeNext() {
                try {
                    // Bytes are gathered raw and decoded only at line end, so each line's offset
                    // counts bytes and not characters.
                    final List<Byte> lineBytes = new ArrayList<>(80);
                    // Offset of the next unread byte, which is where this line starts.
                    long lineStart = bufferedInputStream.position();
                    int c = bufferedInputStream.read();
                    while (c != -1) {
                        if (skipNextCharacterIfLineFeed && c == '\n') {
                            skipNextCharacterIfLineFeed = false;
                            // The LF of a CRLF was consumed, so the line really starts one byte
                            // later.
                            lineStart = bufferedInputStream.position();
                        } else {
                            // return the line if it terminates, else continue adding the character to the line
                            if (c == '\r' || c == '\n') {
                                // CR, LF and CRLF each end exactly one line; a line holding only a
                                // break gives an empty string.
                                skipNextCharacterIfLineFeed = (c == '\r');
                                return new Line(lineNumber++, lineStart, byteListToString(lineBytes));
                            } else {
                                skipNextCharacterIfLineFeed = false;
                                lineBytes.add((byte) c);
                            }
                        }

                        c = bufferedInputStream.read();
                    }

                    // If the final line does not have an EOL, return the data that has not been processed
                    if (!lineBytes.isEmpty())
                        return new Line(lineNumber++, lineStart, byteListToString(lineBytes));

                    // When there is no more data to return, tell the iterator that we are done
                    return endOfData();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            private String byteListToString(List<Byte> bytes) {
                final byte[] byteBuffer = new byte[bytes.size()];
                for (int i = 0; i < bytes.size(); i++) {
                    byteBuffer[i] = bytes.get(i);
                }

                return new String(byteBuffer, charset);
            }
        };

        // Sequential and ordered, because lines depend on shared stream state and must come out in
        // file order.
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(lineIt, Spliterator.ORDERED | Spliterator.NONNULL), false)
                .onClose(Wrapping.runnable(bufferedInputStream::close));
    }

    // We need a wrapped BufferedInputStream class that will allow us to keep track of the actual position in the file.
    // We can't simply use the position in the channel, since the bulk of the data read in is buffered in a private
    // byte buffer, of which we have not exposure to.
    private static class TransparentBufferedInputStream extends BufferedInputStream {
        private long streamPosition;

        TransparentBufferedInputStream(InspectableFileInputStream in) {
            super(in);
            in.setPositionListener(this::updateStreamPosition);
        }

        private void updateStreamPosition(long position) {
            streamPosition = position;
        }

        // note - this returns the position of the next byte to read
        long position() {
            // streamPosition is the channel offset taken just before the last buffer fill, and pos
            // is the index in that buffer. For example, a fill at offset 8192 with pos 10 gives
            // 8202.
            return streamPosition + pos;
        }
    }

    // subclass of FileInputStream that lets us monitor the position of the file's contents consumed so far
    private static class InspectableFileInputStream extends FileInputStream {
        private Consumer<Long> positionListener;

        InspectableFileInputStream(File file) throws FileNotFoundException {
            super(file);
        }

        void setPositionListener(final Consumer<Long> listener) {
            positionListener = listener;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // Record the offset before the read, so it marks where the newly filled buffer begins
            // in the file. The listener must be set before the first read or this throws.
            positionListener.accept(getChannel().position());
            return super.read(b, off, len);
        }
    }

}
