/*
 * Splits the height into LETTERS.length equal cells. onSizeChanged picks a text size that fits,
 * onDraw draws each entry centred in its cell, and onTouchEvent maps the finger's y to a cell.
 * choose holds the cell under the finger; it is shared by touch and drawing and reset to -1 on
 * lift or cancel.
 */
package com.selnolin.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the city list: "定位" (located city), "历史" (history), "热门" (hot
 * cities) and A to Z, the section names PinyinUtils gives. Touching or sliding over it reports the letter under the finger and shows it
 * large in the overlay TextView until the finger lifts.
 */
public class SideLetterBar extends View {

    /**
     * 29 entries, drawn from top to bottom in this order. Their count sets the height of each
     * cell.
     */
    public static final String[] LETTERS = {"定位", "历史", "热门", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means that no finger is down. Otherwise it holds the highlighted cell index.
     */
    private int choose = -1;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 12sp, made smaller when the bar is too short for all letters or too narrow for "定位".
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        // Example: with h=1160, w=44 and a 12sp value of 36px, the limits are 0.8*1160/29 = 32 and
        // 44/2.2 = 20, so the text size is 20. It never goes below 1.
        paint.setTextSize(Math.max(1f, Math.min(size, Math.min(h * 0.8f / LETTERS.length, w / 2.2f))));
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this centres the glyphs vertically. With cell 40, ascent -16 and
        // descent 4, the baseline is (40+16-4)/2 = 26, and the text spans 10 to 30.
        float baseline = (cell - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF2A8CF0 : 0xFF666666);
            paint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, i * cell + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: a touch at half the height gives (int)(0.5*29) = 14, which is "L".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Dragging above or below the view gives an index out of range, and it is clamped to the
        // first or last cell.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x22000000);
                // The overlay and the listener are updated only when the cell changes, so sliding
                // within one cell reports it once.
                if (index != choose) {
                    choose = index;
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(View.VISIBLE);
                    }
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(0x00000000);
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the later events of the gesture coming to this
        // view.
        return true;
    }
}
