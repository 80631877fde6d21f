/*
 * Parses a video page using the video src as found, with no transform.
 */
package app.parser.impl;

import app.callback2.ParseCallback;

import app.parser.VideoParser;

public class PlainVideoParser implements VideoParser {

    @Override
    public boolean parse(String originUrl, ParseCallback callback) {
        return parseVideo(originUrl, callback, null);
    }

}
