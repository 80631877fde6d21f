/*
 * Shows a grid of pictures whose addresses come from a remote JSON file. onCreate binds the views,
 * styles the bars and toolbar, then sends one GET request. The callback reads the "data" array
 * with AppActivity.listOf, collects each entry's "url" as text, and hands that list to
 * WebPictureActivity's PictureAdapter.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The avatar pictures listed in the tool list's avatar file, in a grid.
 */
public class Avatar1Activity extends BaseActivity {

    /**
     * Remote JSON file whose "data" array holds one object per picture, each read for its "url"
     * key.
     */
    public static final String AVATAR_URL = "https://gitee.com/exampleuser/tools/raw/master/avatar.json";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar1);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.头像大全));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Three columns per row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        HttpRequest.build(this, AVATAR_URL).addHeaders("Charset", "UTF-8").setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String result, Exception exception) {
                List<Object> pictures = new ArrayList<>();
                // listOf never returns null, so a failed request only leaves the grid empty.
                for (HashMap<String, Object> avatar : AppActivity.listOf(result, "data")) {
                    // An entry with no url adds the text "null" to the list instead of being
                    // skipped.
                    pictures.add(String.valueOf(avatar.get("url")));
                }
                // The adapter is created only once the answer has arrived, so nothing is shown
                // before then.
                rv.setAdapter(new WebPictureActivity.PictureAdapter(pictures));
            }
        }).doGet();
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
