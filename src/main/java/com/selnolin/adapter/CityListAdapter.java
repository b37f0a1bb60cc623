/*
 * Row positions are fixed: 0, 1 and 2 are the grid rows, and row 3+i is mCities.get(i). The view
 * type is the position capped at 3, so each grid row recycles only its own kind of view. The
 * letter headers and getLetterPosition both use letterOf. They expect mCities to be grouped by
 * letter; otherwise one letter gets several headers and the lookup returns its first city.
 */
package com.selnolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selnolin.model.City2M;
import com.selnolin.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

/**
 * The city picker's list: row 0 is the located city, row 1 the history, row 2 the hot cities (each
 * a titled grid), then every city, with a letter header over the first city of each letter.
 */
public class CityListAdapter extends BaseAdapter {

    /**
     * These constants are both view types and row positions. TYPE_CITY is also the offset from a
     * row to its index in mCities.
     */
    private static final int TYPE_LOCATED = 0;
    private static final int TYPE_HISTORY = 1;
    private static final int TYPE_HOT = 2;
    private static final int TYPE_CITY = 3;
    /**
     * The same strings as the first three entries of SideLetterBar.LETTERS. Index i is row i.
     */
    private static final String[] SECTIONS = {"定位", "历史", "热门"};

    public interface OnCityClickListener {
        void onCityClick(City2M city);

        /**
         * Called from the located-city row with the plain name string, since there is no City2M
         * for it.
         */
        void onLocateClick(String city);
    }

    private Context mContext;
    private LayoutInflater inflater;
    private List<City2M> mHistory;
    private List<City2M> mCities;
    private List<City2M> mHot;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context mContext, List<City2M> mHistory, List<City2M> mCities, List<City2M> mHot, String locatedCity) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.mHistory = mHistory;
        this.mCities = mCities;
        this.mHot = mHot;
        this.locatedCity = locatedCity;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /** The row of a letter-bar entry ("定位", "历史", "热门" or "A".."Z"), or -1 if no city has it. */
    public int getLetterPosition(String letter) {
        // Section names map to their fixed rows without looking at the lists, so "历史" gives 1 even
        // when the history row is hidden.
        for (int i = 0; i < SECTIONS.length; i++) {
            if (SECTIONS[i].equals(letter)) {
                return i;
            }
        }
        // A linear scan that stops at the first match. If cities 0 to 4 start with A and city 5
        // with B, then "B" gives 3+5 = 8.
        for (int i = 0; i < mCities.size(); i++) {
            if (letterOf(i).equals(letter)) {
                return TYPE_CITY + i;
            }
        }
        return -1;
    }

    private String letterOf(int cityIndex) {
        // Both the header and the lookup use this same letter, so they always agree.
        return PinyinUtils.getFirstLetter(mCities.get(cityIndex).getFirstLetter());
    }

    @Override
    public int getCount() {
        // The three fixed rows are always counted, so an empty city list still gives 3.
        return TYPE_CITY + mCities.size();
    }

    @Override
    public Object getItem(int position) {
        // Fixed rows have no single item, so they return null.
        return position < TYPE_CITY ? null : mCities.get(position - TYPE_CITY);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 keep their own type, and every later position is 3.
        return Math.min(position, TYPE_CITY);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_CITY) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_city_list, parent, false);
            }
            final int index = position - TYPE_CITY;
            final City2M city = mCities.get(index);
            TextView letter = convertView.findViewById(R.id.tv_item_city_letter);
            TextView name = convertView.findViewById(R.id.tv_item_city_name);
            String current = letterOf(index);
            // Example: for letters A, A, B, city 0 gets header A, city 1 has none, and city 2 gets
            // header B.
            if (index == 0 || !current.equals(letterOf(index - 1))) {
                letter.setVisibility(View.VISIBLE);
                letter.setText(current);
            } else {
                // The header must be hidden explicitly, because a recycled row may still show one.
                letter.setVisibility(View.GONE);
            }
            name.setText(city.getName());
            // A new listener on each bind captures this row's city, so a recycled view does not
            // keep the old one.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener != null) {
                        onCityClickListener.onCityClick(city);
                    }
                }
            });
            return convertView;
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_list_grid, parent, false);
        }
        TextView title = convertView.findViewById(R.id.tv_item_city_grid_title);
        GridView grid = convertView.findViewById(R.id.grid_item_city);
        // null marks the located-city row.
        final List<City2M> cities = type == TYPE_HISTORY ? mHistory : type == TYPE_HOT ? mHot : null;
        List<String> names = new ArrayList<>();
        if (cities == null) {
            title.setText("当前定位城市");
            // The located row always has one entry, so the empty check below never hides it.
            names.add(locatedCity);
        } else {
            title.setText(type == TYPE_HISTORY ? "历史访问城市" : "热门城市");
            for (City2M city : cities) {
                names.add(city.getName());
            }
        }
        // An empty history shows nothing at all.
        int visibility = names.isEmpty() ? View.GONE : View.VISIBLE;
        title.setVisibility(visibility);
        grid.setVisibility(visibility);
        // A new adapter is built on each bind over a fresh list of names.
        grid.setAdapter(new ArrayAdapter<>(mContext, R.layout.item_city_list_grid_cell, names));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onCityClickListener == null) {
                    return;
                }
                if (cities == null) {
                    onCityClickListener.onLocateClick(locatedCity);
                } else {
                    // A grid position is an index into cities, since names was filled in the same
                    // order.
                    onCityClickListener.onCityClick(cities.get(position));
                }
            }
        });
        return convertView;
    }
}
