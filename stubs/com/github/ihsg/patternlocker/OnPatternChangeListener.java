/*
 * Stand-in for the pattern-change listener of the PatternLocker library (com.github.ihsg:PatternLocker,
 * not served by Maven Central). PatternLockerView calls onStart when a drawing begins, onChange for
 * each newly hit cell, onComplete when the finger lifts and onClear when the drawn pattern is wiped.
 */
package com.github.ihsg.patternlocker;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPatternChangeListener {

    void onStart(@NonNull PatternLockerView view);

    void onChange(@NonNull PatternLockerView view, @NonNull List<Integer> hits);

    void onComplete(@NonNull PatternLockerView view, @NonNull List<Integer> hits);

    void onClear(@NonNull PatternLockerView view);
}
