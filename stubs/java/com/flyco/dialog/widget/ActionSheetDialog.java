// Stand-in for FlycoDialog's ActionSheetDialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * A bottom sheet with an optional title, a list of items and a "取消" button, its views built in
 * code. Tapping an item runs the OnOperItemClickL; "取消" closes the sheet.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final String[] items;
    private boolean titleShow = true;
    private String titleText = "提示";
    private int titleColor = Color.parseColor("#8F8F8F");
    private int titleBg = Color.parseColor("#DDDDDD");
    private float titleSizeSp = 11.5f;
    private int listBg = Color.parseColor("#DDDDDD");
    private int lineColor = Color.parseColor("#D7D7D9");
    private float lineHeightDp = 0.8f;
    private int itemColor = Color.parseColor("#44A2FF");
    private float itemSizeSp = 17.5f;
    private int cancelColor = Color.parseColor("#44A2FF");
    private float cancelSizeSp = 17.5f;
    private LayoutAnimationController listAnimation;
    private OnOperItemClickL itemClickListener;

    /** animateView is not used. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        this.titleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog title(String title) {
        this.titleText = title;
        return this;
    }

    public ActionSheetDialog titleTextColor(int titleTextColor) {
        this.titleColor = titleTextColor;
        return this;
    }

    public ActionSheetDialog titleBgColor(int titleBgColor) {
        this.titleBg = titleBgColor;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSize_SP) {
        this.titleSizeSp = titleTextSize_SP;
        return this;
    }

    public ActionSheetDialog lvBgColor(int lvBgColor) {
        this.listBg = lvBgColor;
        return this;
    }

    public ActionSheetDialog dividerColor(int dividerColor) {
        this.lineColor = dividerColor;
        return this;
    }

    /** In dp. */
    public ActionSheetDialog dividerHeight(float dividerHeight) {
        this.lineHeightDp = dividerHeight;
        return this;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        this.itemColor = itemTextColor;
        return this;
    }

    /** In sp. */
    public ActionSheetDialog itemTextSize(float itemTextSize) {
        this.itemSizeSp = itemTextSize;
        return this;
    }

    /** The colour of the "取消" button's text. */
    public ActionSheetDialog cancelText(int cancelTextColor) {
        this.cancelColor = cancelTextColor;
        return this;
    }

    /** In sp. */
    public ActionSheetDialog cancelTextSize(float cancelTextSize) {
        this.cancelSizeSp = cancelTextSize;
        return this;
    }

    /** The list's layout animation; null for none. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        this.listAnimation = animation;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View onCreateView() {
        final Context context = getContext();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float radius = dp2px(5);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundDrawable(CornerUtils.cornerDrawable(listBg, radius));
        if (titleShow) {
            TextView title = new TextView(context);
            title.setText(titleText);
            title.setTextColor(titleColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeSp);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
            title.setBackgroundDrawable(CornerUtils.cornerDrawable(titleBg, radius));
            card.addView(title);
            View line = new View(context);
            line.setBackgroundColor(lineColor);
            card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp2px(lineHeightDp))));
        }
        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(lineColor));
        list.setDividerHeight(Math.max(1, dp2px(lineHeightDp)));
        list.setLayoutAnimation(listAnimation);
        list.setAdapter(new ArrayAdapter<String>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                item.setText(getItem(position));
                item.setTextColor(itemColor);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemSizeSp);
                item.setGravity(Gravity.CENTER);
                item.setMinHeight(dp2px(48));
                return item;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onOperItemClick(parent, view, position, id);
                }
            }
        });
        card.addView(list);
        root.addView(card);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelSizeSp);
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, radius));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        cancelParams.topMargin = dp2px(8);
        root.addView(cancel, cancelParams);
        return root;
    }

    /**
     * Empty in this stub. The title, colours, sizes and list animation are read only in
     * onCreateView, which runs once, on the first show, so setters called after that change
     * nothing. FlycoDialog's ActionSheetDialog applies them here before each show.
     */
    @Override
    public void setUiBeforShow() {
    }
}
