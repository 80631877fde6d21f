package cn.dornera.extractor.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RadioButton;

import app.util.AppPreferences;

import backend.BackendRule;

import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.MemberProtocolActivity;
import cn.dornera.extractor.activity.login.MessageActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void anOrderIsAskedForAndStaysUnpaidWithoutWeChat() throws Exception {
        MessageActivity sms = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((EditText) sms.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) sms.findViewById(R.id.et_code)).setText("1234");
        sms.findViewById(R.id.btn_login).performClick();
        backend.await(sms::isFinishing);

        WXPayEntryActivity vip = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        ((RadioButton) vip.findViewById(R.id.rb_forever)).setChecked(true);
        vip.findViewById(R.id.btn_pay).performClick();
        backend.await(() -> vip.getString(R.string.wechat_not_installed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, backend.server.orders.size());
        Map<String, Object> order = backend.server.orders.get(0);
        assertEquals(3, order.get("memberShipType"));
        assertEquals(false, order.get("paid"));
        assertFalse(vip.isFinishing());
        assertFalse(AppPreferences.getInstance(vip).isMemberShip());

        vip.findViewById(R.id.tv_member_protocol).performClick();
        assertEquals(MemberProtocolActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }
}
