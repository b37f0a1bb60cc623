package com.selnolin.View;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that measures every child, so a wrap_content RecyclerView inside
 * a ScrollView is as tall as all its rows. Auto-measure lays out all children whenever the parent
 * leaves the height open.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
