package cn.dornera.extractor.bean;

/**
 * 发起 http 请求的本地执行结果码
 */
public enum LocalRetCode {

    ERR_OK, // success
    ERR_HTTP, // http error
    ERR_JSON, // json parse error
    /**
     * The default localRetCode in the request result classes.
     */
    ERR_OTHER, // other error

}
