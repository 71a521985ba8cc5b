// Stand-in for AMap's AMapLocation: a platform Location fix as the AMap location client hands it over.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}
