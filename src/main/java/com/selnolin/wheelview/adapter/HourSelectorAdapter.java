/*
 * Wheel adapter over a list of HourModel. For each position it inflates hour_select_item and fills
 * its text view from getHour. Only the public constructor sets list; the protected ones leave it
 * null, so counting and item creation need the list constructor.
 */
package com.selnolin.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.elretia.tms.R;

public class HourSelectorAdapter extends AbstractWheelTextAdapter {

    private ArrayList<HourModel> list;

    private TextView tv_hour;

    public HourSelectorAdapter(ArrayList<HourModel> list, Context context) {
        super(context);
        this.list = list;
    }

    protected HourSelectorAdapter(Context context) {
        super(context);
    }

    protected HourSelectorAdapter(Context context, int itemResource) {
        super(context, itemResource);
    }

    protected HourSelectorAdapter(Context context, int itemResource, int itemTextResource) {
        super(context, itemResource, itemTextResource);
    }

    @Override
    protected CharSequence getItemText(int index) {
        // getItem() does not use this text.
        return list.get(index);
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is ignored and there is no parent
        // root.
        View v = inflater.inflate(R.layout.hour_select_item, null);
        // tv_hour keeps only the text view from the most recently created item.
        tv_hour = v.findViewById(R.id.tv_hour);
        tv_hour.setText(list.get(index).getHour());
        return v;
    }

}
