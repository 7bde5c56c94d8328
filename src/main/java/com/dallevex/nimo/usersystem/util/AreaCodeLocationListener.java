/*
 * Gets one device location fix and geocodes it into an Address for an OnLocationListener. The
 * constructor starts the request at once. Failure is reported when a location permission is
 * missing, no provider is enabled, the provider is disabled, five seconds pass with no fix, or
 * geocoding finds nothing. After a result or a failure, release unregisters the updates and drops
 * the listener, so later fixes are ignored.
 */
package com.dallevex.nimo.usersystem.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class AreaCodeLocationListener implements LocationListener {

    private LocationManager locationManager;
    private OnLocationListener listener;
    private Context context;
    /**
     * The handler is built with the no-argument Handler constructor, so it binds to the Looper of
     * the constructing thread; any delayed message it receives is the timeout.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            notifyFailure();
        }
    };

    public interface OnLocationListener {
        void onAddressResolved(Address address);
        void onLocationFailed();
    }

    public AreaCodeLocationListener(Context context, OnLocationListener listener) {
        requestLocation(context, listener);
    }

    private void requestLocation(Context context, OnLocationListener listener) {
        // The application context is kept so no Activity is held while waiting; the request fails
        // at once unless both fine and coarse location permissions are granted.
        this.context = context.getApplicationContext();
        this.listener = listener;

        // 检查定位权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 无定位权限，直接失败
            notifyFailure();
            return;
        }

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            notifyFailure();
            return;
        }

        // The network provider is preferred over GPS. Updates use a minimum time of 0 and a
        // minimum distance of 0, so the first fix is delivered without throttling, and the same
        // 5000 ms timeout applies to either provider.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            //network定位
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, this);
            // 5秒超时
            timeoutHandler.sendEmptyMessageDelayed(0, 5000);
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS定位
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, this);
            timeoutHandler.sendEmptyMessageDelayed(0, 5000);
        } else {
            // 无可用定位 provider
            notifyFailure();
        }
    }

    /**
     * The pending timeout is cancelled before the failure is reported, so the delayed message
     * cannot report a second failure.
     */
    private void notifyFailure() {
        timeoutHandler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onLocationFailed();
        }
        release();
    }

    /**
     * Unregisters this object from the LocationManager and clears its references; after this,
     * onLocationChanged does nothing because listener is null.
     */
    private void release() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        listener = null;
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler=null;
        context=null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            // The geocoder runs synchronously inside this callback and asks for at most one
            // address; any exception it throws is reported as a failure.
            Geocoder geocoder = new Geocoder(context);
            try {
                List<Address> addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        1
                );
                // An empty or null result is reported as a location failure.
                if (addresses != null && addresses.size() > 0) {
                    // Only the first address is passed on, and release follows so no second fix is
                    // geocoded.
                    Address address = addresses.get(0);
                    listener.onAddressResolved(address);
                } else {
                    notifyFailure();
                    return;
                }
                // 无论成功/失败都停止监听
                release();
            } catch (Exception e) {
                notifyFailure();
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Disabling the provider in the middle of a request counts as a failure; status and enable
        // events are ignored.
        notifyFailure();
    }
}
