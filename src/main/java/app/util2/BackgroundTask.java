package app.util2;

import android.app.Activity;

// ========================================
// 通用的后台任务封装工具类
// ========================================
public abstract class BackgroundTask {
    public final Activity activity;

    // 构造函数
    public BackgroundTask(Activity activity) {
        this.activity = activity;
    }

    // 后台执行的耗时代码，不允许操作UI
    public abstract void doInBackground();

    // 在后台线程中执行任务，完成后切回 UI 线程
    private void runInBackground() {
        // This runs on the worker thread. onPostExecute is posted only if it returns without
        // throwing.
        doInBackground();  // 调用子类实现的后台逻辑

        // 在后台任务执行完后，更新 UI
        activity.runOnUiThread(this::onPostExecute);
    }

    // 在 UI 线程上执行的操作
    public abstract void onPostExecute();

    // 开始执行任务，启动线程并处理任务
    public void startTask() {
        startThread();
    }

    // startTask under the name the AsyncJob callers use
    public void execute() {
        startTask();
    }

    // 启动线程的方法
    public final void startThread() {
        // Each call starts a new thread, so calling twice runs the task twice.
        new Thread(this::runInBackground).start();
    }
}
