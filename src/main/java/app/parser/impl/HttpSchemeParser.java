/*
 * Parses a video page by prefixing the http: scheme to the video src before normalizing it.
 */
package app.parser.impl;

import app.callback2.ParseCallback;

import app.parser.VideoParser;

public class HttpSchemeParser implements VideoParser {

    @Override
    public boolean parse(String originUrl, ParseCallback callback) {
        return parseVideo(originUrl, callback, HttpSchemeParser::addHttpSchema);
    }

    public static String addHttpSchema(String realUrl) {
        return "http:" + realUrl;
    }

}
