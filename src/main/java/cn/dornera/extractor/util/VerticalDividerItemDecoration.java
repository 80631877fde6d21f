/*
 * A RecyclerView divider fixed to vertical orientation, drawing the theme's list divider between
 * stacked items.
 */
package cn.dornera.extractor.util;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class VerticalDividerItemDecoration extends DividerItemDecoration {

    public VerticalDividerItemDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
    }
}
