// Stand-in for Google's LatLng: a latitude and longitude in degrees (the field names are the real
// ones, which android-maps-utils reads).
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
