/*
 * Tracks the device location and exposes it as latitude and longitude strings. The constructor
 * calls getLocation only when the activation flag is set and a location permission is granted.
 * getLocation registers this object for provider updates and seeds mLocation from the last known
 * fix. onLocationChanged then keeps the cached values current until stopUsingGPS unregisters the
 * listener. Until a fix arrives, both getters return "0.0".
 */
package com.daltetra.mcmsdk.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.daltetra.mcmsdk.utils.Log;

import androidx.core.content.ContextCompat;

public class GPSService implements LocationListener {

  private final Context mContext;

  private boolean mIsGPSEnabled = false;
  private boolean mIsNetworkEnabled = false;
  private boolean mCanGetLocation = false;
  private boolean mGPSActivate = false;

  private Location mLocation;
  private String mLatitude = "0.0";
  private String mLongitude = "0.0";

  private LocationManager mLocationManager;
  public static final String TAG = GPSService.class.getSimpleName();

  public GPSService(Context context, boolean active) {
    this.mContext = context;
    this.mGPSActivate = active;
    if (isGpsEnable()) getLocation();
  }

  private boolean isGpsEnable() {

    // An inactive service reports disabled even when permissions exist; otherwise either the fine
    // or the coarse permission is enough.
    if (!mGPSActivate) return false;

    return (ContextCompat.checkSelfPermission(mContext,
        android.Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(mContext,
        android.Manifest.permission.ACCESS_COARSE_LOCATION)
        == PackageManager.PERMISSION_GRANTED);
  }

  public boolean canGetLocation() {
    return (this.mCanGetLocation);
  }

  /**
   * Refreshes the cached string from the latest Location when one exists; if mLocation is null,
   * the previous string is returned unchanged.
   */
  public String getLatitude() {
    if (mLocation != null) {
      mLatitude = String.valueOf(mLocation.getLatitude());
    }
    return mLatitude;
  }

  @SuppressWarnings("ResourceType") public void getLocation() {
    try {

      mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
      mIsGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
      mIsNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      // Minimum interval of 240000 ms (four minutes) and minimum distance of 100 meters between
      // update callbacks, for both providers.
      int timesResend = 240000;             //milliseconds
      float distanceResend = 100;           //meters

      // When the GPS provider is off, nothing is registered and canGetLocation reports false, even
      // if the network provider is on.
      if (!mIsGPSEnabled) {

        mCanGetLocation = false;
        return;
      } else {

        mCanGetLocation = true;

        if (mIsNetworkEnabled) {

          mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
              timesResend,
              distanceResend,
              this, Looper.getMainLooper());

          if (mLocationManager != null) {

            mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (mLocation != null) {
              mLatitude = String.valueOf(mLocation.getLatitude());
              mLongitude = String.valueOf(mLocation.getLongitude());
            }
          }
        }
        if (mIsGPSEnabled) {

          // The GPS provider is used only when the network provider gave no last known fix, so a
          // network fix takes precedence.
          if (mLocation == null) {

            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, timesResend,
                distanceResend, this, Looper.getMainLooper());

            if (mLocationManager != null) {

              mLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
              if (mLocation != null) {
                mLatitude = String.valueOf(mLocation.getLatitude());
                mLongitude = String.valueOf(mLocation.getLongitude());
              }
            }
          }
        }
      }
    } catch (Exception ex) {
      // Any failure, such as a SecurityException from the location manager, is printed and leaves
      // the fields as they were set up to that point.
      ex.printStackTrace();
    }
  }

  public String getLongitude() {
    if (mLocation != null) {
      mLongitude = String.valueOf(mLocation.getLongitude());
    }
    return mLongitude;
  }

  public IBinder onBind(Intent arg0) {
    return null;
  }

  @Override public void onLocationChanged(Location location) {

    mLocation = location;
    mLatitude = String.valueOf(mLocation.getLatitude());
    mLongitude = String.valueOf(mLocation.getLongitude());
    Log.d(TAG, "onLocationChanged Latitude: " + mLatitude + " Longitude " + mLongitude);
  }

  @Override public void onProviderDisabled(String provider) {
  }

  @Override public void onProviderEnabled(String provider) {
  }

  @Override public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  /**
   * Must be called to unregister this listener; otherwise updates keep arriving on the main
   * looper.
   */
  public void stopUsingGPS() {

    if (mLocationManager != null) {
      mLocationManager.removeUpdates(GPSService.this);
    }
  }
}
