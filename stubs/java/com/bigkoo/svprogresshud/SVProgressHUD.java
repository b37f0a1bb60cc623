// Stand-in for the SVProgressHUD library.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a status text, laid over the activity's content view (touches pass through);
 * dismiss is safe when it is not showing.
 */
public class SVProgressHUD {
    private final Activity activity;
    private FrameLayout overlay;
    private TextView status;

    /** context must be an Activity. */
    public SVProgressHUD(Context context) {
        this.activity = (Activity) context;
    }

    public void showWithStatus(String string) {
        if (overlay == null) {
            build();
        }
        status.setText(string);
        if (overlay.getParent() == null) {
            ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(overlay);
        }
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public void dismiss() {
        // Removes the overlay at once with no exit animation, unlike SVProgressHUD, whose dismiss
        // animates the HUD out before removing it.
        if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private void build() {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        box.setBackgroundDrawable(background);
        box.addView(new ProgressBar(activity));
        status = new TextView(activity);
        status.setTextColor(Color.WHITE);
        status.setTextSize(14);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, (int) (8 * density), 0, 0);
        box.addView(status);
        overlay = new FrameLayout(activity);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
