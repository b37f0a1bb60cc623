/*
 * Shows the search results, one City2M per row, with only the city name in each row. The adapter
 * reads from the list the caller passes in.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selnolin.model.City2M;

import java.util.List;

import net.elretia.tms.R;

/**
 * The city picker's search results: one row per matching city, showing its name.
 */
public class ResultListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<City2M> mCities;

    public ResultListAdapter(Context mContext, List<City2M> mCities) {
        this.inflater = LayoutInflater.from(mContext);
        this.mCities = mCities;
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public City2M getItem(int position) {
        // Returns City2M rather than Object, so callers need no cast.
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated once and then reused. Its root view must be a TextView, because the
        // whole row is cast to TextView.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_result_list, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
