package message;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.dornera.extractor.base.Application;

/** Shows a short message from anywhere, without a Context, on the main thread. */
public class MessageSink {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        MAIN.post(() -> Toast.makeText(Application.getContext(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showMessage(String message) {
        show(message);
    }
}
