/*
 * Drives the personal-center tab: it shows login and membership state read from AppPreferences and
 * routes taps on its rows to login, payment, settings, feedback, background and rating screens.
 * The view is inflated once in onCreateView, where initView binds views and preferences,
 * initSpinner wires the start-page choice and initData registers this fragment as click listener;
 * later calls reuse the cached view. onResume and onActivityResult re-read AppPreferences to
 * refresh the header after returning from other screens, and a payment result can also trigger a
 * server membership query. Page-style choices are saved to preferences and announced through
 * OnDataChangeListener.
 */
package cn.dornera.extractor.fragment;

import app.config.ApiConfig;

import app.api.UserApi;

import app.net.RequestCallback;

import util.RatingDialog;
import app.util.AppPreferences;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.dornera.extractor.BjszActivity;
import cn.dornera.extractor.MainActivity2;
import cn.dornera.extractor.R;
import cn.dornera.extractor.activity.common.MyFeedBackActivity;
import cn.dornera.extractor.activity.login.OneKeyLoginActivity;
import cn.dornera.extractor.activity.settings.SecretSettingActivity;
import cn.dornera.extractor.activity.wallpaper.settings.OtherSettingActivity;
import cn.dornera.extractor.bean.BaseBean;
import cn.dornera.extractor.bean.MemberShipBean;
import cn.dornera.extractor.others.view.RatingStar;
import cn.dornera.extractor.wxapi.WXPayEntryActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nirvana.prd.sms.auth.Tokens;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Acts as the one click listener for every row registered in initData, dispatching on view id in
 * onClick; it expects a MainActivity2 host because initView casts the host to that type.
 */
public class MyCenterFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity cast in initView and used only to open the background-colour preferences, so
     * it stays null until the view is first created.
     */
    private MainActivity2 mMainActivity;

    /**
     * Set from the attach context in onAttach and used as the Context for preferences, dialogs,
     * intents and resources; the init methods run after onAttach and rely on it being set.
     */
    private FragmentActivity fragmentActivity;
    /**
     * Bound in initView, while initSpinner looks up the same id into a local Spinner that receives
     * the adapter and listener.
     */
    private AppCompatSpinner spinner;
    /**
     * 评分：点击选中的评分星
     */
    private int ratingClickPosition = 0;

    /**
     * 评分：Google Play包名，用于跳转Google Play
     */
    private String googlePlay = "com.android.vending";
    /**
     * 数据监听者
     */
    private OnDataChangeListener onDataChangeListener;
    /**
     * 新增应用
     */
    private Set<String> mNewAppID = new HashSet<>();
    private Set<String> nowAppId = new HashSet<>();
    private Set<String> result = new HashSet<>();
    private RelativeLayout reTop;
    private LinearLayout llContent;
    private LinearLayout ll_like;
    private ImageView ivProfile;
    private TextView tvUserName;
    private TextView tvVip;
    private LinearLayout llWallPaperSetting;
    private LinearLayout llOtherSetting;
    private LinearLayout llFeedback;
    private LinearLayout llRating;
    private LinearLayout llSecretSetting;
    private View mView;
    private LinearLayout llBg;
    private LinearLayout llVipBg;
    /**
     * userID and token together are the login test: both non-empty means logged in. They are
     * refreshed in onResume and after the settings screen returns, and onClick reads them to
     * decide whether a profile tap opens login.
     */
    private String userID;
    private String token;
    private LinearLayout llStyle;


    /**
     * Created lazily on the first rating tap and reused for later taps; the negative button clears
     * it so the next tap builds a fresh dialog.
     */
    private RatingDialog ratingAlertDialog;
    private TextView tvNewAppCount;
    private SharedPreferences startPagePrefs;
    private SharedPreferences backgroundPrefs;
    private String[] startPageArray = {"首页", "功能", "收藏"};
    /**
     * Read once in initView for the first header render; onResume and onActivityResult read the
     * membership flag afresh instead of using this field.
     */
    private Boolean isMember =false;
    /**
     * Opened on the preferences file "ym" in initView; the style dialog writes key "ym" there as 1
     * or 2.
     */
    private SharedPreferences stylePrefs;



    /**
     * 复制随机评分文案到剪切板
     */
    private void cobyRateToClipboard() {

        // Requires onAttach to have set fragmentActivity; the text comes from getRandomRate, so
        // each rating tap may copy a different entry.
        ClipboardManager clipboardManager = (ClipboardManager) fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        //赋值到剪切板
        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", getRandomRate()));
    }


    /**
     * Picks one entry of ApiConfig.descriptionList with equal chance: nextInt(size) returns 0 to
     * size-1, so with three entries the index is 0, 1 or 2. An empty list makes nextInt throw
     * IllegalArgumentException, because its bound must be positive.
     */
    public static String getRandomRate() {
        int position = ThreadLocalRandom.current().nextInt(ApiConfig.descriptionList.size());
        return ApiConfig.descriptionList.get(position);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Registers this fragment as listener for each clickable row so onClick can switch on the
        // view id; it must run after initView, since these fields are null until initView finds
        // them.
        ll_like.setOnClickListener(this);
        llWallPaperSetting.setOnClickListener(this);
        llRating.setOnClickListener(this);
        llOtherSetting.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        ivProfile.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        llBg.setOnClickListener(this);
        llVipBg.setOnClickListener(this);
        llStyle.setOnClickListener(this);
        Log.e("clickTime2", "" + System.currentTimeMillis());
        llSecretSetting.setOnClickListener(this);

    }

    /**
     * 初始化spinner
     */
    private void initSpinner(View v) {

        // The closed spinner uses the custom item layout, while the open list uses the platform
        // dropdown layout set next.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragmentActivity, R.layout.custom_spinner_dropdown_item, startPageArray);
        // 加载默认下拉列表的样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = v.findViewById(R.id.spinner);
        String hintText = "请选择默认启动页";
        spinner.setPrompt(hintText);
        spinner.setAdapter(adapter);
        // Restores the saved start page. The stored index must still be within startPageArray.
        int startPageNo = startPagePrefs.getInt("启动页", 0);
        spinner.setSelection(startPageNo);
        // 设置监听器
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The selected position is stored as the start-page index, 0 to 2 in startPageArray
                // order. The default of 0 is the first entry, so reordering startPageArray changes the
                // meaning of saved values.
                startPagePrefs.edit().putInt("启动页", position).apply();
                // Reads back the value just written, which apply() has already put in the
                // in-memory preferences, and reapplies it so the spinner rests on the stored
                // index.
                int startPageNo = startPagePrefs.getInt("启动页", 0);
                spinner.setSelection(startPageNo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView(View v) {

        // Throws ClassCastException unless the host is MainActivity2. The three preference files
        // opened below are kept in fields for initSpinner, onResume and the style dialog.
        mMainActivity = (MainActivity2) fragmentActivity;
        isMember = AppPreferences.getInstance(fragmentActivity).isMemberShip();
        llBg = v.findViewById(R.id.ll_bg);
        llVipBg = v.findViewById(R.id.ll_vip_bg);
        llStyle = v.findViewById(R.id.ll_style);
        startPagePrefs = fragmentActivity.getSharedPreferences("启动页", Context.MODE_PRIVATE);
        backgroundPrefs = mMainActivity.getSharedPreferences("背景色", Context.MODE_PRIVATE);
        stylePrefs = fragmentActivity.getSharedPreferences("ym", Context.MODE_PRIVATE);


        ll_like = v.findViewById(R.id.ll_like);
        spinner = v.findViewById(R.id.spinner);
        reTop = v.findViewById(R.id.re_top);
        llContent = v.findViewById(R.id.ll_content);
        llWallPaperSetting = v.findViewById(R.id.ll_wall_paper_setting);
        llRating = v.findViewById(R.id.ll_rating);
        llOtherSetting = v.findViewById(R.id.ll_other_setting);
        llFeedback = v.findViewById(R.id.ll_feedback);
        mNewAppID = AppPreferences.getInstance(fragmentActivity).getNewAppIds();
        ivProfile = v.findViewById(R.id.iv_profile);
        tvUserName = v.findViewById(R.id.tv_user_name);
        tvVip = v.findViewById(R.id.tv_vip);
        llSecretSetting = v.findViewById(R.id.ll_secret_setting);
        userID = AppPreferences.getInstance(requireActivity()).getUserId();
        token = AppPreferences.getInstance(requireActivity()).getToken();

        // Logged in only when both the stored user id and token are non-empty; sex 0 picks the
        // male avatar and any other value the female one.
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
            if (AppPreferences.getInstance(requireActivity()).getSex() == 0) {
                ivProfile.setImageResource((R.drawable.man_avatar));
            } else {
                ivProfile.setImageResource((R.drawable.women_avatar));
            }
            String userName = AppPreferences.getInstance(requireActivity()).getUserName();
            tvUserName.setText(userName);

            // Members show a lifetime label for type 3 and an expiry label for every other type;
            // this first render has no plain-vip case like the one onResume uses for types other
            // than 1, 2 or 3.
            if (isMember) {
                int type = AppPreferences.getInstance(fragmentActivity).getMemberType();
                if (type == 3) {
                    tvVip.setText("vip永久会员");
                } else {
                    tvVip.setText("vip会员，到期时间 " + AppPreferences.getInstance(fragmentActivity).getExpireTime());
                }
            } else {
                // Non-members whose stored type is 1 or 2 are shown as expired with the stored
                // expiry time, e.g. type 2 and expiry E gives "会员已到期,到期时间E"; any other type falls
                // back to the vip_text string.
                Integer type = AppPreferences.getInstance(fragmentActivity).getMemberType();
                if (type.equals(1) || type.equals(2)) {//失效会员
                    tvVip.setText("会员已到期,到期时间" + AppPreferences.getInstance(fragmentActivity).getExpireTime());
                } else {
                    tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));
                }

            }


        } else {

            // Logged-out state: grey avatar, fixed not-logged-in text and the default vip_text
            // label.
            ivProfile.setImageResource((R.drawable.unselect_profile_gray_image));

            tvUserName.setText("未登陆");
            tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));

        }
    }

    /**
     * Handles results from the screens this fragment starts with startActivityForResult: login,
     * other settings and payment. Each branch re-reads AppPreferences rather than the returned
     * Intent, so the started screen has to have saved its changes there before finishing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("LOG_TAG", "id-------");

        // After a successful login the avatar is set to the launcher icon and the label follows
        // the same mapping as onResume: member type 3 lifetime, 1 or 2 with expiry, else plain
        // vip; non-member 1 or 2 expired, else vip_text.
        if (requestCode == ApiConfig.loginRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                String userName = AppPreferences.getInstance(requireActivity()).getUserName();
                tvUserName.setText(userName);
                ivProfile.setImageResource((R.mipmap.ic_launcher_round));

                boolean memberShip = AppPreferences.getInstance(fragmentActivity).isMemberShip();
                Integer type = AppPreferences.getInstance(fragmentActivity).getMemberType();
                String expireTime = AppPreferences.getInstance(fragmentActivity).getExpireTime();
                if (memberShip) {
                    if (type == 3) {
                        tvVip.setText("vip终身会员");
                    } else if (type == 1 || type == 2) {
                        tvVip.setText("vip会员,到期时间 " + expireTime);
                    } else {
                        tvVip.setText("vip会员");
                    }

                } else {
                    if (type == 1 || type == 2) {//失效会员
                        tvVip.setText("会员已到期,到期时间" + expireTime);
                    } else {
                        tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));

                    }

                }
            }
        }

        // The settings screen may log the user out, so userID and token are re-read here; onClick
        // uses these fields to decide whether a profile tap opens login.
        if (requestCode == ApiConfig.settingRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                userID = AppPreferences.getInstance(requireActivity()).getUserId();
                token = AppPreferences.getInstance(requireActivity()).getToken();

                if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
                    if (AppPreferences.getInstance(requireActivity()).getSex() == 0) {
                        ivProfile.setImageResource((R.drawable.man_avatar));
                    } else {
                        ivProfile.setImageResource((R.drawable.women_avatar));
                    }
                    String userName = AppPreferences.getInstance(requireActivity()).getUserName();
                    tvUserName.setText(userName);
                } else {

                    // On logout the stored membership flag is cleared as well as the header being
                    // reset to the logged-out state.
                    ivProfile.setImageResource((R.drawable.unselect_profile_gray_image));
                    tvUserName.setText("未登陆");
                    //清空会员信息
                    AppPreferences.getInstance(fragmentActivity).setMemberShip(false);
                    tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));

                }
            }
        }

        // Two payment outcomes are handled: RESULT_OK re-renders the label from stored
        // preferences, while ApiConfig.vipResultCode asks the server for the current membership.
        if (requestCode == ApiConfig.vipRequestCode) {
            if (resultCode == Activity.RESULT_OK) {


                boolean memberShip = AppPreferences.getInstance(fragmentActivity).isMemberShip();
                Integer type = AppPreferences.getInstance(fragmentActivity).getMemberType();
                String expireTime = AppPreferences.getInstance(fragmentActivity).getExpireTime();

                if (memberShip) {

                    if (type == 3) {
                        tvVip.setText("vip终身会员");
                    } else if (type == 1 || type == 2) {
                        tvVip.setText("vip会员,到期时间 " + expireTime);
                    } else {
                        tvVip.setText("vip会员");
                    }

                } else {

                    if (type.equals(1) || type.equals(2)) {//失效会员
                        tvVip.setText("会员已到期,到期时间" + expireTime);
                    } else {
                        tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));

                    }

                }


            }
            if (resultCode == ApiConfig.vipResultCode) {
                // The answer arrives through the callback; failures and error responses are only
                // logged, leaving the label and stored membership unchanged.
                UserApi.queryMemberShip(fragmentActivity, new RequestCallback<BaseBean<MemberShipBean>>() {
                    @Override
                    public void onFailed(String msg) {

                        Log.e("getMediationShipApi", msg);
                    }

                    @Override
                    public void onResultError(BaseBean bean) {

                        Log.e("getMediationShipApi", bean.getMessage());

                    }

                    @Override
                    public Tokens onSuccess(BaseBean<MemberShipBean> bean) {

                        // A member response stores flag, type and expiry date (as its
                        // String.valueOf form) in AppPreferences, then builds the label with the
                        // usual type mapping, reading the expiry straight from the response.
                        boolean isMember2 = bean.getData().getIsMember();
                        String tips;
                        if (isMember2) {
                            AppPreferences.getInstance(fragmentActivity).setMemberShip(true);
                            int type = bean.getData().getMembershipType();
                            AppPreferences.getInstance(fragmentActivity).setMemberType(type);
                            AppPreferences.getInstance(fragmentActivity).setExpireTime(String.valueOf(bean.getData().getExpiryDate()));
                            boolean isMember = bean.getData().getIsMember();
                            int type1 = bean.getData().getMembershipType();
                            Log.e("getMediationShipApi", "是否会员" + isMember + "类型" + type1);
                            if (isMember) {

                                if (type1 == 1 || type1 == 2) {
                                    tips = "vip会员,到期时间 " + bean.getData().getExpiryDate();
                                } else if (type1 == 3) {
                                    tips = "vip终身会员";
                                } else {
                                    tips = "vip会员";
                                }

                            } else {

                                if (type1 == 1 || type1 == 2) {//失效会员
                                    tips = "会员已到期,到期时间" + bean.getData().getExpiryDate();
                                } else {
                                    tips = fragmentActivity.getResources().getString(R.string.vip_text);

                                }

                            }

                            tvVip.setText(tips);

                        } else {
                            // A non-member response clears only the stored flag; the label keeps
                            // what it showed until the next onResume renders it again.
                            Log.e("getMediationShipApi", "非会员");
                            //会员信息
                            AppPreferences.getInstance(fragmentActivity).setMemberShip(false);


                        }

                        return null;
                    }

                });

            }

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not a FragmentActivity; every later method
        // uses this field as its Context.
        fragmentActivity = (FragmentActivity) context;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // ll_style opens a chooser dialog, ll_vip_bg and ll_other_setting start screens whose
        // results onActivityResult handles, and the other ids start screens or the rating dialog
        // directly.
        switch (v.getId()) {
            case R.id.ll_style://样式
                final AlertDialog dialog = new MaterialAlertDialogBuilder(fragmentActivity).create();
                dialog.setTitle("功能页样式");
                dialog.setMessage("功能页有两种展示方式，你可以自由选择你喜欢的方式");
                View view = View.inflate(fragmentActivity, R.layout.dialog_jmxz, null);
                dialog.setView(view);
                Button button1 = view.findViewById(R.id.button1);
                Button button2 = view.findViewById(R.id.button2);
                ImageView iv_liebiao = view.findViewById(R.id.iv_liebiao);
                ImageView imageView = view.findViewById(R.id.imageView);
                // The list image and button1 both save style 2, while imageView and button2 save
                // style 1. Each closes the dialog, writes key "ym" and then notifies the listener,
                // which may be unset.
                iv_liebiao.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    stylePrefs.edit().putInt("ym", 2).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });
                imageView.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    stylePrefs.edit().putInt("ym", 1).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });
                button1.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    stylePrefs.edit().putInt("ym", 2).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });
                button2.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    stylePrefs.edit().putInt("ym", 1).apply();
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onDataChanged();
                    }
                });
                dialog.show();
                // The window attributes are read after show(), so the width change applies to the
                // dialog as shown.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 10 * 9 = 972,
                // and 1085 also gives 972, so the width never exceeds nine tenths.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                dialog.getWindow().setAttributes(layoutParams);
                break;
            case R.id.ll_vip_bg:
                // The payment screen's result code decides in onActivityResult whether to
                // re-render locally (RESULT_OK) or query the server (vipResultCode).
                startActivityForResult(new Intent(fragmentActivity, WXPayEntryActivity.class), ApiConfig.vipRequestCode);
                break;
            case R.id.ll_bg:
                //背景选择

                startActivity(new Intent(fragmentActivity, BjszActivity.class));

                break;
            case R.id.tv_user_name:
            // A tap on the name or the avatar opens login only while logged out; when logged in it
            // does nothing.
            case R.id.iv_profile:
                //跳转登陆界面

                if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(token)) {
                    intent = new Intent();
                    intent.setClass(requireActivity(), OneKeyLoginActivity.class);
                    startActivityForResult(intent, ApiConfig.loginRequestCode);
                }

                break;
            case R.id.ll_secret_setting:
                intent = new Intent();
                intent.setClass(fragmentActivity, SecretSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_rating:
                //显示评分对话框
                cobyRateToClipboard();
                // The clipboard copy happens before the dialog opens. The dialog is created once
                // and reused, and its message, buttons and star listener are set again on each
                // show.
                if (ratingAlertDialog == null) {
                    ratingAlertDialog = RatingDialog.create(getActivity());
                }
                ratingAlertDialog
                        .setMessage(getResources().getString(R.string.rating_msg))
                        .setPositiveButton(getResources().getString(R.string.to_rate), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ratingClickPosition keeps the last star chosen and is not reset
                                // when the dialog closes, so a later positive tap uses it. Only
                                // position 4 opens the store; any other shows the fangkui toast.
                                if (ratingClickPosition == 4) {
                                    rateNow(fragmentActivity, fragmentActivity.getString(R.string.shareurl));
                                } else {
                                    ToastUtils.showToast(fragmentActivity, getString(R.string.fangkui));
                                }
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dropping the reference makes the next rating tap create a new dialog.
                        ratingAlertDialog = null;
                    }
                }).setOnStarSelectedListener(new RatingStar.OnStarClickListener() {
                    @Override
                    public void onStarClick(int position) {
                        // Choosing star position 4 goes to the store at once, without waiting for
                        // the positive button; other positions are only remembered.
                        ratingClickPosition = position;
                        if (ratingClickPosition == 4) {
                            rateNow(fragmentActivity, fragmentActivity.getString(R.string.shareurl));
                        }
                    }
                }).show();

                break;
            // Started for a result so onActivityResult can refresh login state after a possible
            // logout on that screen.
            case R.id.ll_other_setting:
                intent = new Intent();
                intent.setClass(fragmentActivity, OtherSettingActivity.class);
                startActivityForResult(intent, ApiConfig.settingRequestCode);
                break;
            case R.id.ll_feedback:
                intent = new Intent();
                intent.setClass(fragmentActivity, MyFeedBackActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates and initialises the layout only once; the view is kept in mView and later calls
     * return the same instance, so the init methods and their listeners do not run again.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        if (mView != null) {
            // A cached view may still belong to the previous container; it is detached first
            // because adding a view that already has a parent throws IllegalStateException.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(R.layout.fragment_my_center, container, false);
            // Order matters: initView finds the views and opens the preferences that initSpinner
            // and initData then use.
            initView(mView);
            initSpinner(mView);
            initData();
        }

        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("diag", "mycnter");
        // Dismisses the rating dialog when the view goes away; the field itself keeps its
        // reference.
        RatingDialog.dismiss(ratingAlertDialog);
    }


    @Override
    public void onResume() {
        // Header and content backgrounds both come from key "背景色" in the preferences opened in
        // initView, defaulting to #5187F4; a stored value Color.parseColor cannot read makes it
        // throw IllegalArgumentException.
        super.onResume();

        //设置背景颜色
        reTop.setBackgroundColor(Color.parseColor(backgroundPrefs.getString("背景色", "#5187F4")));
        llContent.setBackgroundColor(Color.parseColor(backgroundPrefs.getString("背景色", "#5187F4")));

        // Re-reads login state on every resume, so changes made elsewhere in the app show when the
        // user returns to this tab.
        userID = AppPreferences.getInstance(requireActivity()).getUserId();
        token = AppPreferences.getInstance(requireActivity()).getToken();

        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(token)) {
            if (AppPreferences.getInstance(requireActivity()).getSex() == 0) {
                ivProfile.setImageResource((R.drawable.man_avatar));
            } else {
                ivProfile.setImageResource((R.drawable.women_avatar));
            }
            String userName = AppPreferences.getInstance(requireActivity()).getUserName();
            tvUserName.setText(userName);

            // Label mapping: member type 3 shows lifetime, 1 or 2 shows the expiry time, any other
            // type plain vip; non-member type 1 or 2 shows expired with the expiry time, otherwise
            // vip_text. For example a member of type 1 with expiry E reads "vip会员,到期时间 E".
            boolean memberShip = AppPreferences.getInstance(fragmentActivity).isMemberShip();
            Integer type = AppPreferences.getInstance(fragmentActivity).getMemberType();
            String expireTime = AppPreferences.getInstance(fragmentActivity).getExpireTime();

            if (memberShip) {
                if (type == 3) {
                    tvVip.setText("vip终身会员");
                } else if (type == 1 || type == 2) {
                    tvVip.setText("vip会员,到期时间 " + expireTime);
                } else {
                    tvVip.setText("vip会员");
                }

            } else {

                if (type == 1 || type == 2) {//失效会员
                    tvVip.setText("会员已到期,到期时间" + expireTime);
                } else {
                    tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));

                }

            }

        } else {

            ivProfile.setImageResource((R.drawable.unselect_profile_gray_image));

            tvUserName.setText("未登陆");
            tvVip.setText(fragmentActivity.getResources().getString(R.string.vip_text));

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses an open rating dialog when the fragment stops, leaving the field set so the
        // next rating tap reuses it.
        if (ratingAlertDialog != null) {
            RatingDialog.dismiss(ratingAlertDialog);
        }
    }

    /**
     * 点击跳转去评分
     */
    public void rateNow(Context context, String url) {
        // First asks for the URL to be opened by the Google Play package; if no activity in that
        // package resolves it, the same URL is retried with any viewer. When neither resolves,
        // nothing is shown.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse(url));
        rateIntent.setPackage(googlePlay);
        try {
            // resolveActivity is checked before each start; an ActivityNotFoundException is still
            // caught, and then the tap has no visible effect.
            if (rateIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(rateIntent);
            } else {
                rateIntent = new Intent(Intent.ACTION_VIEW);
                rateIntent.setData(Uri.parse(url));
                if (rateIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(rateIntent);
                }
            }
        } catch (ActivityNotFoundException e) {

        }
    }

    /**
     * 设置数据监听者
     */
    public void setOnDataChangeListener(OnDataChangeListener listener) {
        // Only one listener is kept; a later call replaces the earlier one, and passing null stops
        // notifications.
        this.onDataChangeListener = listener;
    }

    /**
     * Notified after the user picks a page style in the ll_style dialog, once the new value has
     * been written with apply().
     */
    public interface OnDataChangeListener {
        void onDataChanged();
    }

}
