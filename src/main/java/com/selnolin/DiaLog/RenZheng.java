/*
 * Shows a prompt that real-name verification is needed before booking a car, with Cancel and
 * Verify Now buttons. onCreateView inflates the layout, sets the texts, width, animations and
 * background. setUiBeforShow then attaches click handlers to the two text views that onCreateView
 * looked up, so it depends on that call having run first. Both buttons close the dialog, and only
 * the verify button goes on to open ShiMingShenZhengNewActivity.
 */
package com.selnolin.DiaLog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.selnolin.wangdaoletu.ShiMingShenZhengNewActivity;

import net.elretia.tms.R;

public class RenZheng extends BaseDialog {
    private TextView title, content;
    private TextView tv_cancel, tv_renzheng;

    /**
     * Kept for inflating the layout and for launching the verification screen from the click
     * handler.
     */
    Context context;
    public RenZheng(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(context, R.layout.dia_tuichu, null);
        content = inflate.findViewById(R.id.tv_content_dia);
        title = inflate.findViewById(R.id.tv_title_dia);
        // The layout ids don't set the roles here: the texts set below make this view Cancel and
        // the next one Verify Now.
        tv_cancel = inflate.findViewById(R.id.tv_tuichuqueding);
        tv_renzheng = inflate.findViewById(R.id.tv_tuichuquxiao);
        content.setText("您还未实名认证，完成实名认证方可订车！");
        title.setText("温馨提示！");
        tv_cancel.setText("取消");
        tv_renzheng.setText("立即认证");
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(context, ShiMingShenZhengNewActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
