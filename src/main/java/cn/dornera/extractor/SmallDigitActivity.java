/*
 * Converts a typed decimal number into Chinese capital numerals in one of two forms, chosen by
 * which button is pressed. convert runs toCapital on the trimmed input and either shows the result
 * in a card or puts an error on the input. toCapital checks the format, splits off the sign and
 * fraction, and uses integerCapital for the whole part. copyText is public and static and is also
 * used by ShortUrlActivity.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import tips.TipDialog;

/**
 * Turns a typed (small, Arabic) number into Chinese capital numerals: button1 gives the amount
 * form (壹仟零贰拾肆元伍角), button2 the plain number form (壹仟零贰拾肆点伍); copy copies the result.
 */
public class SmallDigitActivity extends BaseActivity {

    /**
     * Indexed by a digit's value: charAt(5) is 伍.
     */
    public static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    /**
     * Indexed by a digit's position within its group of four, counted from the right.
     */
    public static final String[] UNITS = {"", "拾", "佰", "仟"};
    /**
     * Indexed by place / 4; the 12-digit input limit keeps that index at 2 or below, inside this
     * array.
     */
    public static final String[] GROUPS = {"", "万", "亿"};

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_digit);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.数字转大写));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Hidden until the first successful conversion.
        card.setVisibility(View.GONE);
        button1.setOnClickListener(v -> convert(true));
        button2.setOnClickListener(v -> convert(false));
        copy.setOnClickListener(v -> copyText(this, textView.getText()));
    }

    public void convert(boolean money) {
        // toCapital returns null for any input that is not a number it accepts, and that drives
        // the error branch below.
        String result = toCapital(String.valueOf(textInputEditText.getText()).trim(), money);
        if (result == null) {
            textInputLayout.setError(getString(R.string.请输入数字));
            return;
        }
        textInputLayout.setErrorEnabled(false);
        textView.setText(result);
        card.setVisibility(View.VISIBLE);
    }

    /**
     * The capital numerals of a decimal number with at most 12 integer digits, or null when the
     * text is no such number. The amount form keeps two decimals (角, 分).
     */
    public static String toCapital(String number, boolean money) {
        // At most 12 integer digits, counting leading zeros, an optional leading minus, and any
        // number of decimals: "-0012.345" passes, while "1e5" and ".5" do not.
        if (!number.matches("-?\\d{1,12}(\\.\\d+)?")) {
            return null;
        }
        String sign = number.startsWith("-") ? "负" : "";
        // The format check allows a minus only at the front, so removing every "-" removes just
        // the sign.
        String[] parts = number.replace("-", "").split("\\.");
        // Leading zeros are stripped but the last digit is kept, so "0012" becomes "12" and "000"
        // becomes "0".
        String integer = parts[0].replaceFirst("^0+(?=\\d)", "");
        String fraction = parts.length > 1 ? parts[1] : "";
        String whole = integerCapital(integer);
        if (!money) {
            StringBuilder text = new StringBuilder(sign).append(whole);
            if (!fraction.isEmpty()) {
                text.append('点');
                for (char d : fraction.toCharArray()) {
                    // Each decimal digit is read out on its own with no place units: "3.14" gives
                    // 叁点壹肆.
                    text.append(DIGITS.charAt(d - '0'));
                }
            }
            return text.toString();
        }
        // Only the first two decimals count, and the rest are dropped without rounding: "1.239"
        // gives 壹元贰角叁分.
        int jiao = fraction.length() > 0 ? fraction.charAt(0) - '0' : 0;
        int fen = fraction.length() > 1 ? fraction.charAt(1) - '0' : 0;
        StringBuilder text = new StringBuilder(sign);
        // A zero whole part writes no 元, so "0.5" gives just 伍角.
        if (!integer.equals("0")) {
            text.append(whole).append('元');
        }
        if (jiao == 0 && fen == 0) {
            // A zero amount gives 零元整 with no sign, so "-0" and "0.00" give the same text.
            return integer.equals("0") ? "零元整" : text.append('整').toString();
        }
        if (jiao != 0) {
            text.append(DIGITS.charAt(jiao)).append('角');
        } else if (!integer.equals("0")) {
            // Marks the missing 角 between 元 and 分: "10.05" gives 壹拾元零伍分, while "0.05" gives just
            // 伍分.
            text.append('零');
        }
        if (fen != 0) {
            text.append(DIGITS.charAt(fen)).append('分');
        }
        return text.toString();
    }

    /**
     * Digits without leading zeros: 1024 gives 壹仟零贰拾肆, 100010 gives 壹拾万零壹拾.
     */
    public static String integerCapital(String integer) {
        // Covers an all-zero integer, which would otherwise produce an empty string.
        if (integer.matches("0+")) {
            return "零";
        }
        StringBuilder text = new StringBuilder();
        // Records zeros seen since the last nonzero digit, so a run of zeros, even across group
        // boundaries, becomes a single 零 written only before the next nonzero digit: 100000001
        // gives 壹亿零壹.
        boolean zero = false;
        int length = integer.length();
        for (int i = 0; i < length; i++) {
            int d = integer.charAt(i) - '0';
            // Place counts from the right, starting at 0 for the units digit, so place % 4 picks
            // the unit and place / 4 picks the group.
            int place = length - 1 - i;
            if (d == 0) {
                zero = true;
            } else {
                if (zero) {
                    text.append('零');
                    zero = false;
                }
                text.append(DIGITS.charAt(d)).append(UNITS[place % 4]);
            }
            // A group name follows a group of four with any digit other than zero.
            if (place % 4 == 0 && place > 0 && !integer.substring(Math.max(0, i - 3), i + 1).matches("0+")) {
                // The group check looks at up to four digits ending at this one, so an all-zero
                // middle group drops its 万: 100000000 gives 壹亿.
                text.append(GROUPS[place / 4]);
            }
        }
        return text.toString();
    }

    public static void copyText(Activity activity, CharSequence text) {
        // Empty or null text leaves the clipboard untouched and shows no message.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content with the given text.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        TipDialog.create(activity)
                .setTitle(R.string.复制成功)
                .setText(R.string.已成功将内容复制到剪切板)
                .setBackgroundColor(activity.getResources().getColor(R.color.success))
                .show();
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
