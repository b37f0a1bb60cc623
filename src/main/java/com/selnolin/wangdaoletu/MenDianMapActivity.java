/*
 * Shows stores on an AMap map, lets the user search stores by name, and opens a store's detail
 * screen from either the map or the search list. onCreate binds views, init copies the shared
 * store list into maplist and configures the map, then addmarker puts one marker per store that
 * has coordinates, storing the store's index in the marker title so onInfoWindowClick can find it
 * again. Registering this as the map's location source makes the map call activate, which starts
 * locating; the first good fix is saved in lat and lng for the recenter button. Searching posts
 * the typed name and fills the list from the reply.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.selnolin.model.GaoDeAddListM;
import com.selnolin.model.MapsM;
import com.selnolin.model.MenDianListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import net.elretia.tms.R;

/**
 * Acts as listener for several map events; only info-window clicks, location callbacks and info
 * contents do work, the rest return defaults or do nothing.
 */
public class MenDianMapActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
        AMap.OnMarkerDragListener, AMap.OnMapLoadedListener, AMap.InfoWindowAdapter, LocationSource, AMapLocationListener {
    @Bind(R.id.mendian_map)
    MapView mendianMap;
    @Bind(R.id.ll_ss_mendian)
    ListView listmendian;
    @Bind(R.id.et_mapmendianss)
    EditText etMapmendianss;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    Marker marker;
    MapsM maps;
    /**
     * Camera centre until a location fix replaces it; onClick recentres here.
     */
    Double
            lat = 34.746333,
            lng = 113.62536;
    /**
     * One options object reused for every marker; addmarker only changes its position and icon
     * between adds.
     */
    private MarkerOptions markerOption = new MarkerOptions();
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    String qid = "0371";
    String key = "";
    String type = "道路附属设施|公共设施|商务写字楼";
    private ArrayList<GaoDeAddListM.PoisBean> pois;
    /**
     * Store list copied from Data.MapList in init; marker titles are indexes into it.
     */
    ArrayList<MenDianListM.RowsBean.StoresBean> maplist = new ArrayList<>();
    ArrayList<MenDianListM.RowsBean.StoresBean> datass = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dian_map);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title_title)).setText("门店");
        AddActivity(this);
        mendianMap.onCreate(savedInstanceState);
        init();
        addmarker();
    }

    /**
     * Each store's points string is "lng,lat", longitude first: for "113.6,34.7" the marker goes
     * at latitude 34.7, longitude 113.6. Stores with empty points get no marker, but i still
     * counts them, so titles stay valid maplist indexes.
     */
    private void addmarker() {
        try {
            for (int i = 0; i < maplist.size(); i++) {
                if (!TextUtils.isEmpty(maplist.get(i).getPoints())) {
                    String lat = maplist.get(i).getPoints().split(",")[1];
                    String lng = maplist.get(i).getPoints().split(",")[0];
                    LatLng point = new LatLng(Double.parseDouble
                            (lat),
                            Double.parseDouble
                                    (lng));
                    markerOption.position(point);
                    markerOption.draggable(true);// 设置marker可拖动

                    // Picks the larger icon when App.wid exceeds 800, e.g. 1080 gives the 96
                    // drawable and 720 the 64 one.
                    if (App.wid > 800) {
                        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.mendian_zuobiao_96));
                    } else {
                        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.mendian_zuobiao_64));
                    }
                    marker = aMap.addMarker(markerOption);
                    // the title carries the index into maplist
                    marker.setTitle(i + "");
                    marker.setSnippet(maplist.get(i).getStoreName());
                }
            }
        } catch (Exception e) {
            // A points value with no comma or a non-numeric part throws and ends the loop; markers
            // already added stay on the map.
            e.printStackTrace();
        }

    }

    private void init() {
        try {
            // Stores this activity in the shared Data holder and copies Data.MapList into maplist;
            // this must happen before addmarker, which onCreate calls next.
            Data.mendianmaplist = this;
            maplist.addAll(Data.MapList);
            tvTitleRight.setText("列表");
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the list screen and finishes the list instance held in Data, if there
                    // is one.
                    startActivity(MenDianListActivity.class);
                    if (Data.mendianlist != null) {
                        Data.mendianlist.finish();
                    }
                }
            });
            // The camera starts at the default lat and lng at zoom 14, flat and north-up, animated
            // over 1000 ms.
            if (aMap == null) {
                aMap = mendianMap.getMap();
                LatLng ker1 = new LatLng(lat, lng);
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(ker1, 14, 0, 0)), 1000, null);
                // This listener is replaced when setUpMap registers the activity itself; both
                // return false, so the map's default marker handling still runs.
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker clickedMarker) {
                        return false;
                    }
                });
                setUpMap();
            }
            // Handles every editor action, so the keyboard's action key both triggers the search
            // and is consumed; an empty box only shows a toast.
            etMapmendianss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (TextUtils.isEmpty(etMapmendianss.getText().toString())) {
                        showToast("请输入搜索地址关键字");
                    } else {
                        getmendian(etMapmendianss.getText().toString());
                    }
                    return true;
                }
            });
            listmendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes maps.getRows(), the same list the adapter was built from.
                    Intent intent = new Intent(
                            MenDianMapActivity.this,
                            MenDainInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", maps.getRows().get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Any failure during setup is only logged, leaving the later steps of init undone.
            e.printStackTrace();
        }
    }

    private void setUpMap() {
        aMap.setMyLocationType(2);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setLocationSource(this);// 设置定位监听
        // The map's own location button is hidden; img_mineadd recentres on the saved fix instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Enabling my-location with this registered as location source is what leads the map to
        // call activate.
        aMap.setMyLocationEnabled(true);

        // 对amap添加-地图加载完成事件监听器
        aMap.setOnMapLoadedListener(this);
        // 对amap添加-点标记点击事件监听器
        aMap.setOnMarkerClickListener(this);
        // 对amap添加-显示信息窗口事件监听器
        aMap.setOnInfoWindowClickListener(this);
        // 对amap添加（可视化自定义）-信息窗口监听器
        aMap.setInfoWindowAdapter(this);
        UiSettings mUiSettings = aMap.getUiSettings();// 实例化UiSettings类对象
        mUiSettings.setCompassEnabled(true);// 控制是否显示指南针
        mUiSettings.setRotateGesturesEnabled(false);// 控制地图是否可以旋转
    }

    /**
     * Keeps the map's listener for forwarding fixes and starts a high-accuracy client only if none
     * is running, so repeated activation does not create a second one.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and nulls it, so the next activate builds a fresh one; called
     * after the first good fix and from onPause.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix (error code other than 0) carries no position; locating goes on.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Stopping after the first good fix keeps lat and lng at that position; later camera
            // moves do not change them.
            mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
            lat = aMapLocation.getLatitude();
            lng = aMapLocation.getLongitude();

            deactivate();
        }
        // Runs on every callback, failed fixes included: when the first store has coordinates the
        // camera moves to it, overriding the location view; with "113.6,34.7" it centres on
        // latitude 34.7.
        if (maplist.size() != 0 && !TextUtils.isEmpty(maplist.get(0).getPoints())) {
            String lat = maplist.get(0).getPoints().split(",")[1];
            String lng = maplist.get(0).getPoints().split(",")[0];
            LatLng point = new LatLng(Double.parseDouble(lat),
                    Double.parseDouble(lng));
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 14, 0, 0)), 1000, null);

        }
    }


    @OnClick(R.id.img_mineadd)
    public void onClick() {
        // Recentres on the saved fix, or on the defaults if no good fix has come yet.
        LatLng ker1 = new LatLng(lat, lng);
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(ker1, 14, 0, 0)), 1000, null);
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and fills it with getInfoContents.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.marker, null);
        TextView name = ((TextView) infoContent.findViewById(R.id.tv_marker_name));
        // The snippet holds the store name set in addmarker.
        name.setText(marker.getSnippet());
        return infoContent;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Intent intent = new Intent(
                MenDianMapActivity.this,
                MenDainInfoActivity.class);
        Bundle bundle = new Bundle();
        // The title is the maplist index written by addmarker, so parsing it back finds the tapped
        // store.
        bundle.putSerializable("info", maplist.get(Integer.parseInt(marker.getTitle())));
        intent.putExtras(bundle);
        startActivity(intent);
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

    /**
     * Each lifecycle method forwards to the MapView, which needs these calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mendianMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mendianMap.onPause();
        // Stops locating while the screen is paused.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mendianMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mendianMap.onDestroy();
        // The client is usually already null after a fix or onPause; this covers the case where it
        // is still held.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Posts the search text as storeName to the store list endpoint under a loading indicator; the
     * listener's doWork parses the reply.
     */
    private void getmendian(String s) {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.storelist_data, Const.POST);
        mRequest.add("storeName", s);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // maps is replaced only by a search with results, as the shown list and
                        // its click handler read it.
                        MapsM result = gson.fromJson(data, MapsM.class);
                        // Only msgcode "100" updates the screen; any other code leaves the
                        // previous list and shows nothing.
                        if (result.getMsgcode().equals("100")) {
                            maps = result;
                            InputMethodManager manager = ((InputMethodManager)
                                    getSystemService(Context.INPUT_METHOD_SERVICE));
                            // Toggles the soft keyboard, which hides it when it is still open from
                            // typing in the search box.
                            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            listmendian.setVisibility(View.VISIBLE);

                            listmendian.setAdapter(new CommonAdapter<MenDianListM.RowsBean.StoresBean>
                                    (MenDianMapActivity.this, R.layout.item_dizhi_ss, maps.getRows()) {
                                @Override
                                public void convert(ViewHolder holder, MenDianListM.RowsBean.StoresBean ds) {
                                    TextView name = holder.getView(R.id.tv_add_name);
                                    TextView add = holder.getView(R.id.tv_add_add);
                                    View xian = holder.getView(R.id.view_add_xian);
                                    name.setText(ds.getStoreName());
                                    add.setText(ds.getAddress());
                                    // hide the separator under the last row only
                                    if (holder.getPosition() == maps.getRows().size() - 1) {
                                        xian.setVisibility(View.GONE);
                                    } else {
                                        xian.setVisibility(View.VISIBLE);
                                    }
                                }

                            });

                        }
                    } else {
                        // Only an empty reply body gets the no-stores toast.
                        CommonUtil.showToast(MenDianMapActivity.this, "没有相关门店");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // dismiss runs in finally, so the loading indicator closes even when parsing
                    // throws.
                    MenDianMapActivity.this.dismiss();
                }
            }
        }, true, true);
    }
}
