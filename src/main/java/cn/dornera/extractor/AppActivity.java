/*
 * Shows a list of apps fetched as JSON and opens the page of whichever app the user taps. onCreate
 * binds the views, styles the system bars and toolbar, then sends one GET request. Its callback
 * turns the answer's "data" array into maps with listOf and gives them to TextAdapter, whose rows
 * show "name" over "description" and pass the tapped map to an ItemClick. listOf and TextAdapter
 * are public and static, and other screens reuse them for their own JSON lists.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The recommended apps from the tool list's app file: name and description, a tap opens the
 * app's page.
 */
public class AppActivity extends BaseActivity {

    /**
     * Remote JSON file whose "data" array holds one object per app, each read for its "name",
     * "description" and "url" keys.
     */
    public static final String APP_LIST_URL = "https://gitee.com/exampleuser/tools/raw/master/app.json";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // Must come after setContentView, because the bound fields are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.应用推荐));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here;
        // requireNonNull turns an unexpected null into an immediate failure.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        // The list stays empty until the answer arrives, because the adapter is set only inside
        // the callback.
        HttpRequest.build(this, APP_LIST_URL).addHeaders("Charset", "UTF-8").setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String result, Exception exception) {
                // listOf gives an empty list, not null, for a failed or malformed answer, so the
                // adapter below is built in every case.
                ArrayList<HashMap<String, Object>> apps = listOf(result, "data");
                // A tap opens the entry's "url" with ACTION_VIEW; when an entry has no url,
                // String.valueOf yields the text "null" and that is what gets parsed.
                rv.setAdapter(new TextAdapter(apps, "name", "description", item ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(item.get("url")))))));
            }
        }).doGet();
    }

    /**
     * The list under the key of a JSON object, empty when the answer is missing or not such JSON.
     */
    public static ArrayList<HashMap<String, Object>> listOf(String json, String key) {
        // Any exception, including the one raised when Gson returns null for null or empty input,
        // is swallowed and falls through to the empty list.
        try {
            // Gson turns nested JSON into its own generic map and list types, so the value under
            // the key is written back to JSON and parsed again to get HashMap rows.
            HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get(key)),
                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
            // A missing key serializes to "null", which parses back to null, so this check sends
            // that case to the empty list as well.
            if (list != null) {
                return list;
            }
        } catch (Exception e) {

        }
        return new ArrayList<>();
    }

    /**
     * Receives the whole row map, so callers can pick out whichever keys they need.
     */
    public interface ItemClick {
        void onClick(HashMap<String, Object> item);
    }

    /**
     * Two lines per entry: the title key above, the text key below.
     */
    public static class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {

        /**
         * The list is kept as given, not copied, so a caller that changes it must notify the
         * adapter itself.
         */
        public List<HashMap<String, Object>> _data;
        public String titleKey;
        public String textKey;
        public ItemClick click;

        public TextAdapter(List<HashMap<String, Object>> data, String titleKey, String textKey, ItemClick click) {
            _data = data;
            this.titleKey = titleKey;
            this.textKey = textKey;
            this.click = click;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's two-line item layout supplies the text1 and text2 views that
            // onBindViewHolder fills.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A key missing from the entry shows as the text "null", because String.valueOf is
            // applied to the map lookup.
            HashMap<String, Object> item = _data.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(String.valueOf(item.get(titleKey)));
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(String.valueOf(item.get(textKey)));
            // With no ItemClick the listener is cleared, so a recycled row never keeps a listener
            // from an earlier bind.
            holder.itemView.setOnClickListener(click == null ? null : v -> click.onClick(item));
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

    /**
     * These screens do their setup in onCreate and need no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Left empty because onCreate already does all the view setup.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
