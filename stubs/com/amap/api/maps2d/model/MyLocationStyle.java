/** Stand-in for the AMap 2D map SDK (com.amap.api:map2d, not served here): how the user's position is drawn. */
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    private int strokeColor;
    private int radiusFillColor;
    private boolean showMyLocation = true;
    private float strokeWidth = 1f;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
