package cn.dornera.extractor.fragment;

import android.widget.ProgressBar;
import android.widget.TextView;

//加载更新进度动画

public class Home11Fragment$ProgressTask implements Runnable {
    public final Home11Fragment fragment;
    public final boolean finish;
    public final TextView textView;
    public final int max;
    public final ProgressBar progressBar;
    public Home11Fragment$ProgressTask(Home11Fragment fragment, boolean finish, TextView textView, int max, ProgressBar progressBar) {
        this.fragment = fragment;
        this.finish = finish;
        this.textView = textView;
        this.max = max;
        this.progressBar = progressBar;
    }
    @Override
    public void run() {
        // With finish set, progress jumps straight to max. Otherwise it steps 1..max, 65 ms apart;
        // max 20 takes about 1.3 s.
        if(finish) {
            fragment.fragmentActivity.runOnUiThread(new Home11Fragment$ProgressTask$ProgressFinishRunnable(this));
        } else {
            for(int i=0;i<max;i++){
                fragment.fragmentActivity.runOnUiThread(new Home11Fragment$ProgressTask$ProgressStepRunnable(this, i+1));
                // This sleeps, so run it off the UI thread. An interrupt does not end the loop.
                try {
                    Thread.sleep(65);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
