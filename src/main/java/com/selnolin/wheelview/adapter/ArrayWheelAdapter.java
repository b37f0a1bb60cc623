/*
 * Supplies wheel item text from an array. For CharSequence items, when the shared Data.poputype is
 * 1, the first five characters are dropped. An index outside the array gives null.
 */
package com.selnolin.wheelview.adapter;

import android.content.Context;

import com.selnolin.share.Data;

/**
 * The simple Array wheel adapter
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    // items
    private T items[];

    /**
     * Constructor
     * 
     * @param context the current context
     * @param items
     *            the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        String m_string;
        // The bounds check means out-of-range indexes return null rather than throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                StringBuffer buffer = new StringBuffer(items[index].toString());
                if (Data.poputype == 1) {
                    // "12345Text" becomes "Text". StringBuffer.delete clamps the end to the
                    // length, so a string shorter than five characters becomes empty.
                    buffer.delete(0, 5);
                }
                m_string = buffer.toString();
            } else
                m_string = item.toString();
        } else
            m_string = null;

        return m_string;
    }

    @Override
    public int getItemsCount() {
        // The count is the full array length whatever poputype is.
        return items.length;
    }
}
