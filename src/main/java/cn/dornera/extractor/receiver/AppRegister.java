/*
 * On any broadcast it receives, creates a WeChat open SDK API object for the given context and
 * registers the app ID read from string resources with it.
 */
package cn.dornera.extractor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dornera.extractor.R;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp(context.getString(R.string.wechat_app_id));
    }
}
