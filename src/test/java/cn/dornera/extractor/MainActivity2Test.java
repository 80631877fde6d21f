/*
 * Robolectric tests for the main screen, MainActivity2: tab switching, the saved start page, the
 * interstitial ad shown on coming back for a non-member and skipped for a member, the new-app
 * badge and its list, and the help steps. BackendRule supplies the server the app talks to, and
 * tests wait on its answers with backend.await. setUp marks the first run as done, reruns the
 * Application's onCreate and gives the package a signature before any screen is built. The main
 * looper is driven by hand, through runFor, so timed work and server answers arrive in order.
 * logIn stores a token and user id in AppPreferences before the screen starts, so the screen's
 * member check has a user to look up.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.UserApi;
import app.net.RequestCallback;
import app.util.AppPreferences;

import backend.BackendRule;

import cn.dornera.extractor.activity.OtherNewAppActivity;
import cn.dornera.extractor.activity.StepShowActivity;
import cn.dornera.extractor.adapter.MainPagerAdapter;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.NewAppBean;
import cn.dornera.extractor.bean.SmsToken;
import cn.dornera.extractor.fragment.ApkFragment;
import cn.dornera.extractor.fragment.Home11Fragment;
import cn.dornera.extractor.fragment.Home2Fragment;
import cn.dornera.extractor.fragment.Home33Fragment;
import cn.dornera.extractor.fragment.MyCenterFragment;
import cn.dornera.extractor.widget.NoScrollViewPager;

import com.nirvana.prd.sms.auth.Tokens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * The test server behind the app; its orders list is filled in the member test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private android.app.Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tests read and write this preferences object directly to set up state and to check
        // what the screen stored.
        prefs = AppPreferences.getInstance(app);
        // the main screen comes after the first run's consent; the Application then starts the ad SDK
        prefs.setFirstInstall(false);
        // Robolectric already ran onCreate before setUp changed the flag, so it is called again
        // here, with the flag now false.
        app.onCreate();
        // an installed app is signed (the main screen logs its certificate); Robolectric installs it unsigned
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("00")};
    }

    /** Lets the app's clock run on, a little at a time, so the server's answers come in on the way. */
    private static void runFor(Duration time) throws InterruptedException {
        // Each step moves 100 ms of looper time and sleeps 5 ms of real time so network threads
        // can post their answers. For example, 13 seconds gives 130 steps, about 650 ms of wall
        // time.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static boolean showsAnAd(MainActivity2 main) {
        // Searches the whole window for a shown TextView whose text is exactly the ad label.
        return find(main.getWindow().getDecorView(), "广告");
    }

    private static boolean find(View view, String text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden ad layout does not
        // count; contentEquals also matches styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first; the first match ends the search.
                if (find(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void opensOnTheHomePageAndEachTabShowsItsPage() throws Exception {
        // setup() drives create, start, resume and makes the window visible.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        NoScrollViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        // The three arrays run in parallel: index i is the tab to click, its label, and the
        // fragment class expected on pager page i.
        int[] tabs = {R.id.card_1, R.id.card_apk, R.id.card_2, R.id.card_3, R.id.card_4};
        int[] labels = {R.id.tv_home, R.id.tv_apk, R.id.tv_gongneng, R.id.tv_like, R.id.tv_my_center};
        Class<?>[] pages = {Home11Fragment.class, ApkFragment.class, Home2Fragment.class, Home33Fragment.class, MyCenterFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Runs the posted work so the page switch and the fragment's resume happen before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // The checks below need the adapter's item to be the instance actually shown, resumed
            // and with a visible view.
            Fragment page = ((MainPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isResumed() && page.getView().isShown());
            assertEquals(Color.WHITE, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            // The next tab's label must be grey; at i = 4, (4 + 1) % 5 = 0, so the home label is
            // checked after the last tab.
            assertEquals(Color.parseColor("#c6c6c6"), ((TextView) main.findViewById(labels[(i + 1) % 5])).getCurrentTextColor());
        }
        // Checked once the me page, the last tab, is shown.
        assertEquals(View.GONE, main.findViewById(R.id.top_layout).getVisibility());
    }

    @Test
    public void theStartPageChosenOnTheMePageOpensThatPage() {
        // the me page's list: 首页, 功能, 收藏
        app.getSharedPreferences("启动页", Context.MODE_PRIVATE).edit().putInt("启动页", 1).commit();
        // The saved index counts only the three listed pages and is shifted past the apk page: 1
        // opens pager page 2 and 2 opens page 3.
        NoScrollViewPager pager = Robolectric.buildActivity(MainActivity2.class).setup().get().findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // commit() writes synchronously, so the next activity reads the new value.
        app.getSharedPreferences("启动页", Context.MODE_PRIVATE).edit().putInt("启动页", 2).commit();
        pager = Robolectric.buildActivity(MainActivity2.class).setup().get().findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
    }

    /** Leaves the main screen for a while and comes back to it. */
    private MainActivity2 leaveAndComeBack() throws Exception {
        // One second of startup passes before the screen is left.
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        runFor(Duration.ofSeconds(1));
        // Thirteen seconds away is the absence after which the ad tests expect an interstitial.
        return leaveFor(controller, 13);
    }

    private static MainActivity2 leaveFor(ActivityController<MainActivity2> controller, int seconds) throws Exception {
        // Pausing and stopping stands for leaving the app; restart, start and resume stand for
        // coming back. The 2 seconds after that let an ad load and show.
        controller.pause().stop();
        runFor(Duration.ofSeconds(seconds));
        controller.restart().start().resume();
        runFor(Duration.ofSeconds(2));
        return controller.get();
    }

    @Test
    public void aLoggedInNonMemberGetsTheInterstitialOnComingBack() throws Exception {
        // Logged in, but with no paid order on the server, so the user is not a member.
        logIn("13900001111");
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        runFor(Duration.ofSeconds(1));
        assertTrue(showsAnAd(leaveFor(controller, 13)));
        // The screen's member lookup found no paid order, so the stored flag stays false.
        assertFalse(prefs.isMemberShip());

        // an ad is shown once: a quick return brings none, a later one a newly loaded ad
        runFor(Duration.ofSeconds(5));
        assertFalse(showsAnAd(leaveFor(controller, 2)));
        assertTrue(showsAnAd(leaveFor(controller, 13)));
    }

    @Test
    public void aMemberGetsNoInterstitial() throws Exception {
        logIn("13900002222");
        // A paid order for this user's id; the server's membership answer is built from it.
        Map<String, Object> paid = new HashMap<>();
        paid.put("userId", prefs.getUserId());
        paid.put("memberShipType", 1);
        paid.put("paid", true);
        backend.server.orders.add(paid);
        assertFalse(showsAnAd(leaveAndComeBack()));
        // The screen stored the member flag it got back from the server.
        assertTrue(prefs.isMemberShip());
    }

    @Test
    public void theBadgeCountsNewAppsAndOpensTheirList() throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_new_app_count);
        // The badge becomes visible only once the server's new-app list arrives; that list holds
        // three apps.
        backend.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        main.findViewById(R.id.re_new_app).performClick();
        // Takes, and removes, the last intent the application started.
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(OtherNewAppActivity.class.getName(), list.getComponent().getClassName());
        ArrayList<NewAppBean.NewAppBeanData> apps = list.getParcelableArrayListExtra("mList");
        assertEquals(3, apps.size());
        // Opening the list records all three apps as seen.
        assertEquals(3, prefs.getNewAppIds().size());

        OtherNewAppActivity page = Robolectric.buildActivity(OtherNewAppActivity.class, list).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.rv_new_app);
        // Robolectric creates no rows until the list is measured and laid out, here at a 1080 by
        // 1920 size.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(apps.get(0).getAppName(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_app_name)).getText().toString());
        // Tapping a row opens that app's share link with ACTION_VIEW.
        rows.getChildAt(0).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(apps.get(0).getXiaomiShareUrl(), link.getDataString());

        // seen apps are not counted again
        MainActivity2 again = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Gives the second screen time to get the server's answer.
        runFor(Duration.ofSeconds(2));
        // The apps are already recorded as seen, so the badge stays INVISIBLE rather than showing
        // a count.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.tv_new_app_count).getVisibility());
    }

    @Test
    public void theHelpIconOpensTheSteps() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        main.findViewById(R.id.help).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(StepShowActivity.class.getName(), help.getComponent().getClassName());
        StepShowActivity steps = Robolectric.buildActivity(StepShowActivity.class, help).setup().get();
        // The steps screen builds six step views into ll_steps.
        assertEquals(6, ((ViewGroup) steps.findViewById(R.id.ll_steps)).getChildCount());
    }

    /** Logs in by SMS code through UserApi and stores the session as the login screen does. */
    private void logIn(String phone) throws Exception {
        // A one-element array lets the anonymous callback hand back its result.
        BaseBean[] answer = new BaseBean[1];
        // The body carries a token, the phone number and the SMS code.
        String json = "{\"token\":\"sms-auth\",\"phoneNum\":\"" + phone + "\",\"sms\":\"2468\"}";
        // verifySms takes an Activity, so a plain one is built for it.
        UserApi.verifySms(Robolectric.buildActivity(android.app.Activity.class).setup().get(), RequestBody.create(MediaType.parse("application/json"), json), new RequestCallback<BaseBean>() {
            @Override
            public Tokens onSuccess(BaseBean result) {
                answer[0] = result;
                // The returned Tokens are not needed here.
                return null;
            }

            @Override
            public void onResultError(BaseBean<SmsToken> baseBean) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        // The callback runs on the main looper, so await has to keep it running.
        backend.await(() -> answer[0] != null);
        prefs.setToken(answer[0].getToken());
        prefs.setUserId(answer[0].getUserid());
    }
}
