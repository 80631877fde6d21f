/*
 * Stand-in for the pattern-change listener of the PatternLocker library (com.github.ihsg:PatternLocker,
 * not served by Maven Central), under the name the app imports. PatternLockerView calls onStart when a
 * drawing begins, onChanged for each newly hit cell, onComplete when the finger lifts and onClear when
 * the drawn pattern is wiped.
 */
package patternlock;

import androidx.annotation.NonNull;

import com.github.ihsg.patternlocker.PatternLockerView;

import java.util.List;

public interface PatternChangedListener {

    void onStart(@NonNull PatternLockerView view);

    void onChanged(@NonNull PatternLockerView view, @NonNull List<Integer> hits);

    void onComplete(@NonNull PatternLockerView view, @NonNull List<Integer> hits);

    void onClear(@NonNull PatternLockerView view);
}
