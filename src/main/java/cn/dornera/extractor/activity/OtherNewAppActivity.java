/*
 * Lists the recommended apps passed in the Parcelable array extra "mList" and opens an app's link
 * when its row is tapped. onCreate inflates the layout; initView then sets up the toolbar, and
 * initData reads the extra into mList and attaches the adapter. The inner adapter reads that same
 * list for its count and its rows. A missing extra gives an empty list, and tapping a row without
 * a link does nothing.
 */
package cn.dornera.extractor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BasePresenter;

import cn.dornera.extractor.R;
import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.bean.NewAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended apps handed over in the extra "mList": each row shows the app's name and
 * description, and a tap opens its link.
 */
public class OtherNewAppActivity extends BaseActivity {

    /**
     * Never null once initData has run; the adapter reads it directly, so it must be set before
     * the adapter is attached.
     */
    private List<NewAppBean.NewAppBeanData> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_new_app);
        // The toolbar is set up first, then the list is filled.
        initView();
        initData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.other_new_app_title);
        setSupportActionBar(toolbar);
        // The toolbar was just installed as the action bar, so getSupportActionBar is expected to
        // return it here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        ArrayList<NewAppBean.NewAppBeanData> list = getIntent().getParcelableArrayListExtra("mList");
        mList = list == null ? new ArrayList<>() : list;
        RecyclerView rv = findViewById(R.id.rv_new_app);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new NewAppAdapter());
    }

    private void openLink(NewAppBean.NewAppBeanData app) {
        // TextUtils.isEmpty treats null and "" alike, so an app without a link is not opened.
        if (TextUtils.isEmpty(app.getXiaomiShareUrl())) {
            return;
        }
        // The link is handed to whichever app handles ACTION_VIEW for that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getXiaomiShareUrl())));
    }

    /**
     * An inner, non-static class, so it can read the activity's mList and call its openLink.
     */
    private class NewAppAdapter extends RecyclerView.Adapter<NewAppAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView describe;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_app_name);
                describe = itemView.findViewById(R.id.tv_app_describe);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            NewAppBean.NewAppBeanData app = mList.get(position);
            holder.name.setText(app.getAppName());
            holder.describe.setText(app.getAppDescribe());
            // The listener is set on each bind, so a recycled row always opens the app it
            // currently shows.
            holder.itemView.setOnClickListener(v -> openLink(app));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
