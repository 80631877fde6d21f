package helper;

import android.content.Context;

import app.util.AppPreferences;

import cn.dornera.extractor.R;

import java.util.List;

/**
 * Gesture password rules. Setting (check): the pattern is drawn twice, needs at least MIN_SIZE cells,
 * and the second drawing must equal the first; then it is stored as the website gesture key.
 * Checking (verify): the drawing must equal the stored key.
 */
public class PatternHelper {

    public static final int MIN_SIZE = 4;

    private String message;
    private String firstPwd;
    private boolean correct;
    private boolean finished;

    public void check(Context context, List<Integer> hits) {
        correct = false;
        if (hits == null || hits.size() < MIN_SIZE) {
            message = context.getString(R.string.pattern_too_short, MIN_SIZE);
            return;
        }
        String pwd = toKey(hits);
        if (firstPwd == null) {
            firstPwd = pwd;
            correct = true;
            message = context.getString(R.string.pattern_draw_again);
        } else if (firstPwd.equals(pwd)) {
            AppPreferences.getInstance(context).setWebSiteGesturePwdKey(pwd);
            correct = true;
            finished = true;
            message = context.getString(R.string.pattern_set_success);
        } else {
            firstPwd = null;
            message = context.getString(R.string.pattern_not_same);
        }
    }

    public void verify(Context context, List<Integer> hits) {
        correct = hits != null && toKey(hits).equals(AppPreferences.getInstance(context).getWebSiteGesturePwdKey());
        finished = correct;
        message = context.getString(correct ? R.string.pattern_check_success : R.string.pattern_check_wrong);
    }

    private static String toKey(List<Integer> hits) {
        StringBuilder key = new StringBuilder();
        for (Integer hit : hits) {
            key.append(hit);
        }
        return key.toString();
    }

    public boolean isCorrect() {
        return correct;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFinished() {
        return finished;
    }
}
