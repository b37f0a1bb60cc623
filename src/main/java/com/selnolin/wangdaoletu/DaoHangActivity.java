/*
 * Shows a map and lets the user search for places, either by a typed keyword or by two
 * fixed-keyword buttons. getadd builds a place-text query from the keyword, the city code in qid
 * and the type filter. It sends the query through CallServer and parses the JSON reply into the
 * pois list. Mode 0 shows pois as a list, and modes 1 and 2 draw them as map markers through
 * addmarker. Tapping a list row or a marker's info window starts ShiShiDaoHangActivity with the
 * chosen place under the extra "pos". activate, onLocationChanged and deactivate run a location
 * pass that stops after the first good fix and updates lat, lng, qid and Data.LAT/LNG.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.selnolin.model.GaoDeAddListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener3;
import com.selnolin.share.Data;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import net.elretia.tms.R;

/**
 * The activity itself is the map's location source, info-window adapter and marker click and
 * info-window click listener, and also receives the location client's callbacks.
 */
public class DaoHangActivity extends BaseActivity implements LocationSource, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.OnMarkerDragListener,
        AMap.OnMapLoadedListener, AMapLocationListener {

    @Bind(R.id.daohang_map)
    MapView daohangMap;
    @Bind(R.id.et_mapdaohangss)
    EditText etMapdaohangss;
    @Bind(R.id.ll_ss_daohang)
    ListView llSsDaohang;

    /**
     * Taken from daohangMap once in init; the null check there keeps it from being fetched again.
     */
    private AMap aMap;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards each good fix to it so
     * the map's location layer moves.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * One options object is reused for every marker; addmarker overwrites position, draggable and
     * icon before each addMarker call.
     */
    private MarkerOptions markerOption = new MarkerOptions();
    Marker marker;
    /**
     * Rebuilt as a new list by each search that returns results; addmarker and the list adapter
     * read from it.
     */
    private ArrayList<GaoDeAddListM.PoisBean> pois;
    /**
     * Map centre until a fix arrives; onLocationChanged overwrites lat and lng, and the
     * img_mineadd button recentres on whatever they hold.
     */
    Double lat = 34.746333;
    Double lng = 113.625360;

    /**
     * Sent as the city parameter of every search; onLocationChanged replaces this default with the
     * fix's city code.
     */
    String qid = "0371";
    /**
     * Holds the URL-encoded keyword of the most recent search.
     */
    String key = "";
    /**
     * Sent as the poitype parameter; the whole string, separators included, is URL-encoded in
     * getadd.
     */
    String type = "道路附属设施|公共设施|商务写字楼";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dao_hang);
        // Must run before any use of daohangMap, etMapdaohangss or llSsDaohang, since binding is
        // what fills those fields.
        ButterKnife.bind(this);
        changeTitle("导航");
        AddActivity(this);
        // Has to come before init, which asks this MapView for its map.
        daohangMap.onCreate(savedInstanceState);// 此方法必须重写
        init();
    }

    private void init() {
        if (aMap == null) {
            aMap = daohangMap.getMap();
            LatLng ker1 = new LatLng(lat, lng);
            // 改变地图的显示中心
            aMap.animateCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(ker1, 14, 0, 0)), 1000, null);
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker arg0) {
                    return false;
                }
            });
            setUpMap();
        }

        // Position i is read from the list's own adapter, as a later marker search replaces pois.
        // The result list is hidden after the navigation screen is launched.
        llSsDaohang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(DaoHangActivity.this, ShiShiDaoHangActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pos", (GaoDeAddListM.PoisBean) adapterView.getItemAtPosition(i));
                intent.putExtras(bundle);
                startActivity(intent);
                llSsDaohang.setVisibility(View.GONE);
            }
        });

        // Any editor action (any actionId) starts a list search with the current text; returning
        // true consumes the action.
        etMapdaohangss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (TextUtils.isEmpty(etMapdaohangss.getText().toString())) {
                    showToast("请输入搜索地址关键字");
                } else {
                    getadd(etMapdaohangss.getText().toString(), 0);
                }
                return true;
            }
        });

        etMapdaohangss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box hides the result list; typing new text does not show it again
                // until a search succeeds.
                if (TextUtils.isEmpty(editable)){
                    llSsDaohang.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * f chooses what happens with the results: 0 shows them in llSsDaohang, 1 draws markers with
     * the gas icon, and any other value draws them with the park icon.
     */
    private void getadd(String text, final int f) {

        // Unencoded fallbacks, kept only if encoding throws before the matching assignment.
        String encodedQid = qid;
        String encodedType = type;
        try {
            key = URLEncoder.encode(text, "UTF-8");
            encodedQid = URLEncoder.encode(qid, "UTF-8");
            encodedType = URLEncoder.encode(type, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // offset=50 with page=1 asks for a single page, so at most 50 places come back per search.
        String url = "http://restapi.amap.com/v3/place/text?"
                + "keywords=" + key
                + "&city=" + encodedQid
                + "&output=json"
                + "&poitype=" + encodedType
                + "&offset=50&page=1&key=YOUR_AMAP_KEY&extensions=base";

        // Shows the loading indicator; the finally block in doWork dismisses it whatever the
        // outcome.
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(url, Const.GET);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener3(this, true, null) {
            @Override
            public void doWork(String result, boolean isFromCache) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        showToast("地址搜索失败");
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        // A reply whose count is the string "0" only toasts; pois, the list and
                        // the markers keep their earlier contents.
                        if (jsonObject.getString("count").equals("0")) {
                            showToast("没有相关信息");
                        } else {
                            JSONArray array = jsonObject.getJSONArray("pois");
                            // A fresh list, so the adapter or markers from an earlier search are
                            // not extended with new results.
                            pois = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                GaoDeAddListM.PoisBean bean = new GaoDeAddListM.PoisBean();
                                bean.setName(object.getString("name"));
                                bean.setAddress(object.getString("address"));
                                bean.setLocation(object.getString("location"));
                                pois.add(bean);
                            }
                            // Only keyword searches reach this branch: it hides the keyboard,
                            // shows the list and gives it a new adapter over pois.
                            if (f == 0) {
                                InputMethodManager inputManager =
                                        (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                llSsDaohang.setVisibility(View.VISIBLE);
                                llSsDaohang.setAdapter(new CommonAdapter<GaoDeAddListM.PoisBean>(DaoHangActivity.this, R.layout.item_dizhi_ss, pois) {
                                    @Override
                                    public void convert(ViewHolder holder, GaoDeAddListM.PoisBean poisBean) {
                                        TextView name = holder.getView(R.id.tv_add_name);
                                        TextView add = holder.getView(R.id.tv_add_add);
                                        View xian = holder.getView(R.id.view_add_xian);
                                        name.setText(poisBean.getName());
                                        add.setText(poisBean.getAddress());
                                        // 最后一项不显示分割线
                                        if (holder.getPosition() == pois.size() - 1) {
                                            xian.setVisibility(View.GONE);
                                        } else {
                                            xian.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            } else {
                                addmarker(f);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        //设置地图的定位类型
        aMap.setMyLocationType(2);
        //设置定位资源, 不设置定位资源则定位功能不能使用
        aMap.setLocationSource(this);
        //不显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //显示定位层并可以触发定位
        aMap.setMyLocationEnabled(true);

        // 设置自定义InfoWindow样式
        aMap.setInfoWindowAdapter(this);
        // Replaces the marker click listener set in init; onMarkerClick returns false, so the
        // map's own marker-click handling still runs.
        aMap.setOnMarkerClickListener(this);
        // 设置点击infoWindow事件监听器
        aMap.setOnInfoWindowClickListener(this);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
    }

    /**
     * 必须重写以下方法
     */

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is built only when none exists; deactivate nulls it, so each activation after
        // a finished pass creates a new client.
        mListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // onLocationChanged calls deactivate after the first good fix, so location runs
            // once per activation.
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Drops the map's listener first, then stops and releases the client; safe to call when no
        // client exists.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A failed fix (error code other than 0) carries no position or city; locating goes on.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            // The fix is passed to the map's location layer before the stored coordinates and
            // camera are updated.
            mListener.onLocationChanged(amapLocation);
            lat = amapLocation.getLatitude();
            lng = amapLocation.getLongitude();
            LatLng ker1 = new LatLng(lat, lng);
            // 改变地图的显示中心
            aMap.animateCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(ker1, 14, 0, 0)), 1000, null);
            // Data.LAT and Data.LNG are static, so other screens can read the latest fix from
            // them.
            Data.LAT = amapLocation.getLatitude();
            Data.LNG = amapLocation.getLongitude();
            // Searches made after this fix use its city code in place of the default qid.
            qid = amapLocation.getCityCode();
            deactivate();
        }
    }

    /**
     * f only picks the icon: 1 gives gas_normal and any other value gives park_normal.
     */
    private void addmarker(int f) {
        try {
            // Removes every earlier marker, so only the current pois are shown.
            aMap.clear();
            for (int i = 0; i < pois.size(); i++) {
                if (!TextUtils.isEmpty(pois.get(i).getLocation())) {
                    // location is "lng,lat", so index 1 is latitude: for "113.6,34.7" the marker
                    // goes at latitude 34.7, longitude 113.6. A place with an empty location gets
                    // no marker.
                    String lat = pois.get(i).getLocation().split(",")[1];
                    String lng = pois.get(i).getLocation().split(",")[0];
                    LatLng point = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                    markerOption.position(point);
                    markerOption.draggable(true);
                    if (f == 1) {
                        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.gas_normal));
                    } else {
                        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.park_normal));
                    }
                    marker = aMap.addMarker(markerOption);
                    // 设置Marker的标题
                    marker.setTitle(i + "");
                    marker.setSnippet(pois.get(i).getName());
                    // The place itself, as a later list search replaces pois.
                    marker.setObject(pois.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_mineadd, R.id.ll_tingchechang, R.id.ll_jiayouzhan, R.id.img_seach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_mineadd:
                // Recentres on the stored lat and lng, which are the default until a fix arrives.
                LatLng ker1 = new LatLng(lat, lng);
                // 改变地图的显示中心
                aMap.animateCamera(CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(ker1, 14, 0, 0)), 1000, null);
                break;
            case R.id.ll_tingchechang:
                // Mode 2 draws markers with the park icon and does not touch the list.
                getadd("停车场", 2);
                break;
            case R.id.ll_jiayouzhan:
                // Mode 1 draws markers with the gas icon.
                getadd("加油站", 1);
                break;
            // Does the same as the editor action, and also asks for the keyboard to be hidden.
            case R.id.img_seach:
                if (TextUtils.isEmpty(etMapdaohangss.getText().toString())) {
                    showToast("请输入搜索地址关键字");
                } else {
                    getadd(etMapdaohangss.getText().toString(), 0);
                    hideInput(view);
                }
                break;
        }
    }

    private void hideInput(View view) {
        InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
        inputMethodManager1.hideSoftInputFromInputMethod(view.getWindowToken(), 0);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is inflated for each call, and the place name comes from the marker's
        // snippet.
        View view = getLayoutInflater().inflate(R.layout.marker, null);
        TextView name = view.findViewById(R.id.tv_marker_name);
        name.setText(marker.getSnippet());
        return view;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Intent intent = new Intent(DaoHangActivity.this, ShiShiDaoHangActivity.class);
        Bundle bundle = new Bundle();
        // The place kept on the marker by addmarker.
        bundle.putSerializable("pos", (GaoDeAddListM.PoisBean) marker.getObject());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // False lets the map go on with its own handling of the tap.
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's lifecycle calls passed on to it; onCreate is forwarded
        // the same way in onCreate.
        daohangMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        daohangMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map together with the activity.
        daohangMap.onDestroy();
    }
}
