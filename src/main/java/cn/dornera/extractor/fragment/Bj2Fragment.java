/*
 * Fetches a JSON list of background colours when the device is not offline, shows each as a
 * tappable swatch, and stores the tapped colour. onViewCreated finds the list and refresh views
 * and opens two private preference files, then issues a GET. The response listener parses the
 * body, pulls out its "data" entry as a list of maps and gives that list to the inner adapter.
 * Each swatch reads its "color" value for display and, on tap, saves it to colorPrefs and deletes
 * a background image file.
 */
package cn.dornera.extractor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.dornera.extractor.R;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import tips.TipDialog;

import common.DialogHolder;
import common.FileUtils2;

public class Bj2Fragment extends Fragment {
private SharedPreferences colorPrefs;
private SharedPreferences imagePrefs;
private RecyclerView rv;
private SmartRefreshLayout srl;
private HashMap<String,Object> map = new HashMap<>();

public static Bj2Fragment newInstance(){
return new Bj2Fragment();
}
@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState){
super.onActivityCreated(savedInstanceState);

}

@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
return inflater.inflate(R.layout.fragment_bj1, container, false);
}
@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);

rv = view.findViewById(R.id.rv);
// Keeps up to 9999 off-screen item views cached, so swatches are kept rather than rebound while
// scrolling.
rv.setItemViewCacheSize(9999);

srl = view.findViewById(R.id.srl);
imagePrefs = requireContext().getSharedPreferences("背景图", Context.MODE_PRIVATE);
colorPrefs = requireContext().getSharedPreferences("背景色", Context.MODE_PRIVATE);


// 拉取可选的背景色列表
if(!DialogHolder.isOffline(getContext())){
    HttpRequest.build(getContext(), "https://gitee.com/exampleuser/tools/raw/master/color.json").addHeaders("Charset", "UTF-8").setResponseListener(new ResponseListener() {
                @Override
                public void onResponse(String response, Exception error) {
                // The refresh indicator is ended before parsing, so it stops even if parsing
                // throws below.
                srl.finishRefresh(false);
                try {
                // This local map shadows the field of the same name.
                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                // Gson turns nested JSON objects into its own generic map type, so "data" is
                // written back to JSON and parsed again with an explicit type to get an ArrayList
                // of HashMaps.
                ArrayList<HashMap<String, Object>> colorList = new Gson().fromJson(new Gson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

                // Animates the layout change inside srl that setting the adapter causes.
                TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                // A reply without "data" parses to null: no colours.
                rv.setAdapter(new Recyclerview1Adapter(colorList == null ? new ArrayList<>() : colorList));
                rv.getAdapter().notifyDataSetChanged();

                } catch(Exception e) {

                }
                }
                }).doGet();
}
}
/**
 * Binds one card per map, using that map's "color" entry both as the card colour and as the value
 * saved on tap.
 */
public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

public ArrayList<HashMap<String, Object>> _data;
public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> data) {
    _data = data;
}

@Override
public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView;
    LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    itemView = inflater.inflate(R.layout.item_bjs, null);
    // Height is half the screen width minus 20dp; e.g. 1080px wide at 3x
    // density gives (1080-60)/2 = 510px.
    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - DialogHolder.dp2px(getContext(), 20.0F))/2
    );
    itemView.setLayoutParams(lp);
    return new ViewHolder(itemView);
}

@Override
public void onBindViewHolder(ViewHolder holder, int position) {
    // Position is copied into a final local so the click lambda can use it.
    final int i = position;
    MaterialCardView cardview1 = holder.itemView.findViewById(R.id.cardview1);
    // Color.parseColor accepts forms such as "#RRGGBB"; a missing key becomes the string "null",
    // and any unparsable value throws IllegalArgumentException during binding, outside the try
    // below.
    cardview1.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(String.valueOf(_data.get(i).get("color")))));
    cardview1.setOnClickListener(v1 -> {
    try {
    // apply() writes the preference asynchronously and does not report failure.
    colorPrefs.edit().putString("背景色", String.valueOf(_data.get(i).get("color"))).apply();
    // Removes the saved background image file under FileUtils2's root path.
    FileUtils2.deleteFile(FileUtils2.getRootPath() +"/apk1提取器/.背景图.png");
    // The cast requires the host context to be an Activity; otherwise the exception is caught and
    // no dialog appears.
    TipDialog.create((Activity) requireContext())
    .setTitle("设置成功")
    .setText("背景色设置成功")
    .setBackgroundColor(getResources().getColor(R.color.success))
    .show();
    } catch (Exception e) {  }
    });
}

@Override
public int getItemCount() {
    // An empty list, as from a reply without "data", gives zero items.
    return _data.size();
}


public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View v) {
        super(v);
    }
}

}
}
