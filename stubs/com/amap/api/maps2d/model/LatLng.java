/** Stand-in for the AMap 2D map SDK (com.amap.api:map2d, not served here): a latitude/longitude pair. */
package com.amap.api.maps2d.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        // Unlike AMap, longitude is not wrapped into -180 to 180.
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
