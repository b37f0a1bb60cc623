package com.selnolin.wheelview;

/**
 * Told when the user starts moving a wheel and when the wheel has settled on an item again.
 */
public interface OnWheelScrollListener {

    /** The user started to drag the wheel. */
    void onScrollingStarted(WheelView wheel);

    /** The drag or fling has ended and the wheel rests on getCurrentItem(). */
    void onScrollingFinished(WheelView wheel);
}
