/*
 * Maps a request failure to a fixed Chinese message by the exception's type; the first matching
 * branch wins.
 */
package cn.dornera.extractor.others.utils;

import android.content.Context;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the message shown to the user.
 */
public class RetrofitException {

    public String message;

    public RetrofitException(String message) {
        this.message = message;
    }

    public static RetrofitException handle(Throwable e, Context context) {
        if (e instanceof HttpException) {
            // The HTTP status is kept in the text, so a 500 reads 服务器错误(500).
            return new RetrofitException("服务器错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof SocketTimeoutException) {
            // Timeout, connect and unknown-host errors are all IOExceptions. They must be tested
            // before the general IOException case below, or they would get its message.
            return new RetrofitException("网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new RetrofitException("网络连接失败,请检查网络");
        } else if (e instanceof JsonParseException) {
            return new RetrofitException("数据解析错误");
        } else if (e instanceof IOException) {
            return new RetrofitException("网络异常");
        }
        return new RetrofitException("未知错误");
    }
}
