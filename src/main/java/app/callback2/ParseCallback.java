/*
 * Callbacks that report a parsed video address or a parse error.
 */
package app.callback2;

import cn.dornera.extractor.parse.error.ParseError;

public interface ParseCallback {
    void onSuccess(String url);

    void onError(ParseError error);
}
