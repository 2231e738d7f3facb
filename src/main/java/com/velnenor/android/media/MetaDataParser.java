/*
 * Gives callers one type for freeing a parser's source, whatever class opened it.
 */
package com.velnenor.android.media;

/**
 * Reads a media file's metadata; release() frees its source.
 */
public interface MetaDataParser {
    void release();
}
