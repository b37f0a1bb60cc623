// Stand-in for the AMap SDK's Marker: a marker kept by the map stand-in (position, icon, title, snippet, the object set on it); nothing is drawn.
package com.amap.api.maps.model;

public class Marker {
    final LatLng position;
    final boolean draggable;
    final BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Object object;

    /** Takes the options' current values, so a reused MarkerOptions does not change earlier markers. */
    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.draggable = options.draggable;
        this.icon = options.icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
