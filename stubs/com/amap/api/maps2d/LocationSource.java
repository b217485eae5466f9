/** Stand-in for the AMap 2D map SDK (com.amap.api:map2d, not served here): what feeds the map the user's position. */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
