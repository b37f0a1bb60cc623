/*
 * Fills each message row from XiaoXiListM.XiaoXiList with content, send date and a scope label,
 * and toggles its divider by position.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnolin.model.XiaoXiListM;

import java.util.List;

import net.elretia.tms.R;

public class XiaoXiAdapter extends BaseLoadMoreAdapter<XiaoXiListM.XiaoXiList> {
    int size;

    public XiaoXiAdapter(Context mContext, RecyclerView recyclerView, List<XiaoXiListM.XiaoXiList> mDatas, int mLayoutId, int size) {
        super(mContext, recyclerView, mDatas, mLayoutId);
        this.size = size;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, XiaoXiListM.XiaoXiList s) {
        TextView title = holder.itemView.findViewById(R.id.tv_xiaoxi_itemtitle);
        TextView add = holder.itemView.findViewById(R.id.tv_xiaoxi_itemdizhi);
        TextView content = holder.itemView.findViewById(R.id.tv_xiaoxi_itemcontent);
        TextView time = holder.itemView.findViewById(R.id.tv_xiaoxi_itemtime);
        // Draws the title in simulated bold through its Paint rather than with a bold typeface.
        title.getPaint().setFakeBoldText(true);
        content.setText(s.getContent());
        time.setText(s.getSendDate());
        // Message type "1" is labelled nationwide (全国) and every other value regional (区域); a null
        // type throws here.
        if (s.getMsgType().equals("1")) {
            add.setText("全国");
        } else {
            add.setText("区域");
        }
        View xian = holder.itemView.findViewById(R.id.id_xiaoxixian);
        // Layout position is zero-based, so a size of 4 hides the divider on the fifth row. Every
        // other row sets it visible again, which matters when views are recycled.
        if (holder.getLayoutPosition() == size) {
            xian.setVisibility(View.GONE);
        } else {
            xian.setVisibility(View.VISIBLE);
        }
    }
}
