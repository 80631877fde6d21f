/*
 * Picks a video parser for a page address by matching platform domains.
 */
package app.parser;

import cn.dornera.extractor.parse.Platform;

public class ParserResolver {

    /**
     * Platforms are tried in array order and the first match wins; returns null when no domain
     * matches.
     */
    public VideoParser findParser(String url) {
        for (Platform platform : Platforms.platforms) {
            if (matchesDomain(url, platform)) {
                return platform.getParser();
            }
        }
        return null;
    }

    public final boolean matchesDomain(String url, Platform platform) {
        String domain = platform.getDomain();
        // A plain substring test, so the domain may appear anywhere in the address; url must not
        // be null.
        return url.contains(domain);
    }

}
