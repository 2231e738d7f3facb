/*
 * Owns an already opened stream and closes it in release(), swallowing any IOException so that
 * release() never throws.
 */
package com.velnenor.android.media.internal;

import android.os.Handler;

import com.velnenor.android.media.MetaDataParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * A parser over a source of length bytes; notify is the Handler that it reports to.
 */
public class MediaParser implements MetaDataParser {
    private final InputStream mSource;
    private final long mLength;
    private final Handler mNotify;

    /**
     * Package-private, so parsers are built by code in this package, such as
     * MediaParserFactory.createParser.
     */
    MediaParser(InputStream source, long length, Handler notify) {
        mSource = source;
        mLength = length;
        mNotify = notify;
    }

    @Override
    public void release() {
        try {
            mSource.close();
        } catch (IOException e) {
            // Nothing is left to free.
        }
    }
}
