/*
 * Wheel adapter for text items. Subclasses give the count and each item's text. getItem builds
 * either a plain TextView, styled here from the colour and size fields, or a view inflated from
 * the item layout, then finds the text view and fills it. Changing colour or size notifies the
 * registered observers, such as a WheelView, which then rebuilds its item views.
 */
package com.selnolin.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are texts. Without an item layout each item is a centred TextView
 * built here from getItemText; with one, the layout is inflated and its text view filled.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** Item resource meaning "build a plain TextView". */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /**
     * No text view id: the item view itself must then be the TextView to be filled.
     */
    protected static final int NO_RESOURCE = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;

    protected Context context;
    protected LayoutInflater inflater;

    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * Holds the observers the wheel registers; the setters below notify them so cached item views
     * are rebuilt.
     */
    private final DataSetObservable observable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
        inflater = LayoutInflater.from(context);
    }

    /** The text of item index. */
    protected abstract CharSequence getItemText(int index);

    /** Sets the colour (a colour value) of the built TextViews. */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        observable.notifyChanged();
    }

    /** Sets the size, in sp, of the built TextViews. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        observable.notifyChanged();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give null, which the wheel skips when drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            // Without a view to reuse, a new one is built or inflated on each call.
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text is shown as an empty string.
            textView.setText(text == null ? "" : text);
            // Only built TextViews get the colour, size, gravity and padding; inflated layouts
            // keep their own styling.
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                configureTextView(textView);
            }
        }
        return convertView;
    }

    private void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        // 8 dp of padding above and below, which also sets the row height the wheel measures.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
    }

    private TextView getTextView(View view, int textResource) {
        if (textResource == NO_RESOURCE) {
            return view instanceof TextView ? (TextView) view : null;
        }
        // With an id that the layout doesn't contain, this gives null and the item is returned
        // without text.
        return view.findViewById(textResource);
    }

    private View getView(int resource, ViewGroup parent) {
        if (resource == TEXT_VIEW_ITEM_RESOURCE) {
            return new TextView(context);
        }
        return inflater.inflate(resource, parent, false);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
