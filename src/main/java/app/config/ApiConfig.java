package app.config;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/// 功能：配置常量，包含API地址、APK存储目录等

public class ApiConfig {

    // APK存储目录（外部存储）
    public static final String apkDirectory = Environment.getExternalStorageDirectory() + File.separator +
            ".hiddendataapkking" + File.separator + "apks";

    // 基础URL (the system property "extractor.baseUrl" points it at another server)
    public static String baseUrl = System.getProperty("extractor.baseUrl", "https://server.example/wallpaper/");
    /**
     * These labels and the action codes below are non-final statics that any code can reassign at
     * runtime. membershipInfoUrl, by contrast, is built from baseUrl once at class load, so
     * changing baseUrl later does not change it.
     */
    public static String queryNewAppLabel = "查询新的app";
    public static String memberInfoLabel = "获取会员信息";
    public static String likeStatusLabel = "查询点赞状态";
    public static String categoryDetailLabel = "查询类别详情";
    public static String staticWallpaperTypeLabel = "查询静态壁纸类型";
    public static String adShowStatusLabel = "获取广告可展示状态";

    // 密钥目录名
    public static String keysDirName = "keys";

    /**
     * Each field's value equals the number in its name.
     */
    public static int actionCode102 = 102;
    public static int actionCode105 = 105;
    public static int actionCode106 = 106;
    public static int actionCode107 = 107;

    // startActivityForResult codes of the me page, and the result code of a paid membership
    public static int loginRequestCode = actionCode102;
    public static int settingRequestCode = actionCode105;
    public static int vipRequestCode = actionCode106;
    public static int vipResultCode = actionCode107;

    // RequestObserver modes: these run without a loading dialog (the start-up queries)
    public static String backgroundRequest = queryNewAppLabel;
    public static String silentRequest = memberInfoLabel;
    public static String quietRequest = adShowStatusLabel;
    // the dialog stays up after completion (click: until an error; persistent: always)
    public static String clickRequest = "点击请求";
    public static String persistentDialogRequest = "持续加载请求";

    // 会员信息链接
    public static final String membershipInfoUrl = baseUrl + "user/getMemberShipInfo";

    //评论
    public static List<String> descriptionList = new ArrayList<String>(Arrays.asList(
            "不错,可以很方便的一键安装，还有好多日常用到的小工具。",
            "阔以,功能非常强大",
            "很方便，还有各种常用小工具，希望作者再接再厉",
            "好用，解决了我很多问题，省了不少时间。",
            "简直是神器，解决了我很多日常烦恼，继续支持！",
            "真的好用，每天都会用到，强烈推荐给身边的朋友。"
    ));

}
