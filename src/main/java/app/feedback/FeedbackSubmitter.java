/*
 * Packs a feedback type, content and contact detail into FeedbackData, serializes it to JSON with
 * Gson and posts it through UserApi.sendFeedback. The outcome is mapped onto the FeedBackView:
 * success calls FeedBackFinishedSuccess, and transport or server errors call
 * FeedBackFinishedFailed, apart from the two cases filtered below.
 */
package app.feedback;

import app.view.callback.FeedBackView;

import app.api.UserApi;

import app.dao.FeedbackData;

import app.net.RequestCallback;

import android.content.Context;
import android.util.Log;

import cn.dornera.extractor.bean.BaseBean;

import com.google.gson.Gson;
import com.nirvana.prd.sms.auth.Tokens;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackSubmitter {
    public void submitFeedback(Context context, String feedbackType, String feedbackContent, String contactInfo, FeedBackView callback) {
        Log.e("feedBack1","local"+feedbackType+"content"+feedbackContent+"email"+contactInfo);
        FeedbackData feedbackData = new FeedbackData();
        feedbackData.setFeedbackType(feedbackType);
        feedbackData.setFeedbackContent(feedbackContent);
        feedbackData.setContactInfo(contactInfo);
        String json= new Gson().toJson(feedbackData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),json);
        Log.e("feedBack",json);
        UserApi.sendFeedback(context, requestBody, new RequestCallback<BaseBean>() {
            @Override
            public void onFailed(String reason) {
                Log.e("onFail",reason);
                // A failure whose reason equals this exact string reaches no FeedBackView method,
                // so the view gets neither a success call nor a failure call.
                if(!reason.equals("未知错误"))
                    callback.FeedBackFinishedFailed(reason);
            }

            @Override
            public void onResultError(BaseBean baseBean) {
                Log.e("onFailServer",baseBean.getCode()+"...");
                // A server code of 401 is likewise not forwarded, and any other code passes its
                // message on.
                if(baseBean.getCode()!=401) {
                    callback.FeedBackFinishedFailed(baseBean.getMessage());
                }
            }

            @Override
            public Tokens onSuccess(BaseBean object) {
                callback.FeedBackFinishedSuccess();
                return null;
            }
        });
    }
}
