/*
 * Feedback submission outcome: a success with no data, or a failure message.
 */
package app.view.callback;

import app.base.MarkerInterface;

public interface FeedBackView extends MarkerInterface {
    void FeedBackFinishedSuccess();
    void FeedBackFinishedFailed(String message);
}
