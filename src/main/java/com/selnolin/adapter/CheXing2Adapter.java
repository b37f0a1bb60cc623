/*
 * Binds one car-model row per RowsBean into a load-more list: the name, a spec line and a
 * thumbnail. Tapping the thumbnail opens it full-size in ImagePagerActivity. Both the thumbnail
 * and the pager use the same URL, built as HttpIp.IMAGE followed by the row's model image path.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.model.CheXingChaXunM;
import com.selnolin.share.HttpIp;
import com.selnolin.wangdaoletu.BaseActivity;

import java.util.ArrayList;

import net.elretia.tms.R;

import photoview.demo.ImagePagerActivity;

public class CheXing2Adapter extends BaseLoadMoreAdapter<CheXingChaXunM.RowsBean> {

    public CheXing2Adapter(Context mContext, RecyclerView recyclerView, ArrayList<CheXingChaXunM.RowsBean> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, final CheXingChaXunM.RowsBean s) {
        TextView name = holder.itemView.findViewById(R.id.tv_chaxun_item_chename2);
        TextView type = holder.itemView.findViewById(R.id.tv_chaxun_item_chetype2);
        ImageView img = holder.itemView.findViewById(R.id.img_chaxun_item_chephoto2);
        name.setText(s.getCarBandName() + s.getCarBandSubName());
        // The spec line is box type, seat count and the BaseActivity.getauto text, joined by bars;
        // a seat size of 5 gives a middle part of "5座".
        type.setText(s.getCarBox() + "|" + s.getSeatSize() + "座|" + BaseActivity.getauto(s.getCarAuto()));
        ImageLoader.getInstance().displayImage(HttpIp.IMAGE + s.getModelImg(), img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager receives a one-element URL array and starts at index 0, which is its
                // only image.
                String[] aStrings = new String[]{HttpIp.IMAGE + s.getModelImg()};
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", aStrings);
                intent.putExtra("image_index", 0);
                mContext.startActivity(intent);
            }
        });
    }
}
