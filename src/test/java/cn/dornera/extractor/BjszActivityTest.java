package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendRule;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BjszActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aTappedColourIsStoredAndReplacesTheBackgroundImage() throws Exception {
        File image = new File(Environment.getExternalStorageDirectory(), "apk1提取器/.背景图.png");
        image.getParentFile().mkdirs();
        image.createNewFile();

        BjszActivity activity = Robolectric.buildActivity(BjszActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        backend.await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals(12, rv.getAdapter().getItemCount());

        rv.getChildAt(2).findViewById(R.id.cardview1).performClick();
        assertEquals("#9C27B0", activity.getSharedPreferences("背景色", Context.MODE_PRIVATE).getString("背景色", null));
        assertFalse(image.exists());
        TextView tip = ((ViewGroup) activity.getWindow().getDecorView()).findViewById(R.id.tv_tip_text);
        assertEquals("背景色设置成功", tip.getText().toString());
    }
}
