/*
 * Vertical picker wheel. onMeasure takes the row height from the current item's view and asks for
 * five rows. onDraw paints the rows around currentItem, shifted by scrollingOffset, under two
 * fading bands and two lines framing the centre row. Touch moves go through scrollBy, which keeps
 * currentItem and scrollingOffset in step. On release, a fling or a settle animation is driven by
 * the shared Scroller through the scrollStep runnable until the offset is 0. Listeners hear
 * onScrollingStarted once per gesture and onScrollingFinished when finishScrolling ends it.
 */
package com.selnolin.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.selnolin.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. It draws the items around the current one from its adapter; a drag or a
 * fling moves it and it always comes to rest on a whole item, after which the scrolling listeners
 * are told.
 */
public class WheelView extends View {

    /**
     * Rows the wheel asks for in onMeasure; the parent's measure spec may still change the final
     * height.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Duration of the animation that removes a leftover offset.
     */
    private static final int SETTLE_MILLIS = 200;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private boolean isCyclic = false;

    /**
     * Height of every row, taken from the current item's view; 0 only before the first measure.
     */
    private int itemHeight = 0;
    /** Pixels the items are moved down from their resting place (|offset| <= itemHeight / 2). */
    private int scrollingOffset = 0;

    /**
     * Item views cached by adapter index, cleared whenever the adapter reports a change.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float lastTouchY;
    private float downY;
    private boolean dragging;
    private boolean isScrollingPerformed;
    /**
     * True while settle's animation runs, so scrollStep finishes instead of settling again.
     */
    private boolean settling;
    /**
     * Scroller position already applied; scrollStep applies only the difference since the last
     * frame.
     */
    private int lastScrollerY;

    private final Paint linePaint = new Paint();
    private final Paint shadePaint = new Paint();

    /**
     * Dropping the cached views makes the next measure and draw ask the adapter again, with new
     * texts or styles.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            int dy = y - lastScrollerY;
            lastScrollerY = y;
            // With dy 0, scrollBy is skipped and clamped stays false. A non-cyclic wheel hitting
            // its end stops the fling early.
            boolean clamped = dy != 0 && scrollBy(dy);
            if (more && !clamped && !scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                scroller.forceFinished(true);
                // After a fling the wheel usually rests between rows, so settle runs; after
                // settle's own run, or on an exact row, the gesture ends.
                if (settling || scrollingOffset == 0) {
                    finishScrolling();
                } else {
                    settle();
                }
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        // Pixels a finger must move before a touch counts as a drag.
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        linePaint.setColor(0xFFCCCCCC);
        // A stroke width of the display density draws the frame lines one dp thick.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Also resets to 0 when the new adapter is null or empty, since the count is then 0.
        if (currentItem >= getItemsCount()) {
            currentItem = 0;
        }
        scrollingOffset = 0;
        // Called directly so the cache is cleared and a layout requested even when no data change
        // is ever reported.
        dataObserver.onChanged();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves straight to item index; an index outside the items is ignored on a non-cyclic wheel. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // On a cyclic wheel with 12 items, -1 becomes 11 and 13 becomes 1. No scrolling
            // listener is told.
            index = mod(index, count);
        }
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Java's % keeps the sign of a, so -1 % 12 is -1; adding n gives 11.
     */
    private static int mod(int a, int n) {
        int m = a % n;
        return m < 0 ? m + n : m;
    }

    /** The measured view of item index, built once and kept until the data change. */
    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            // The wheel never passes a view to reuse or a parent. A null result is not cached, so
            // the adapter is asked again next time.
            view = viewAdapter.getItem(index, null, null);
            if (view == null) {
                return null;
            }
            itemViews.put(index, view);
        }
        // Width is exact and height unspecified, so each item takes its natural height. It is
        // measured again when the wheel's width changes or the item asks for layout.
        int width = getMeasuredWidth();
        if (view.getWidth() != width || view.isLayoutRequested()) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (100 * getResources().getDisplayMetrics().density);
        }
        // Setting the width first lets getItemView read getMeasuredWidth while measuring the
        // current item.
        setMeasuredDimension(width, 0);
        itemHeight = 0;
        if (getItemsCount() > 0) {
            // Only the current item is measured; every row is drawn at that height.
            View item = getItemView(currentItem);
            if (item != null) {
                itemHeight = item.getMeasuredHeight();
            }
        }
        // 40 dp is used when there are no items or the current item yields no height.
        if (itemHeight == 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        // With 40-pixel rows the wheel asks for 200 pixels, limited by what the parent's spec
        // allows.
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int height = getHeight();
        if (count > 0 && itemHeight > 0) {
            // Height 500 and rows of 100 give half = 3, so rows -3..3 are drawn, covering rows
            // that move into view during a scroll.
            int half = height / itemHeight / 2 + 1;
            // Top of the centre row; a positive offset moves every row down.
            int centreTop = (height - itemHeight) / 2 + scrollingOffset;
            for (int k = -half; k <= half; k++) {
                int index = currentItem + k;
                if (isCyclic) {
                    index = mod(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                View view = getItemView(index);
                if (view == null) {
                    continue;
                }
                canvas.save();
                // Each row is centred within its slot, so a view taller than itemHeight overhangs
                // by half the difference on each side.
                canvas.translate(0, centreTop + k * itemHeight + (itemHeight - view.getHeight()) / 2);
                view.draw(canvas);
                canvas.restore();
            }
        }
        // Fade the outer items and mark the selected row.
        int band = (height - itemHeight) / 2;
        // Two gradient rectangles cover the bands above and below the centre row, each running
        // from the view's edge toward that row.
        if (band > 0) {
            shadePaint.setShader(new LinearGradient(0, 0, 0, band, 0xDDFFFFFF, 0x33FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), band, shadePaint);
            shadePaint.setShader(new LinearGradient(0, height, 0, height - band, 0xDDFFFFFF, 0x33FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, height - band, getWidth(), height, shadePaint);
        }
        // These two lines frame the selected row, drawn whether or not there are items.
        canvas.drawLine(0, band, getWidth(), band, linePaint);
        canvas.drawLine(0, band + itemHeight, getWidth(), band + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed when disabled or empty, so they don't pass to views behind.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over vertical moves on this wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                removeCallbacks(scrollStep);
                scroller.forceFinished(true);
                settling = false;
                // A touch that stops a moving wheel counts as a drag at once. Its release then
                // settles the wheel, which would otherwise stay between rows.
                dragging = isScrollingPerformed;
                downY = lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    // The slop distance is not applied, so the wheel starts moving from where the
                    // drag was recognised.
                    lastTouchY = y;
                    startScrolling();
                }
                if (dragging) {
                    scrollBy((int) (y - lastTouchY));
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second. A positive value means the finger moved down, the
                // same direction as a positive dy in scrollBy.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    dragging = false;
                    // A slow release settles on the nearest row; a faster one flings first and
                    // settles when scrollStep ends it.
                    if (Math.abs(velocity) > minFlingVelocity) {
                        lastScrollerY = 0;
                        // The fling starts at 0 with near-unlimited bounds; ends of a non-cyclic
                        // wheel are handled by scrollBy's clamp.
                        scroller.fling(0, 0, 0, (int) velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                        postOnAnimation(scrollStep);
                    } else {
                        settle();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            // Iterates over a copy, so a listener that adds a listener during the callback doesn't
            // disturb the loop.
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the items down by dy pixels, stepping currentItem whenever half an item has passed.
     * Returns true when a non-cyclic wheel hit its first or last item.
     */
    private boolean scrollBy(int dy) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return true;
        }
        // Distance of the view's centre from the top of item 0, in pixels.
        int position = currentItem * itemHeight - (scrollingOffset + dy);
        boolean clamped = false;
        if (isCyclic) {
            // On a cyclic wheel with 10 rows of 100, position -40 wraps to 960.
            position = mod(position, count * itemHeight);
        } else if (position < 0 || position > (count - 1) * itemHeight) {
            // Positions past the first or last row are pinned there, and the true return stops any
            // running fling.
            position = Math.max(0, Math.min((count - 1) * itemHeight, position));
            clamped = true;
        }
        // Rounds to the nearest row: with rows of 100, position 240 gives item (240 + 50) / 100 =
        // 2.
        int item = (position + itemHeight / 2) / itemHeight;
        // Continuing the example, the offset is 200 - 240 = -40, which keeps it within half a row,
        // as the field requires.
        scrollingOffset = item * itemHeight - position;
        currentItem = isCyclic ? mod(item, count) : item;
        invalidate();
        return clamped;
    }

    /** Animates the remaining offset away so that the wheel rests on a whole item. */
    private void settle() {
        // Already on a whole row, so the gesture ends without an animation.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        settling = true;
        lastScrollerY = 0;
        // Scrolls by -scrollingOffset: an offset of -40 becomes +40 of dy, and scrollBy brings the
        // offset to 0.
        scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_MILLIS);
        postOnAnimation(scrollStep);
    }

    private void finishScrolling() {
        settling = false;
        scrollingOffset = 0;
        invalidate();
        // Listeners hear onScrollingFinished only for a gesture that sent onScrollingStarted.
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
