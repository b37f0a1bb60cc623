/*
 * Fills each points-history row from JiFenMingXiM.RowsBean, giving the credits a sign based on the
 * record's order type.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selnolin.model.JiFenMingXiM;

import java.util.List;

import net.elretia.tms.R;

public class JiFenMingXiAdapter extends BaseLoadMoreAdapter<JiFenMingXiM.RowsBean> {
    int size;

    public JiFenMingXiAdapter(Context mContext, RecyclerView recyclerView, List<JiFenMingXiM.RowsBean> mDatas, int mLayoutId, int size) {
        super(mContext, recyclerView, mDatas, mLayoutId);
        this.size = size;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, JiFenMingXiM.RowsBean rowsBean) {
        TextView title = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_name);
        TextView time = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_time);
        TextView content = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_neirong);
        TextView money = holder.itemView.findViewById(R.id.tv_item_jifenmingxi_money);
        // If any getter here throws, for example when a null order type makes equals fail, the
        // exception is printed. The row keeps whatever fields were set before the failure, and the
        // money view keeps the text it already had.
        try {
            title.setText(rowsBean.getDescription());
            time.setText(rowsBean.getCreateDate());
            content.setText(rowsBean.getDescription());
            // Order type "1" marks a gain and any other value a spend, so 30 credits show as "+30"
            // or "-30".
            if (rowsBean.getOrderType().equals("1")) {
                money.setText("+" + rowsBean.getCredits());
            } else {
                money.setText("-" + rowsBean.getCredits());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
