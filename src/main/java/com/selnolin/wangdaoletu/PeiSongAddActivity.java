/*
 * Shows a city picker that loads its cities from the server and hands the chosen city back to the
 * calling screen through setResult. onCreate shows a loading indicator, wires the views and
 * restores the saved history into mCity, then posts the request. A successful response fills
 * hotCitys and listCitys, sorts the list by first letter and builds the letter-indexed adapter.
 * Text typed in the search box filters listCitys into a separate result list. Picking a city from
 * the main list puts it into the history, saves the history as JSON under "lishi" and finishes
 * with the city under the "city" extra.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.selnolin.View.SideLetterBar;
import com.selnolin.adapter.CityListAdapter;
import com.selnolin.adapter.ResultListAdapter;
import com.selnolin.model.City2M;
import com.selnolin.model.CityM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.elretia.tms.R;

/**
 * 城市选择
 */
public class PeiSongAddActivity extends BaseActivity {

    private SideLetterBar mLetterBar;
    private ListView mListView;
    /**
     * Stays null until a successful response builds it, which is why the letter bar listener
     * checks it first.
     */
    private CityListAdapter mCityAdapter;

    private EditText etSouSuo;//输入
    private ViewGroup emptyView;//搜索结果为空
    private ListView mResultListView;//结果集
    private ResultListAdapter mResultAdapter;//结果集适配器
    ImageView imgdel;
    private TextView tvss;

    private CityM cityM;
    private List<City2M> hotCitys = new ArrayList<>();
    /**
     * Cities from the server, sorted in place by first letter; also the only source the search
     * reads.
     */
    private List<City2M> listCitys = new ArrayList<>();
    /**
     * Sorted copy of listCitys that is handed to the adapter.
     */
    private List<City2M> mAllCities = new ArrayList<City2M>();
    /**
     * Selection history, restored from preferences in initView and updated on each city click; the
     * adapter gets this same list.
     */
    private List<City2M> mCity = new ArrayList<City2M>();

    String lishi;

    private Request<String> mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_xuan_ze_city2);
        loading();
        // initView runs before getData so that mCity already holds the saved history when the
        // adapter is built from it.
        initView();
        getData();
    }

    private void initView() {
        changeTitle("选择城市");

        mListView = findViewById(R.id.listview_all_city);

        TextView overlay = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        imgdel = findViewById(R.id.img_citydelete);
        tvss = findViewById(R.id.tv_cityss);

        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // 城市数据尚未加载
                if (mCityAdapter == null) {
                    return;
                }
                // The adapter maps the letter to the row where that letter's section starts.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        etSouSuo = findViewById(R.id.et_cityss);
        etSouSuo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tvss.setVisibility(View.VISIBLE);
                    imgdel.setVisibility(View.VISIBLE);
                    // A weight of 1 makes the field take the width left once the search button and
                    // delete icon appear; nothing hides them again when focus is lost.
                    etSouSuo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }
        });
        imgdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clearing the text triggers afterTextChanged with an empty keyword, which hides
                // both the result list and the empty view.
                etSouSuo.setText("");
            }
        });

        etSouSuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 获取输入框的内容
                String keyword = s.toString();

                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    mResultListView.setVisibility(View.VISIBLE);
                    // 根据输入的内容模糊查询城市，并把结果显示在ListView中
                    List<City2M> result = searchCity(keyword);
                    // searchCity always returns a new list, so in practice only the size check
                    // decides whether the empty view is shown.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        //显示搜索结果
                        mResultAdapter = new ResultListAdapter(PeiSongAddActivity.this, result);
                        mResultListView.setAdapter(mResultAdapter);
                    }
                }
            }
        });

        emptyView = findViewById(R.id.empty_view);
        mResultListView = findViewById(R.id.listview_search_result);
        // mResultAdapter is still null at this point; the result list only gets an adapter on the
        // first non-empty search.
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A search result is returned through back and is not added to the history.
                back(mResultAdapter.getItem(position).getName(), mResultAdapter.getItem(position).getCityId());
            }
        });

        // The saved value has the shape {"list":[{"name":..,"cityId":..}]}, as written by getJson;
        // only name and cityId are restored, and null entries are skipped.
        lishi = PreferencesUtils.getString(this, "lishi");
        if (!TextUtils.isEmpty(lishi)) {
            JSONObject json = JSONObject.parseObject(PreferencesUtils.getString(this, "lishi"));
            JSONArray ja = json.getJSONArray("list");
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                if (jsonObject != null) {
                    City2M s = new City2M();
                    s.setName(jsonObject.getString("name"));
                    s.setCityId(jsonObject.getString("cityId"));
                    mCity.add(s);

                }
            }
        }
    }

    /**
     * 搜索
     *
     * @param keyword
     * @return
     */
    private List<City2M> searchCity(String keyword) {
        // listCitys stays empty until the request succeeds, so any search before that shows the
        // empty view.
        List<City2M> result = new ArrayList<>();
        for (int i = 0; i < listCitys.size(); i++) {
            // The name match is a case-sensitive substring test, while the letter match compares
            // the whole first-letter string ignoring case; keyword "b" matches a city whose first
            // letter is "B", but "be" matches only by name.
            if (listCitys.get(i).getName().contains(keyword) || listCitys.get(i).getFirstLetter().equalsIgnoreCase(keyword)) {
                String name = listCitys.get(i).getName();
                String firstLetter = listCitys.get(i).getFirstLetter();
                City2M city2M = new City2M(name, firstLetter, listCitys.get(i).getCityId());
                result.add(city2M);
            }
        }
        // Results use the same comparator as the main list, so they appear in the same letter
        // order.
        Collections.sort(result, new CityComparator());
        return result;

    }

    /**
     * 返回选中的城市
     *
     * @param city 城市
     * @param id   城市ID
     */

    private void back(String city, String id) {
        // Only the id and name are set, so the returned City2M carries no first letter.
        City2M city2M = new City2M();
        city2M.setCityId(id);
        city2M.setName(city);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The "city" key is the same one used by onCityClick, so the caller reads a single extra
        // for both paths.
        bundle.putSerializable("city", city2M);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getData() {
        // A POST request with no parameters; the whole city list comes back in one response.
        mRequest = NoHttp.createStringRequest(HttpIp.city_data, RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, CityM.class) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    // An empty body returns without touching the lists, which leaves the adapter
                    // null.
                    if (TextUtils.isEmpty(data)) return;
                    Gson gson = new Gson();
                    cityM = gson.fromJson(data, CityM.class);

                    // Only msgcode "100" fills the lists; any other code leaves the screen without
                    // a list, and the letter bar then does nothing.
                    if (cityM.getMsgcode().equals("100")) {
                        // 处理热门城市
                        for (int i = 0; i < cityM.getHots().size(); i++) {
                            // Hot cities keep the server's order and are not sorted.
                            hotCitys.add(new City2M(cityM.getHots().get(i).getAreaName(), cityM.getHots().get(i).getFirstLetter(), cityM.getHots().get(i).getAreaId()));
                        }

                        // 处理列表城市
                        for (int i = 0; i < cityM.getCitys().size(); i++) {
                            listCitys.add(new City2M(cityM.getCitys().get(i).getAreaName(), cityM.getCitys().get(i).getFirstLetter(), cityM.getCitys().get(i).getAreaId()));
                        }
                        mAllCities.clear();
                        //字母集合并排序
                        Collections.sort(listCitys, new CityComparator());
                        mAllCities.addAll(listCitys);

                        // The adapter is given the history, the sorted cities, the hot cities and
                        // the located city from Data.DINGWEICITY.
                        mCityAdapter = new CityListAdapter(PeiSongAddActivity.this, mCity, mAllCities, hotCitys, Data.DINGWEICITY);
                        mListView.setAdapter(mCityAdapter);
                        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                            @Override
                            public void onCityClick(City2M city) {
                                // 排除集合中相同的值
                                boolean isAdd = false;
                                // The duplicate check is by name. For example, with history [A,
                                // B], clicking B leaves it unchanged because an existing entry is
                                // not moved, while clicking C gives [C, A, B].
                                if (mCity.size() != 0) {
                                    for (int i = 0; i < mCity.size(); i++) {
                                        if (mCity.get(i).getName().equals(city.getName())) {
                                            isAdd = true;
                                            break;
                                        }
                                        isAdd = false;
                                    }
                                    if (!isAdd) {
                                        mCity.add(0, city);
                                    }
                                } else {
                                    mCity.add(city);
                                }

                                // The whole history is written back on every pick, and initView
                                // reads it on the next visit.
                                PreferencesUtils.putString(PeiSongAddActivity.this, "lishi", getJson(mCity));
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("city", city);
                                intent.putExtras(bundle);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onLocateClick(final String city) {
                                // A located city is returned only as a "name" string, with no
                                // City2M and no history entry.
                                Intent intent = new Intent();
                                intent.putExtra("name", city);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });

                    }

                } catch (Exception e) {
                    // Parse errors and null fields are printed and swallowed, so the screen stays
                    // without a list.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj) {
                super.onFinally(obj);
                // Hides the indicator shown by loading() in onCreate.
                dismiss();
            }
        }, true, true);
    }

    private class CityComparator implements Comparator<City2M> {
        @Override
        public int compare(City2M lhs, City2M rhs) {
            // Both sides are cut to their first character, so "Bj" and "Bz" compare equal; an
            // empty first letter throws StringIndexOutOfBoundsException.
            String a = lhs.getFirstLetter().substring(0, 1);
            String b = rhs.getFirstLetter().substring(0, 1);
            return a.compareTo(b);
        }
    }

    /**
     * Wraps the object under "list" so that the getJSONArray("list") call in initView finds it
     * when the history is read back.
     */
    public String getJson(Object object) {
        HashMap<String, Object> json = new HashMap<String, Object>();
        json.put("list", object);
        return JSON.toJSONString(json);
    }
}
