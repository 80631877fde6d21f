/*
 * Holds one Retrofit instance, built when the class loads, that turns service interfaces into
 * RxJava2 Observables with Gson-converted bodies over the OkHttp client held by Application.
 * subscribe2 runs such an Observable on the io scheduler, delivers results on the Android main
 * thread and hands them to a RequestObserver named by task.
 */
package app.net;

import app.config.ApiConfig;

import android.content.Context;

import cn.dornera.extractor.base.Application;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(Application.mOkHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();// 创建Retrofit

    /** 得到业务代理 **/
    public static <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }

    //使用observerble模式了
    public static <T> void subscribe2(Context context, Observable<T> observable, RequestCallback<T> callback, String task) {
        // Observing on the main thread lets RequestObserver show and dismiss dialogs and call the
        // UI callbacks directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestObserver(callback, context, task));
    }
}
