package com.selnolin.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * What a WheelView needs from its adapter: the number of items and a view for each of them.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /** Returns the view showing item index, reusing convertView when it is given. */
    View getItem(int index, View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
