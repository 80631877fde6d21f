/*
 * Lists the device's system apps that have a launcher entry in a RecyclerView and offers per-app
 * actions: open, uninstall, copy the package name, save the APK, open the system details page, or
 * share it. On first view creation a background task fills mAppAllList, then an adapter is made
 * over that list and any pending filter text is applied; filter later swaps the adapter's list for
 * a matching subset of mAppAllList. Tapping a row shows a single-choice dialog whose confirm
 * button dispatches on the checked index. APK copies go through saveFile or CopySdcardFile, and
 * sharing copies the APK twice, first under the shared storage folder and then into the app's
 * external files folder, before handing a stream URI to a chooser. Storage and install permissions
 * are requested through XXPermissions after an explanatory dialog.
 */
package cn.dornera.extractor.fragment;

import util.IosAlertDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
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
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.dornera.extractor.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.BufferedOutputStream;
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
 * Caches its root view in mView, so the app load and adapter setup run once per fragment instance
 * even when the view is recreated.
 */
public class SystemApplicationFragment extends Fragment {
    private List<PackageInfo> list;
    FragmentActivity fragmentActivity;
    private View mView;
    private Recyclerview1Adapter adapter;
    /**
     * The list last handed to the adapter: mAppAllList right after loading, then the new subset
     * from each filter call. The extract action indexes it with the row position.
     */
    private ArrayList<AppInfo> arrayList;
    /**
     * Last filter text, kept so a search typed before loading finishes is applied when it does. It
     * starts empty, which matches every app.
     */
    private String query = "";
    /**
     * Filled only by getAllLauncherIconPackages and never cleared, so it holds just the entries
     * flagged FLAG_SYSTEM; filter reads it as the unfiltered source.
     */
    private final ArrayList<AppInfo> mAppAllList = new ArrayList<>();
    private final List<AppInfo> mAppPersonalList = new ArrayList<>();
    private final List<AppInfo> mAppSystemList = new ArrayList<>();
    public RecyclerView rv;
    private IosAlertDialog iosAlertDialog;
    public Runnable runnableLocal;
    private int position;
    /**
     * Bound to the main looper so CobyFile, which runs on the thread started by shareInstaller,
     * can start activities and show toasts on the UI thread.
     */
    public Handler mHandlerLocal = new Handler(Looper.getMainLooper());


    private final int REQUEST_APP_DETAILS_SETTINGS = 400;


    /**
     * Copies the APK at url into the app's external files area and opens a share chooser for the
     * copy. getExternalFilesDir gets "share_apk.apk" as a folder name, so the target is
     * <files>/share_apk.apk/share_apk.apk, overwritten on each share. It returns null on every
     * path; the visible result is the chooser or a "分享失败" toast, both posted to mHandlerLocal.
     */
    private Uri CobyFile(String url) {
        String targetFile = fragmentActivity.getExternalFilesDir("share_apk.apk").getPath() + "/share_apk.apk";
        if (this.CopySdcardFile(url, targetFile) != -1) {
            File file = new File(fragmentActivity.getExternalFilesDir("share_apk.apk").getPath() + "/share_apk.apk");
            Uri uri = FileProvider.getUriForFile(fragmentActivity, getString(R.string.file_provider_authority), file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // android7.0 以上需要授权文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 设置文件类型
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // setAction turns the view intent into a send, and setType below clears the data
                // URI set just above, so the receiver gets the file only through EXTRA_STREAM.
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("*/*");
                // Posted rather than called directly because this method runs off the main thread.
                mHandlerLocal.post(() -> startActivity(Intent.createChooser(intent, "分享到")));
            } else {
                // Below Android 7.0 a plain file URI replaces the content URI made above.
                uri = Uri.fromFile(file);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);// 启动分享发送的属性
                intent.putExtra(Intent.EXTRA_STREAM, uri);// 分享的内容
                intent.setType("*/*");
                mHandlerLocal.post(() -> startActivity(Intent.createChooser(intent, "分享到")));
            }
        } else {
            mHandlerLocal.post(() -> Toast.makeText(fragmentActivity,"分享失败", Toast.LENGTH_SHORT).show());
        }
        return null;
    }


    /**
     * Queries every activity answering MAIN with CATEGORY_LAUNCHER, builds an AppInfo per match
     * and appends only those whose package has FLAG_SYSTEM to mAppAllList. A package with several
     * launcher activities gives one entry per activity. Any exception for a match, such as a
     * failed package lookup, drops that match and the loop goes on.
     */
    private ArrayList<AppInfo> getAllLauncherIconPackages(Context context) {
        //获取包管理器
        final PackageManager packageManager = context.getPackageManager();
        //1.定义一个Intent意图
        Intent intentIn = new Intent();
        //2.定义开启的action
        intentIn.setAction(Intent.ACTION_MAIN);
        //3.定义开启的category(查询主Activity要设置成.CATEGORY_LAUNCHER)
        intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
        //4.查询带有上面intent意图所有的应用信息(就是哪些应用桌面上有显示)
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intentIn, PackageManager.MATCH_ALL);
        //循环遍历上面泛型中的每个信息
        for (ResolveInfo res : resolveInfos) {

            AppInfo appInfo = new AppInfo();
            try {
                String pkg = res.activityInfo.packageName;//包名


                appInfo.setPackageName(pkg);
                // Icon and label are loaded from the resolved activity, so they can differ from
                // the package's own icon and label.
                Drawable iconDrawable = res.loadIcon(packageManager);
                CharSequence label = res.loadLabel(packageManager);


                appInfo.setIcon(iconDrawable);
                // A null label falls back to the package name, so each kept entry has a name for
                // filter and the row title.
                appInfo.setName(label == null ? pkg : label.toString());
                // Flags 0 asks only for the basic package fields; sourceDir and versionName are
                // all that is read.
                PackageInfo packageInfo = packageManager.getPackageInfo(pkg, 0);
                String sourceDir = packageInfo.applicationInfo.sourceDir;
                appInfo.setSourceDir(sourceDir);
                appInfo.setVersionName(packageInfo.versionName);


                File file = new File(sourceDir);
                // The size is set only when the base APK path exists, and it counts that one file,
                // not split APKs or data.
                if (file.exists()) {
                    appInfo.setSize(file.length());


                }

                Log.d("AppInfo", "sourceDir=" + sourceDir + ", exists=" + file.exists() + ", length=" + file.length());
                // Bitwise tests on applicationInfo.flags: each flag bit is read on its own, so an
                // app can be both external and system.
                boolean isExternalStorage = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
                appInfo.setOnExternalStorage(isExternalStorage);
                boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                appInfo.isSystem = isSystemApp;
                // Only system apps are kept; entries without the flag are fully built, icon
                // included, and then dropped.
                if (isSystemApp) {
                    mAppAllList.add(appInfo);
                }

            } catch (Exception e) {
                e.printStackTrace();


            }
        }
        // The returned list is the field itself; initView ignores the result and reads mAppAllList
        // directly.
        return mAppAllList;
    }


    /**
     * Sets up the list and the bars, shows the loading dialog and starts the load. The adapter
     * exists only after onPostExecute, so filter calls before that only store their text.
     */
    private void initView(View view) {
        rv = view.findViewById(R.id.rv);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // Keeps up to 9999 off-screen rows bound instead of recycling them, so rows scrolled away
        // are reused without rebinding.
        rv.setItemViewCacheSize(9999);

        // Dismissed in onPostExecute through DialogHolder.loadingDialog once the list is built.
        DialogHolder.showLoading(fragmentActivity);
        new BackgroundTask(fragmentActivity){
            @Override
            public void doInBackground() {
                getAllLauncherIconPackages(fragmentActivity);
            }

            @Override
            public void onPostExecute() {

                DialogHolder.loadingDialog.dismiss();

                // The adapter and arrayList start on mAppAllList itself; the filter call just
                // below replaces both with a new list of the matching entries.
                adapter = new Recyclerview1Adapter(mAppAllList);
                arrayList = mAppAllList;
                rv.setAdapter(adapter);
                // Applies text typed while the list was loading; an empty text keeps every app.
                filter(query);
            }
        }.startTask();

    }

    // 往sdcard中写入一个文件
    // Exceptions are printed, not rethrown, and make the result false.
    public static boolean saveFile(InputStream is, String path, String fileName) {
        // Becomes true only after the whole stream has been written, and is reset to false if
        // closing fails.
        boolean saved = false;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            // 如果目录不存在，则创建一个目录
            File pathFile = new File(path);
            if (!pathFile.exists()) {
                // The mkdirs result is not checked; if the folder still does not exist, the
                // FileOutputStream below throws and the method returns false.
                pathFile.mkdirs();
            }
            File file = new File(path, fileName);
            // 如果文件存在，则删除它。
            if (file.exists()) {
                // An existing file of the same name is deleted first, so extracting the same name
                // and version again replaces the old copy.
                file.delete();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // 8 KB buffer; a read returning -1 marks the end of the input, and each chunk writes
            // only the bytes actually read.
            byte[] buf = new byte[1024 * 8];
            int size;
            while ((size = is.read(buf)) != -1) {
                bos.write(buf, 0, size);
            }
            // Reached only when the read loop ends normally; any exception in opening or writing
            // skips it.
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    // Closing bos flushes its buffer into fos and closes fos too, so the second
                    // close on fos does nothing more.
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }

                if (is != null) {
                    // The input stream is closed here as well, so the caller's stream cannot be
                    // read after this call, whether it succeeded or not.
                    is.close();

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
     * CopySdcardFile dismisses the "生成中" dialog whether the copy succeeds or fails.
     */
    final void shareInstaller(String path) {
        // Shown on the calling thread before the copy thread starts.
        DialogManager.showDialog(fragmentActivity, "生成中");
        // A plain thread with no handle kept; the copy and the intent setup both run on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CobyFile(path);
            }
        }).start();
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the fragment. Only message what == 1 is handled: when REQUEST_INSTALL_PACKAGES is
     * not granted it shows an explanation dialog, and its positive button requests that permission
     * through XXPermissions.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (!XXPermissions.isGrantedPermission(fragmentActivity, "android.permission.REQUEST_INSTALL_PACKAGES")) {
                        AlertDialog dialog = new MaterialAlertDialogBuilder(fragmentActivity)
                                .setPositiveButton(R.string.申请, null)
                                .setNegativeButton(R.string.拒绝, null)
                                .create();
                        dialog.setTitle(fragmentActivity.getString(R.string.申请权限));
                        dialog.setMessage(Html.fromHtml(fragmentActivity.getString(R.string.储存权限)));
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {

                                // The buttons are fetched in onShow because the dialog creates
                                // them only when it is shown; each listener dismisses the dialog
                                // itself before acting.
                                Button buttonP = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                Button buttonN = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                buttonP.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        XXPermissions.with(fragmentActivity)
                                                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                                                .request(new OnPermissionCallback() {

                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        // all is true only when every requested permission
                                                        // was granted; a partial grant does nothing.
                                                        if (all) {
                                                            try {
                                                                DialogHolder.showLoading(fragmentActivity);
                                                                new BackgroundTask(fragmentActivity) {
                                                                    @Override
                                                                    public void onPostExecute() {


                                                                        DialogHolder.loadingDialog.dismiss();


                                                                    }

                                                                    @Override
                                                                    public void doInBackground() {

                                                                    }
                                                                }.startTask();


                                                            } catch (Exception ignored) {

                                                            }

                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                        if (never) {
                                                            XXPermissions.startPermissionActivity(fragmentActivity, permissions);
                                                        }
                                                    }
                                                });


                                    }

                                });
                                buttonN.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                        dialog.show();
                        // Window attributes are changed after show, when the window exists. The
                        // width is 90% of the screen in integer steps: 1080 px gives 1080 / 10 * 9
                        // = 972, and 1085 px also gives 972 because the division truncates first.
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        DisplayMetrics metrics = fragmentActivity.getResources().getDisplayMetrics();
                        lp.width = metrics.widthPixels / 10 * 9;
                        dialog.getWindow().setAttributes(lp);
                    }
                    break;
            }

        }
    };

    /**
     * Returns 0 after a full copy and -1 on any exception, including a target folder that cannot
     * be created. Either way this method dismisses the DialogManager dialog.
     */
    public int CopySdcardFile(String fromFile, String toFile) {
        try {
            File parent = new File(toFile).getParentFile();
            // mkdirs is tried only when the parent is missing; a target with no parent folder
            // skips this check.
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                DialogManager.dismissDialog();
                return -1;
            }
            try (InputStream fosfrom = new FileInputStream(fromFile);
                 OutputStream fosto = new FileOutputStream(toFile)) {
                byte bt[] = new byte[1024 * 8];
                int c;
                // Stops at the first read that returns 0 or -1; FileInputStream returns -1 at end
                // of file.
                while ((c = fosfrom.read(bt)) > 0) {
                    fosto.write(bt, 0, c);
                }
                // These explicit closes run before try-with-resources closes both streams again,
                // and a second close of these streams has no further effect.
                fosfrom.close();
                fosto.close();
            }
            // The dismiss runs even when the caller showed no DialogManager dialog, as with the
            // first copy in the share action.
            DialogManager.dismissDialog();
            return 0;

        } catch (Exception ex) {
            Log.e("share", ex.getMessage());
            DialogManager.dismissDialog();
            return -1;
        }

    }

    /**
     * The match is a case-insensitive substring test on the app name, using the default locale.
     * Empty text matches every entry, and every call starts a fresh arrayList. Before the list
     * has loaded the text is kept, and the load applies it.
     */
    public void filter(String text) {
        query = text;
        arrayList = new ArrayList<>();


        if (adapter != null) {
            // Scans mAppAllList, not the current subset, so widening the text brings back entries
            // a narrower text removed. Example: "set" keeps "Settings" and drops "Phone"; a later
            // "" restores both.
            for (int i = 0; i < mAppAllList.size(); i++) {


                if (mAppAllList.get(i).getName().toLowerCase().contains(text.toLowerCase())) {

                    arrayList.add(mAppAllList.get(i));
                }
            }

            // Hands the new list to the adapter, which redraws every row.
            adapter.filteredList(arrayList);


            arrayList.size();


        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host, and any other Context throws
        // ClassCastException here. Every later use of fragmentActivity relies on this assignment.
        fragmentActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once per fragment instance; initView, and with it the app load,
        // runs only on this branch.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_system_application, container, false);
            initView(mView);
            initOnclick();

        } else {
            // A reused view may still be attached to the container from the previous creation, and
            // a view can have only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    private void initOnclick() {

    }


    /**
     * Binds AppInfo rows and builds the per-row action dialog. _data is the list shown, and
     * filteredList replaces it as a whole.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        List<AppInfo> _data;

        public Recyclerview1Adapter(List<AppInfo> _arr) {
            _data = _arr;
        }

        @NonNull
        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, which drops the layout root's own params, so match-width,
            // wrap-height params are set by hand.
            View _v = _inflater.inflate(R.layout.item_apk, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        /**
         * Points the adapter at the given list without copying it, then redraws all rows; filter
         * passes a new list on each call.
         */
        public void filteredList(ArrayList<AppInfo> filteredList) {
            _data = filteredList;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder _holder, @SuppressLint("RecyclerView") int _position) {
            View _view = _holder.itemView;
            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            ImageView img_icon = _view.findViewById(R.id.img_icon);
            TextView song = _view.findViewById(R.id.song);
            TextView packagename = _view.findViewById(R.id.packagename);
            TextView size = _view.findViewById(R.id.size);
            song.setText(_data.get(_position).getName());
            // The packagename view shows the version prefixed with "V ", not the package name.
            packagename.setText("V " + _data.get(_position).getVersionName());
            img_icon.setImageDrawable(_data.get(_position).getIcon());


            DecimalFormat df = new DecimalFormat("0.00");
            Log.d("AppSize1:", "" + _data.get(_position).getSize());
            // Example: 52,428,800 bytes / 1,048,576 = 50.0, shown as "50.00MB". Any positive size
            // gives a positive quotient, so even 1,536 bytes shows "0.00MB"; the KB branch runs
            // only for a size of 0 or below.
            double appsize = (double) _data.get(_position).getSize() / (1024 * 1024);
            Log.d("AppSize2:", "" + appsize);
            if (appsize > 0) {
                size.setText(df.format(appsize) + "MB");
            } else {
                appsize = (double) _data.get(_position).getSize() / (1024);
                size.setText(df.format(appsize) + "KB");

            }


            cardview1.setOnClickListener(v -> {


                // The item order fixes the indexes tested in the confirm handler: 0 open, 1
                // uninstall, 2 copy package name, 3 extract APK, 4 app details, 5 share.
                CharSequence[] itemz = new CharSequence[]{getString(R.string.打开软件), getString(R.string.卸载软件), getString(R.string.复制包名), getString(R.string.提取APK), getString(R.string.软件详情), getString(R.string.分享软件)};

                AlertDialog materialDialog = new MaterialAlertDialogBuilder(fragmentActivity)

                        .setPositiveButton(R.string.确定, (dialog, which) -> {
                            // The confirm handler reads the checked row from the dialog's list
                            // view; the single-choice items have no listener of their own, so a
                            // tap only moves the check.
                            int checkId = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                            // -1 means no row is checked; the dialog then closes with no action.
                            if (checkId == -1) {
                                return;
                            }
                            if (checkId == 0) {

                                try {
                                    // Any exception here is swallowed, so a failed launch just
                                    // closes the dialog with no message.
                                    Intent launchIntent = fragmentActivity.getPackageManager().getLaunchIntentForPackage(_data.get(_position).getPackageName());
                                    startActivity(new Intent(launchIntent));
                                } catch (Exception ignored) {

                                }
                            }

                            if (checkId == 1) {
                                try {
                                    // A package: URI with ACTION_DELETE asks the system to show
                                    // its uninstall prompt; the list is not reloaded afterwards.
                                    Uri packageURI = Uri.fromParts("package", _data.get(_position).getPackageName(), null);
                                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                                    startActivity(uninstallIntent);
                                } catch (Exception ignored) {

                                }
                            }
                            if (checkId == 2) {
                                try {
                                    ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies the package name, not the label, under the clip label
                                    // "clipboard".
                                    cmb.setPrimaryClip(ClipData.newPlainText("clipboard", _data.get(_position).getPackageName()));
                                    TipDialog.create((Activity) v.getContext())
                                            .setTitle(R.string.复制成功)
                                            .setTextRes(R.string.已成功将内容复制到剪切板)
                                            .setBackgroundColor(getResources().getColor(R.color.success))
                                            .show();

                                } catch (Exception ignored) {

                                }
                            }
                            if (checkId == 3) {

                                try {
                                    DialogHolder.showLoading(fragmentActivity);
                                    new BackgroundTask(fragmentActivity) {
                                        // Stays false unless saveFile reports success;
                                        // doInBackground sets it and onPostExecute reads it.
                                        boolean saved;

                                        @Override
                                        public void doInBackground() {
                                            // Reads from arrayList, which filter also hands to the
                                            // adapter as _data, so the row position indexes the
                                            // same list. Example target: name "Settings" with
                                            // version "13" gives "Settings-13.apk" in the 安装包
                                            // folder under getBasePath(); a null version gives
                                            // "Settings-null.apk".
                                            try (InputStream inStream = new FileInputStream(new File(arrayList.get(_position).getSourceDir()))) {
                                                saved = saveFile(inStream, FileUtils2.getBasePath().concat("/apk1提取器/应用管理/安装包/"), arrayList.get(_position).getName() + "-" + arrayList.get(_position).getVersionName() + ".apk");
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @SuppressLint("ResourceAsColor")
                                        @Override
                                        public void onPostExecute() {

                                            DialogHolder.loadingDialog.dismiss();

                                            // This path must be built exactly like the arguments
                                            // to saveFile above. The dialog is shown only when
                                            // the APK was saved.
                                            if (saved) {
                                                TipDialog.create(fragmentActivity)
                                                        .setTitle(R.string.提取成功)
                                                        .setText(getString(R.string.已保存到) + FileUtils2.getBasePath().concat("/apk1提取器/应用管理/安装包/") + arrayList.get(_position).getName() + "-" + arrayList.get(_position).getVersionName() + ".apk")
                                                        .setBackgroundColor(getResources().getColor(R.color.success))
                                                        .show();
                                            } else {
                                                Toast.makeText(fragmentActivity, "提取失败", Toast.LENGTH_SHORT).show();
                                            }


                                        }
                                    }.startTask();
                                } catch (Exception ignored) {

                                }
                            }
                            // Opens the system details page for the package; a failure is ignored.
                            if (checkId == 4) {
                                try {
                                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", _data.get(_position).getPackageName(), null)));
                                } catch (Exception e) {

                                }
                            }
                            // Share first checks MANAGE_EXTERNAL_STORAGE. Without it an
                            // explanation dialog comes first and the copy starts only after a full
                            // grant; with it the copy-then-share task starts at once. Both paths
                            // run the same copy and share steps.
                            if (checkId == 5) {
                                if (!XXPermissions.isGrantedPermission(fragmentActivity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                    // Built without button listeners so the positive and negative
                                    // actions can be attached in onShow, where the buttons exist,
                                    // as in mHandler.
                                    AlertDialog permissionDialog = new MaterialAlertDialogBuilder(fragmentActivity)
                                            .setPositiveButton(R.string.申请, null)
                                            .setNegativeButton(R.string.拒绝, null)
                                            .create();
                                    permissionDialog.setTitle(fragmentActivity.getString(R.string.申请权限));
                                    permissionDialog.setMessage(Html.fromHtml(fragmentActivity.getString(R.string.储存权限)));
                                    permissionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(DialogInterface dialog1) {

                                            Button buttonP = permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            Button buttonN = permissionDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                            buttonP.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {

                                                    permissionDialog.dismiss();
                                                    //申请文件读写权限
                                                    XXPermissions.with(fragmentActivity)
                                                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                                            .request(new OnPermissionCallback() {

                                                                @Override
                                                                public void onGranted(List<String> permissions, boolean all) {
                                                                    // Work starts only if every requested permission was
                                                                    // granted; a partial grant does nothing.
                                                                    if (all) {
                                                                        try {

                                                                            DialogHolder.showLoading(fragmentActivity);


                                                                            new BackgroundTask(fragmentActivity) {
                                                                                @Override
                                                                                public void onPostExecute() {
                                                                                    DialogHolder.loadingDialog.dismiss();
                                                                                    // Sharing reads from FileUtils2.getBasePath(), while
                                                                                    // the copy below writes under
                                                                                    // FileUtils2.getStoragePath(). Sharing finds the
                                                                                    // copy only while both name the same directory. This
                                                                                    // name also has no version suffix, unlike the
                                                                                    // extracted file.
                                                                                    String FileName = FileUtils2.getBasePath().concat("/apk1提取器/应用管理/安装包/") + _data.get(_position).getName() + ".apk";
                                                                                    // The file's existence is the only success test,
                                                                                    // since the CopySdcardFile result is discarded; a
                                                                                    // file left by an earlier share also passes.
                                                                                    if (new File(FileName).exists()) {
                                                                                        shareInstaller(FileName);
                                                                                    } else {
                                                                                        Toast.makeText(fragmentActivity, "分享失败", Toast.LENGTH_SHORT).show();
                                                                                    }


                                                                                }

                                                                                @Override
                                                                                public void doInBackground() {
                                                                                    // Copies the installed APK to <storage
                                                                                    // path>/apk1提取器/应用管理/安装包/<name>.apk, for example
                                                                                    // "Settings.apk". Two apps with the same name write
                                                                                    // the same file, and the later copy overwrites the
                                                                                    // earlier one.
                                                                                    CopySdcardFile(_data.get(_position).getSourceDir(), FileUtils2.getStoragePath().concat("/apk1提取器/应用管理/安装包/").concat(_data.get(_position).getName() + ".apk"));


                                                                                }
                                                                            }.startTask();
                                                                        } catch (Exception ignored) {

                                                                        }

                                                                    }
                                                                }

                                                                @Override
                                                                public void onDenied(List<String> permissions, boolean never) {
                                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                                    if (never) {
                                                                        XXPermissions.startPermissionActivity(fragmentActivity, permissions);
                                                                    }
                                                                }
                                                            });


                                                }

                                            });
                                            buttonN.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    permissionDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                    permissionDialog.show();
                                    // The same 90% width rule as the other dialogs, applied after
                                    // show.
                                    WindowManager.LayoutParams lp = permissionDialog.getWindow().getAttributes();
                                    DisplayMetrics metrics = fragmentActivity.getResources().getDisplayMetrics();
                                    lp.width = metrics.widthPixels / 10 * 9;
                                    permissionDialog.getWindow().setAttributes(lp);
                                } else {

                                    // Already granted: the same background copy, existence check
                                    // and share as in the granted callback above.
                                    try {

                                        DialogHolder.showLoading(fragmentActivity);


                                        new BackgroundTask(fragmentActivity) {
                                            @Override
                                            public void onPostExecute() {
                                                DialogHolder.loadingDialog.dismiss();
                                                String FileName = FileUtils2.getBasePath().concat("/apk1提取器/应用管理/安装包/") + _data.get(_position).getName() + ".apk";
                                                if (new File(FileName).exists()) {
                                                    shareInstaller(FileName);
                                                } else {
                                                    Toast.makeText(fragmentActivity, "分享失败", Toast.LENGTH_SHORT).show();
                                                }


                                            }

                                            @Override
                                            public void doInBackground() {
                                                CopySdcardFile(_data.get(_position).getSourceDir(), FileUtils2.getStoragePath().concat("/apk1提取器/应用管理/安装包/").concat(_data.get(_position).getName() + ".apk"));


                                            }
                                        }.startTask();
                                    } catch (Exception ignored) {

                                    }

                                }
                            }
                        })
                        .setNegativeButton(R.string.取消, null)
                        .setSingleChoiceItems(itemz, 3, null)

                        .create();
                // The dialog title is the tapped app's name from the current list.
                materialDialog.setTitle(_data.get(_position).getName());


                materialDialog.show();
                // The width is set after show, when the window exists: 90% of the screen width,
                // truncated by integer division.
                WindowManager.LayoutParams lp = materialDialog.getWindow().getAttributes();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                lp.width = metrics.widthPixels / 10 * 9;
                materialDialog.getWindow().setAttributes(lp);


            });

        }


        @Override
        public int getItemCount() {
            // Counts the current list, which is the filtered subset once filter has run.
            return _data.size();
        }

        /**
         * Holds no view references; onBindViewHolder looks them up on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }


}
