/*
 * Public fields that hold the outcome of one prepay id request.
 */
package cn.dornera.extractor.bean;

/**
 * 发起获取预付单 prepayId 请求的结果
 */
public class GetPrepayIdResult {

    private static final String TAG = "GetPrepayIdResult";

    public int errCode;
    public String errMsg;

    public String prepayId;

    /**
     * Starts at ERR_OTHER until a caller records a different code.
     */
    public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;

}
