/*
 * Each view added through addView is searched recursively, and every RadioButton found gets an id
 * and the shared child listener. mCheckedId names the button that is currently checked. When
 * another button turns on, the old one is found by id and unchecked. Only buttons that are already
 * in a subtree when that subtree is added through addView are tracked.
 */
package com.selnolin.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit at any depth inside it (e.g. wrapped together with a
 * badge). Checking one button unchecks the one checked before and tells the listener.
 */
public class NestRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }

    /**
     * NO_ID means that no button is checked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * Set while uncheckPrevious unchecks a button, so that the callback this causes is ignored.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            // The old id must be unchecked before mCheckedId is overwritten, because
            // uncheckPrevious looks the button up by that old id.
            uncheckPrevious(buttonView.getId());
            mCheckedId = buttonView.getId();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(NestRadioGroup.this, mCheckedId);
            }
        }
    };

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The ViewGroup addView overloads route through this one, so children from inflation and
        // from code are both tracked.
        super.addView(child, index, params);
        track(child);
    }

    /** Hooks every RadioButton in the subtree of view. */
    private void track(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // The button needs an id so that mCheckedId can name it and findViewById can find
                // it later.
                button.setId(View.generateViewId());
            }
            // A button that is checked in the layout becomes the current one. If two are checked,
            // the later one wins and the earlier one is unchecked.
            if (button.isChecked()) {
                uncheckPrevious(button.getId());
                mCheckedId = button.getId();
            }
            // This replaces any listener the button already had.
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }

    /**
     * Does nothing when no button is checked yet or when the same button is checked again.
     */
    private void uncheckPrevious(int newId) {
        if (mCheckedId == View.NO_ID || mCheckedId == newId) {
            return;
        }
        // Searches only this group's subtree. A button that was removed from it is not found and
        // stays as it is.
        View previous = findViewById(mCheckedId);
        if (previous instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) previous).setChecked(false);
            mProtectFromCheckedChange = false;
        }
    }
}
