/*
 * Adapts an RxJava Observer to a RequestCallback and drives the shared DialogManager loading
 * dialog around the request. The request name, matched against ApiConfig constants, decides
 * whether onSubscribe shows the dialog and whether onComplete dismisses it. onNext routes each
 * emitted item by its BaseBean code, and onError reports a readable failure message unless the
 * activity is finishing.
 */
package app.net;

import app.config.ApiConfig;

import app.util.DialogManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.others.utils.RetrofitException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RequestObserver<T> implements Observer<T> {

    public RequestCallback<T> callback;
    public String requestName;
    public Activity activity;
    public Context context;

    public RequestObserver(RequestCallback<T> callback, Context context, String task) {
        this.callback = callback;
        // The cast throws ClassCastException unless the context is an Activity, which showDialog
        // and the isFinishing check rely on.
        this.activity = (Activity) context;
        this.requestName = task;
        Log.d("requstName", task);
        this.context = context;
    }

    @Override
    public void onComplete() {
        Log.d("onSubscribe", "4");
        Log.e("onComplete", requestName);
        if (ApiConfig.clickRequest.equals(requestName)) {
            Log.d("onSubscribe", "5");
            return;
        } else {
            if (!(ApiConfig.persistentDialogRequest.equals(requestName))) {
                DialogManager.dismissDialog();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete returns early for clickRequest, so that case is dismissed explicitly below; a
        // persistent-dialog request keeps its dialog open even after an error.
        onComplete();
        if (ApiConfig.clickRequest.equals(requestName)) {
            DialogManager.dismissDialog();
        }
        if (callback == null || activity.isFinishing()) {
            return;
        }
        callback.onFailed(RetrofitException.handle(e, context).message);
    }

    @Override
    public void onNext(T t) {
        Log.d("onSubscribe", "3");
        // Each item must be a BaseBean; code 1 counts as success and any other code goes to
        // onResultError.
        BaseBean bean = (BaseBean) t;
        switch (bean.getCode()) {
            case 1:
                callback.onSuccess(t);
                break;
            default:
                callback.onResultError(bean);
                break;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (ApiConfig.backgroundRequest.equals(requestName) || ApiConfig.silentRequest.equals(requestName) || ApiConfig.quietRequest.equals(requestName)) {
            Log.d("onSubscribe", "2");
            return;
        }
        if (ApiConfig.clickRequest.equals(requestName)){
            Log.e("clickTime2_1",System.currentTimeMillis()+"");
        }
        DialogManager.showDialog(activity, "");
        Log.d("onSubscribe", "1");
    }
}
