/*
 * Fills each account-statement row from ZhangHuMingXiM.RowsBean, reusing the points-record view
 * ids for title, date, body and amount.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnolin.model.ZhangHuMingXiM;

import java.util.List;

import net.elretia.tms.R;

public class ZhangHuMingXiAdapter extends BaseLoadMoreAdapter<ZhangHuMingXiM.RowsBean> {
    int size;

    public ZhangHuMingXiAdapter(Context mContext, RecyclerView recyclerView, List<ZhangHuMingXiM.RowsBean> mDatas, int mLayoutId, int size) {
        super(mContext, recyclerView, mDatas, mLayoutId);
        this.size = size;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, ZhangHuMingXiM.RowsBean rowsBean) {
        TextView title = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_name);
        TextView time = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_time);
        TextView content = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_neirong);
        TextView money = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_money);
        // Title and body come from separate fields, so the two text lines can differ.
        title.setText(rowsBean.getTitle());
        time.setText(rowsBean.getCreateDate());
        content.setText(rowsBean.getBody());
        // The amount is shown as returned, with no plus or minus added, unlike the points adapters
        // that prefix credits.
        money.setText(rowsBean.getAmount());
    }
}
