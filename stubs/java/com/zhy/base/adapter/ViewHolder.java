// Stand-in for the com.zhy base-adapter ViewHolder.
package com.zhy.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * One row's view with its child views cached by id and the row's position, shared by the ListView
 * and the RecyclerView CommonAdapter.
 */
public class ViewHolder {
    public final View itemView;
    private final SparseArray<View> views = new SparseArray<>();
    /** Set for RecyclerView rows, whose position RecyclerView keeps. */
    private RecyclerView.ViewHolder recyclerHolder;
    /** The ListView row position, set on every bind. */
    private int position;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public void setRecyclerHolder(RecyclerView.ViewHolder recyclerHolder) {
        this.recyclerHolder = recyclerHolder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /** The row's position in its list. */
    public int getLayoutPosition() {
        return recyclerHolder != null ? recyclerHolder.getLayoutPosition() : position;
    }

    /** The row's position in its list (same as getLayoutPosition). */
    public int getPosition() {
        return getLayoutPosition();
    }
}
