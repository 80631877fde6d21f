/*
 * Runs the VIP purchase flow. A pay button turns the checked radio into a member type, WeiXinPayer
 * orders it from the server, and membershipFinishedSuccess turns the returned order into a WeChat
 * PayReq. WeChat then delivers its result through an intent that handleIntent routes to onResp. A
 * successful payment sets ApiConfig.vipResultCode and closes the page; a failed one only shows a
 * toast.
 */
package cn.dornera.extractor.wxapi;

import app.base.BasePresenter;

import app.config.ApiConfig;

import app.feedback.WeiXinPayer;

import app.util.ToastUtils;

import app.view.callback.MembershipView;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.MemberProtocolActivity;
import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.WeiXinPayMessageBean;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The VIP purchase page and WeChat Pay's result callback. The chosen member type is ordered from
 * the server, the order is paid in WeChat; a completed payment returns ApiConfig.vipResultCode, so
 * the me page asks the server for the membership.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, MembershipView {

    /** The payment channel of an order: WeChat Pay. */
    private static final int CHANNEL_WEIXIN = 1;

    private IWXAPI api;
    private RadioGroup rgMemberType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Must exist before the handleIntent call below and before any pay click, since both use
        // it.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id));
        initView();
        initData();
        // Runs after the views are set up, so a pay result carried by the launching intent can
        // already toast and finish through onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent, as WeChat may deliver its result to an
        // existing instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the order call goes through WeiXinPayer with this activity as its
        // MembershipView.
        return null;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.vip_setting));
        toolbar.setNavigationOnClickListener(v -> finish());
        rgMemberType = findViewById(R.id.rg_member_type);
    }

    @Override
    public void initData() {
        findViewById(R.id.tv_member_protocol).setOnClickListener(v ->
                startActivity(new Intent(this, MemberProtocolActivity.class)));
        findViewById(R.id.btn_pay).setOnClickListener(v -> {
            int checked = rgMemberType.getCheckedRadioButtonId();
            // Forever gives 3 and year gives 2. Any other id gives 1, including -1 when nothing is
            // checked.
            int memberType = checked == R.id.rb_forever ? 3 : checked == R.id.rb_year ? 2 : 1;
            new WeiXinPayer().payMembership(this, memberType, getVersionName(this), CHANNEL_WEIXIN, this);
        });
    }

    @Override
    public void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> bean) {
        WeiXinPayMessageBean order = bean.getData();
        // Stops here if WeChat is missing, so no request is built that could not be sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(this, getString(R.string.wechat_not_installed));
            return;
        }
        PayReq request = new PayReq();
        request.appId = order.getAppId();
        request.prepayId = order.getPrepayId();
        request.nonceStr = order.getNonceStr();
        // The order carries a numeric timestamp, while PayReq needs it as a string.
        request.timeStamp = String.valueOf(order.getTimestamp());
        // The fixed package value that WeChat Pay's app payment request expects.
        request.packageValue = "Sign=WXPay";
        request.sign = order.getSignature();
        api.sendReq(request);
    }

    @Override
    public void membershipFinishedFailed(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(this, getString(R.string.pay_success));
                // This is the code the caller checks in order to refresh the membership.
                setResult(ApiConfig.vipResultCode);
                finish();
            } else {
                // A failed or cancelled payment leaves the page open, so the user can try again.
                ToastUtils.showToast(this, getString(R.string.pay_failed));
            }
        }
    }
}
