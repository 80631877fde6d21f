/*
 * Fetches one remote JSON file and fills two lists from it: rv shows the "heroes" array as name
 * over role, and rv1 shows the "items" array as name over price. Both lists reuse
 * AppActivity.listOf and AppActivity.TextAdapter, with no click handling.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;

import java.util.Objects;

/**
 * The game's (王者荣耀, package "sgame") two lists from the tool list's game file: the heroes with
 * their roles in rv, the items with their prices in rv1.
 */
public class SgameActivity extends BaseActivity {

    /**
     * Remote JSON file read for its "heroes" and "items" arrays.
     */
    public static final String GAME_URL = "https://gitee.com/exampleuser/tools/raw/master/sgame.json";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.rv1)
    public RecyclerView rv1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.王者荣耀));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each RecyclerView needs its own layout manager; the two cannot share one instance.
        rv1.setLayoutManager(new LinearLayoutManager(this));
        // A single GET fills both lists, so one failed request leaves both empty.
        HttpRequest.build(this, GAME_URL).addHeaders("Charset", "UTF-8").setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String result, Exception exception) {
                // Passing null as the click makes the rows display only; a missing array gives an
                // empty list instead of an error.
                rv.setAdapter(new AppActivity.TextAdapter(AppActivity.listOf(result, "heroes"), "name", "role", null));
                rv1.setAdapter(new AppActivity.TextAdapter(AppActivity.listOf(result, "items"), "name", "price", null));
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
