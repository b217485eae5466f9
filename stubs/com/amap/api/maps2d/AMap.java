/** Stand-in for the AMap 2D map SDK (com.amap.api:map2d, not served here): the map controller. No tiles are drawn here; it keeps the camera and
 * the user's position, runs the location source while the location layer is on, and tells the
 * camera listener when a camera move has finished (on the main thread). */
package com.amap.api.maps2d;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private Location myLocation;
    /**
     * A position fed by the location source is only kept here, while the real map draws it as the
     * user's location marker.
     */
    private final LocationSource.OnLocationChangedListener myLocationListener = location -> myLocation = location;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    /** Turning the location layer on activates the location source; off deactivates it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        final LocationSource source = locationSource;
        if (source == null) {
            return;
        }
        if (enabled) {
            handler.post(() -> {
                if (myLocationEnabled && locationSource == source) {
                    source.activate(myLocationListener);
                }
            });
        } else {
            source.deactivate();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /** Moves the camera; the listener hears the change and then its end. */
    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once here and the listener hears one change and then its finish,
        // whereas the real map animates the move over a short time and reports changes along the
        // way.
        cameraPosition = new CameraPosition(update.target != null ? update.target : cameraPosition.target,
                update.zoom, cameraPosition.tilt, cameraPosition.bearing);
        final CameraPosition position = cameraPosition;
        handler.post(() -> {
            OnCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            }
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        cameraChangeListener = null;
    }
}
