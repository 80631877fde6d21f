package cn.dornera.extractor.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import backend.BackendRule;

import cn.dornera.extractor.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFeedBackActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void feedbackReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        MyFeedBackActivity feedback = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
        feedback.findViewById(R.id.btn_submit).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.feedback.isEmpty());
        assertFalse(feedback.isFinishing());

        ((RadioButton) feedback.findViewById(R.id.rb_bug)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("解压后安装失败");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("me@example.com");
        feedback.findViewById(R.id.btn_submit).performClick();
        backend.await(feedback::isFinishing);

        assertEquals(1, backend.server.feedback.size());
        Map<String, String> stored = backend.server.feedback.get(0);
        assertEquals("问题反馈", stored.get("feedbackType"));
        assertEquals("解压后安装失败", stored.get("feedbackContent"));
        assertEquals("me@example.com", stored.get("contactInfo"));
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }
}
