/*
 * Lists the apps that have a launcher entry and are not flagged as system apps, and offers per-app
 * actions: open, uninstall, copy the package name, extract the APK, open system details and share
 * the APK. The list is built once on a background task into mAppAllList; filter() then swaps a
 * case-insensitive name subset into the adapter, and arrayList always points at the list the
 * adapter shows, so click positions index both. Extraction and sharing copy the installed APK from
 * the app's sourceDir. Sharing copies it into public storage first, then into an app-specific
 * folder, and hands a FileProvider URI to the system share sheet. Work off the main thread posts
 * its UI back through the main looper or through BackgroundTask callbacks.
 */
package cn.dornera.extractor.fragment;

import util.IosAlertDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.dornera.extractor.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tips.TipDialog;

import common.AppInfo;
import common.DialogHolder;
import common.FileUtils2;

import app.util2.BackgroundTask;
import app.util2.DialogManager;

/**
 * The host must be a FragmentActivity, because onAttach casts the context to one and every dialog,
 * permission request and task here uses that reference.
 */
public class UserApplicationFragment extends Fragment {
    private final int REQUEST_APP_DETAILS_SETTINGS = 400;
    /**
     * Receives the adapter only after the background load finishes, so until then it has no
     * adapter and shows nothing.
     */
    public RecyclerView rv;
    public Runnable runnableLocal;
    FragmentActivity fragmentActivity;
    private View mView;
    private Recyclerview1Adapter adapter;
    private TextView tvTest;
    /**
     * Holds the list the adapter is showing: mAppAllList after loading, or a new filtered list
     * after each filter call, so a position clicked in the adapter indexes this list too.
     */
    private ArrayList<AppInfo> arrayList;
    /**
     * Remembers the last search text so a search typed before loading finishes can be applied when
     * it does.
     */
    private String query = "";
    /**
     * Filled once by getAllLauncherIconPackages and never cleared; filter always searches this
     * full list, not the previous result, so deleting characters widens the match again.
     */
    private final ArrayList<AppInfo> mAppAllList = new ArrayList<>();
    private final ArrayList<AppInfo> mAppPersonalList = new ArrayList<>();
    private final ArrayList<AppInfo> mAppSystemList = new ArrayList<>();

    private List<PackageInfo> list;
    /**
     * Bound to the main looper, so code running on the share worker thread can post toasts and
     * startActivity calls back to the UI thread.
     */
    public Handler mHandlerLocal = new Handler(Looper.getMainLooper());
    private int position;
    private IosAlertDialog iosAlertDialog;
    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that builds the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        /**
         * 处理消息
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message code 1 is handled; it shows a request dialog for the install-packages
            // permission unless that permission is already granted.
            if (msg.what == 1) {
                boolean granted = XXPermissions.isGrantedPermission(UserApplicationFragment.this.fragmentActivity, "android.permission.REQUEST_INSTALL_PACKAGES");
                if (!granted) {
                    /**
                     * MD3 Dialog
                     */
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(UserApplicationFragment.this.fragmentActivity)
                            .setPositiveButton(R.string.申请, null)
                            .setNegativeButton(R.string.拒绝, null)
                            .create();
                    alertDialog.setTitle(UserApplicationFragment.this.fragmentActivity.getString(R.string.申请权限));
                    alertDialog.setMessage(Html.fromHtml(UserApplicationFragment.this.fragmentActivity.getString(R.string.储存权限)));
                    /**注意设置AlertDialog显示回调，用于在AlertDialog显示时获取Button并事件重载*/
                    alertDialog.setOnShowListener(dialog -> {
                        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        // The positive button is overridden after show so it can dismiss the
                        // dialog itself and then start the permission request.
                        btnPositive.setOnClickListener(v -> {
                            alertDialog.dismiss();
                            XXPermissions.with(UserApplicationFragment.this.fragmentActivity)
                                    // 申请单个权限
                                    .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {


                                            // all is true only when every requested permission was
                                            // granted; a partial grant does nothing.
                                            if (all) {
                                                //加载中
                                                try {
                                                    // The loading dialog opened here is closed in
                                                    // onPostExecute, after the background step ends.
                                                    DialogHolder.showLoading(UserApplicationFragment.this.fragmentActivity);
                                                    new BackgroundTask(UserApplicationFragment.this.fragmentActivity) {

                                                        @Override
                                                        public void doInBackground() {


                                                        }

                                                        @Override
                                                        public void onPostExecute() {
                                                            DialogHolder.loadingDialog.dismiss();
                                                            //加载完成
                                                        }
                                                    }.startTask();
                                                } catch (Exception e) {
                                                }
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never means the user chose not to be asked again, so
                                            // the only way left is the system permission screen
                                            // opened here.
                                            if (never) {
                                                XXPermissions.startPermissionActivity(UserApplicationFragment.this.fragmentActivity, permissions);
                                            }
                                        }
                                    });

                        });
                        btnNegative.setOnClickListener(v -> {
                            alertDialog.dismiss();
                        });
                    });
                    // The window only exists after show, so the width is changed after that call.
                    alertDialog.show();

                    WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                    int width = UserApplicationFragment.this.fragmentActivity.getResources().getDisplayMetrics().widthPixels;
                    // Integer division comes first: a 1080-pixel screen gives 108 * 9 = 972
                    // pixels, and 1085 also gives 972.
                    attributes.width = width / 10 * 9;  // 占屏幕宽度的90%
                    alertDialog.getWindow().setAttributes(attributes);

                }
            }
        }
    };

    /**
     * Runs on the worker thread from shareInstaller, takes the APK path produced by the share
     * action and copies it into an app-specific folder so it can be shared. Every path returns
     * null; the result reaches the user only as a posted toast or a posted share chooser.
     */
    private Uri CobyFile(String src) {

        // Asks for an app-specific external folder named share_apk.apk, falling back to the root
        // of the app-specific external folder when that is unavailable.
        File shareDir = fragmentActivity.getExternalFilesDir("share_apk.apk");
        if (shareDir == null) {
            shareDir = fragmentActivity.getExternalFilesDir(null);
        }
        // Both lookups can return null when external storage is not available, and then sharing
        // stops with a toast.
        if (shareDir == null) {
            mHandlerLocal.post(() -> Toast.makeText(fragmentActivity, "分享失败", Toast.LENGTH_SHORT).show());
            return null;
        }
        if (!shareDir.exists()) {
            boolean ok = shareDir.mkdirs();
            if (!ok) {
                mHandlerLocal.post(() -> Toast.makeText(fragmentActivity, "分享失败", Toast.LENGTH_SHORT).show());
                return null;
            }
        }

        // The copy always has the same name, so each share overwrites the previous one.
        File shareFile = new File(shareDir, "share_apk.apk");
        // CopySdcardFile returns -1 on any failure and 0 on success; it also closes the
        // DialogManager dialog opened by shareInstaller.
        int copy = CopySdcardFile(src, shareFile.getAbsolutePath());
        if (copy != -1) {

            // The content URI is built before the version check, so the authority string must
            // match a FileProvider declared for the app on every version.
            Uri _uri = FileProvider.getUriForFile(fragmentActivity, getString(R.string.file_provider_authority), shareFile);
            // From Android N on, file URIs may not be passed to other apps, so this branch sends
            // the FileProvider URI with a read grant to whichever app the user picks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 执行分享Intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //添加要分享的安装包
                shareIntent.putExtra(Intent.EXTRA_STREAM, _uri);
                shareIntent.setType("application/vnd.android.package-archive");
                // startActivity needs the main thread, so the chooser is posted through the
                // main-looper handler.
                mHandlerLocal.post(() -> startActivity(Intent.createChooser(shareIntent, "分享到")));
            } else {
                // Below Android N a plain file URI is still accepted by receiving apps.
                Uri uri = Uri.fromFile(shareFile);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND); // 设置分享行为
                intent.putExtra(Intent.EXTRA_STREAM, uri); // 设置分享内容的uri
                intent.setType("application/vnd.android.package-archive"); // 设置分享内容的类型
                mHandlerLocal.post(() -> startActivity(Intent.createChooser(intent, "分享到")));
            }
        } else {

            // Reached when the copy into the app-specific folder fails.
            mHandlerLocal.post(() -> Toast.makeText(fragmentActivity, "分享失败", Toast.LENGTH_SHORT).show());
        }
        return null;
    }

    /**
     * 获取有图标的app列表
     */
    private ArrayList<AppInfo> getAllLauncherIconPackages(Context context) {
        // Asks the package manager for every activity that answers MAIN with LAUNCHER, so apps
        // without a launcher entry are never listed.
        PackageManager packageManager = context.getPackageManager();
        Intent launcherIntent = new Intent();
        launcherIntent.setAction(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // One ResolveInfo comes back per matching activity, so a package with two launcher
        // activities produces two entries.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(launcherIntent, PackageManager.MATCH_ALL);


        for (ResolveInfo resolveInfo : resolveInfoList) {

            AppInfo bean = new AppInfo();
            // Each entry is handled in its own try block: if a lookup throws, for example when the
            // package cannot be found, that entry is skipped and the loop goes on.
            try {
                String packageName = resolveInfo.activityInfo.packageName;
                bean.setPackageName(packageName);
                Drawable drawable = resolveInfo.loadIcon(packageManager);
                CharSequence charSequence = resolveInfo.loadLabel(packageManager);
                bean.setIcon(drawable);
                // Falls back to the package name when the label is null.
                bean.setName(charSequence != null ? charSequence.toString() : packageName);
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

                String sourceDir = packageInfo.applicationInfo.sourceDir;//获取到应用的路径;
                bean.setSourceDir(sourceDir);

                bean.setVersionName(packageInfo.versionName);

                // The size is set only when the APK file exists; otherwise the entry keeps
                // whatever default size AppInfo has.
                File file = new File(sourceDir);
                if (file.exists()) {
                    long size = file.length();//获取文件大小
                    bean.setSize(size);
                }
                Log.d("AppInfo", "sourceDir=" + sourceDir + ", exists=" + file.exists() + ", length=" + file.length());

                int flags = packageInfo.applicationInfo.flags;
                // Both flags are read from the same flags word; for example, a value with
                // FLAG_SYSTEM set marks the app as system, and it is left out of the list.
                bean.setOnExternalStorage((flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0);
                bean.isSystem = (flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (!bean.isSystem) {
                    mAppAllList.add(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Returns the shared field itself, so callers and the adapter all see the same list
        // object.
        return mAppAllList;

    }

    /**
     * 读流,直接获得字节数组
     */
    private byte[] getBytes(String filePath) {
        // Reads the whole file into memory in 1000-byte chunks; an IOException is printed and null
        // is returned.
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            // read returns -1 at end of file; each chunk appends exactly the n bytes read, so a
            // final short read adds no stale bytes.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * @param mView 控件来源
     */
    private void initView(View mView) {


        // Styles the system bars, then starts the one background load of the app list; the adapter
        // is attached only when that load finishes.
        rv = mView.findViewById(R.id.rv);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        // Keeps up to 9999 off-screen item views bound instead of recycling them, which for a list
        // of ordinary length means rows are rarely rebound while scrolling.
        rv.setItemViewCacheSize(9999);


        // The loading dialog stays up until onPostExecute dismisses it.
        DialogHolder.showLoading(fragmentActivity);
        new BackgroundTask(fragmentActivity) {//异步方法

            @Override
            public void doInBackground() {//执行异步操作

                // The return value is ignored because the method fills mAppAllList directly.
                getAllLauncherIconPackages(fragmentActivity);
            }

            @Override
            public void onPostExecute() {//结束操作


                DialogHolder.loadingDialog.dismiss();
                //使用mAppAllList数组,而不使用接口返回的数组
                adapter = new Recyclerview1Adapter(mAppAllList);
                arrayList = mAppAllList;
                rv.setAdapter(adapter);
                // Applies text typed while the list was loading; an empty text keeps every app.
                filter(query);

            }
        }.execute();
    }

    private void initOnclick() {


    }

    /**
     * 生成安装包卡片模块
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {


        /**
         * Replaced, not modified, by filteredList, so the adapter always reads whichever list was
         * passed in last.
         */
        List<AppInfo> _data;

        public Recyclerview1Adapter(List<AppInfo> _arr) {
            _data = _arr;
        }

        /**
         * notifyDataSetChanged rebinds every row because the new list may share no order or length
         * with the old one.
         */
        public void filteredList(ArrayList<AppInfo> filteredList) {
            _data = filteredList;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout's own root parameters are dropped and
            // full-width, wrap-content parameters are set below.
            View _v = _inflater.inflate(R.layout.item_apk, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final Recyclerview1Adapter.ViewHolder _holder, @SuppressLint("RecyclerView") final int _position) {
            View _view = _holder.itemView;
            FrameLayout cardview1 = _view.findViewById(R.id.cardview1);
            ImageView img_icon = _view.findViewById(R.id.img_icon);
            TextView song = _view.findViewById(R.id.song);
            TextView packagename = _view.findViewById(R.id.packagename);
            TextView size = _view.findViewById(R.id.size);
            // The row shows the label, the version name after a "V ", and the icon loaded when the
            // list was built.
            song.setText(_data.get(_position).getName());
            packagename.setText("V " + _data.get(_position).getVersionName());
            img_icon.setImageDrawable(_data.get(_position).getIcon());
            //Java 操作 DecimalFormat 类
            //Java StringDecimalFormat 类主要使用于格式化数字(小数位)，使用DecimalFormat需要创建实例，然后使用format()方法格式化数字的小数位。
            DecimalFormat df = new DecimalFormat("0.00");
            Log.d("AppSize1:", _data.get(_position).getSize() + "");
            // Bytes are turned into mebibytes; for example 5,242,880 bytes gives 5.0 and is shown
            // as "5.00MB".
            double appsize = _data.get(_position).getSize() / 1024.00 / 1024.00;
            Log.d("AppSize2:", appsize + "");

            // Any positive size is shown in MB, so the KB branch is reached only when the size is
            // zero or less, which gives "0.00KB".
            if (appsize > 0) {
                size.setText(df.format(appsize) + "MB");
            } else {
                size.setText(df.format(appsize * 1024) + "KB");
            }
            //item绑定点击事件
            cardview1.setOnClickListener(v -> {

                /**
                 *             <item>打开软件</item>
                 *             <item>卸载软件</item>
                 *             <item>复制包名</item>
                 *             <item>提取APK</item>
                 *             <item>软件详情</item>
                 *             <item>分享软件</item>
                 */
                CharSequence[] options = {
                        getString(R.string.打开软件),
                        getString(R.string.卸载软件),
                        getString(R.string.复制包名),
                        getString(R.string.提取APK),
                        getString(R.string.软件详情),
                        getString(R.string.分享软件)
                };
                // The dialog offers the six actions as a single-choice list with the fourth entry,
                // extract APK, checked at the start; nothing runs until the confirm button is
                // pressed.
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(fragmentActivity)
                        .setPositiveButton(R.string.确定, (dialog, which) -> {
                            // Reads the checked row from the dialog's list; -1 would mean nothing
                            // is checked.
                            int pos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                            // 处理选中项
                            if (pos != -1) {

                                if (pos == 0) {

                                    try {
                                        // Asks the package manager for the app's launch intent and
                                        // starts a copy of it; if this throws, the exception is
                                        // caught and nothing is shown.
                                        Intent open = fragmentActivity.getPackageManager().

                                                getLaunchIntentForPackage(_data.get(_position).getPackageName());

                                        startActivity(new Intent(open));
                                    } catch (Exception e) {

                                    }
                                }

                                if (pos == 1) {

                                    try {
                                        // ACTION_DELETE with a package URI opens the system
                                        // uninstall prompt for that package; the result is not
                                        // waited for.
                                        startActivity(new Intent("android.intent.action.DELETE", Uri.fromParts("package", _data.get(_position).getPackageName(), null)));
                                    } catch (Exception e) {

                                    }
                                }
                                if (pos == 2) {

                                    try {
                                        // Copies the package name as plain text, then shows a
                                        // success tip, which needs the view's context to be an
                                        // Activity.
                                        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("clipboard", _data.get(_position).getPackageName());
                                        clipboard.setPrimaryClip(clip);

                                        TipDialog.create((Activity) v.getContext()).setTitle(R.string.复制成功)
                                                .setText(R.string.已成功将内容复制到剪切板).setBackgroundColor(getResources().getColor(R.color.success)).show();
                                    } catch (Exception e) {

                                    }
                                }

                                if (pos == 3) {
                                    try {

                                        // The loading dialog opened here is closed in
                                        // onPostExecute on either outcome.
                                        DialogHolder.showLoading(fragmentActivity);
                                        new BackgroundTask(fragmentActivity) {//异步方法
                                            // Stays false unless saveFile reports success,
                                            // including when opening the source APK throws.
                                            boolean saved;

                                            @Override
                                            public void doInBackground() {//执行异步操作

                                                // Reads from arrayList, which after any filter is
                                                // the same list the adapter shows, so _position
                                                // names the clicked app.
                                                try (FileInputStream fileInputStream = new FileInputStream(new File(arrayList.get(_position).getSourceDir()))) {


                                                    // The file name joins label and version with a
                                                    // hyphen; for example an app labelled Notes at
                                                    // version 2.1 is saved as "Notes-2.1.apk",
                                                    // overwriting any earlier copy of that name.
                                                    saved = saveFile(fileInputStream, FileUtils2.getStoragePath().concat("/apk1提取器/应用管理/安装包/"),
                                                            arrayList.get(_position).getName() + "-" + arrayList.get(_position).getVersionName() + ".apk");

                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onPostExecute() {//结束操作
                                                DialogHolder.loadingDialog.dismiss();

                                                // The success tip shows the full saved path, built
                                                // the same way as the save path above.
                                                if (saved) {
                                                    TipDialog.create(fragmentActivity).setTitle(R.string.提取成功)
                                                            .setText(getString(R.string.已保存到) + FileUtils2.getStoragePath().
                                                                    concat("/apk1提取器/应用管理/安装包/") + arrayList.get(_position).getName() + "-" + arrayList.get(_position).getVersionName() + ".apk")
                                                            .setBackgroundColor(getResources().getColor(R.color.success)).show();
                                                } else {
                                                    Toast.makeText(fragmentActivity, "提取失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }.execute();

                                    } catch (Exception e) {
                                    }
                                }
                                if (pos == 4) {
                                    try {
                                        // Opens the system app-details screen for the package.
                                        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", _data.get(_position).getPackageName(), null)));
                                    } catch (Exception e) {

                                    }
                                }


                                if (pos == 5) {
                                    boolean whether_all_permissions;
                                    // Sharing needs MANAGE_EXTERNAL_STORAGE. The copy is written
                                    // under FileUtils2.getRootPath(), but its existence is checked
                                    // under FileUtils2.getStoragePath(). Both roots must name the
                                    // same directory, or the check fails and 分享失败 is shown.
                                    whether_all_permissions = XXPermissions.isGrantedPermission(UserApplicationFragment.this.fragmentActivity, "android.permission.MANAGE_EXTERNAL_STORAGE");
                                    // Without the permission a request dialog is shown first, and
                                    // the copy runs only in the granted callback; with it, the
                                    // copy runs at once in the else branch.
                                    if (!whether_all_permissions) {
                                        /**
                                         * MD3 Dialog
                                         */
                                        AlertDialog permissionDialog = new MaterialAlertDialogBuilder(UserApplicationFragment.this.fragmentActivity)
                                                .setPositiveButton(R.string.申请, null)
                                                .setNegativeButton(R.string.拒绝, null)
                                                .create();
                                        permissionDialog.setTitle(UserApplicationFragment.this.fragmentActivity.getString(R.string.申请权限));
                                        permissionDialog.setMessage(Html.fromHtml(UserApplicationFragment.this.fragmentActivity.getString(R.string.储存权限)));
                                        /**注意设置AlertDialog显示回调，用于在AlertDialog显示时获取Button并事件重载*/
                                        permissionDialog.setOnShowListener(dialog2 -> {
                                            Button btnPositive = permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            Button btnNegative = permissionDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                            btnPositive.setOnClickListener(v1 -> {
                                                permissionDialog.dismiss();
                                                XXPermissions.with(UserApplicationFragment.this.fragmentActivity)
                                                        // 申请单个权限
                                                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                                        .request(new OnPermissionCallback() {

                                                            @Override
                                                            public void onGranted(List<String> permissions, boolean all) {


                                                                if (all) {
                                                                    try {
                                                                        DialogHolder.showLoading(UserApplicationFragment.this.fragmentActivity);
                                                                        new BackgroundTask(UserApplicationFragment.this.fragmentActivity) {
                                                                            @Override
                                                                            public void doInBackground() {
                                                                                // The copy is named from the label alone, with no
                                                                                // version, so an app labelled Notes is written as
                                                                                // "Notes.apk" and replaces the last share of that
                                                                                // app.
                                                                                CopySdcardFile(_data.get(_position).getSourceDir(), FileUtils2.getRootPath().concat("/apk1提取器/应用管理/安装包/") + _data.get(_position).getName() + ".apk");

                                                                            }

                                                                            @Override
                                                                            public void onPostExecute() {
                                                                                DialogHolder.loadingDialog.dismiss();

                                                                                String src = FileUtils2.getStoragePath().concat("/apk1提取器/应用管理/安装包/") + _data.get(_position).getName() + ".apk";
                                                                                File f = new File(src);
                                                                                if (f.exists()) {
                                                                                    // shareInstaller makes a second copy into the
                                                                                    // app-specific folder on a worker thread and opens
                                                                                    // the share sheet.
                                                                                    shareInstaller(src);

                                                                                } else {

                                                                                    Toast.makeText(fragmentActivity, "分享失败", Toast.LENGTH_SHORT).show();
                                                                                }

                                                                                //加载完成
                                                                            }
                                                                        }.startTask();
                                                                    } catch (Exception e) {
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onDenied(List<String> permissions, boolean never) {
                                                                if (never) {
                                                                    XXPermissions.startPermissionActivity(UserApplicationFragment.this.fragmentActivity, permissions);
                                                                }
                                                            }
                                                        });

                                            });
                                            btnNegative.setOnClickListener(v2 -> {
                                                permissionDialog.dismiss();
                                            });
                                        });
                                        permissionDialog.show();

                                        WindowManager.LayoutParams attributes = permissionDialog.getWindow().getAttributes();
                                        int width = UserApplicationFragment.this.fragmentActivity.getResources().getDisplayMetrics().widthPixels;
                                        // Same integer width rule as the other dialogs: 90 percent
                                        // of the screen width, rounded down to a multiple of nine.
                                        attributes.width = width / 10 * 9;  // 占屏幕宽度的90%
                                        permissionDialog.getWindow().setAttributes(attributes);
                                    } else {
                                        try {

                                            DialogHolder.showLoading(UserApplicationFragment.this.fragmentActivity);
                                            new BackgroundTask(UserApplicationFragment.this.fragmentActivity) {
                                                @Override
                                                public void doInBackground() {
                                                    // Same copy as the granted-callback branch, used
                                                    // when the permission was already held.
                                                    CopySdcardFile(_data.get(_position).getSourceDir(), FileUtils2.getRootPath().concat("/apk1提取器/应用管理/安装包/") + _data.get(_position).getName() + ".apk");

                                                }

                                                @Override
                                                public void onPostExecute() {
                                                    DialogHolder.loadingDialog.dismiss();
                                                    String src = FileUtils2.getStoragePath().concat("/apk1提取器/应用管理/安装包/") + _data.get(_position).getName() + ".apk";
                                                    File f = new File(src);
                                                    if (f.exists()) {
                                                        shareInstaller(src);

                                                    } else {

                                                        Toast.makeText(fragmentActivity, "分享失败", Toast.LENGTH_SHORT).show();
                                                    }

                                                    //加载完成
                                                }
                                            }.startTask();
                                        } catch (Exception e) {
                                        }


                                    }
                                }
                            }
                        })
                        .setNegativeButton(R.string.取消, null)
                        .setSingleChoiceItems(options, 3, null)
                        .create();
                // The dialog title is the label of the clicked app, read from the adapter's
                // current list.
                alertDialog.setTitle(_data.get(_position).getName());
                alertDialog.show();

                WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                int width = getResources().getDisplayMetrics().widthPixels;
                attributes.width = width / 10 * 9;  // 占屏幕宽度的90%
                alertDialog.getWindow().setAttributes(attributes);


            });


        }

        @Override
        public int getItemCount() {
            // Counts the list last given to the adapter, so after a search it is the number of
            // matches.
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Creates the folder, replaces any existing file of that name and copies in 8 KiB chunks.
     * Exceptions are printed, not rethrown, and make the result false, so the caller can tell a
     * failed save from a good one. The input stream is closed here as well.
     */
    public static boolean saveFile(InputStream inputStream, String folderPath, String fileName) {

        boolean saved = false;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            File dir = new File(folderPath);
            // If mkdirs fails, opening the output stream below throws and the method returns
            // false.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(folderPath, fileName);
            // An existing file of the same name is deleted before writing, so a shorter new file
            // never keeps a longer file's tail.
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);

            // read returns -1 only at end of stream; each pass writes exactly len bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the buffered stream flushes it and closes fos too; the second close of
                // fos has no further effect.
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                // A failed close may be a failed flush of the last bytes.
                e.printStackTrace();
                saved = false;
            }
        }
        return saved;
    }

    /**
     * The copy runs on a new thread, and CobyFile posts what it shows to the main looper.
     * CopySdcardFile closes the dialog opened here.
     */
    final void shareInstaller(final String src) {
        // The dialog opened here stays up until CopySdcardFile closes it on the worker thread,
        // whether the copy works or not.
        DialogManager.showDialog(fragmentActivity, "生成中");
        // A plain thread is used, so CobyFile must post anything that touches the UI to the main
        // looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CobyFile(src);

            }
        }).start();

    }


    /**
     * Copies one file to another path, creating missing parent folders, and returns 0 on success
     * or -1 on any failure; both outcomes also close the DialogManager dialog.
     */
    public int CopySdcardFile(String fromFileUrl, String toFileUrl) {

        try {
            File dst = new File(toFileUrl);
            File parent = dst.getParentFile();
            // getParentFile is null for a bare file name, in which case no folder is created and
            // the copy goes into the current folder.
            if (parent != null && !parent.exists()) {
                if (!parent.mkdirs()) {
                    return -1;
                }
            }
            try (InputStream in = new FileInputStream(fromFileUrl);
                 OutputStream out = new FileOutputStream(dst)) {

                byte[] buf = new byte[8192];
                int len;
                // The loop stops on a result of 0 or -1; for a file stream a 0 with a non-empty
                // buffer does not occur before end of file.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                // The try-with-resources block closes both streams again when it exits, and a
                // second close has no further effect.
                in.close();
                out.close();
            }

            DialogManager.dismissDialog();
            return 0;
        } catch (Exception e) {
            // Any exception, such as a missing source or an unwritable target, lands here and
            // yields -1.
            Log.e("share", e.getMessage());
            DialogManager.dismissDialog();
            return -1;
        }
    }

    //过滤
    public void filter(String text) {
        // The text is stored first so the load step can apply it if the list is not there yet.
        query = text;
        // A new list is made on every call, so the adapter's earlier list object is never changed
        // in place.
        arrayList = new ArrayList<>();
        // Filtering only runs once the list has loaded. Before that the text is kept, and the
        // load applies it.
        if (adapter != null) {

            // looping through existing elements
            for (int e = 0; e < mAppAllList.size(); e++) {

                // Matching is a case-insensitive substring test on the label: "map" matches "Maps
                // Lite", and an empty text matches every app because every string contains "".
                if ((mAppAllList.get(e).getName().toLowerCase()).contains(text.toLowerCase())) {
                    arrayList.add(mAppAllList.get(e));
                }
            }
            //using the method filteredList() that we have created inside the Adapter class by passing the searched element
            adapter.filteredList(arrayList);

            arrayList.size();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context _context) {
        super.onAttach(_context);
        // The cast fails with ClassCastException if the host is not a FragmentActivity.
        fragmentActivity = (FragmentActivity) _context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated and the list loaded only the first time; later calls reuse the same
        // view, so the app list is built once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_user_application, container, false);
            initView(mView);
            initOnclick();
        } else {
            // A cached view may still be attached to its old container, and a view with a parent
            // cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }


}
