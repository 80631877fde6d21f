/*
 * Shows how many MB the extracted installers take, animated on a progress bar, and hosts the user
 * and system app lists under tabs. onAttach keeps the host activity, and the background
 * ProgressTask posts its UI updates through it. onViewCreated measures the folder on the calling
 * thread, sets that MB count as the bar's maximum and starts the task, which either steps the bar
 * up one MB at a time or jumps straight to the total. hostAppLists adds the user list at once and
 * the system list only when its tab is first chosen.
 */
package cn.dornera.extractor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import java.io.File;

import cn.dornera.extractor.R;
import common.FileUtils2;

/**
 * Page 0 of MainActivity2: a card with the space the extracted installers take, counted up by
 * ProgressTask, over the user and system app lists, one tab each.
 */
public class Home11Fragment extends Fragment {

    FragmentActivity fragmentActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The posting runnables rely on this field; onAttach runs before onViewCreated starts the
        // thread, and a host that is no FragmentActivity fails this cast.
        fragmentActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home11, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        // Integer division truncates: 5,767,168 bytes is 5.5 MB and gives 5, and anything under 1
        // MB gives 0, so the step loop then posts nothing.
        int max = (int) (sizeOf(new File(FileUtils2.getStoragePath().concat("/apk1提取器/应用管理/安装包/"))) / 1024 / 1024);
        progressBar.setMax(max);
        new Thread(new ProgressTask(this, false, view.findViewById(R.id.tv_size), max, progressBar)).start();
        hostAppLists(getChildFragmentManager(), view.findViewById(R.id.tab_layout));
    }

    private static long sizeOf(File file) {
        // listFiles is null for a plain file or a missing or unreadable path; length() then gives
        // the file's size, or 0 when it is missing.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Shows the user app list in R.id.fl_apps and switches to the system app list on the second
     * tab. Each list is added when its tab is first chosen, so their scans do not overlap.
     */
    public static void hostAppLists(FragmentManager manager, TabLayout tabs) {
        // A restored child manager may already hold the tagged user list, so it is added only when
        // absent, which avoids a second copy.
        if (manager.findFragmentByTag("0") == null) {
            manager.beginTransaction().add(R.id.fl_apps, new UserApplicationFragment(), "0").commit();
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = manager.beginTransaction();
                // Every fragment in the child manager is hidden first, so only the chosen list
                // stays visible.
                for (Fragment list : manager.getFragments()) {
                    transaction.hide(list);
                }
                Fragment list = manager.findFragmentByTag(String.valueOf(tab.getPosition()));
                // Tag "0" was added above, so only the second tab normally misses here and the new
                // system list gets tag "1"; later selections just show it.
                if (list == null) {
                    transaction.add(R.id.fl_apps, new SystemApplicationFragment(), "1");
                } else {
                    transaction.show(list);
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //加载更新进度动画

    public static class ProgressTask implements Runnable {
        public final Home11Fragment fragment;
        public final boolean finish;
        public final TextView textView;
        public final int max;
        public final ProgressBar progressBar;
        public ProgressTask(Home11Fragment fragment, boolean finish, TextView textView, int max, ProgressBar progressBar) {
            this.fragment = fragment;
            this.finish = finish;
            this.textView = textView;
            this.max = max;
            this.progressBar = progressBar;
        }
        @Override
        public void run() {
            if(finish) {
                // With finish set, the bar and label jump to max in one UI post.
                fragment.fragmentActivity.runOnUiThread(new ProgressFinishRunnable(this));
            } else {
                // Posts steps 1..max, 65 ms apart: max 100 takes about 6.5 s. An interrupt is only
                // logged and the loop continues.
                for(int i=0;i<max;i++){
                    fragment.fragmentActivity.runOnUiThread(new ProgressStepRunnable(this, i+1));
                    try {
                        Thread.sleep(65);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public static class ProgressStepRunnable implements Runnable{
            public final ProgressTask task;
            public final int step;

            public ProgressStepRunnable(ProgressTask task, int step) {
                this.task = task;
                this.step = step;
            }

            @Override
            public void run() {
                // Posts may arrive after the fragment left its activity; isAdded skips updating
                // views that are no longer shown.
                if(task.fragment.isAdded()) {
                    task.textView.setText(step+"MB");
                    task.progressBar.setProgress(step);
                }
            }
        }

        //直接显示最终进度
        public static class ProgressFinishRunnable implements Runnable{
            public final ProgressTask task;

            public ProgressFinishRunnable(ProgressTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                if(task.fragment.isAdded()) {
                    task.textView.setText(task.max+"MB");
                    task.progressBar.setProgress(task.max);
                }
            }
        }
    }
}
