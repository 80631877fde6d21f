/*
 * Drives the main screen under Robolectric, opens its fourth tab, and checks the me page and the
 * screens it launches. It covers one-key and SMS login, the VIP order and a reported payment,
 * feedback, the bar colour list, the store rating and the tools page style. Robolectric only
 * records the screens an activity starts, so each test builds the started screen from the recorded
 * intent and drives it. It then passes that screen's result code and intent back to the starter
 * with handBack. Network calls go to the server the BackendRule holds, and backend.await waits for
 * the app to act on a reply. openMePage must run first, because click, text and me depend on the
 * fragment it finds.
 */
package cn.dornera.extractor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiConfig;
import app.util.AppPreferences;

import backend.BackendRule;

import cn.dornera.extractor.BjszActivity;
import cn.dornera.extractor.MainActivity2;
import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.MemberProtocolActivity;
import cn.dornera.extractor.activity.common.MyFeedBackActivity;
import cn.dornera.extractor.activity.login.MessageActivity;
import cn.dornera.extractor.activity.login.OneKeyLoginActivity;
import cn.dornera.extractor.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The me page (page 4 of MainActivity2) and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {

    /**
     * Gives the tests backend.server, whose recorded orders and feedback they inspect, and await,
     * which waits until a condition holds.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept so the colour test can pause, stop and later restart the main screen around the colour
     * screen.
     */
    private ActivityController<MainActivity2> controller;
    private MainActivity2 main;
    /**
     * The fragment behind the fourth tab; openMePage sets it, and click and text read it.
     */
    private MyCenterFragment me;

    @Before
    public void setUp() {
        // Runs before any screen is built, so storage lookups made while the main screen is
        // created already see this external directory.
        ShadowEnvironment.addExternalDir("emulated");
        // an installed app is signed (the main screen logs its certificate); Robolectric installs it unsigned
        Context app = RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo changes the installed package record itself, so later
        // lookups of this package in the test see the signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("00")};
    }

    private void openMePage() {
        // setup() takes the activity through create, start, resume and visible, so the tab bar
        // exists before card_4 is clicked.
        controller = Robolectric.buildActivity(MainActivity2.class).setup();
        main = controller.get();
        main.findViewById(R.id.card_4).performClick();
        me = fragment(MyCenterFragment.class);
    }

    /**
     * Returns the first top-level fragment in the main screen's support fragment manager that is
     * an instance of type; if none matches, it fails the test with an AssertionError naming the
     * type.
     */
    private <T> T fragment(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Works only after openMePage has set me; requireView throws if the fragment has no view.
     */
    private void click(int id) {
        me.requireView().findViewById(id).performClick();
    }

    /**
     * The id must belong to a TextView on the me page, or the cast fails.
     */
    private String text(int id) {
        return ((TextView) me.requireView().findViewById(id)).getText().toString();
    }

    /** Starts the screen the given activity started for result, and returns its request. */
    private static <A extends Activity> A startedForResult(Activity from, Class<A> type, ShadowActivity.IntentForResult[] request) {
        // Each call consumes the next recorded startActivityForResult, so two calls in a row read
        // two different launches; the one-element array hands the request back to the caller for
        // handBack.
        request[0] = shadowOf(from).getNextStartedActivityForResult();
        // Fails early if the click launched a different screen than expected.
        assertEquals(type.getName(), request[0].intent.getComponent().getClassName());
        // Built from the recorded intent, so the new screen sees the extras its starter put in.
        return Robolectric.buildActivity(type, request[0].intent).setup().get();
    }

    private static void handBack(Activity to, ShadowActivity.IntentForResult request, Activity screen) {
        // Delivers the screen's result to the starter's onActivityResult, matched by the original
        // request; call it only after the screen has set its result, normally once it is
        // finishing.
        shadowOf(to).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The view of the login SDK's page whose text is the given one. */
    private static View pageView(String text) {
        // The login SDK shows its page as a dialog, and only the latest dialog is searched.
        Dialog page = ShadowDialog.getLatestDialog();
        // Only the direct children of the content view's first child are scanned, so a TextView
        // nested deeper is not found.
        ViewGroup body = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < body.getChildCount(); i++) {
            View child = body.getChildAt(i);
            // The text must match exactly, so a label with extra spaces would not be found.
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no " + text + " on the login page");
    }

    private void oneKeyLogin() throws Exception {
        // Tapping the user name starts the one-key login screen for result.
        click(R.id.tv_user_name);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        OneKeyLoginActivity login = startedForResult(main, OneKeyLoginActivity.class, request);
        pageView("一键登录").performClick();
        // Waits for the login screen to finish; handing its result back any earlier would deliver
        // a result it has not yet set.
        backend.await(login::isFinishing);
        handBack(main, request[0], login);
    }

    @Test
    public void oneKeyLoginShowsTheServersUserAndVipLabel() throws Exception {
        openMePage();
        // Before any login, the name line shows the not-logged-in text.
        assertEquals("未登陆", text(R.id.tv_user_name));
        oneKeyLogin();
        // The server shows a number as its first three digits, four asterisks and its last four
        // digits.
        assertEquals("138****8000", text(R.id.tv_user_name));
        // The VIP line keeps its plain text, since the new user has no paid order.
        assertEquals(main.getString(R.string.vip_text), text(R.id.tv_vip));
        // The server numbers a new user as 10000 plus the users it already knows plus one, so the
        // first user it registers gets 10001.
        assertEquals("10001", AppPreferences.getInstance(main).getUserId());
    }

    @Test
    public void smsLoginShowsTheServersUserAfterAWrongCodeIsRefused() throws Exception {
        openMePage();
        // Tapping the avatar opens the same one-key login screen as the name does.
        click(R.id.iv_profile);
        ShadowActivity.IntentForResult[] toLogin = new ShadowActivity.IntentForResult[1];
        OneKeyLoginActivity login = startedForResult(main, OneKeyLoginActivity.class, toLogin);
        Dialog page = ShadowDialog.getLatestDialog();
        pageView(login.getString(R.string.switch_msg)).performClick();
        // Switching to SMS closes the SDK page before the SMS screen starts.
        assertFalse(page.isShowing());
        ShadowActivity.IntentForResult[] toSms = new ShadowActivity.IntentForResult[1];
        // The login screen, not the main screen, starts the SMS screen, so the SMS result goes
        // back to login first.
        MessageActivity sms = startedForResult(login, MessageActivity.class, toSms);

        ((EditText) sms.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) sms.findViewById(R.id.et_code)).setText("12x4");
        // The phone 13912345678 is 1 followed by ten digits and passes, but the code 12x4 contains
        // a letter, and the server accepts only 4 to 6 digits, so it answers 验证码错误.
        sms.findViewById(R.id.btn_login).performClick();
        backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sms.findViewById(R.id.et_code)).setText("1234");
        sms.findViewById(R.id.btn_login).performClick();
        backend.await(sms::isFinishing);
        handBack(login, toSms[0], sms);
        // Receiving the SMS result makes the login screen finish too, and its own result is then
        // passed on to the main screen.
        assertTrue(login.isFinishing());
        handBack(main, toLogin[0], login);

        // 13912345678 shown as 139, four asterisks, then 5678.
        assertEquals("139****5678", text(R.id.tv_user_name));
        assertEquals(main.getString(R.string.vip_text), text(R.id.tv_vip));
    }

    @Test
    public void aVipOrderStaysUnpaidAndAPaidAnswerMakesThePageAskTheServer() throws Exception {
        openMePage();
        oneKeyLogin();
        // The VIP banner starts the purchase screen for result.
        click(R.id.ll_vip_bg);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        // The controller is kept so that WeChat's answer can later be delivered to this same
        // screen through newIntent.
        ActivityController<WXPayEntryActivity> vipController = Robolectric.buildActivity(WXPayEntryActivity.class, request[0].intent).setup();
        WXPayEntryActivity vip = vipController.get();
        ((RadioButton) vip.findViewById(R.id.rb_forever)).setChecked(true);
        vip.findViewById(R.id.btn_pay).performClick();
        // The not-installed toast is the last step the screen reaches here; the order has been
        // placed on the server by then.
        backend.await(() -> vip.getString(R.string.wechat_not_installed).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, backend.server.orders.size());
        Map<String, Object> order = backend.server.orders.get(0);
        assertEquals(3, order.get("memberShipType"));
        assertEquals(false, order.get("paid"));
        // Without a payment, the purchase screen stays open.
        assertFalse(vip.isFinishing());
        vip.findViewById(R.id.tv_member_protocol).performClick();
        Intent protocol = shadowOf(vip).getNextStartedActivity();
        // The protocol link opens MemberProtocolActivity, whose WebView must have loaded
        // member_protocol_url.
        MemberProtocolActivity agreement = Robolectric.buildActivity(MemberProtocolActivity.class, protocol).setup().get();
        assertEquals(main.getString(R.string.member_protocol_url),
                shadowOf((WebView) agreement.findViewById(R.id.wv_member_protocol)).getLastLoadedUrl());

        // WeChat's answer that a payment went through (only a test can give it): the page asks
        // the server, which knows of no payment, so a stale local flag is cleared.
        AppPreferences.getInstance(main).setMemberShip(true);
        // Command type pay plus error code 0, WeChat's success code, is the answer for a completed
        // payment.
        Intent answer = new Intent(vip, WXPayEntryActivity.class)
                .putExtra(IWXAPI.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX).putExtra(IWXAPI.EXTRA_ERR_CODE, 0);
        // newIntent hands the answer to the running screen, the way WeChat's callback would.
        vipController.newIntent(answer);
        assertTrue(vip.isFinishing());
        // ApiConfig.vipResultCode is the code the main screen gets back once the payment step
        // ends.
        assertEquals(ApiConfig.vipResultCode, shadowOf(vip).getResultCode());
        handBack(main, request[0], vip);
        // The server reports isMember false for a user with no paid order, so the flag set to true
        // above drops back once the main screen's query returns.
        backend.await(() -> !AppPreferences.getInstance(main).isMemberShip());
        assertEquals(main.getString(R.string.vip_text), text(R.id.tv_vip));
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        openMePage();
        click(R.id.ll_feedback);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFeedBackActivity.class.getName(), intent.getComponent().getClassName());
        MyFeedBackActivity feedback = Robolectric.buildActivity(MyFeedBackActivity.class, intent).setup().get();

        ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((RadioButton) feedback.findViewById(R.id.rb_bug)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("解压后安装失败");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("me@example.com");
        // The bug radio button is stored as the type 问题反馈, together with the content and contact
        // exactly as typed.
        feedback.findViewById(R.id.btn_submit).performClick();
        backend.await(feedback::isFinishing);

        // Exactly one entry, so the blank attempt left nothing on the server.
        assertEquals(1, backend.server.feedback.size());
        Map<String, String> stored = backend.server.feedback.get(0);
        assertEquals("问题反馈", stored.get("feedbackType"));
        assertEquals("解压后安装失败", stored.get("feedbackContent"));
        assertEquals("me@example.com", stored.get("contactInfo"));
    }

    @Test
    public void aColourFromTheListBecomesTheBarsColour() throws Exception {
        openMePage();
        click(R.id.ll_bg);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BjszActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the main screen, as happens behind the colour screen, lets the
        // later restart run its start and resume steps again.
        controller.pause().stop();
        BjszActivity bjsz = Robolectric.buildActivity(BjszActivity.class, intent).setup().get();
        RecyclerView rv = bjsz.findViewById(R.id.rv);
        // Waits both for the colour list reply and for at least one row to be laid out.
        backend.await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals(12, rv.getAdapter().getItemCount());
        // The third row, index 2, is the purple checked below.
        rv.getChildAt(2).findViewById(R.id.cardview1).performClick();
        // The success tip lives in the window's decor view rather than in the content view.
        TextView tip = bjsz.getWindow().getDecorView().findViewById(R.id.tv_tip_text);
        assertEquals("背景色设置成功", tip.getText().toString());

        // Restart, start and resume are where the main screen and the me page show the chosen
        // colour on their bars.
        controller.restart().start().resume();
        int purple = Color.parseColor("#9C27B0");
        assertEquals(purple, ((ColorDrawable) main.findViewById(R.id.ll_bottom).getBackground()).getColor());
        assertEquals(purple, ((ColorDrawable) me.requireView().findViewById(R.id.re_top).getBackground()).getColor());
    }

    @Test
    public void aColourReplyWithoutItsListShowsNoColours() throws Exception {
        // Port 0 lets the system pick a free port; every path gets HTTP 200 with a JSON body whose
        // code is 404 and which carries no colour list.
        HttpServer colours = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        colours.createContext("/", exchange -> {
            byte[] reply = "{\"code\":404,\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        colours.start();
        // For the length of the try block, the colour request goes to this server instead of the
        // shared one.
        System.setProperty("extractor.outsideServer", "http://127.0.0.1:" + colours.getAddress().getPort() + "/");
        try {
            BjszActivity bjsz = Robolectric.buildActivity(BjszActivity.class).setup().get();
            RecyclerView rv = bjsz.findViewById(R.id.rv);
            // Only the adapter is awaited, since it exists even when there are no colours.
            backend.await(() -> rv.getAdapter() != null);
            // A RecyclerView creates rows only during layout, and nothing lays it out here; it is
            // measured and laid out at 1080 by 1920 first, because otherwise zero children would
            // hold even with a full list.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            assertEquals(0, rv.getChildCount());
        } finally {
            // stop(0) shuts the server down at once; the property goes back to the shared server's
            // address so later tests reach it.
            colours.stop(0);
            System.setProperty("extractor.outsideServer", backend.server.url);
        }
    }

    @Test
    public void theFifthStarOpensTheStoreLink() {
        openMePage();
        String url = main.getString(R.string.shareurl);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // Robolectric resolves an intent only when told to, so this gives a view of the share link
        // limited to the com.android.vending package a handler, as on a device with the store.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.android.vending"), store);

        // The rating tap copies one of ApiConfig.descriptionList to the clipboard and opens a
        // dialog with five stars.
        click(R.id.ll_rating);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(ApiConfig.descriptionList.contains(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
        ViewGroup stars = ShadowDialog.getLatestDialog().findViewById(R.id.rating_star);
        assertEquals(5, stars.getChildCount());
        // The fourth star starts nothing.
        stars.getChildAt(3).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Only the fifth star opens the share link, aimed at the store package.
        stars.getChildAt(4).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse(url), opened.getData());
        assertEquals("com.android.vending", opened.getPackage());
    }

    @Test
    public void switchingThePageStyleRedrawsTheToolsPage() {
        openMePage();
        // The tools list on Home2Fragment is held across both switches and starts as a grid.
        RecyclerView tools = fragment(Home2Fragment.class).requireView().findViewById(R.id.rv);
        assertTrue(tools.getLayoutManager() instanceof GridLayoutManager);

        click(R.id.ll_style);
        // button1 in the style dialog turns the same RecyclerView into a linear list.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertFalse(tools.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(tools.getLayoutManager() instanceof LinearLayoutManager);

        click(R.id.ll_style);
        // imageView chooses the grid again, which is stored as 1 under key ym in the ym
        // preferences.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView).performClick();
        assertTrue(tools.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, main.getSharedPreferences("ym", Context.MODE_PRIVATE).getInt("ym", 0));
    }
}
