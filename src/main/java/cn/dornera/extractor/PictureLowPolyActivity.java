/*
 * Shows a picture the user picks and then has it redrawn in low-poly form. The fab starts a system
 * content picker for images; onActivityResult decodes the chosen picture into img, and once img
 * has been laid out again it shows a loading dialog and starts a TriangulationThread on this
 * activity. The views are looked up with findViewById right after setContentView, unlike the other
 * screens that use ButterKnife.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;
import app.braretia.TriangulationThread;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.dornera.extractor.base.BaseActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;

import java.io.InputStream;
import java.util.Objects;

import common.DialogHolder;

/**
 * The low-poly picture: the picked picture is shown in img, then TriangulationThread redraws it
 * as coloured Delaunay triangles while the progress dialog is up.
 */
public class PictureLowPolyActivity extends BaseActivity {

    /**
     * Request code that onActivityResult checks, so results started for other requests are
     * ignored.
     */
    public static final int PICK_PICTURE = 1;

    public ViewGroup root;
    public Toolbar toolbar;
    public ImageView img;
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_low_poly);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        fab = findViewById(R.id.fab);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.低多边形图片));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Any app that can return content of an image type may answer the request.
        fab.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other requests and results carrying no content address all end here
        // without changing anything.
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picture;
        // The stream is closed by try-with-resources whether decoding succeeds or fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // An unreadable address is treated like an undecodable picture: both leave picture
            // null.
            picture = null;
        }
        if (picture == null) {
            return;
        }
        img.setImageBitmap(picture);
        // The thread reads the drawn view when it is built, so it is built once img has been laid out again.
        img.post(() -> {
            // The dialog is shown before the thread starts, so it is already up while the work
            // runs.
            DialogHolder.showLoading(this);
            new TriangulationThread(this).start();
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
