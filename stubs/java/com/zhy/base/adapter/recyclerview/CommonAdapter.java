// Stand-in for the com.zhy base-adapter RecyclerView CommonAdapter.
package com.zhy.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.base.adapter.ViewHolder;

import java.util.List;

/**
 * One layoutId per row, filled in by the subclass's convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.Holder> {
    private final Context context;
    private final int layoutId;
    private final List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        convert(holder.viewHolder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /** RecyclerView's holder for a row; convert gets the shared ViewHolder it wraps. */
    public static class Holder extends RecyclerView.ViewHolder {
        final ViewHolder viewHolder;

        Holder(View itemView) {
            super(itemView);
            viewHolder = new ViewHolder(itemView);
            viewHolder.setRecyclerHolder(this);
        }
    }
}
