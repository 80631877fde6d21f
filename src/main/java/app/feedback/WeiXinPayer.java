/*
 * Requests payment details for a membership purchase through UserApi.requestWeiXinPay and relays
 * the result to a MembershipView. The whole BaseBean goes to membershipFinishedSuccess, so the
 * view reads the payment message itself. A transport failure and a server error both end in
 * membershipFinishedFailed with a message string.
 */
package app.feedback;

import app.view.callback.MembershipView;

import app.api.UserApi;

import app.net.RequestCallback;

import android.content.Context;

import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.WeiXinPayMessageBean;

import com.nirvana.prd.sms.auth.Tokens;

public class WeiXinPayer {

    /**
     * name is passed as the version argument of requestWeiXinPay.
     */
    public  void payMembership(Context context, Integer membership, String name, Integer channelId,  MembershipView callback){
        UserApi.requestWeiXinPay(context, membership, name, channelId, new RequestCallback<BaseBean<WeiXinPayMessageBean>>() {

            @Override
            public Tokens onSuccess(BaseBean<WeiXinPayMessageBean> object) {
                callback.membershipFinishedSuccess(object);
                return null;
            }

            @Override
            public void onFailed(String reason) {
                callback.membershipFinishedFailed(reason);
            }

            @Override
            public void onResultError(BaseBean baseBean) {
                callback.membershipFinishedFailed(baseBean.getMessage());
            }

        });

    }
}
