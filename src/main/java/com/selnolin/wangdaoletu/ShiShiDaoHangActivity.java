/*
 * Marks one place on an AMap map. The serialized POI passed as extra "pos" gives the name and
 * address text and a "longitude,latitude" string, from which a titled marker is placed and the
 * camera centred on it. The MapView's onCreate, onResume, onPause and onDestroy are forwarded from
 * the activity's own lifecycle calls, as the map view requires.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.selnolin.model.GaoDeAddListM;

import net.elretia.tms.R;

/**
 * 实时导航：在地图上标出所选地点（extra "pos"），并显示名称和地址
 */
public class ShiShiDaoHangActivity extends BaseActivity {

    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_shi_dao_hang);
        changeTitle("实时导航");
        AddActivity(this);
        mapView = findViewById(R.id.shishi_map);
        // The saved state is handed to the map view before getMap() is used below.
        mapView.onCreate(savedInstanceState);
        GaoDeAddListM.PoisBean pos = (GaoDeAddListM.PoisBean) getIntent().getSerializableExtra("pos");
        ((TextView) findViewById(R.id.tv_shishi_name)).setText(pos.getName());
        ((TextView) findViewById(R.id.tv_shishi_add)).setText(pos.getAddress());
        // location为"经度,纬度"
        String[] location = pos.getLocation().split(",");
        // Index 1 is the latitude and index 0 the longitude, so "116.4,39.9" becomes LatLng(39.9,
        // 116.4). A location without a comma throws ArrayIndexOutOfBoundsException.
        LatLng latLng = new LatLng(Double.parseDouble(location[1]), Double.parseDouble(location[0]));
        AMap aMap = mapView.getMap();
        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng));
        marker.setTitle(pos.getName());
        // CameraPosition(target, zoom 16, tilt 0, bearing 0) centres the marker. moveCamera jumps
        // there without animation.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
