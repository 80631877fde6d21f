/*
 * Receives a request's outcome: a success result, a non-success response bean, or a failure
 * message.
 */
package app.net;

import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.SmsToken;

import com.nirvana.prd.sms.auth.Tokens;

public interface RequestCallback<T> {

    Tokens onSuccess(T result);

    void onResultError(BaseBean<SmsToken> baseBean);

    void onFailed(String msg);
}
