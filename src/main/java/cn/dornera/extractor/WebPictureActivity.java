/*
 * Fetches the page typed into the text field, collects the source of every img element and shows
 * those pictures in a two-column grid. A tap on the button checks the address, shows the shared
 * progress dialog and starts a GET request. The response callback closes the dialog, parses the
 * HTML with the page address as base so that relative sources become absolute links, and installs
 * a fresh PictureAdapter. Each grid cell then downloads its own picture through loadPicture on a
 * background thread, and the view's tag is used to drop results that arrive after the cell was
 * reused.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import common.DialogHolder;

/**
 * Fetches the typed web page and shows every picture it holds in a grid.
 */
public class WebPictureActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these views, so they can be used only after that call.
     */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_picture);
        // Binding must come after setContentView, because the annotated ids are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.网页图片提取));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is expected to
        // exist; requireNonNull turns its absence into an immediate exception.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new GridLayoutManager(this, 2));
        fab.setOnClickListener(v -> {
            String page = String.valueOf(textInputEditText.getText()).trim();
            if (!page.matches("(?i)https?://\\S+")) {
                textInputLayout.setError(getString(R.string.请输入网址));
                return;
            }
            // Clears the error left by an earlier bad address once the address is valid.
            textInputLayout.setErrorEnabled(false);
            // While the dialog is up a request is already running, so further taps are ignored
            // instead of starting a second request.
            if (DialogHolder.isShowing(this)) {
                return;
            }
            DialogHolder.show(this);
            HttpRequest.build(this, page)
                    .addHeaders("Charset", "UTF-8")
                    .setResponseListener(new ResponseListener() {
                        @Override
                        public void onResponse(String result, Exception exception) {
                            // The dialog is closed before the result is checked, so it also closes
                            // when the fetch fails.
                            DialogHolder.dialog.dismiss();
                            if (result == null) {
                                textInputLayout.setError(getString(R.string.获取失败));
                                return;
                            }
                            List<Object> pictures = new ArrayList<>();
                            for (Element img : Jsoup.parse(result, page).select("img[src]")) {
                                pictures.add(img.absUrl("src"));
                            }
                            // Each fetch replaces the grid with a new adapter instead of adding to
                            // the old one.
                            rv.setAdapter(new PictureAdapter(pictures));
                        }
                    })
                    .doGet();
        });
    }

    /**
     * Downloads the picture off the main thread and shows it, unless the view was bound to
     * another picture meanwhile.
     */
    public static void loadPicture(ImageView view, String url) {
        // The tag records which picture this view should show now; a later bind overwrites it.
        view.setTag(url);
        new Thread(() -> {
            Bitmap bitmap = null;
            // A failed download or decode leaves bitmap null, so the view keeps the empty image
            // the adapter set.
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {

            }
            // The value is copied into a final local because the lambda below can capture only
            // effectively final variables.
            Bitmap picture = bitmap;
            // post runs the update on the UI thread, and the tag check drops a bitmap whose view
            // has since been bound to another link or to a bitmap.
            view.post(() -> {
                if (picture != null && url.equals(view.getTag())) {
                    view.setImageBitmap(picture);
                }
            });
        }).start();
    }

    /**
     * Pictures given as bitmaps or as links to load.
     */
    public static class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

        /**
         * Entries are either Bitmap or String; any other type would fail the String cast in
         * onBindViewHolder.
         */
        public List<Object> _data;

        public PictureAdapter(List<Object> data) {
            _data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView img = (ImageView) holder.itemView;
            Object picture = _data.get(position);
            if (picture instanceof Bitmap) {
                // Clearing the tag makes any download still running for this reused view discard
                // its result.
                img.setTag(null);
                img.setImageBitmap((Bitmap) picture);
            } else {
                // Empties the reused view so that it does not show the previous row's picture
                // while the new one loads.
                img.setImageDrawable(null);
                loadPicture(img, (String) picture);
            }
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The screen is set up in onCreate and creates no presenter, so these hooks do nothing.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
