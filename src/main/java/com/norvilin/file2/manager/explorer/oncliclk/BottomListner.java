package com.norvilin.file2.manager.explorer.oncliclk;

/**
 * Receives the sort choice of BottomSheetFragment: 1 name A-Z, 2 name Z-A, 3 size large first,
 * 4 size small first, 5 date old first, 6 date new first.
 */
public interface BottomListner {
    void onBottomClick(int position);
}
