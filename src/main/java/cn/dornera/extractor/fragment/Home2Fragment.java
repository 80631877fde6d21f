/*
 * Tool menu page: a RecyclerView of twelve entries, each pairing a title string with the screen it
 * opens, bound by the inner adapter. onViewCreated attaches the adapter and then sets the layout
 * manager through updateData. updateData is public, so it can be run again later to switch between
 * grid and list without rebuilding the adapter.
 */
package cn.dornera.extractor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dornera.extractor.AbbreviatedActivity;
import cn.dornera.extractor.AppActivity;
import cn.dornera.extractor.Avatar1Activity;
import cn.dornera.extractor.GifmakerPictureActivity;
import cn.dornera.extractor.MainActivity;
import cn.dornera.extractor.PictureLowPolyActivity;
import cn.dornera.extractor.R;
import cn.dornera.extractor.SgameActivity;
import cn.dornera.extractor.ShortUrlActivity;
import cn.dornera.extractor.SmallDigitActivity;
import cn.dornera.extractor.WebPictureActivity;
import cn.dornera.extractor.dome.DomeActivity;
import cn.dornera.extractor.test.TestActivity;

/**
 * The tools page (功能): one entry per tool screen, in a grid or a list as the stored "ym" says
 * (1 grid, 2 list; written by MyCenterFragment).
 */
public class Home2Fragment extends Fragment {

    /**
     * Parallel to screens: entry i shows titles[i] and opens screens[i], so both arrays must keep
     * the same length and order. The item count comes from this array.
     */
    public static final int[] titles = {
            R.string.缩写查询, R.string.短网址生成, R.string.数字转大写, R.string.网页图片提取,
            R.string.文字图片制作, R.string.低多边形图片, R.string.应用推荐, R.string.头像大全,
            R.string.王者荣耀, R.string.每日60秒早报, R.string.工具箱, R.string.测试
    };
    /**
     * Each class is started with an explicit Intent built from the fragment's context. If this
     * array were shorter than titles, a tap on an entry past its end would throw.
     */
    public static final Class<?>[] screens = {
            AbbreviatedActivity.class, ShortUrlActivity.class, SmallDigitActivity.class, WebPictureActivity.class,
            GifmakerPictureActivity.class, PictureLowPolyActivity.class, AppActivity.class, Avatar1Activity.class,
            SgameActivity.class, DomeActivity.class, MainActivity.class, TestActivity.class
    };

    private RecyclerView rv;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = view.findViewById(R.id.rv);
        rv.setAdapter(new ToolAdapter());
        updateData();
    }

    /**
     * Lays the entries out again in the style stored under "ym".
     */
    public void updateData() {
        // Returns early until onViewCreated has found the list, so a call made before the view
        // exists is dropped.
        if (rv == null) {
            return;
        }
        // A missing value reads as 1. Only 2 picks the vertical list; any other number gives the
        // three-column grid.
        int style = requireContext().getSharedPreferences("ym", Context.MODE_PRIVATE).getInt("ym", 1);
        rv.setLayoutManager(style == 2 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), 3));
    }

    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            title.setText(titles[position]);
            // position is captured when the row is bound; the entries never move, so it stays the
            // index of this row.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), screens[position])));
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
