/*
 * Turns typed text into a picture and puts each new one at the top of a list. The fab checks that
 * text was entered, calls makePicture, inserts the result at index 0 of the pictures list, and
 * tells the adapter about it. The adapter was given the same list, so each insert has to be
 * followed by notifyItemInserted to show up on screen.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Makes a still picture of the typed text, white on the app colour, and adds it on top of the
 * list.
 */
public class GifmakerPictureActivity extends BaseActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * The adapter holds this same list, so it may only change together with an adapter
     * notification.
     */
    private final List<Object> pictures = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifmaker_picture);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.文字图片制作));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new WebPictureActivity.PictureAdapter(pictures));
        fab.setOnClickListener(v -> {
            // Empty input shows an error and makes no picture, which also keeps makePicture away
            // from a text with zero width.
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError(getString(R.string.请输入文字));
                return;
            }
            // Clears any earlier error once valid text is entered.
            textInputLayout.setErrorEnabled(false);
            // Newest picture goes first.
            pictures.add(0, makePicture(String.valueOf(textInputEditText.getText())));
            // Notifying a single insert animates the new row instead of rebinding the whole list.
            rv.getAdapter().notifyItemInserted(0);
            // Keeps the new picture in view even after the list has been scrolled down.
            rv.scrollToPosition(0);
        });
    }

    /**
     * Sizes the bitmap to the text plus padding on every side: at density 2 the text size is 64px
     * and the padding 32px, so text measuring 300px gives a width of 300 + 64 = 364, and the
     * height is the font spacing + 64.
     */
    public Bitmap makePicture(String text) {
        float density = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(32 * density);
        int padding = (int) (16 * density);
        int width = (int) paint.measureText(text) + 2 * padding;
        int height = (int) (paint.getFontSpacing() + 2 * padding);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(getResources().getColor(R.color.appbarColor));
        // ascent is negative, so padding - ascent puts the baseline low enough for the tops of the
        // tallest glyphs to sit exactly one padding below the top edge.
        canvas.drawText(text, padding, padding - paint.ascent(), paint);
        return picture;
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
