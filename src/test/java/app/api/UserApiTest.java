/*
 * Drives UserApi and the feedback and payment helpers against a fake backend supplied by
 * BackendRule, whose server fields a test can set beforehand and inspect afterwards. Calls
 * complete asynchronously, so each test waits through backend.await until a callback has landed,
 * mostly by way of the Answer collector. Tests that need a session first log in through the SMS
 * check.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.feedback.FeedbackSubmitter;
import app.feedback.WeiXinPayer;
import app.net.RequestCallback;
import app.net.RetrofitClient;
import app.util.AppPreferences;
import app.view.callback.FeedBackView;
import app.view.callback.MembershipView;

import backend.BackendRule;

import cn.dornera.extractor.activity.login.OneKeyLoginActivity;
import cn.dornera.extractor.base.Application;
import cn.dornera.extractor.bean.AdStatusBean;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;
import cn.dornera.extractor.bean.NewAppBean;
import cn.dornera.extractor.bean.SmsToken;
import cn.dornera.extractor.bean.WeiXinPayMessageBean;

import com.google.gson.Gson;
import com.nirvana.prd.sms.auth.Tokens;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private Activity activity;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        // A bare activity, brought up to the resumed state by Robolectric, serves as the Context
        // for every call.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = AppPreferences.getInstance(activity);
    }

    @Test
    public void newAppListIsTheServersSignedList() throws Exception {
        Answer<BaseBean<NewAppBean>> answer = new Answer<>();
        UserApi.queryNewApp(activity, answer);
        List<NewAppBean.NewAppBeanData> apps = answer.await().getData().getMList();
        assertEquals(3, apps.size());
        assertEquals("文件闪传", apps.get(0).getAppName());
        assertEquals(3, apps.get(2).getId());
    }

    @Test
    public void adSwitchComesFromTheServerSetting() throws Exception {
        // Switching the server's ad setting off before the query shows that the flag is read from
        // the server and is not fixed in the app.
        backend.server.adEnable = false;
        Answer<BaseBean<AdStatusBean>> answer = new Answer<>();
        UserApi.queryAdStatus(activity, "official", "1.8.3", answer);
        assertEquals(Boolean.FALSE, answer.await().getData().getEnable());
    }

    @Test
    public void aLoggedInUserIsNotAMember() throws Exception {
        logIn("13912345678");
        Answer<BaseBean<MemberShipBean>> answer = new Answer<>();
        UserApi.queryMemberShip(activity, answer);
        BaseBean<MemberShipBean> bean = answer.await();
        assertEquals(1, bean.getCode());
        assertEquals(Boolean.FALSE, bean.getData().getIsMember());
    }

    @Test
    public void feedbackReachesTheServersStore() throws Exception {
        // An anonymous callback can only write to effectively final locals, hence the one-element
        // array used as a flag.
        boolean[] finished = new boolean[1];
        new FeedbackSubmitter().submitFeedback(activity, "功能建议", "希望支持批量提取", "me@example.com", new FeedBackView() {
            @Override
            public void FeedBackFinishedSuccess() {
                finished[0] = true;
            }

            @Override
            public void FeedBackFinishedFailed(String message) {
                throw new AssertionError(message);
            }
        });
        backend.await(() -> finished[0]);
        // The first stored submission is checked by the parameter names under which the server
        // stored it.
        Map<String, String> stored = backend.server.feedback.get(0);
        assertEquals("希望支持批量提取", stored.get("feedbackContent"));
        assertEquals("me@example.com", stored.get("contactInfo"));
    }

    @Test
    public void weiXinOrderIsForTheRequestedMemberTypeAndUnpaid() throws Exception {
        logIn("13912345678");
        // Holds the bean on success or the message on failure; a failure leaves a String there, so
        // the cast below fails the test.
        Object[] result = new Object[1];
        new WeiXinPayer().payMembership(activity, 2, "1.8.3", 1, new MembershipView() {
            @Override
            public void membershipFinishedSuccess(BaseBean<WeiXinPayMessageBean> bean) {
                result[0] = bean;
            }

            @Override
            public void membershipFinishedFailed(String message) {
                result[0] = message;
            }
        });
        backend.await(() -> result[0] != null);
        WeiXinPayMessageBean order = ((BaseBean<WeiXinPayMessageBean>) result[0]).getData();
        assertEquals(Integer.valueOf(2), order.getMemberShipType());
        assertNotNull(order.getPrepayId());
        assertEquals(Boolean.FALSE, order.getIsMember());
        // The order the server recorded must still be unpaid, because creating a prepay order does
        // not pay it.
        assertEquals(false, backend.server.orders.get(0).get("paid"));
    }

    @Test
    public void anExpiredSessionIsClearedAndLoginOpens() throws Exception {
        // The server answers this stale session with 401 through onResultError, not through
        // onSuccess.
        prefs.setToken("expired");
        prefs.setUserId("10001");
        Answer<BaseBean<WeiXinPayMessageBean>> answer = new Answer<>();
        UserApi.requestWeiXinPay(activity, 1, "1.8.3", 1, answer);
        backend.await(() -> answer.error != null);
        assertEquals(401, answer.error.getCode());
        // After the 401 both stored values are blanked, and the next activity started is the
        // one-key login screen.
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getUserId());
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aQueryKeyWithoutAValueIsSignedAsAnEmptyValue() throws Exception {
        // The query ends in the key "beta" with no "=", next to "version=" with an empty value;
        // code 1 in the reply shows the signature still matched.
        Request request = new Request.Builder().url(backend.server.url + "wallpaper/ad/getAdStatus?channel=official&version=&beta").build();
        // Sent through the app's own OkHttpClient instead of UserApi, so the query string reaches
        // the server exactly as written here.
        try (Response response = Application.mOkHttpClient.newCall(request).execute()) {
            assertEquals(1, new Gson().fromJson(response.body().string(), BaseBean.class).getCode());
        }
    }

    @Test
    public void anUnreachableServerReachesOnFailedWithItsMessage() throws Exception {
        int closedPort;
        // Binding port 0 lets the system pick a free port, and closing the socket at once leaves a
        // port nothing listens on, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        // Points the shared Retrofit instance at that dead port, keeping the same path.
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl("http://127.0.0.1:" + closedPort + "/wallpaper/").build();
        Answer<BaseBean<AdStatusBean>> answer = new Answer<>();
        UserApi.queryAdStatus(activity, "official", "1.8.3", answer);
        backend.await(() -> answer.failure != null);
        assertEquals("网络连接失败,请检查网络", answer.failure);
    }

    /** Logs in by SMS code through UserApi and stores the session as the login screen does. */
    private void logIn(String phone) throws Exception {
        Answer<BaseBean> answer = new Answer<>();
        // The body carries the SMS token, the phone number and the code that the fake server
        // checks.
        String json = "{\"token\":\"sms-auth\",\"phoneNum\":\"" + phone + "\",\"sms\":\"2468\"}";
        UserApi.verifySms(activity, RequestBody.create(MediaType.parse("application/json"), json), answer);
        BaseBean bean = answer.await();
        prefs.setToken(bean.getToken());
        prefs.setUserId(bean.getUserid());
        assertFalse(prefs.getToken().isEmpty());
    }

    /**
     * Collects the single outcome of one request; each of the three callbacks fills its own field.
     */
    private class Answer<T> implements RequestCallback<T> {
        T success;
        BaseBean<SmsToken> error;
        String failure;

        @Override
        public Tokens onSuccess(T result) {
            success = result;
            // The tests make no use of the returned Tokens, so null is returned.
            return null;
        }

        @Override
        public void onResultError(BaseBean<SmsToken> baseBean) {
            error = baseBean;
        }

        @Override
        public void onFailed(String msg) {
            failure = msg;
        }

        T await() throws InterruptedException {
            // Waits for any outcome, then fails with the error code and message, or with the
            // failure text, unless the call succeeded.
            backend.await(() -> success != null || error != null || failure != null);
            assertTrue("server error: " + (error == null ? failure : error.getCode() + " " + error.getMessage()), success != null);
            return success;
        }
    }
}
