/*
 * Fills each points-record row from JiFenMingXiM.RowsBean, showing the description, creation date
 * and credits earned.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnolin.model.JiFenMingXiM;

import java.util.List;

import net.elretia.tms.R;

public class HuiYuanDengJiAdapter extends BaseLoadMoreAdapter<JiFenMingXiM.RowsBean> {
    int size;

    public HuiYuanDengJiAdapter(Context mContext, RecyclerView recyclerView, List<JiFenMingXiM.RowsBean> mDatas, int mLayoutId, int size) {
        super(mContext, recyclerView, mDatas, mLayoutId);
        this.size = size;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, JiFenMingXiM.RowsBean rowsBean) {
        TextView title = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_name);
        TextView time = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_time);
        TextView content = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_neirong);
        TextView money = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_money);
        // The description fills both the title and the content view, so the two lines always show
        // the same text.
        title.setText(rowsBean.getDescription());
        time.setText(rowsBean.getCreateDate());
        content.setText(rowsBean.getDescription());
        // Credits always get a plus sign whatever the record's type, so 20 becomes "+20".
        money.setText("+" + rowsBean.getCredits());
    }
}
