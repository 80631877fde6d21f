package cn.dornera.extractor.parse.error;

/**
 * Why a video page gave no video url.
 */
public enum ParseError {
    /** The page could not be fetched or has no content. */
    HTML_CONTENT_NULL,
    /** The page has no video tag with a src. */
    VIDEO_TAG_NULL,
    /** The video src does not redirect to the real video url. */
    REDIRECT_URL_NULL
}
