package cn.dornera.extractor.fragment;

public class Home11Fragment$ProgressTask$ProgressStepRunnable implements Runnable{
    public final Home11Fragment$ProgressTask task;
    public final int step;

    public Home11Fragment$ProgressTask$ProgressStepRunnable(Home11Fragment$ProgressTask task, int step) {
        this.task = task;
        this.step = step;
    }

    @Override
    public void run() {
        // Skips the update once the fragment is no longer added.
        if(task.fragment.isAdded()) {
            // Step is 1-based, so the last step equals max.
            task.textView.setText(step+"MB");
            task.progressBar.setProgress(step);
        }
    }
}
