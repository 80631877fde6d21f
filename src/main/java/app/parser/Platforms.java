/*
 * Lists the platforms that ParserResolver checks, in the order it tries them.
 */
package app.parser;

import cn.dornera.extractor.parse.Platform;

public class Platforms {
    public static final Platform[] platforms = {Platform.DOUYIN, Platform.KUAISHOU, Platform.XIGUA, Platform.WEISHI};
}
