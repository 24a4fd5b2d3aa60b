// Stand-in for the Baidu Location SDK (not served): one position report.
package com.baidu.location;

public class BDLocation {
    /** Position from GPS. */
    public static final int TypeGpsLocation = 61;
    /** No position known. */
    public static final int TypeCriteriaException = 62;
    /** Position from the network. */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, float radius, float direction, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.city = city;
    }

    /** TypeGpsLocation, TypeNetWorkLocation, or TypeCriteriaException when no position is known. */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading, clockwise degrees from north. */
    public float getDirection() {
        return direction;
    }

    /** City name, when an address was asked for and is known; else null. */
    public String getCity() {
        return city;
    }
}
