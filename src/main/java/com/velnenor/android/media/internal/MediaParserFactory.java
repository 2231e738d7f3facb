/*
 * Opens a read-only file, positions it and hands its stream to a new MediaParser, whose release()
 * closes the stream and with it the file's channel.
 */
package com.velnenor.android.media.internal;

import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;

public class MediaParserFactory {

    /**
     * Opens the file at path as the parser's source from offset on, buffered by maxBufferSize
     * where it is above 0; throws IOException when the file can't be opened.
     */
    public static MediaParser createParser(String path, long offset, long length, int maxBufferSize,
            Handler notify) throws IOException {
        RandomAccessFile file = new RandomAccessFile(path, "r");
        // The channel shares the file's position, so for bytes {1, 2, 3} and offset 1 the first
        // read gives 2.
        file.seek(offset);
        InputStream source = Channels.newInputStream(file.getChannel());
        // BufferedInputStream rejects sizes of 0 or less, so those sizes leave the stream
        // unbuffered.
        if (maxBufferSize > 0) {
            source = new BufferedInputStream(source, maxBufferSize);
        }
        return new MediaParser(source, length, notify);
    }
}
