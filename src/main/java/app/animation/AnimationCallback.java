/*
 * Declares per-holder RecyclerView animation hooks: start and end notifications, plus in and out
 * animations that report through the given animator listener.
 */
package app.animation;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

public interface AnimationCallback {

    void onAnimationStart(RecyclerView.ViewHolder holder);

    void onAnimationEnd(RecyclerView.ViewHolder holder);

    void animateIn(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

    void animateOut(RecyclerView.ViewHolder holder, ViewPropertyAnimatorListener listener);

}
