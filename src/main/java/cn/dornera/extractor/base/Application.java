package cn.dornera.extractor.base;

import app.net.AuthInterceptor;

import android.content.Context;

import okhttp3.OkHttpClient;

public class Application extends android.app.Application {
    private static Context context;
    // the app server's client (RetrofitClient): signed requests, a 401 ends the session
    public static OkHttpClient mOkHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context)).build();
    }

    public static Context getContext() {
        return context;
    }
}
