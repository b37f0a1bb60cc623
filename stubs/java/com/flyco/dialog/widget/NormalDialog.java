// Stand-in for FlycoDialog's NormalDialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * A confirm dialog (title "温馨提示", the content, buttons "取消" left and "确定" right), its views built
 * in code. A button runs its OnBtnClickL; a button without one closes the dialog.
 */
public class NormalDialog extends BaseDialog<NormalDialog> {
    private String contentText = "";
    private int contentColor = Color.parseColor("#383838");
    private TextView contentView;
    private OnBtnClickL leftListener;
    private OnBtnClickL rightListener;

    public NormalDialog(Context context) {
        super(context);
        widthScale(0.85f);
    }

    public NormalDialog content(String content) {
        this.contentText = content;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentColor = contentTextColor;
        return this;
    }

    /** left runs on "取消", right on "确定". */
    public void setOnBtnClickL(OnBtnClickL left, OnBtnClickL right) {
        this.leftListener = left;
        this.rightListener = right;
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));

        TextView title = new TextView(context);
        // The title text is fixed in this stub, whereas FlycoDialog's NormalDialog takes it from
        // title(String), with this text as the default.
        title.setText("温馨提示");
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.parseColor("#222222"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(5));
        root.addView(title);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(20));
        root.addView(contentView);

        root.addView(line(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(button(context, "取消", true), new LinearLayout.LayoutParams(0, dp2px(45), 1));
        buttons.addView(line(context), new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(button(context, "确定", false), new LinearLayout.LayoutParams(0, dp2px(45), 1));
        root.addView(buttons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        contentView.setText(contentText);
        contentView.setTextColor(contentColor);
    }

    private View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        return line;
    }

    private TextView button(Context context, String text, final boolean left) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(Color.parseColor(left ? "#8A000000" : "#FF3D8BD8"));
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnBtnClickL listener = left ? leftListener : rightListener;
                if (listener != null) {
                    listener.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }
}
