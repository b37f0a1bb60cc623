/*
 * Fills each invoice-info row with its title, mobile number and address from WoDeFaPiaoM.RowsBean,
 * for a list built on BaseLoadMoreAdapter.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnolin.model.WoDeFaPiaoM;

import java.util.List;

import net.elretia.tms.R;

public class FaPiaoAdapter extends BaseLoadMoreAdapter<WoDeFaPiaoM.RowsBean> {
    int size;

    public FaPiaoAdapter(Context mContext, RecyclerView recyclerView, List<WoDeFaPiaoM.RowsBean> mDatas, int mLayoutId, int size) {
        super(mContext, recyclerView, mDatas, mLayoutId);
        this.size = size;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, WoDeFaPiaoM.RowsBean rowsBean) {
        TextView name = holder.itemView.findViewById(R.id.tv_item_fapiao_name);
        TextView phone = holder.itemView.findViewById(R.id.tv_item_fapiao_phone);
        TextView add = holder.itemView.findViewById(R.id.tv_item_fapiao_add);
        name.setText(rowsBean.getNoteTitle());
        phone.setText(rowsBean.getMobile());
        // Region address and detail address are joined with no separator, so "A" and "B" display
        // as "AB"; a null part would show as the text "null".
        add.setText(rowsBean.getAddress() + rowsBean.getAddressDetails());
    }
}
