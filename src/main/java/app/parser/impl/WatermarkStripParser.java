/*
 * Parses a video page after rewriting "playwm" to "play" in the video src.
 */
package app.parser.impl;

import app.callback2.ParseCallback;

import app.parser.VideoParser;

public class WatermarkStripParser implements VideoParser {

    @Override
    public boolean parse(String originUrl, ParseCallback callback) {
        return parseVideo(originUrl, callback, WatermarkStripParser::removeWatermark);
    }

    public static String removeWatermark(String str) {
        // Every occurrence is replaced, so ".../playwm/..." becomes ".../play/..."; a src without
        // "playwm" is returned unchanged.
        return str.replace("playwm", "play");
    }

}
