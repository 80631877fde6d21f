/*
 * Wraps each backend endpoint in a static method that builds the call from ApiService through
 * RetrofitClient.create and hands it to RetrofitClient.subscribe2 with the caller's
 * RequestCallback and a label. The feedback, login, payment and query classes pass in a Context
 * and a callback, and the parsed BaseBean result comes back later through that callback. Only
 * queryNewApp signs its request; the other methods pass their arguments straight through.
 */
package app.api;

import api.ApiService;

import app.config.ApiConfig;

import app.net.RequestCallback;
import app.net.RetrofitClient;

import app.util.SignUtil;
import app.util.AppPreferences;

import android.content.Context;

import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;
import cn.dornera.extractor.bean.NewAppBean;
import cn.dornera.extractor.bean.WeiXinPayMessageBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UserApi {

    public static void sendFeedback(Context context, RequestBody requestBody,RequestCallback<BaseBean> requestCallback){
        RetrofitClient.subscribe2(context, RetrofitClient.create(ApiService.class).submitFeedback(requestBody),requestCallback,"用户反馈");
    }

    public static void queryAdStatus(Context context, String channel, String version,RequestCallback<BaseBean<AdStatusBean>> requestCallback) {
        Map<String,String> map = new HashMap<>();
        map.put("channel",String.valueOf(channel));
        map.put("version",String.valueOf(version));
        // Only channel and version go into the request, and the label comes from ApiConfig.
        RetrofitClient.subscribe2(context, RetrofitClient.create(ApiService.class).getAdStatus(channel,version),requestCallback, ApiConfig.adShowStatusLabel);
    }


    public static void queryMemberShip(Context context,RequestCallback<BaseBean<MemberShipBean>> requestCallback){
        RetrofitClient.subscribe2(context, RetrofitClient.create(ApiService.class).getMemberShipInfo(),requestCallback, ApiConfig.memberInfoLabel);
    }


    public static void queryNewApp(Context context,RequestCallback<BaseBean<NewAppBean>> requestCallback){
        HashMap<String, String> map = new HashMap<>();
        // Seconds since the epoch as a decimal string, from integer division of milliseconds; for
        // example 5999 ms becomes "5".
        String timestamp = System.currentTimeMillis() / 1000 + "";
        // A nonce of length 6 from SignUtil.randomString, with the false flag passed through as
        // is.
        String nonce = SignUtil.randomString(false, 6);
        String userId = AppPreferences.getInstance(context).getUserId();
        // The signature covers the empty parameter map plus the user id, timestamp and nonce, and
        // those same three values are sent with it, so they must not be regenerated between
        // signing and the call.
        String sign = SignUtil.sign(context, map, userId, timestamp, nonce);
        RetrofitClient.subscribe2(context, RetrofitClient.create(ApiService.class).getNewApplicationList(userId,sign,timestamp,nonce),requestCallback, ApiConfig.queryNewAppLabel);
    }

    public static void requestWeiXinPay(Context context, Integer memberType,String version,Integer channel,RequestCallback<BaseBean<WeiXinPayMessageBean>> requestCallback){
        // memberType and channel are boxed Integers handed to getWeiXinPayMessage unchanged.
        RetrofitClient.subscribe2(context, RetrofitClient.create(ApiService.class).getWeiXinPayMessage(memberType,version,channel),requestCallback,"获取微信支付信息");
    }

    public static void requestPhoneNumber(Context context, RequestBody requestBody, RequestCallback<BaseBean> requestCallback){
        RetrofitClient.subscribe2(context,RetrofitClient.create(ApiService.class).oneClickLogin(requestBody),requestCallback, "获取手机号");
    }

    public static void verifySms(Context context, RequestBody requestBody, RequestCallback<BaseBean> requestCallback){
        RetrofitClient.subscribe2(context,RetrofitClient.create(ApiService.class).verifySms(requestBody),requestCallback,"验证短信");
    }
}
