/*
 * Shortens a typed web address through a remote service and shows the answer. The fab checks the
 * input, shows a dialog and POSTs the address as the "url" parameter; the callback closes the
 * dialog, reads "short_url" from the JSON answer, and either shows it in the result card or puts
 * an error on the input. The copy card hands the shown text to SmallDigitActivity.copyText.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;

import java.util.HashMap;
import java.util.Objects;

import common.DialogHolder;

/**
 * Sends the typed link to the short-link service and shows the short link it answers; copy
 * copies it.
 */
public class ShortUrlActivity extends BaseActivity {

    /**
     * Endpoint that takes a "url" form parameter and answers with JSON holding "short_url".
     */
    public static final String SHORTEN_URL = "https://tools.example.com/api/shorten";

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
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_url);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.短网址生成));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Hidden until the first successful answer.
        card.setVisibility(View.GONE);
        // copyText does nothing when no result has been shown yet.
        copy.setOnClickListener(v -> SmallDigitActivity.copyText(this, textView.getText()));
        fab.setOnClickListener(v -> {
            // Trimmed so that spaces around a pasted link do not fail the check below.
            String link = String.valueOf(textInputEditText.getText()).trim();
            if (!link.matches("(?i)https?://\\S+")) {
                textInputLayout.setError(getString(R.string.请输入网址));
                return;
            }
            textInputLayout.setErrorEnabled(false);
            // A request still in progress keeps its dialog open, so a second tap is ignored
            // instead of sending a second request.
            if (DialogHolder.isShowing(this)) {
                return;
            }
            DialogHolder.show(this);
            HttpRequest.build(this, SHORTEN_URL)
                    .addHeaders("Charset", "UTF-8")
                    .addParameter("url", link)
                    .setResponseListener(new ResponseListener() {
                        @Override
                        public void onResponse(String result, Exception exception) {
                            // The dialog is closed before any parsing, so every outcome below
                            // leaves it closed.
                            DialogHolder.dialog.dismiss();
                            String shortUrl = null;
                            // A null answer, JSON that is not an object, or a "short_url" that is
                            // not a string all throw here and leave shortUrl null.
                            try {
                                HashMap<String, Object> map = new Gson().fromJson(result,
                                        new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                shortUrl = (String) map.get("short_url");
                            } catch (Exception e) {

                            }
                            // A missing or empty short link is reported on the input field, and
                            // the card keeps its previous state.
                            if (TextUtils.isEmpty(shortUrl)) {
                                textInputLayout.setError(getString(R.string.获取失败));
                                return;
                            }
                            textView.setText(shortUrl);
                            card.setVisibility(View.VISIBLE);
                        }
                    })
                    .doPost();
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
