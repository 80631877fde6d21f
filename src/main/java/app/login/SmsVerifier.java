/*
 * Submits a token, phone number and SMS code as a JSON SmsData body through UserApi.verifySms and
 * turns the reply into one SmsLoginCallback call on each of the three RequestCallback paths. A
 * reply with code 1 yields onSmsSuccess with the session fields. A different code, a transport
 * failure or a server error yields onSmsFailure with a message.
 */
package app.login;

import app.api.UserApi;

import app.callback.SmsLoginCallback;

import app.dao.SmsData;

import app.net.RequestCallback;

import com.google.gson.Gson;
import com.nirvana.prd.sms.auth.Tokens;

import android.content.Context;
import android.util.Log;

import cn.dornera.extractor.bean.BaseBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SmsVerifier {

    /**
     * One Gson instance is reused for every call on this object, and it keeps Gson's default HTML
     * escaping, unlike the builder in OneKeyLogin.
     */
    public Gson gson = new Gson();

    public void verifySmsCode(Context context, String token, String phoneNum, String sms, SmsLoginCallback callback) {
        Log.e("getPhoneNumber","1111");
        SmsData smsData = new SmsData();
        smsData.setToken(token);
        smsData.setPhoneNum(phoneNum);
        smsData.setSms(sms);
        String json = gson.toJson(smsData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Log.e("verify",json);
        UserApi.verifySms(context, requestBody, new RequestCallback<BaseBean>() {
            @Override
            public Tokens onSuccess(BaseBean object) {
                Log.e("onSuccess", object.getMessage());
                if (object.getCode() == 1) {
                    callback.onSmsSuccess(object.getToken(), object.getUserid(), object.getUserName(),object.getMemberShipBean());
                } else {
                    callback.onSmsFailure(object.getMessage());
                }
                return null;
            }

            @Override
            public void onFailed(String reason) {
                Log.e("onFailsms",reason);
                callback.onSmsFailure(reason);
            }

            @Override
            public void onResultError(BaseBean baseBean) {
                Log.e("onFailServer",baseBean.getMessage());
                callback.onSmsFailure(baseBean.getMessage());
            }

        });
    }
}
