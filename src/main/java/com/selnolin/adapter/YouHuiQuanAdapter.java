/*
 * Fills each coupon row from YouHuiQuanM.RowsBean and styles it by use state. Unused coupons get
 * the normal background and no stamp, while used or expired ones get a grey background and a
 * matching stamp. Each row's rules label opens and closes the body text and swaps its arrow icon.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolin.model.YouHuiQuanM;

import java.util.List;

import net.elretia.tms.R;

public class YouHuiQuanAdapter extends BaseLoadMoreAdapter<YouHuiQuanM.RowsBean> {

    public YouHuiQuanAdapter(Context mContext, RecyclerView recyclerView, List<YouHuiQuanM.RowsBean> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, final YouHuiQuanM.RowsBean s) {
        // Declared final because the click handler below reads both views after convert returns.
        final TextView guize = holder.itemView.findViewById(R.id.tv_youhuiquan_guize);
        final TextView content = holder.itemView.findViewById(R.id.tv_youhuiquan_content);
        TextView title = holder.itemView.findViewById(R.id.tv_youhuiquan_title);
        TextView bianma = holder.itemView.findViewById(R.id.tv_youhuiquan_bianma);
        TextView time = holder.itemView.findViewById(R.id.tv_youhuiquan_time);
        TextView money = holder.itemView.findViewById(R.id.tv_youhuiquan_money);
        LinearLayout bg = holder.itemView.findViewById(R.id.ll_youhuiquanbg);
        ImageView zhang = holder.itemView.findViewById(R.id.img_zhang);
        content.setText(s.getBody());
        title.setText(s.getTitle());
        bianma.setText("优惠吗编码：" + s.getCode());
        time.setText("使用期限：" + s.getStartDate() + "-" + s.getEndDate());
        // The validity line shows start and end joined by a hyphen after the label.
        money.setText(s.getPrice());
        // Each state is checked separately. "0", "1" and "2" each set the stamp and background,
        // while any other value changes neither, so a reused view keeps what it showed for its
        // previous item.
        if (s.getUseState().equals("0")) {
            zhang.setVisibility(View.GONE);
            bg.setBackgroundResource(R.drawable.yhq_bg);
        }
        if (s.getUseState().equals("1")) {
            zhang.setVisibility(View.VISIBLE);
            zhang.setImageResource(R.drawable.yhq_yishiyong);
            bg.setBackgroundResource(R.drawable.yhq_bg_hui);
        }
        if (s.getUseState().equals("2")) {
            zhang.setVisibility(View.VISIBLE);
            zhang.setImageResource(R.drawable.yhq_yiguoqi);
            bg.setBackgroundResource(R.drawable.yhq_bg_hui);
        }
        guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the body is visible, the click collapses it and shows the up arrow; if it is
                // hidden, the click expands it and shows the down arrow.
                if (content.getVisibility() == View.VISIBLE) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.youhuiquan_jt_up_32);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without this the icon would have no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    guize.setCompoundDrawables(drawable, null, null, null);
                    content.setVisibility(View.GONE);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.youhuiquan_jt_down_32);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    guize.setCompoundDrawables(drawable, null, null, null);
                    content.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
