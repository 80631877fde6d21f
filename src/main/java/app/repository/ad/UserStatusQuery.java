/*
 * Runs two independent queries through UserApi, one for ad status by channel and version and one
 * for membership info, and forwards each outcome to its listener. Success passes the whole
 * BaseBean on, so listeners read the payload themselves. A server error and a transport failure
 * both reach the same failed method as a plain message, so a listener cannot tell them apart.
 */
package app.repository.ad;

import app.api.UserApi;

import app.callback.query.AdStatusListener;
import app.callback.query.MemberShipListener;

import app.net.RequestCallback;

import android.content.Context;
import android.util.Log;

import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;

import com.nirvana.prd.sms.auth.Tokens;

public class UserStatusQuery {

    public void queryAdStatus(Context context, String channel, String version,final AdStatusListener listener){
        UserApi.queryAdStatus(context, channel, version, new RequestCallback<BaseBean<AdStatusBean>>() {
            @Override
            public Tokens onSuccess(BaseBean<AdStatusBean> object) {
                listener.queryAdStatusSuccess(object);
                return null;
            }

            @Override
            public void onResultError(BaseBean baseBean) {
                // Only the message of the error response is kept, and its code is dropped.
                listener.queryAdStatusFailed(baseBean.getMessage());
            }

            @Override
            public void onFailed(String reason) {
                listener.queryAdStatusFailed(reason);
            }
        });
    }

    public void queryMemberShip(Context context, final MemberShipListener listener){
        UserApi.queryMemberShip(context, new RequestCallback<BaseBean<MemberShipBean>>() {
            @Override
            public Tokens onSuccess(BaseBean<MemberShipBean> object) {
                listener.queryMemberShipInfoSuccess(object);
                // The logged millisecond time is taken after the listener has returned.
                Log.e("query4",System.currentTimeMillis()+"");
                return null;
            }

            @Override
            public void onResultError(BaseBean baseBean) {
                listener.queryMemberShipInfoFailed(baseBean.getMessage());
            }

            @Override
            public void onFailed(String reason) {
                listener.queryMemberShipInfoFailed(reason);
            }
        });
    }
}
