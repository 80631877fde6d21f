/*
 * Maps each supported short-video platform to the domain its share links carry and to the
 * VideoParser that reads its pages. Each constant builds its own parser once, when the enum is
 * loaded, and every caller asking that constant for a parser gets the same shared instance.
 */
package cn.dornera.extractor.parse;

import app.parser.VideoParser;
import app.parser.impl.HttpSchemeAltParser;
import app.parser.impl.HttpSchemeParser;
import app.parser.impl.PlainVideoParser;
import app.parser.impl.WatermarkStripParser;

/**
 * Short-video platforms: the domain their share links carry and the parser of their pages.
 */
public enum Platform {
    DOUYIN("douyin.com", new WatermarkStripParser()),
    KUAISHOU("kuaishou.com", new PlainVideoParser()),
    XIGUA("ixigua.com", new HttpSchemeParser()),
    WEISHI("weishi.qq.com", new HttpSchemeAltParser());

    private final String domain;
    /**
     * Shared by every caller of getParser, since an enum constant exists only once.
     */
    private final VideoParser parser;

    Platform(String domain, VideoParser parser) {
        this.domain = domain;
        this.parser = parser;
    }

    public String getDomain() {
        return domain;
    }

    public VideoParser getParser() {
        return parser;
    }
}
