// Stand-in for AMap's MyLocationStyle: records how the my-location dot would be drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public static final int LOCATION_TYPE_SHOW = 0;

    private float strokeWidth;
    private int strokeColor;
    private int radiusFillColor;
    private int myLocationType;
    private long interval = 1000;

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    /**
     * Only stored here; neither this stub nor the stub map ever reads it, while AMap uses it as
     * the interval between location requests.
     */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }
}
