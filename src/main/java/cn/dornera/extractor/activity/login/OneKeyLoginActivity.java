package cn.dornera.extractor.activity.login;

import android.app.Activity;

/**
 * The one-click login screen, opened when the server ends the session (AuthInterceptor).
 */
public class OneKeyLoginActivity extends Activity {
}
