/*
 * Exchanges a one-key login token for a session by wrapping it in OneKeyLoginDao, serializing it
 * to JSON and posting it through UserApi.requestPhoneNumber. Each of the three RequestCallback
 * paths ends in one OneKeyLoginCallback call. That call is either onLoginSuccess with the token,
 * user id, user name and membership data, or onLoginFailure with a message.
 */
package app.login;

import app.api.UserApi;

import app.callback.OneKeyLoginCallback;

import app.net.RequestCallback;

import android.content.Context;
import android.util.Log;

import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.others.requestDao.OneKeyLoginDao;

import com.google.gson.GsonBuilder;
import com.nirvana.prd.sms.auth.Tokens;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OneKeyLogin {
    public void loginWithToken(Context context, String token, OneKeyLoginCallback callback) {
        Log.e("getPhoneNumber","1111");
        OneKeyLoginDao oneKeyLoginDao = new OneKeyLoginDao();
        oneKeyLoginDao.setToken(token);
        // With HTML escaping off, characters such as = or & in the token are written literally
        // instead of as unicode escapes.
        String json= new GsonBuilder().disableHtmlEscaping().create().toJson(oneKeyLoginDao);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Log.e("getPhoneNumber","2222");
        UserApi.requestPhoneNumber(context, requestBody, new RequestCallback<BaseBean>() {
            @Override
            public Tokens onSuccess(BaseBean object) {
                Log.e("onSuccess", object.getMessage());
                // code 1 means the login went through
                if (object.getCode() == 1) {
                    callback.onLoginSuccess(object.getToken(), object.getUserid(), object.getUserName(),object.getMemberShipBean());
                } else {
                    // A reply that arrives through onSuccess with any code other than 1 is still
                    // reported as a login failure, using the server's message.
                    callback.onLoginFailure(object.getMessage());
                }
                return null;
            }

            @Override
            public void onFailed(String reason) {
                Log.e("onFail", reason);
                callback.onLoginFailure(reason);
            }

            @Override
            public void onResultError(BaseBean baseBean) {
                Log.e("onFailServer",baseBean.getMessage());
                callback.onLoginFailure(baseBean.getMessage());
            }
        });
    }
}
