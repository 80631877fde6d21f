/*
 * Feeds the main view pager from a fixed list of fragments. The count is the list size, and each
 * position returns the fragment at that index, so the list must not shrink while the pager shows
 * it.
 */
package cn.dornera.extractor.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages: one fragment per position, in the order of the list.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final List<Fragment> fragments;

    public MainPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        // Only the shown page is resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
