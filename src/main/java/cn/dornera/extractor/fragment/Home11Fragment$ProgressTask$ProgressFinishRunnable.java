package cn.dornera.extractor.fragment;

//直接显示最终进度
public class Home11Fragment$ProgressTask$ProgressFinishRunnable implements Runnable{
    public final Home11Fragment$ProgressTask task;

    public Home11Fragment$ProgressTask$ProgressFinishRunnable(Home11Fragment$ProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Skips the update once the fragment is no longer added.
        if(task.fragment.isAdded()) {
            // Shows max followed by the unit "MB".
            task.textView.setText(task.max+"MB");
            task.progressBar.setProgress(task.max);
        }
    }
}
