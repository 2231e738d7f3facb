/*
 * Builds metadata parsers for a file path through MediaParserFactory.createParser, with overloads
 * that fill in defaults: offset 0 and length Long.MAX_VALUE when no range is given, a buffer size
 * of -1, and no Handler. Every overload catches IOException and returns null instead, so callers
 * must null-check the result.
 */
package com.velnenor.android.media;

import android.os.Handler;

import com.velnenor.android.media.internal.MediaParser;
import com.velnenor.android.media.internal.MediaParserFactory;

import java.io.IOException;

public class MetaDataParserFactory {
    private static final boolean LOGS_ENABLED = false;
    private static final String TAG = "MetaDataParserFactory";

    /**
     * Passes -1 as the buffer size and a null Handler. The returned MediaParser is usable as a
     * MetaDataParser.
     */
    public static MetaDataParser create(String path, Long offset, Long length) {
        MediaParser parser;
        try {
            parser = MediaParserFactory.createParser(path, offset, length, -1, null);
        } catch (IOException e) {
            parser = null;
        }
        return parser;
    }

    public static MetaDataParser create(String path, Long offset, Long length, int maxBufferSize) {
        MediaParser parser;
        try {
            parser = MediaParserFactory.createParser(path, offset, length, maxBufferSize, null);
        } catch (IOException e) {
            parser = null;
        }
        return parser;
    }

    /**
     * The Handler goes straight to the factory. This is the only overload that supplies one.
     */
    public static MetaDataParser create(String path, Long offset, Long length, int maxBufferSize, Handler notify) {
        MediaParser parser;
        try {
            parser = MediaParserFactory.createParser(path, offset, length, maxBufferSize, notify);
        } catch (IOException e) {
            parser = null;
        }
        return parser;
    }

    /**
     * With no range given, the range begins at offset 0 and its length is the largest Long value.
     */
    public static MetaDataParser create(String path) {
        MediaParser parser;
        try {
            parser = MediaParserFactory.createParser(path, 0L, Long.MAX_VALUE, -1, null);
        } catch (IOException e) {
            parser = null;
        }
        return parser;
    }

    public static MetaDataParser create(String path, int maxBufferSize) {
        MediaParser parser;
        try {
            parser = MediaParserFactory.createParser(path, 0L, Long.MAX_VALUE, maxBufferSize, null);
        } catch (IOException e) {
            parser = null;
        }
        return parser;
    }

    /**
     * Skips null, which is what any create overload returns after an IOException.
     */
    private static void releaseParser(MetaDataParser parser) {
        if (parser != null) {
            parser.release();
        }
    }
}
