/*
 * Lists the APK files indexed in the external MediaStore and runs file actions on a user selection
 * of them: install, share, copy or move, delete, zip, favourite, rename and details. A worker
 * thread builds the list in getApkList; getApkData then swaps it into apkList on the UI thread,
 * sorts it by the saved sort type, and setAdapter binds it to the RecyclerView. Selection lives as
 * flags on each ApkModel, and setSelectedFile turns those flags into pos, selected_Item and
 * isFileFromSdCard, which the actions read. An RxBus subscription adds copied or moved APKs and
 * drops deleted paths. onAttach must run before onCreateView, because every step uses
 * fragmentActivity.
 */
package cn.dornera.extractor.fragment;

import app.config.ApiConfig;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.App.activity.StorageActivity;
import com.norvilin.file2.manager.explorer.adapter.ApkAdapter;
import com.norvilin.file2.manager.explorer.event.CopyMoveEvent;
import com.norvilin.file2.manager.explorer.event.RenameEvent;
import com.norvilin.file2.manager.explorer.model.ApkModel;
import com.norvilin.file2.manager.explorer.oncliclk.BottomListner;
import com.norvilin.file2.manager.explorer.utils.BottomSheetFragment;
import com.norvilin.file2.manager.explorer.utils.Constant;
import com.norvilin.file2.manager.explorer.utils.PreferencesManager;
import com.norvilin.file2.manager.explorer.utils.RxBus;
import com.norvilin.file2.manager.explorer.utils.StorageUtils;
import com.norvilin.file2.manager.explorer.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import zip.ZipUtils;

import rx.functions.Action1;

import rx.schedulers.Schedulers;

/**
 * The sort bottom sheet reports the user's choice back through onBottomClick, which is why the
 * class implements BottomListner. Every toolbar and bottom-bar view registers this instance as its
 * click listener, and onClick tells them apart by view id.
 */
public class ApkFragment extends Fragment implements BottomListner, View.OnClickListener {

    private static final String TAG = "ApkFragment";

    /**
     * Root view inflated on the first onCreateView call. It is kept so that later calls reuse the
     * same tree, with its loaded list and RxBus subscription, instead of inflating and subscribing
     * again.
     */
    private View mView;
    public ApkAdapter adapter;
    public AppCompatTextView txtSelect;
    /**
     * Shared list that the adapter, the sorts and every file action read and mutate in place.
     * getApkData replaces the reference with a new list, after which setAdapter has to build a new
     * adapter over it.
     */
    public ArrayList<ApkModel> apkList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Tracks the check-all toggle. setFavourite, setUnFavourite and setSelectionClose reset it to
     * false.
     */
    public boolean isCheckAll = false;
    public LinearLayout llRequestPermission;
    public AppCompatImageView ivMore;
    public AppCompatImageView ivBack;
    private AppCompatImageView imageLock;
    public LinearLayout llEmpty;
    public ImageView ivCheckAll;
    public LinearLayout llBottomOption;
    public RelativeLayout llCheckAll;
    public RelativeLayout llFavourite;
    public RelativeLayout loutSelected;
    public RelativeLayout loutToolbar;
    public LinearLayout loutSend;
    public LinearLayout loutMove;
    public LinearLayout loutDelete;
    public LinearLayout loutCopy;
    public LinearLayout loutMore;
    public LinearLayout loutCompress;
    public ImageView ivUncheck;
    public ImageView ivFavFill;
    public ImageView ivClose;
    public TextView txtHeaderTitle;
    public TextView txtTextMore;
    public ImageView ivFavUnfill;
    public ImageView imgSend;
    public ImageView imgMove;
    public ImageView imgDelete;
    public ImageView imgCopy;
    public ImageView imgMore;
    public ImageView imgCompress;
    public TextView txtTextSend;
    public TextView txtTextMove;
    public TextView txtTextDelete;
    public TextView txtTextCopy;
    public TextView txtTextCompress;
    /**
     * The delete flow and the compress flow share this single dialog. Each sets its own message
     * just before showing it, and the dialog cannot be cancelled by the user, so it stays up until
     * the worker's UI post dismisses it.
     */
    public ProgressDialog loadingDialog;
    /**
     * Index in apkList of the last selected entry, set by setSelectedFile. With several selected
     * items, such as indices 2 and 5, it holds 5. It only means "the selected file" when
     * selected_Item is 1, which is the only case in which rename, details and single-file compress
     * use it.
     */
    public int pos = 0;
    /**
     * True when at least one selected path contains sdCardPath. Delete and compress then check
     * SD-card permission before doing any work.
     */
    public boolean isFileFromSdCard = false;
    public int sdCardPermissionType = 0; //1. delete, 3. compress
    /**
     * initView sets rootPath, compressPath, extractPath and sdCardPath. showCompressDialog stores
     * zip_file_name, the typed name without its extension, before compressfile reads it.
     */
    public String rootPath, sdCardPath, compressPath, extractPath, zip_file_name;
    /**
     * Number of selected entries, recomputed by setSelectedFile and reset to 0 by
     * selectEvent(false). A value of 0 makes the favourite button do nothing. A value of 1 shows
     * rename and details and makes compressfile zip the single file directly.
     */
    public int selected_Item = 0;
    private boolean isFileCopied = true;
    private Dialog dialog;
    private ProgressBar progressbar;
    /**
     * moveFile adds the length of each chunk it writes to this running byte count.
     */
    private int progress;
    private int count = 0;
    private Timer timer;
    private ArrayList<File> selectedFiles = new ArrayList<>();
    private boolean isImageAddedToNewAlbum;
    /**
     * Absolute path of the folder hideFiles moves files into. setBackData later reads it.
     */
    private String destPath;
    /**
     * Host activity, assigned in onAttach. It serves as the Context for views, dialogs,
     * preferences and the content resolver, and runOnUiThread posts go through it.
     */
    FragmentActivity fragmentActivity;


    /**
     * Copies the bytes of source into destination in 4 KiB chunks. FileOutputStream creates the
     * destination or truncates an existing one. Try-with-resources closes both streams even when a
     * read or write throws, and the IOException propagates to the caller.
     */
    private void copyFile(File source, File destination) throws IOException {


        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(destination)) {

            byte[] buffer = new byte[1024 * 4];
            int len;
            // read returns -1 at end of stream, which ends the loop. A full 4 KiB buffer never
            // gets 0 back from read.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }


    }

    /**
     * Skips a null intent and otherwise starts the activity directly. Intent.createChooser and new
     * Intent(...) never return null, so every caller shown here reaches startActivity.
     */
    public static void safeStartActivity(FragmentActivity context, Intent intent) {
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Registers this fragment on RxBus for CopyMoveEvent. distinctUntilChanged drops an event
     * equal to the one before it. One event can carry a list of copied or moved files, which are
     * added if they are APKs, and a list of deleted paths, which are removed; both branches may
     * run for the same event.
     */
    private void copyMoveEvent() {
        RxBus.getInstance().addSubscription(this, RxBus.getInstance()
                .toObservable(CopyMoveEvent.class)
                .subscribeOn(Schedulers.io())
                .distinctUntilChanged()
                .subscribe(new Action1<CopyMoveEvent>() {
                    @Override
                    public void call(CopyMoveEvent data) {
                        if (data.getCopyMoveList() != null) {

                            // An empty list and events whose type is 3 skip the add branch. Only
                            // the delete branch below can then apply.
                            if (data.getCopyMoveList().size() != 0 && data.getType() != 3) {
                                final ArrayList<String> imageList = new ArrayList<>();
                                ArrayList<File> copyMoveImageList = data.getCopyMoveList();
                                if (copyMoveImageList == null) {
                                    copyMoveImageList = new ArrayList<>();
                                }
                                // Formatting and parsing again with this second-precision pattern
                                // drops the milliseconds. For example, 12:30:45.678 becomes
                                // 12:30:45.000, so the date sorts compare entries to the second.
                                final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
                                for (int index = 0; index < copyMoveImageList.size(); index++) {

                                    File imageFile = copyMoveImageList.get(index);

                                    PackageManager apkManager = fragmentActivity.getPackageManager();
                                    String mSize = android.text.format.Formatter.formatShortFileSize(fragmentActivity, imageFile.length());
                                    // An empty file formats as "0 B" and is skipped. The ".apk"
                                    // match is case-sensitive, so "GAME.APK" is also skipped.
                                    if (!mSize.equalsIgnoreCase("0 B") && imageFile.getName().endsWith(".apk")) {

                                        ApkModel apkModel = new ApkModel();
                                        apkModel.setApkName(imageFile.getName());
                                        apkModel.setPath(imageFile.getPath());
                                        apkModel.setSelected(false);
                                        apkModel.setCheckboxVisible(false);
                                        apkModel.setSize(imageFile.length());
                                        try {
                                            Date date = sdf.parse(sdf.format(imageFile.lastModified()));
                                            apkModel.setDate(date);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        String apkPath = imageFile.getName();
                                        // getPackageArchiveInfo returns null when the archive
                                        // cannot be parsed. In that case the entry still gets
                                        // added, but without a package name or icon.
                                        PackageInfo packageInfo = apkManager.getPackageArchiveInfo(imageFile.getPath(), 0);

                                        if (packageInfo != null) {
                                        apkModel.setPackageName(packageInfo.packageName);

                                        try {
                                            // getApplicationIcon finds the package by name only
                                            // when that package is installed on the device.
                                            // Otherwise NameNotFoundException falls back to the
                                            // icon held in the archive's own application info.
                                            Drawable appIcon = fragmentActivity.getPackageManager().getApplicationIcon(packageInfo.packageName);
                                            apkModel.setAppIcon(appIcon);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();

                                            Drawable icon = packageInfo.applicationInfo.loadIcon(apkManager);
                                            apkModel.setAppIcon(icon);
                                        }
                                        }
                                        // The entry goes in at the front, but the sort below
                                        // reorders the whole list, so its final position depends
                                        // on the saved sort type.
                                        apkList.add(0, apkModel);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                                if (apkList != null && apkList.size() != 0) {
                                    // Sort codes are 1 for name A-Z, 2 for name Z-A, 3 for largest
                                    // first, 4 for smallest first, 5 for oldest first and 6 for
                                    // newest first. Any other value, such as one never saved,
                                    // falls back to name A-Z. onBottomClick saves these same
                                    // codes.
                                    int sortType = PreferencesManager.getSortType(fragmentActivity);
                                    if (sortType == 1) {
                                        sortNameAscending();
                                    } else if (sortType == 2) {
                                        sortNameDescending();
                                    } else if (sortType == 3) {
                                        sortSizeDescending();
                                    } else if (sortType == 4) {
                                        sortSizeAscending();
                                    } else if (sortType == 5) {
                                        setDateWiseSortAs(true);
                                    } else if (sortType == 6) {
                                        setDateWiseSortAs(false);
                                    } else {
                                        sortNameAscending();
                                    }

                                }

                                // Without an adapter, setAdapter builds one. It binds only a
                                // non-empty list; an empty list just gets the empty view.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    setAdapter();
                                }

                                if (apkList != null && apkList.size() != 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // Handles the deleted paths an event carries. This runs independently of
                        // the copy or move branch above.
                        if (data.getDeleteList() != null) {
                            if (data.getDeleteList().size() != 0) {


                                final ArrayList<String> imageList = new ArrayList<>();
                                ArrayList<String> copyMoveImageList = data.getDeleteList();
                                if (copyMoveImageList == null) {
                                    copyMoveImageList = new ArrayList<>();
                                }
                                updateDeleteData(copyMoveImageList);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are dropped without logging. Under RxJava's contract an error also
                    // ends this subscription, so later events no longer reach the fragment.
                    @Override
                    public void call(Throwable data) {
                    }
                }));
    }

    /**
     * Turns a duration in milliseconds into "mm:ss", or into "hh:mm:ss" once it reaches an hour.
     * Example: 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, which is "01:02:05".
     * 65,000 ms gives "01:05".
     */
    private String getDurationString(int duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        // Each unit subtracts what the larger units already hold, so minutes range from 0 to 59
        // and so do seconds.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                .toMinutes(duration));

        String minutes_s = "" + minutes;
        String seconds_s = "" + seconds;
        String hours_s = "" + hours;

        if (minutes < 10) {
            minutes_s = "0" + minutes;
        }
        if (seconds < 10) {
            seconds_s = "0" + seconds;
        }

        if (hours < 10) {
            hours_s = "0" + hours;
        }
        // Hours are zero-padded only below 10, so 12 hours prints as "12:00:00". The hours part is
        // left out entirely when it is zero.
        return hours == 0 ? (minutes_s + ":" + seconds_s) : (hours_s + ":" + minutes_s + ":" + seconds_s);
    }

    /**
     * Must run after initView, because every listener is attached to a field that initView
     * assigns.
     */
    private void initOnclick() {
        imageLock.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        llCheckAll.setOnClickListener(this);
        llFavourite.setOnClickListener(this);
        loutCompress.setOnClickListener(this);
        loutCopy.setOnClickListener(this);
        loutDelete.setOnClickListener(this);
        loutMore.setOnClickListener(this);
        loutMove.setOnClickListener(this);
        loutSend.setOnClickListener(this);

    }

    /**
     * Binds the views, starts a background load if storage permission is already granted, creates
     * the app folder with its compress and extract subfolders under the external storage root, and
     * prepares loadingDialog.
     */
    private void initView(View mView) {

        llRequestPermission = mView.findViewById(R.id.ll_requestPermission);
        imageLock = mView.findViewById(R.id.image_lock);
        imgCompress = mView.findViewById(R.id.img_compress);
        imgCopy = mView.findViewById(R.id.img_copy);
        imgDelete = mView.findViewById(R.id.img_delete);
        imgMore = mView.findViewById(R.id.img_more);
        imgMove = mView.findViewById(R.id.img_move);
        imgSend = mView.findViewById(R.id.img_send);
        ivCheckAll = mView.findViewById(R.id.iv_check_all);
        ivFavFill = mView.findViewById(R.id.iv_fav_fill);
        ivFavUnfill = mView.findViewById(R.id.iv_fav_unfill);
        ivMore = mView.findViewById(R.id.iv_more);
        ivUncheck = mView.findViewById(R.id.iv_uncheck);
        llBottomOption = mView.findViewById(R.id.ll_bottom_option);
        llEmpty = mView.findViewById(R.id.ll_empty);
        llRequestPermission = mView.findViewById(R.id.ll_requestPermission);
        llFavourite = mView.findViewById(R.id.ll_favourite);
        loutCompress = mView.findViewById(R.id.lout_compress);
        loutCopy = mView.findViewById(R.id.lout_copy);
        loutDelete = mView.findViewById(R.id.lout_delete);
        loutMore = mView.findViewById(R.id.lout_more);
        loutMove = mView.findViewById(R.id.lout_move);
        loutSelected = mView.findViewById(R.id.lout_selected);
        loutSend = mView.findViewById(R.id.lout_send);
        loutToolbar = mView.findViewById(R.id.lout_toolbar);
        recyclerView = mView.findViewById(R.id.recycler_view);
        txtHeaderTitle = mView.findViewById(R.id.txt_header_title);
        txtSelect = mView.findViewById(R.id.txt_select);
        txtTextCompress = mView.findViewById(R.id.txt_text_compress);
        txtTextCopy = mView.findViewById(R.id.txt_text_copy);
        txtTextDelete = mView.findViewById(R.id.txt_text_delete);
        txtTextMore = mView.findViewById(R.id.txt_text_more);
        txtTextMove = mView.findViewById(R.id.txt_text_move);
        txtTextSend = mView.findViewById(R.id.txt_text_send);
        ivClose = mView.findViewById(R.id.iv_close);
        ivBack = mView.findViewById(R.id.iv_back);
        llCheckAll = mView.findViewById(R.id.ll_check_all);

        // The MediaStore query and the icon extraction in getApkList are too slow for the UI
        // thread. getApkData posts its view updates back when it finishes.
        new Thread(() -> {

            String permission = "android.permission.MANAGE_EXTERNAL_STORAGE";
            if (XXPermissions.isGrantedPermission(fragmentActivity, permission)) {
                getApkData();
            }

        }).start();

        ivUncheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_btn_unseleted));
        ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_btn_selected));
        ivFavFill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_fill));
        ivFavUnfill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_unfill));
        imgMore.setImageDrawable(getResources().getDrawable(R.drawable.ic_more_bottom));

        // The mkdirs results are not checked, so rootPath, compressPath and extractPath are set
        // even when creating the folders fails.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }

        rootPath = file.getPath();

        File compressFile = new File(file.getPath() + "/" + getResources().getString(R.string.compress_file));
        if (!compressFile.exists()) {
            compressFile.mkdirs();
        }

        File extractFile = new File(file.getPath() + "/" + getResources().getString(R.string.extract_file));
        if (!extractFile.exists()) {
            extractFile.mkdirs();
        }

        compressPath = compressFile.getPath();
        extractPath = extractFile.getPath();
        // May be null or empty. setSelectedFile, reNameFile and the other readers check for both
        // before matching paths against it.
        sdCardPath = Utils.getExternalStoragePath(fragmentActivity, true);
        // setCancelable(false) plus setCanceledOnTouchOutside(false) keep back presses and outside
        // taps from closing the dialog while a delete or compress runs. Only code dismisses it.
        loadingDialog = new ProgressDialog(fragmentActivity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Delete file...");
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The isShow flag controls the normal toolbar, while show controls the selection bar together
     * with the bottom options. For example, OnSelected(false, true, 3) hides the toolbar, shows
     * both selection views and sets the text to "3 selected".
     */
    public void OnSelected(boolean isShow, boolean show, int count) {
        if (isShow) {
            loutToolbar.setVisibility(View.VISIBLE);
        } else {
            loutToolbar.setVisibility(View.GONE);
        }

        if (show) {
            loutSelected.setVisibility(View.VISIBLE);
            llBottomOption.setVisibility(View.VISIBLE);
        } else {
            loutSelected.setVisibility(View.GONE);
            llBottomOption.setVisibility(View.GONE);
        }
        txtSelect.setText(count + " selected");
    }

    /**
     * The cast requires the host to be a FragmentActivity. This assignment must happen before
     * onCreateView, which passes fragmentActivity to initView and to the permission check.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentActivity = (FragmentActivity) context;
    }

    /**
     * Inflates, binds and subscribes only the first time. Each later call returns the cached view,
     * so exactly one CopyMoveEvent subscription is made per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_apk, container, false);
            initView(mView);
            initOnclick();


            // Shows the permission banner while MANAGE_EXTERNAL_STORAGE is missing. INVISIBLE
            // keeps the banner's layout space; getApkData later sets it to GONE.
            String permission = "android.permission.MANAGE_EXTERNAL_STORAGE";
            if (!XXPermissions.isGrantedPermission(fragmentActivity, permission)) {
                llRequestPermission.setVisibility(View.VISIBLE);
            } else {
                llRequestPermission.setVisibility(View.INVISIBLE);
            }


            copyMoveEvent();
            return mView;
        } else {
            // A View can have only one parent, and adding the cached view to a new container while
            // it is still attached to the old one throws IllegalStateException. It is detached
            // here first.
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
        }
        return mView;
    }

    /**
     * getApkList runs on the calling thread, a worker thread started by initView or by
     * showPermission. The banner, the new list, sorting and setAdapter are posted to the UI thread.
     */
    public void getApkData() {
        Log.i(TAG, "getApkData: ");

        ArrayList<ApkModel> list = getApkList();
        Log.i(TAG, "getApkData: apkList:" + list.size());

        fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llRequestPermission.setVisibility(View.GONE);
                // Replacing the reference leaves any existing adapter pointing at the old list.
                // The setAdapter call below builds a new adapter over this one.
                apkList = list;


                // The list is sorted before setAdapter runs, so the first frame already shows the
                // saved order.
                if (apkList != null && apkList.size() != 0) {
                    int sortType = PreferencesManager.getSortType(fragmentActivity);
                    if (sortType == 1) {
                        sortNameAscending();
                    } else if (sortType == 2) {
                        sortNameDescending();
                    } else if (sortType == 3) {
                        sortSizeDescending();
                    } else if (sortType == 4) {
                        sortSizeAscending();
                    } else if (sortType == 5) {
                        setDateWiseSortAs(true);
                    } else if (sortType == 6) {
                        setDateWiseSortAs(false);
                    } else {
                        sortNameAscending();
                    }
                }

                setAdapter();
            }
        });

    }


    /**
     * Scans every file row in the external MediaStore and keeps the paths that end in ".apk", lie
     * outside ApiConfig.apkDirectory, are not dot-named and are not empty. The favourite flag
     * comes from an exact path match against the stored favourites. An exception ends the scan
     * early, and the entries collected so far are returned.
     */
    public ArrayList<ApkModel> getApkList() {

        Log.i(TAG, "getApkList: ");

        ArrayList<ApkModel> osList = new ArrayList<>();
        ArrayList<String> favouriteList = PreferencesManager.getFavouriteList(fragmentActivity);
        if (favouriteList == null) {
            favouriteList = new ArrayList<>();
        }

        Cursor c = null;
        try {
            // No selection clause is given, so every indexed file row comes back. The filtering
            // happens in the loop below, and its cost grows with the total number of indexed
            // files.
            c = fragmentActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns.DATA},
                    null, null, null);
            if (c != null && c.moveToFirst()) {
                Log.i(TAG, "getApkList: first if");
                String path;
                int pathColumn = c.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                final SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");

                do {
                    path = c.getString(pathColumn);

                    Log.i(TAG, "getApkList: while:" + path);

                    if (path != null && path.endsWith(".apk")) {

                        // Skips paths under ApiConfig.apkDirectory, the folder hideFiles moves
                        // files into, so moved files stay out of this list.
                        if (!path.startsWith(ApiConfig.apkDirectory)) {
                            Log.i(TAG, "getApkList: second if");

                            File file = new File(path);
                            // A leading dot marks a hidden file name, and such files are skipped.
                            if (!file.getName().startsWith(".")) {
                                // File.length returns 0 for a file that no longer exists, so this
                                // check also drops MediaStore rows that point at deleted files.
                                if (!(file.length() == 0)) {
                                    Log.i(TAG, "getApkList: third if");


                                    ApkModel apkModel = new ApkModel();

                                    apkModel.setApkName(file.getName());
                                    apkModel.setPath(file.getPath());
                                    apkModel.setSelected(false);
                                    apkModel.setSize(file.length());

                                    // Only ParseException is caught here. Any other exception from
                                    // extracting the icons reaches the outer catch, which stops
                                    // the scan and returns the entries gathered before it.
                                    try {
                                        apkModel.setAppIcon(Utils.getAppIconFromApk(fragmentActivity, file.getPath()));
                                        apkModel.setAppIconBitmap(Utils.getAppIconBitmapFromApk(fragmentActivity, file.getPath()));
                                        Date date = sdf.parse(sdf.format(file.lastModified()));
                                        apkModel.setDate(date);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    apkModel.setCheckboxVisible(false);
                                    // Favourites are stored as full path strings, so a file that
                                    // was renamed or moved is no longer matched.
                                    apkModel.setFavorite(favouriteList.contains(file.getPath()));

                                    osList.add(apkModel);
                                }

                            }
                        }
                    }

                } while (c.moveToNext());


            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The cursor is closed on both normal and failed paths. The isClosed check avoids
            // closing it twice.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return osList;
    }

    /**
     * Creates the target folder, then moves each selected file that exists as a regular file into
     * it under the same name. A file already there with that name is truncated and overwritten.
     * The copy runs on the calling thread, while moveFile posts the source deletion to the UI
     * thread.
     */
    public void hideFiles() {
        File file = new File(ApiConfig.apkDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        destPath = file.getAbsolutePath();
        for (ApkModel apkModel : apkList) {
            if (apkModel.isSelected()) {
                File sourceFile = new File(apkModel.getPath());
                if (sourceFile.exists() && sourceFile.isFile()) {
                    moveFile(sourceFile, new File(file, sourceFile.getName()));
                }
            }
        }
    }


    /**
     * For each deleted path, removes the first apkList entry whose path matches ignoring case; the
     * break stops after one match per path. For example, deleting "/a/x.apk" removes an entry
     * stored as "/a/X.apk". When apkList is empty, nothing runs, including the view updates.
     */
    public void updateDeleteData(ArrayList<String> deleteList) {

        if (apkList != null && apkList.size() != 0) {
            for (int index = 0; index < deleteList.size(); index++) {

                for (int index2 = 0; index2 < apkList.size(); index2++) {
                    if (apkList.get(index2).getPath().equalsIgnoreCase(deleteList.get(index))) {
                        apkList.remove(index2);
                        break;
                    }
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                setAdapter();
            }

            if (apkList != null && apkList.size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds a new layout manager and a new adapter on every call and registers both click
     * listeners on it. A tap either toggles selection or installs the APK, and a long press enters
     * selection mode.
     */
    public void setAdapter() {
        if (apkList != null && apkList.size() != 0) {

            recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
            adapter = new ApkAdapter(fragmentActivity, apkList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ApkAdapter.ClickListener() {
                public void startIntentSafely(FragmentActivity context, Intent install) {
                    if (install != null) {
                        context.startActivity(install);
                    }
                }

                @Override
                public void onItemClick(int index, View view) {
                    // An item's checkbox-visible flag marks selection mode. In that mode a tap
                    // toggles the item's selection and recomputes the bars; outside it, the tap
                    // opens the package installer for the file.
                    if (apkList.get(index).isCheckboxVisible()) {
                        if (apkList.get(index).isSelected()) {
                            apkList.get(index).setSelected(false);
                        } else {
                            apkList.get(index).setSelected(true);
                        }
                        adapter.notifyDataSetChanged();
                        setSelectedFile();
                    } else {

                        try {
                            File apkFile = new File(apkList.get(index).getPath());
                            Uri apkURI = FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getPackageName() + ".provider", apkFile);
                            Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);

                            String type = Utils.getMimeTypeFromFilePath(apkList.get(index).getPath());

                            Uri selectedUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                selectedUri = FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getApplicationContext().getPackageName() + ".provider", new File(apkList.get(index).getPath()));
                            } else {
                                selectedUri = Uri.fromFile(new File(apkList.get(index).getPath()));
                            }
                            // The read grant lets the installer open the content URI. setFlags
                            // replaces any flags that were set before.
                            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            install.setDataAndType(selectedUri, type);
                            startIntentSafely(fragmentActivity, install);

                        } catch (Exception e) {
                            // Failures are only logged. These include the IllegalArgumentException
                            // that getUriForFile throws for a path outside the provider's
                            // configured roots.
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Selects the long-pressed entry and shows checkboxes on every entry. This is what
            // puts the list into selection mode for the tap handler above.
            adapter.setOnLongClickListener(new ApkAdapter.LongClickListener() {
                @Override
                public void onItemLongClick(int index, View view) {
                    apkList.get(index).setSelected(true);
                    for (int i = 0; i < apkList.size(); i++) {
                        if (apkList.get(i) != null) {
                            apkList.get(i).setCheckboxVisible(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    setSelectedFile();

                }
            });

        } else {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            setSelectionClose();
        } else if (id == R.id.iv_more) {
            setMoreMenu();
        } else if (id == R.id.ll_check_all) {
            // Turning check-all off clears the selection and goes back to the normal toolbar.
            // Turning it on selects every entry through selectEvent, which also refreshes the
            // counts and the buttons.
            if (isCheckAll) {
                isCheckAll = false;
                selectEvent(false);
                ivCheckAll.setVisibility(View.GONE);

                loutSelected.setVisibility(View.GONE);
                loutToolbar.setVisibility(View.VISIBLE);
            } else {
                isCheckAll = true;
                selectEvent(true);
                ivCheckAll.setVisibility(View.VISIBLE);
            }


        } else if (id == R.id.ll_favourite) {
            // With nothing selected, the favourite button does nothing. Otherwise the filled icon,
            // which setSelectedFile shows only when every selected entry is a favourite, means
            // this tap unfavourites.
            if (selected_Item == 0) {
            } else {
                if (ivFavFill.getVisibility() == View.VISIBLE) {
                    setUnFavourite();
                } else {
                    setFavourite();
                }
            }
        } else if (id == R.id.lout_compress) {
            showCompressDialog();
        } else if (id == R.id.lout_copy) {
            // Shared static flag that tells copy from move: true for copy, false for move. It is
            // set before setCopyMoveOptinOn hands the selected files over to StorageActivity.
            Constant.isCopyData = true;
            setCopyMoveOptinOn();
        } else if (id == R.id.lout_delete) {


            showDeleteDialog();

        } else if (id == R.id.lout_more) {
            showMoreOptionBottom();
        } else if (id == R.id.lout_move) {


            Constant.isCopyData = false;
            setCopyMoveOptinOn();
        } else if (id == R.id.lout_send) {
            sendFile();
        } else if (id == R.id.image_lock) {
            // The lock icon re-runs the permission flow, and the list is reloaded once access is
            // granted.
            showPermission(fragmentActivity);
        }
    }


    /**
     * If MANAGE_EXTERNAL_STORAGE is missing, an explanation dialog comes first and the request
     * follows only on the positive button. Loading starts only when everything asked for is
     * granted. Denied permissions open the system settings screen via startPermissionActivity.
     * When the permission is already held, the list is reloaded directly. Either way the reload
     * runs on a worker thread.
     */
    private void showPermission(Context context) {
// 申请权限
        String permission = "android.permission.MANAGE_EXTERNAL_STORAGE";
        if (!XXPermissions.isGrantedPermission(context, permission)) {

            AlertDialog dlg = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(R.string.申请, null)
                    .setNegativeButton(R.string.拒绝, null)
                    .create();

            dlg.setTitle(context.getString(R.string.申请权限));
            dlg.setMessage(Html.fromHtml(context.getString(R.string.储存权限)));

            // The buttons are wired in the show listener because getButton returns null until the
            // dialog is shown. Setting the listeners directly also replaces the default behaviour
            // of dismissing on any click.
            dlg.setOnShowListener(di -> {
                Button positive = dlg.getButton(Dialog.BUTTON_POSITIVE);
                Button negative = dlg.getButton(Dialog.BUTTON_NEGATIVE);

                positive.setOnClickListener(view -> {

                    dlg.dismiss();

                    XXPermissions.with(context).permission(permission).request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> granted, boolean allGranted) {
                            if (allGranted) {
                                // Reloads on a worker thread, the same way initView does, because
                                // getApkData queries MediaStore on the thread that calls it.
                                new Thread(() -> getApkData()).start();

                            }
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean someDenied) {
                            if (someDenied) {
                                // Opens the system settings screen for the permissions that were
                                // refused.
                                XXPermissions.startPermissionActivity(context, denied);
                            }
                        }
                    });
                });
                negative.setOnClickListener(view -> dlg.dismiss());
            });

            // The width is set after show() because the window attributes are applied to the
            // window that show() has just displayed.
            dlg.show();
            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            // The integer division happens first, so the width is 90% of the screen rounded down
            // to a multiple of 9. For example, 1080 / 10 * 9 = 972 and 1085 / 10 * 9 = 108 * 9 =
            // 972.
            lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dlg.getWindow().setAttributes(lp);
        } else {
            new Thread(() -> getApkData()).start();

        }
    }

    /**
     * Marks every selected entry as a favourite, prepends the paths that were not already
     * favourites to the stored list, clears the selection, toasts the count and saves the list.
     * With three selected of which one is already a favourite, two are added and the toast reads
     * "2 items added to Favourites."
     */
    private void setFavourite() {
        isCheckAll = false;
        ivCheckAll.setVisibility(View.GONE);
        int favouriteItem = 0;
        ArrayList<String> favouriteList = PreferencesManager.getFavouriteList(fragmentActivity);

        if (favouriteList == null) {
            favouriteList = new ArrayList<>();
        }

        for (int index = 0; index < apkList.size(); index++) {

            if (apkList.get(index).isSelected()) {
                if (!apkList.get(index).isFavorite()) {
                    favouriteList.add(0, apkList.get(index).getPath());
                    favouriteItem++;
                }
                apkList.get(index).setFavorite(true);
            }
            apkList.get(index).setSelected(false);
            apkList.get(index).setCheckboxVisible(false);
        }

        adapter.notifyDataSetChanged();
        llBottomOption.setVisibility(View.GONE);
        loutSelected.setVisibility(View.GONE);
        loutToolbar.setVisibility(View.VISIBLE);

        String msg;

        // Only a count of exactly 1 takes the singular wording. A count of 0 uses the plural.
        if (favouriteItem == 1) {
            msg = " item added to Favourites.";
        } else {
            msg = " items added to Favourites.";
        }

        Toast.makeText(fragmentActivity, favouriteItem + msg, Toast.LENGTH_SHORT).show();

        PreferencesManager.setFavouriteList(fragmentActivity, favouriteList);

    }

    /**
     * Clears the favourite flag only on selected entries that were favourites and counts only
     * those. ArrayList.remove(Object) drops the first stored copy of each path. The whole
     * selection is then cleared, as in setFavourite.
     */
    private void setUnFavourite() {
        isCheckAll = false;
        ivCheckAll.setVisibility(View.GONE);
        int favouriteItem = 0;
        ArrayList<String> favouriteList = PreferencesManager.getFavouriteList(fragmentActivity);

        if (favouriteList == null) {
            favouriteList = new ArrayList<>();
        }

        for (int index = 0; index < apkList.size(); index++) {

            if (apkList.get(index).isSelected() && apkList.get(index).isFavorite()) {

                apkList.get(index).setFavorite(false);

                favouriteItem++;

                if (favouriteList.contains(apkList.get(index).getPath())) {
                    favouriteList.remove(apkList.get(index).getPath());
                }
            }

            apkList.get(index).setSelected(false);
            apkList.get(index).setCheckboxVisible(false);
        }

        adapter.notifyDataSetChanged();
        llBottomOption.setVisibility(View.GONE);
        loutSelected.setVisibility(View.GONE);
        loutToolbar.setVisibility(View.VISIBLE);

        String msg;

        if (favouriteItem == 1) {
            msg = " 已从收藏夹中移出。";
        } else {
            msg = " 已从收藏夹中移出。.";
        }

        Toast.makeText(fragmentActivity, favouriteItem + msg, Toast.LENGTH_SHORT).show();

        PreferencesManager.setFavouriteList(fragmentActivity, favouriteList);

    }

    /**
     * Enables a bottom-bar action and tints its icon and label black. setInvisibleButton reverses
     * this.
     */
    private void setVisibleButton(LinearLayout lout, ImageView imgIcon, TextView txtText) {
        lout.setClickable(true);
        lout.setEnabled(true);
        imgIcon.setColorFilter(ContextCompat.getColor(fragmentActivity, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
        txtText.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * The comparison ignores case, so "A.apk" sorts before "b.apk".
     */
    public void sortNameAscending() {
        Collections.sort(apkList, new Comparator<ApkModel>() {
            @Override
            public int compare(ApkModel o1, ApkModel o2) {
                return o1.getApkName().compareToIgnoreCase(o2.getApkName());
            }
        });
    }

    public void sortNameDescending() {
        Collections.sort(apkList, new Comparator<ApkModel>() {
            @Override
            public int compare(ApkModel o1, ApkModel o2) {
                return o2.getApkName().compareToIgnoreCase(o1.getApkName());
            }
        });
    }

    /**
     * With asc true the oldest entries come first. An entry without a date makes compareTo throw
     * NullPointerException, which is caught here, so that pair counts as equal.
     */
    public void setDateWiseSortAs(final boolean asc) {
        Collections.sort(apkList, new Comparator<ApkModel>() {
            @Override
            public int compare(ApkModel o1, ApkModel o2) {
                try {
                    if (!asc) {
                        return o2.getDate().compareTo(o1.getDate());
                    } else {
                        return o1.getDate().compareTo(o2.getDate());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    /**
     * Long.compareTo orders the sizes by value, so the smallest file comes first.
     */
    public void sortSizeAscending() {
        Collections.sort(apkList, new Comparator<ApkModel>() {
            @Override
            public int compare(ApkModel apkModel, ApkModel apkModel2) {
                Long size1 = apkModel.getSize();
                Long size2 = apkModel2.getSize();
                return size1.compareTo(size2);
            }
        });
    }

    public void sortSizeDescending() {
        Collections.sort(apkList, new Comparator<ApkModel>() {
            @Override
            public int compare(ApkModel apkModel, ApkModel apkModel2) {
                Long size1 = apkModel.getSize();
                Long size2 = apkModel2.getSize();
                return size2.compareTo(size1);
            }
        });
    }

    /**
     * Each position applies the same sort as the matching sortType code and saves that code. With
     * an empty list nothing is sorted or saved, and positions outside 1 to 6 are ignored.
     */
    @Override
    public void onBottomClick(int position) {
        switch (position) {
            case 1:
                //a-z
                if (apkList != null && apkList.size() != 0) {
                    sortNameAscending();
                    adapter.notifyDataSetChanged();

                    PreferencesManager.saveToSortType(fragmentActivity, 1);

                }
                break;
            case 2:
                //z-a
                if (apkList != null && apkList.size() != 0) {
                    sortNameDescending();
                    adapter.notifyDataSetChanged();

                    PreferencesManager.saveToSortType(fragmentActivity, 2);

                }
                break;
            case 3:
                //big to small
                if (apkList != null && apkList.size() != 0) {
                    sortSizeDescending();
                    adapter.notifyDataSetChanged();

                    PreferencesManager.saveToSortType(fragmentActivity, 3);

                }
                break;
            case 4:
                //small to big
                if (apkList != null && apkList.size() != 0) {
                    sortSizeAscending();
                    adapter.notifyDataSetChanged();

                    PreferencesManager.saveToSortType(fragmentActivity, 4);

                }
                break;
            case 5:
                //old to new
                if (apkList != null && apkList.size() != 0) {
                    setDateWiseSortAs(true);
                    adapter.notifyDataSetChanged();

                    PreferencesManager.saveToSortType(fragmentActivity, 5);

                }
                break;
            case 6:
                //new to old
                if (apkList != null && apkList.size() != 0) {
                    setDateWiseSortAs(false);
                    adapter.notifyDataSetChanged();

                    PreferencesManager.saveToSortType(fragmentActivity, 6);

                }
                break;
        }
    }

    /**
     * Fills a fresh Constant.pastList with the selected files that still exist, passes along the
     * SD-card flag, and opens StorageActivity with type "CopyMove".
     */
    private void setCopyMoveOptinOn() {
        Constant.isFileFromSdCard = isFileFromSdCard;
        Constant.pastList = new ArrayList<>();
        for (int index = 0; index < apkList.size(); index++) {

            if (apkList.get(index).isSelected()) {
                File file = new File(apkList.get(index).getPath());
                if (file.exists()) {
                    Constant.pastList.add(file);
                }

            }
        }

        // This call has to come after the loop, because setSelectionClose clears every selected
        // flag the loop reads.
        setSelectionClose();

        Intent intent = new Intent(fragmentActivity, StorageActivity.class);
        intent.putExtra("type", "CopyMove");
        safeStartActivity(fragmentActivity, intent);
    }

    private void setInvisibleButton(LinearLayout lout, ImageView imgIcon, TextView txtText) {
        lout.setClickable(false);
        lout.setEnabled(false);
        imgIcon.setColorFilter(ContextCompat.getColor(fragmentActivity, R.color.invisible_color), android.graphics.PorterDuff.Mode.SRC_IN);
        txtText.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    /**
     * Renames the file in place within its parent folder. The SD-card helper handles paths on the
     * card and File.renameTo handles the rest. On success the new path is rescanned, the entry at
     * pos is updated, and a RenameEvent carries the old and new files. pos must still point at the
     * renamed entry.
     */
    public void reNameFile(final File file, String newName) {


        File newFile = new File(file.getParent() + "/" + newName);
        Log.e("1", "file name: " + file.getPath());
        Log.e("2", "file2 name: " + newFile.getPath());
        boolean success;
        // An existing target is refused before any rename is attempted, and the same-name dialog
        // is shown instead.
        if (newFile.exists()) {
            Log.e("rename", "File already exists!");
            showRenameValidationDialog();
            return;
        }

        // The SD-card test is a substring match of the path against sdCardPath. The empty check
        // stops an empty sdCardPath from matching every path.
        if (sdCardPath != null && !sdCardPath.equalsIgnoreCase("") && file.getPath().contains(sdCardPath)) {
            success = StorageUtils.renameFile(file, newName, fragmentActivity);
        } else {
            success = file.renameTo(newFile);
        }

        if (success) {

            Log.e("LOG", "File renamed...");
            // Only the new path is rescanned.
            MediaScannerConnection.scanFile(fragmentActivity,
                    new String[]{newFile.getPath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            // Only the fields that change are updated, and notifyItemChanged redraws just that
            // row.
            apkList.get(pos).setPath(newFile.getPath());
            apkList.get(pos).setApkName(newFile.getName());
            adapter.notifyItemChanged(pos);

            Toast.makeText(fragmentActivity, "重命名文件成功", Toast.LENGTH_SHORT).show();

            RxBus.getInstance().post(new RenameEvent(file, newFile));


        } else {
            Log.e("LOG", "File not renamed...");
        }
    }

    /**
     * setSelectionClose clears the selected flags but not pos, so pos still names the entry chosen
     * before the menu opened. The file is captured once and handed to RenameClickListener.
     */
    public void showRenameDialog() {
        setSelectionClose();

        final File file = new File(apkList.get(pos).getPath());


        final Dialog dialog = new Dialog(fragmentActivity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rename);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        LinearLayout btnOk = dialog.findViewById(R.id.btn_ok);
        LinearLayout btnCancel = dialog.findViewById(R.id.btn_cancel);
        final AppCompatEditText edtFileName = dialog.findViewById(R.id.edt_file_name);

        edtFileName.setText(file.getName());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new RenameClickListener(this, file, edtFileName, dialog));

        dialog.show();
    }


    /**
     * Leaves selection mode: clears the check-all state and every selected and checkbox flag, then
     * hides the selection bars and shows the toolbar. It calls notifyDataSetChanged, so it needs
     * an adapter.
     */
    public void setSelectionClose() {
        isCheckAll = false;
        ivCheckAll.setVisibility(View.GONE);
        for (int index = 0; index < apkList.size(); index++) {
            apkList.get(index).setSelected(false);
            apkList.get(index).setCheckboxVisible(false);
        }
        adapter.notifyDataSetChanged();
        llBottomOption.setVisibility(View.GONE);
        loutSelected.setVisibility(View.GONE);
        loutToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog can only be closed with Yes or No. Yes deletes at once for internal storage. A
     * selection that touches the SD card first needs StorageUtils.checkFSDCardPermission not to
     * return 2; on 2, only a toast appears.
     */
    private void showDeleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
        builder.setMessage("确定要删除?");
        builder.setCancelable(false);

        builder.setPositiveButton(
                Html.fromHtml("<font color='#ffba00'>Yes</font>"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (isFileFromSdCard) {
                            sdCardPermissionType = 1;

                            int result = -1;
                            File file = new File(sdCardPath);
                            result = StorageUtils.checkFSDCardPermission(file, fragmentActivity);

                            if (result != 2) {
                                setDeleteFile();
                            } else {
                                Toast.makeText(fragmentActivity, "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            setDeleteFile();
                        }

                    }
                });

        builder.setNegativeButton(
                Html.fromHtml("<font color='#ffba00'>No</font>"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Shows the loading dialog unless it is already showing, then runs the zip work on a new
     * thread. An IOException from compressfile closes the dialog and the selection and says so.
     */
    public void setcompress() {
        // When the dialog is already showing, its message is left unchanged.
        if (loadingDialog != null && !loadingDialog.isShowing()) {

            loadingDialog.setMessage("Compress file...");
            loadingDialog.show();

        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    compressfile();
                } catch (IOException e) {
                    e.printStackTrace();
                    fragmentActivity.runOnUiThread(() -> {
                        setSelectionClose();
                        loadingDialog.dismiss();
                        Toast.makeText(fragmentActivity, "压缩文件失败", Toast.LENGTH_SHORT).show();
                    });
                }
            }
        }).start();
    }

    /**
     * Runs on the worker thread started by setcompress. One selected file is zipped directly to
     * <compressPath>/<zip_file_name>.zip. Several are first copied into a staging folder <app
     * folder>/.ZIP/<zip_file_name> and that folder is zipped. The toast, the scan, the event and
     * the removal of the staging folders are posted to the UI thread.
     */
    public void compressfile() throws IOException {

        String zipFileName = zip_file_name;

        File fileToZip = null;
        File cmpFile = null;
        // selected_Item is 1 exactly when one file is selected, and then pos is that file's index.
        if (selected_Item == 1) {
            fileToZip = new File(apkList.get(pos).getPath());
            if (!fileToZip.exists()) {
                fileToZip.mkdir();
            }
        } else {

            File appFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
            if (!appFolder.exists()) {
                appFolder.mkdirs();
            }

            // The staging parent folder. It and the per-archive folder inside it are both deleted
            // again after a multi-file zip.
            cmpFile = new File(appFolder.getPath() + "/" + ".ZIP");
            if (!cmpFile.exists()) {
                cmpFile.mkdirs();
            }

            fileToZip = new File(cmpFile.getPath() + "/" + zipFileName);
            if (!fileToZip.exists()) {
                fileToZip.mkdir();
            }

            for (int index = 0; index < apkList.size(); index++) {

                if (apkList.get(index) != null) {
                    ApkModel apkModel = apkList.get(index);

                    if (apkModel.isSelected()) {
                        File file = new File(apkModel.getPath());

                        File newFile = null;

                        newFile = new File(fileToZip.getPath() + "/" + file.getName());

                        // Copies each selected file into the staging folder under its own name.
                        StorageUtils.copyFile(file, newFile, fragmentActivity);
                    }
                }
            }

        }

        String zipPath = "";
        // Both branches give the same file name, because the staging folder is itself named
        // zip_file_name. For example, with the name "apps", the result is <compressPath>/apps.zip.
        if (selected_Item == 1) {
            zipPath = compressPath + "/" + zipFileName + ".zip";
        } else {
            zipPath = compressPath + "/" + fileToZip.getName() + ".zip";
        }

        // This runs on the worker thread. An IOException declared by compressfile propagates to
        // setcompress, which dismisses the dialog and shows a failure toast.
        ZipUtils.zipFolder(fileToZip.getPath(), zipPath, "");
        // Copies into effectively final locals so the UI-thread Runnable below can capture them.
        String finalZipPath = zipPath;
        File finalFileToZip = fileToZip;
        File finalCmpFile = cmpFile;
        fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSelectionClose();
                if (finalZipPath != null) {


                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    Toast.makeText(fragmentActivity, "压缩文件成功", Toast.LENGTH_SHORT).show();
                    MediaScannerConnection.scanFile(fragmentActivity,
                            new String[]{finalZipPath}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    // Announces the new zip path on RxBus to every CopyMoveEvent subscriber,
                    // including this fragment.
                    RxBus.getInstance().post(new CopyMoveEvent(finalZipPath));


                    // Only a multi-file zip created staging copies, so only that case removes
                    // them, first the archive's folder and then the .ZIP parent.
                    if (selected_Item != 1) {

                        boolean success = StorageUtils.deleteFile(finalFileToZip, fragmentActivity);
                        if (success) {
                            MediaScannerConnection.scanFile(fragmentActivity,
                                    new String[]{finalFileToZip.getPath()}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {
                                        }
                                    });
                        }

                        if (finalCmpFile != null) {
                            boolean success2 = StorageUtils.deleteFile(finalCmpFile, fragmentActivity);
                            if (success2) {

                                MediaScannerConnection.scanFile(fragmentActivity,
                                        new String[]{finalCmpFile.getPath()}, null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            public void onScanCompleted(String path, Uri uri) {
                                            }
                                        });
                            }
                        }
                    }
                }

            }

        });

    }

    /**
     * Asks for the archive name. Everything from the first dot onward is dropped, so typing
     * "my.backup.zip" gives "my" and the archive <compressPath>/my.zip.
     */
    private void showCompressDialog() {
        final Dialog dialog = new Dialog(fragmentActivity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_compress);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        LinearLayout btnOk = dialog.findViewById(R.id.btn_ok);
        LinearLayout btnCancel = dialog.findViewById(R.id.btn_cancel);
        final AppCompatEditText edtFileName = dialog.findViewById(R.id.edt_file_name);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!edtFileName.getText().toString().isEmpty()) {
                    String zipName = edtFileName.getText().toString().split("\\.")[0];

                    final File zipFile = new File(compressPath + "/" + zipName + ".zip");
                    // A name already in use keeps the dialog open with a toast, so the user can
                    // type a different one.
                    if (zipFile.exists()) {
                        Toast.makeText(fragmentActivity, "File name already use", Toast.LENGTH_SHORT).show();
                    } else {
                        zip_file_name = zipName;

                        dialog.dismiss();

                        // Same SD-card permission check as the delete flow. The value 3 records
                        // compress as the pending operation.
                        if (isFileFromSdCard) {
                            sdCardPermissionType = 3;

                            int result = -1;
                            File file = new File(sdCardPath);
                            result = StorageUtils.checkFSDCardPermission(file, fragmentActivity);

                            if (result != 2) {
                                setcompress();
                            } else {
                                Toast.makeText(fragmentActivity, "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            setcompress();
                        }
                    }

                } else {
                    Toast.makeText(fragmentActivity, fragmentActivity.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
                }
            }


        });


        dialog.show();
    }

    /**
     * Shows the blocking dialog, then deletes on a worker thread. deleteFile dismisses the dialog
     * from the UI thread when it finishes.
     */
    public void setDeleteFile() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {

            loadingDialog.setMessage("Delete file...");
            loadingDialog.show();

        }
        new Thread(() -> deleteFile()).start();
    }

    /**
     * Runs on a worker thread. The first pass deletes each selected file on disk and rescans its
     * path. The second pass, posted to the UI thread, removes selected entries from apkList. View
     * changes are posted to the UI thread at the end.
     */
    public void deleteFile() {


        if (apkList != null) {
            for (int index = 0; index < apkList.size(); index++) {
                if (apkList.get(index).isSelected()) {
                    File deleteFile = new File(apkList.get(index).getPath());

                    // Entries whose file could not be deleted still count as selected, and the UI
                    // pass below removes them from the list anyway.
                    boolean success = StorageUtils.deleteFile(deleteFile, fragmentActivity);
                    if (success) {

                        MediaScannerConnection.scanFile(fragmentActivity,
                                new String[]{deleteFile.getPath()}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });

                    }
                }


            }
        }


        // The list the adapter shows changes on the UI thread only.
        fragmentActivity.runOnUiThread(() -> {
        // Stepping the index back after a removal makes the loop check the entry that shifted into
        // the freed slot. For [A selected, B selected, C], A is removed at 0, then B at 0, and C
        // is kept.
        if (apkList != null) {
            for (int index = 0; index < apkList.size(); index++) {
                apkList.get(index).setCheckboxVisible(false);

                if (apkList.get(index).isSelected()) {
                    apkList.remove(index);
                    index -= 1;

                }
            }


            // Re-checks positions 1 and 0 after the loop. Any exception from these checks is
            // printed and ignored.
            try {
                if (apkList.size() != 1) {
                    if (1 < apkList.size()) {
                        if (apkList.get(1).isSelected()) {
                            apkList.remove(1);
                        }
                    }
                }

                if (apkList.size() != 0) {
                    if (apkList.get(0).isSelected()) {
                        apkList.remove(0);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        });

        // Posts from one worker thread to the main looper run in order, so this refresh sees the
        // list after the removal pass above.
        fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OnSelected(true, false, 0);
                llBottomOption.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (apkList != null && apkList.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
                Toast.makeText(fragmentActivity, "删除文件成功", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The back arrow calls this. In selection mode it leaves selection; otherwise it hands the
     * back press to the activity.
     */
    public void onBackPressed() {
        if (loutSelected.getVisibility() == View.VISIBLE) {
            setSelectionClose();
        } else {
            fragmentActivity.onBackPressed();
        }
    }

    /**
     * Shows the storage menu without the hidden-files and create-folder items. Sort opens a
     * BottomSheetFragment that hands the choice to onBottomClick.
     */
    public void setMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(fragmentActivity, ivMore);
        popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_hidden).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menu_create_folder).setVisible(false);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_sort) {

                    BottomSheetFragment fragment = new BottomSheetFragment();
                    fragment.setListener(ApkFragment.this);

                    fragment.show(fragmentActivity.getSupportFragmentManager(), fragment.getTag());
                }
                // Returning false leaves the item unconsumed. Only the sort item does anything
                // here.
                return false;
            }
        });

        popupMenu.show();
    }

    /**
     * Shares every selected file as a FileProvider content URI with a generic MIME type through a
     * chooser. The Send button is disabled while nothing is selected, so an empty share is not
     * offered from it.
     */
    public void sendFile() {

        ArrayList<Uri> files = new ArrayList<Uri>();
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        for (int index = 0; index < apkList.size(); index++) {

            if (apkList.get(index).isSelected()) {
                File file = new File(apkList.get(index).getPath());
                files.add(FileProvider.getUriForFile(fragmentActivity, fragmentActivity.getPackageName() + ".provider", file));
            }
        }

        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // NEW_TASK allows the chooser to start as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safeStartActivity(fragmentActivity, Intent.createChooser(intent, "Share with..."));

    }

    /**
     * With true, every entry is selected and setSelectedFile refreshes the counts and the buttons.
     * With false, selection flags and checkboxes are cleared and selected_Item drops to 0, but the
     * toolbar changes are left to the caller.
     */
    private void selectEvent(boolean isShow) {
        if (isShow) {
            for (int i = 0; i < apkList.size(); i++) {
                apkList.get(i).setSelected(true);

            }
            adapter.notifyDataSetChanged();

            setSelectedFile();

        } else {
            for (int i = 0; i < apkList.size(); i++) {
                apkList.get(i).setSelected(false);
                apkList.get(i).setCheckboxVisible(false);

            }
            adapter.notifyDataSetChanged();
            llBottomOption.setVisibility(View.GONE);
            selected_Item = 0;
        }
    }

    /**
     * Derives the selection state from the flags: the count, pos as the last selected index, and
     * whether any selected path is on the SD card. It then enables or disables the bottom actions.
     * The favourite button appears only when the selection is all favourites, with a filled icon,
     * or all non-favourites, with an empty one; a mixed selection such as two favourites and one
     * other hides it.
     */
    public void setSelectedFile() {
        boolean isSelected = false;
        int selectFile = 0;
        boolean favouritSelected = false;
        boolean fromSdCard = false;

        // These lists are only used by their sizes, as counts of selected favourites and selected
        // non-favourites.
        ArrayList<Integer> unFavouriteList = new ArrayList<>();
        ArrayList<Integer> favouriteList = new ArrayList<>();

        for (int index = 0; index < apkList.size(); index++) {

            if (apkList.get(index).isSelected()) {
                isSelected = true;
                selectFile++;

                // The last selected index wins, and pos keeps its old value when nothing is
                // selected.
                pos = index;

                if (apkList.get(index).isFavorite()) {
                    favouriteList.add(1);
                } else {
                    unFavouriteList.add(0);
                }

                if (!fromSdCard) {

                    if (sdCardPath != null && !sdCardPath.equalsIgnoreCase("")) {
                        // Once one selected path on the card is found, the remaining entries are
                        // not tested again.
                        if (apkList.get(index).getPath().contains(sdCardPath)) {
                            fromSdCard = true;
                        }
                    }
                }
            }
        }

        if (unFavouriteList.size() == 0 && favouriteList.size() != 0) {
            isSelected = true;
            favouritSelected = true;
        } else {
            if (unFavouriteList.size() != 0 && favouriteList.size() == 0) {
                isSelected = true;
            } else {
                isSelected = false;
            }
        }

        isFileFromSdCard = fromSdCard;

        boolean finalIsSelected = isSelected;
        // Deselecting the last item leaves selection mode altogether. setSelectionClose resets the
        // checkboxes and the toolbar.
        if (selectFile == 0) {
            OnSelected(true, false, selectFile);
            setSelectionClose();
        } else {
            OnSelected(false, true, selectFile);
        }

        selected_Item = selectFile;

        if (selectFile == 0) {


            setInvisibleButton(loutSend, imgSend, txtTextSend);
            setInvisibleButton(loutMove, imgMove, txtTextMove);
            setInvisibleButton(loutDelete, imgDelete, txtTextDelete);
            setInvisibleButton(loutCopy, imgCopy, txtTextCopy);
            setInvisibleButton(loutMore, imgMore, txtTextMore);
            setInvisibleButton(loutCompress, imgCompress, txtTextCompress);
            ivFavUnfill.setVisibility(View.GONE);
            ivFavFill.setVisibility(View.GONE);
            llFavourite.setVisibility(View.GONE);

        } else {

            setVisibleButton(loutSend, imgSend, txtTextSend);
            setVisibleButton(loutMove, imgMove, txtTextMove);
            setVisibleButton(loutDelete, imgDelete, txtTextDelete);
            setVisibleButton(loutCopy, imgCopy, txtTextCopy);
            setVisibleButton(loutMore, imgMore, txtTextMore);
            setVisibleButton(loutCompress, imgCompress, txtTextCompress);

            if (finalIsSelected) {
                llFavourite.setVisibility(View.VISIBLE);

                if (favouritSelected) {
                    ivFavFill.setVisibility(View.VISIBLE);
                    ivFavUnfill.setVisibility(View.GONE);
                } else {
                    ivFavFill.setVisibility(View.GONE);
                    ivFavUnfill.setVisibility(View.VISIBLE);
                }

            } else {
                llFavourite.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Rename and details work on the single entry at pos, so they are shown only when exactly one
     * item is selected.
     */
    private void showMoreOptionBottom() {
        PopupMenu popupMenu = new PopupMenu(fragmentActivity, loutMore);

        popupMenu.getMenuInflater().inflate(R.menu.storage_more_menu, popupMenu.getMenu());

        if (selected_Item == 1) {
            popupMenu.getMenu().findItem(R.id.menu_rename).setVisible(true);
            popupMenu.getMenu().findItem(R.id.menu_details).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.menu_rename).setVisible(false);
            popupMenu.getMenu().findItem(R.id.menu_details).setVisible(false);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.menu_details) {
                    showDetailDialog();
                } else if (itemId == R.id.menu_rename) {
                    showRenameDialog();
                } else if (itemId == R.id.menu_share) {
                    sendFile();
                }
                return false;
            }
        });

        popupMenu.show();
    }

    /**
     * Deletes the destPath folder unless isImageAddedToNewAlbum is set. File.delete fails and
     * returns false on a folder that still holds files.
     */
    public void setBackData() {
        if (!isImageAddedToNewAlbum) {
            final File file = new File(destPath);
            if (file.exists()) {
                file.delete();
            }
        }
        Intent result = new Intent().putExtra("hidden_result", isImageAddedToNewAlbum);
    }

    /**
     * The progress bar's maximum is the sum of the file lengths in bytes, and moveFile adds its
     * written chunks to progress.
     */
    private void showProgressDialog(ArrayList<File> list) {
        dialog = new Dialog(fragmentActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_progress);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        progressbar = dialog.findViewById(R.id.progress_bar);


        int totalSize = 0;
        for (final File file : list) {
            totalSize += (int) file.length();
        }

        progressbar.setMax(totalSize);


        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void publishProgress(int count) {
        if (dialog != null) {
            dialog.isShowing();
        }
    }


    /**
     * Shows name, path, MIME type, size and modification time for the entry at pos. Resolution is
     * filled in only for image types, and duration only for video types; otherwise both rows stay
     * hidden.
     */
    public void showDetailDialog() {

        final Dialog dialog = new Dialog(fragmentActivity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_details);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final File file = new File(apkList.get(pos).getPath());

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView txtFormat = dialog.findViewById(R.id.txt_format);
        TextView txtTime = dialog.findViewById(R.id.txt_time);
        TextView txtResolution = dialog.findViewById(R.id.txt_resolution);
        TextView txtFileSize = dialog.findViewById(R.id.txt_file_size);
        TextView txtDuration = dialog.findViewById(R.id.txt_duration);
        TextView txtPath = dialog.findViewById(R.id.txt_path);
        LinearLayout loutDuration = dialog.findViewById(R.id.lout_duration);
        LinearLayout loutResolution = dialog.findViewById(R.id.lout_resolution);

        loutResolution.setVisibility(View.GONE);
        loutDuration.setVisibility(View.GONE);


        TextView btnOk = dialog.findViewById(R.id.btn_ok);

        if (file.exists()) {

            txtTitle.setText(file.getName());
            txtPath.setText(file.getPath());

            String type = Utils.getMimeTypeFromFilePath(file.getPath());
            txtFormat.setText(type);

            String length = Formatter.formatShortFileSize(fragmentActivity, file.length());
            txtFileSize.setText(length);

            // HH is a 24-hour field but "a" still adds the marker, so 14:05 prints as "14:05 PM".
            txtTime.setText(new SimpleDateFormat("MMM dd, yyyy HH:mm a").format(file.lastModified()));


            if (file.isDirectory()) {
                loutResolution.setVisibility(View.GONE);
                loutDuration.setVisibility(View.GONE);
            } else {


                if (type != null && type.contains("image")) {
                    int imageHeight, imageWidth;

                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decoding bounds only fills outWidth and outHeight without allocating
                        // pixels. Both are -1 when the file cannot be decoded.
                        options.inJustDecodeBounds = true;

                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                        imageHeight = options.outHeight;
                        imageWidth = options.outWidth;
                        txtResolution.setText(imageWidth + " x " + imageHeight);

                        loutResolution.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loutResolution.setVisibility(View.GONE);
                    }
                } else if (type != null && type.contains("video")) {
                    int width, height;
                    try {

                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(file.getPath());

                        // extractMetadata returns null for a missing key. parseInt then throws,
                        // and the catch hides both rows.
                        height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                        int millSecond = (int) duration;
                        txtDuration.setText(getDurationString(millSecond));


                        txtResolution.setText(width + "X" + height);

                        loutResolution.setVisibility(View.VISIBLE);
                        loutDuration.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loutResolution.setVisibility(View.GONE);
                        loutDuration.setVisibility(View.GONE);
                    }

                }

            }
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * reNameFile shows this dialog when the target name already exists. It has only an OK button,
     * which dismisses it.
     */
    private void showRenameValidationDialog() {
        final Dialog dialog = new Dialog(fragmentActivity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rename_same_name_validation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        LinearLayout btnOk = dialog.findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Copies the source to newFile in 1 KiB chunks and posts a ProgressRunnable after each chunk.
     * It then broadcasts a media scan for the copy and posts the removal of the source to the UI
     * thread. A failed copy skips the scan and the removal, so the source stays in place.
     */
    public void moveFile(File sourceFile, File newFile) {
        try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
             FileOutputStream fileOutputStream = new FileOutputStream(newFile)) {
            int bufferSize;
            byte[] bufffer = new byte[1024];
            while ((bufferSize = fileInputStream.read(bufffer)) > 0) {
                fileOutputStream.write(bufffer, 0, bufferSize);
                // Accumulates across calls, so after hideFiles has moved several files it holds
                // their combined size.
                progress += bufferSize;
                fragmentActivity.runOnUiThread(new ProgressRunnable());
            }
            fileOutputStream.close();
            isFileCopied = true;

            fragmentActivity.runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                   final Uri contentUri = Uri.fromFile(newFile);
                                                   mediaScanIntent.setData(contentUri);
                                                   fragmentActivity.sendBroadcast(mediaScanIntent);
                                               }
                                           }
            );
            fileInputStream.close();

            // The source is removed only after the copy loop has finished without an exception.
            fragmentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    deleteFilePath(sourceFile);

                }
            });
            isFileCopied = true;
        } catch (Exception error) {
            error.printStackTrace();
            isFileCopied = true;
        }
    }

    /**
     * Removes the MediaStore row whose DATA column equals the path, and deletes the file itself if
     * it still exists. It runs on the UI thread, which is why a failure can be shown directly as a
     * toast.
     */
    public void deleteFilePath(File path) {
        try {
            final String where = MediaStore.MediaColumns.DATA + "=?";
            final String[] selectionArgs = new String[]{
                    path.getAbsolutePath()
            };
            final ContentResolver contentResolver = fragmentActivity.getContentResolver();
            final Uri filesUri = MediaStore.Files.getContentUri("external");


            // delete file using content resolver
            contentResolver.delete(filesUri, where, selectionArgs);

            // if file still exists
            if (path.exists()) {
                // delete file using content resolver
                contentResolver.delete(filesUri, where, selectionArgs);

                // Deletes the file on disk when removing the index row has left it in place.
                path.delete();
            }


        } catch (Exception e) {
            Toast.makeText(fragmentActivity, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * moveFile posts one of these to the UI thread after every chunk it writes. Its run method is
     * empty.
     */
    public class ProgressRunnable implements Runnable {
        @Override
        public void run() {
        }
    }

}
