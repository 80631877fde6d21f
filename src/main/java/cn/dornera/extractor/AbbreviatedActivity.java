/*
 * Looks up possible meanings for a typed abbreviation through a remote web service and shows each
 * meaning as a button in a two-column grid. Tapping the floating button with non-empty text shows
 * a progress dialog and POSTs the text as the "text" parameter. The response listener clears the
 * shared map and listmap fields, parses the reply into one row per meaning, and installs a fresh
 * Recyclerview1Adapter backed by listmap. Long-pressing a button copies its text to the clipboard.
 * ButterKnife.bind must run after setContentView so the bound views exist before any listener uses
 * them.
 */
package cn.dornera.extractor;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

import common.DialogHolder;

import tips.TipDialog;

public class AbbreviatedActivity extends AppCompatActivity {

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
     * Scratch row. Each parsed meaning replaces it with a new map, so after a response it refers
     * to the last row added.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One row per meaning, each holding its text under "key". The adapter reads this same list, so
     * clearing it empties what the grid shows.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abbreviated);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.缩写查询));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Lets up to 9999 off-screen item views stay cached rather than be rebound when scrolled
        // back into view.
        rv.setItemViewCacheSize(9999);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Removes the error set by an empty submit as soon as the user edits the field.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fab.setOnClickListener(v -> {
            // TextUtils.isEmpty is true for both a null and a zero-length Editable, so either case
            // shows the error instead of sending a request.
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError(getString(R.string.请输入缩写内容));
                textInputLayout.setErrorEnabled(true);
            } else {
                try {
                    // The request is sent only when DialogHolder.isShowing returns false for this
                    // activity. DialogHolder.show runs first, and the listener dismisses
                    // DialogHolder.dialog when the reply arrives.
                    if (!DialogHolder.isShowing(this)) {
                        DialogHolder.show(this);
                        HttpRequest.build(this, "https://lab.magiconch.com/api/nbnhhsh/guess")
                                .addHeaders("Charset", "UTF-8")
                                .addParameter("text", String.valueOf(textInputEditText.getText()))
                                .setResponseListener(new ResponseListener() {
                                    @Override
                                    public void onResponse(String result, Exception exception) {
                                        // Dismissed before parsing, so the dialog closes whether
                                        // or not the reply can be read.
                                        DialogHolder.dialog.dismiss();
                                        // Both are cleared before parsing, and the shown adapter
                                        // is told. If parsing throws, the catch below leaves the
                                        // list empty and no new adapter is set.
                                        map.clear();
                                        listmap.clear();
                                        if (rv.getAdapter() != null) {
                                            rv.getAdapter().notifyDataSetChanged();
                                        }
                                        try{
                                            // The response is wrapped in a JSON array; strip the brackets to get the single object
                                            HashMap<String, Object> resultMap = new Gson().fromJson(
                                                    result.substring(1, result.length() - 1),
                                                    new TypeToken<HashMap<String, Object>>() {
                                                    }.getType()
                                            );
                                            // The "trans" value comes back from the generic map as
                                            // a plain list, so it is written back to JSON and read
                                            // again as a list of strings. If the key is missing,
                                            // the round trip yields null and the loop below
                                            // throws; the catch absorbs that and leaves the grid
                                            // empty. Example: [{"name":"ab","trans":["x","y"]}]
                                            // gives jsonArray ["x","y"].
                                            ArrayList<String> jsonArray = new Gson().fromJson(
                                                    new Gson().toJson(resultMap.get("trans")),
                                                    new TypeToken<ArrayList<String>>() {
                                                    }.getType()
                                            );
                                            // Each meaning gets its own map so rows do not share
                                            // one object. For ["x","y"], listmap ends as
                                            // [{key=x},{key=y}].
                                            for (String item : jsonArray.toArray(new String[jsonArray.size()])) {
                                                map = new HashMap<>();
                                                map.put("key", item);
                                                listmap.add(map);
                                            }
                                            // Animates the change to the grid inside root once the
                                            // new adapter is set.
                                            TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                            // Two columns filled top to bottom, with item heights
                                            // free to differ between the columns.
                                            rv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
                                            rv.setAdapter(new Recyclerview1Adapter(listmap));
                                            rv.getAdapter().notifyDataSetChanged();
                                        }catch (Exception e){

                                        }
                                    }
                                })
                                .doPost();
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Turns each row of the list it is given into a button. It keeps the list reference itself, so
     * changes to listmap appear after a notify call.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @NonNull
        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup _viewGroup, int _viewType) {
            android.view.LayoutInflater _inflater = (android.view.LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the item XML's root layout params are not applied. The
            // layout params set below give match-parent width and wrap-content height instead.
            android.view.View _v = _inflater.inflate(R.layout.item_button, null);
            _v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            com.google.android.material.button.MaterialButton button1 = _view.findViewById(R.id.button1);
            // The "key" value is cast to CharSequence. Rows built in onCreate always hold a String
            // there.
            button1.setText((CharSequence) _data.get(_position).get("key"));
            // Copies the row's text as plain-text clip data, then shows a success tip over the
            // activity that hosts the button.
            button1.setOnLongClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the row at the position captured when this holder was bound.
                ClipData clip = ClipData.newPlainText("clipboard", (CharSequence) _data.get(_position).get("key"));
                clipboard.setPrimaryClip(clip);
                TipDialog.create((Activity) v.getContext())
                        .setTitle(R.string.复制成功)
                        .setText(R.string.已成功将内容复制到剪切板)
                        .setBackgroundColor(getResources().getColor(R.color.success))
                        .show();
                return false;
            });
        }

        @Override
        public int getItemCount() {
            // Size of the shared list, so it is zero right after the response listener clears it.
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View _v) {
                super(_v);
            }
        }
    }
}
