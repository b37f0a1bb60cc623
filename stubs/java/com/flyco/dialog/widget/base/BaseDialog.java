// Stand-in for FlycoDialog's BaseDialog.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A Dialog whose view comes from onCreateView (called once, on the first show), wired by
 * setUiBeforShow before each show, centred at widthScale of the screen width, with optional
 * enter/exit animations.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    /** Where the window sits; BottomBaseDialog puts it at the bottom. */
    int windowGravity = Gravity.CENTER;
    /** The window's own background, behind the view from onCreateView. */
    int windowColor = Color.TRANSPARENT;
    private float widthRatio = 1f;
    private BaseAnimatorSet showAnimation;
    private BaseAnimatorSet dismissAnimation;
    private View contentView;
    private boolean dismissing;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    /** The dialog's view; called once, when the dialog is first shown. */
    public abstract View onCreateView();

    /** Sets texts and listeners; called each time the dialog is about to show. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(windowColor));
        contentView = onCreateView();
        setContentView(contentView);
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(windowGravity);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        if (showAnimation != null) {
            showAnimation.playOn(contentView, null);
        }
    }

    /** Plays the exit animation, if any, and closes the window when it ends. */
    @Override
    public void dismiss() {
        if (dismissAnimation == null || contentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnimation.playOn(contentView, new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                BaseDialog.super.dismiss();
                BaseAnimatorSet.reset(contentView);
            }
        });
    }

    /** The dialog's width as a share of the screen width (1 = full width). */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthRatio = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnimation = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnimation = dismissAnim;
        return (T) this;
    }

    public int dp2px(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
