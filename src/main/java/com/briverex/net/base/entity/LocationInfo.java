/*
 * Holds one place: its coordinates, address, city and area codes, and a park id and name. Values
 * go in through the setters, the all-argument constructor, or the nested builder, whose build()
 * hands its fields to that constructor; the getters read them back. No value is checked, so
 * anything given, null included, is kept as it is.
 */
package com.briverex.net.base.entity;

public class LocationInfo {

    double lat;
    double lon;
    String address;
    String cityCode;
    String adCode;
    String cityName;
    /**
     * Boxed, so it can be null, unlike lat and lon, which default to 0.0.
     */
    Long parkID;
    String parkName;

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setParkID(Long parkID) {
        this.parkID = parkID;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    /**
     * The way into the builder from other packages, since the builder's constructor is
     * package-private.
     */
    public static LocationInfoBuilder builder()
    {
        return new LocationInfoBuilder();
    }


    public LocationInfo()
    {
    }


    /**
     * Collects values in its own fields; each build() call makes a new LocationInfo from the
     * current values, so one builder can produce several objects.
     */
    public static class LocationInfoBuilder
    {
        private double lat;
        private double lon;
        private String address;
        private String cityCode;
        private String adCode;
        private String cityName;
        private Long parkID;
        private String parkName;

        LocationInfoBuilder()
        {
        }

        public LocationInfoBuilder adCode(String adCode)
        {
            this.adCode = adCode;
            return this;
        }

        public LocationInfoBuilder address(String address)
        {
            this.address = address;
            return this;
        }

        /**
         * Fields never set keep their defaults: builder().lat(1.5).build() yields lon 0.0 and null
         * for every string and for parkID.
         */
        public LocationInfo build()
        {
            return new LocationInfo(this.lat, this.lon, this.address, this.cityCode, this.adCode, this.cityName, this.parkID, this.parkName);
        }

        public LocationInfoBuilder cityCode(String cityCode)
        {
            this.cityCode = cityCode;
            return this;
        }

        public LocationInfoBuilder cityName(String cityName)
        {
            this.cityName = cityName;
            return this;
        }

        public LocationInfoBuilder lat(double lat)
        {
            this.lat = lat;
            return this;
        }

        public LocationInfoBuilder lon(double lon)
        {
            this.lon = lon;
            return this;
        }

        public LocationInfoBuilder parkID(Long parkID)
        {
            this.parkID = parkID;
            return this;
        }

        public LocationInfoBuilder parkName(String parkName)
        {
            this.parkName = parkName;
            return this;
        }

        /**
         * Describes the values pending in the builder, not a built LocationInfo.
         */
        @Override
        public String toString()
        {
            return "LocationInfo.LocationInfoBuilder(lat=" + this.lat + ", lon=" + this.lon + ", address=" + this.address + ", cityCode=" + this.cityCode + ", adCode=" + this.adCode + ", cityName=" + this.cityName + ", parkID=" + this.parkID + ", parkName=" + this.parkName + ")";
        }
    }

    public double getLat()
    {
        return this.lat;
    }

    public double getLon()
    {
        return this.lon;
    }

    public String getAddress()
    {
        return this.address;
    }

    public String getCityCode()
    {
        return this.cityCode;
    }

    public String getAdCode()
    {
        return this.adCode;
    }

    public String getCityName()
    {
        return this.cityName;
    }

    public Long getParkID()
    {
        return this.parkID;
    }

    public String getParkName()
    {
        return this.parkName;
    }

    /**
     * The order is lat, lon, then the strings, parkID and parkName; lat and lon are both double,
     * so swapping them still compiles.
     */
    public LocationInfo(double lat, double lon, String address, String cityCode, String adCode, String cityName, Long parkID, String parkName)
    {
        this.lat = lat;
        this.lon = lon;
        this.address = address;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.cityName = cityName;
        this.parkID = parkID;
        this.parkName = parkName;
    }
}
