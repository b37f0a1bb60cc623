// Stand-in for FlycoDialog's BottomBaseDialog.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

/**
 * A BaseDialog across the full width at the bottom of the screen, on a white background.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context);
        windowGravity = Gravity.BOTTOM;
        windowColor = Color.WHITE;
    }
}
