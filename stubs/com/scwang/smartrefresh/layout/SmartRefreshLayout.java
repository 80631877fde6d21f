/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, served only by JCenter): the
 * pull-to-refresh container, holding its content view. The app sets no refresh listener, so no
 * refresh starts and ending one changes nothing.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the refresh, telling whether it succeeded. */
    public SmartRefreshLayout finishRefresh(boolean success) {
        return this;
    }
}
