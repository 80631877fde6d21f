/*
 * Public fields that hold the outcome of one access token request.
 */
package cn.dornera.extractor.bean;

/**
 * 发起获取 accessToken 请求的结果
 */
public class GetAccessTokenResult {

    private static final String TAG = "GetAccessTokenResult";

    public int errCode;
    public String errMsg;
    public String accessToken;
    public int expiresIn;

    /**
     * Starts at ERR_OTHER, so a result reads as failed until a caller sets another code.
     */
    public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;

}
