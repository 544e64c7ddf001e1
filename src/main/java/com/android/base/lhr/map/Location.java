package com.android.base.lhr.map;

/**
 * A point given as longitude and latitude in degrees (longitude first).
 */
public class Location {
    double lon;
    double lat;

    /**
     * Longitude comes first; swapped arguments silently swap the coordinates.
     */
    public Location(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
