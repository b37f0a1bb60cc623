/*
 * Fills each promotion row with a banner image and its activity period, read from
 * YouHuiHuoDongM.RowsBean.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.model.YouHuiHuoDongM;
import com.selnolin.share.HttpIp;

import java.util.List;

import net.elretia.tms.R;

public class YouHuiAdapter extends BaseLoadMoreAdapter<YouHuiHuoDongM.RowsBean> {
    int size;

    public YouHuiAdapter(Context mContext, RecyclerView recyclerView, List<YouHuiHuoDongM.RowsBean> mDatas, int mLayoutId, int size) {
        super(mContext, recyclerView, mDatas, mLayoutId);
        this.size = size;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, YouHuiHuoDongM.RowsBean rowsBean) {
        ImageView imageView = holder.itemView.findViewById(R.id.img_item_youhuiphoto);
        // The image path is appended to HttpIp.IMAGE to form the full URL passed to the shared
        // ImageLoader.
        ImageLoader.getInstance().displayImage(HttpIp.IMAGE + rowsBean.getImgUrl(), imageView);
        TextView time = holder.itemView.findViewById(R.id.tv_item_youhuitime);
        // The period shows the label, then start and end joined by a hyphen: start A and end B
        // give "活动时间：A-B".
        time.setText("活动时间：" + rowsBean.getStartDate() + "-" + rowsBean.getEndDate());
    }
}
