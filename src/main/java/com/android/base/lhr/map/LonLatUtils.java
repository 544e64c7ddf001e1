/*
 * Converts points between the gps84, gcj02 and bd09 frames named in the methods. The gps84 to
 * gcj02 shift is a polynomial-and-sine offset from transformLat and transformLon, measured from a
 * fixed center and scaled by a latitude-dependent factor. Points outside the box tested by
 * outOfChina pass through unshifted. gcj02 to gps84 inverts that shift approximately, and the bd09
 * pair applies a small polar nudge plus fixed offsets. The bd09 and gps84 helpers chain these
 * steps, and only the route back to gps84 rounds to six decimals.
 */
package com.android.base.lhr.map;

import com.android.base.lhr.base.utils.Util;

/**
 * 类功能:地图经纬度处理
 **/
public class LonLatUtils {
    public static double pi = 3.1415926535897932384626;
    public static  double x_pi = 52.35987755982988;
    public static  double a = 6378245.0;
    public static  double ee = 0.00669342162296594323;

    public LonLatUtils() {
	}

	/**
	 * Both callers pass x as longitude minus 105 and y as latitude minus 35. The result is a raw
	 * offset that transform then scales.
	 */
	public static double transformLat(double x, double y) {
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
		return ret;
	}
	/**
	 * All sine terms here depend on x, whereas transformLat uses x for its first pair and y for
	 * the rest.
	 */
	public static double transformLon(double x, double y) {
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
		return ret;
	}
	/**
	 * Performs the same computation as gps84_To_Gcj02, and gcj02_To_Gps84 uses it to get the
	 * forward shift at a point. Outside the box it returns the very same Location object.
	 */
	public static Location transform(Location location) {
		Location mgPoint;
		if (outOfChina(location)) {
			mgPoint = location;
		}else{
			double dLat = transformLat(location.getLon() - 105.0, location.getLat() - 35.0);
      		double dLon = transformLon(location.getLon() - 105.0, location.getLat() - 35.0);
			double radLat = location.getLat() / 180.0 * pi;
	        double magic = Math.sin(radLat);
	        // magic becomes 1 - ee·sin²(lat), and both scale factors below use it.
	        magic = 1 - ee * magic * magic;
	        double sqrtMagic = Math.sqrt(magic);
	        // Dividing by a(1-ee)/magic^1.5 times pi/180 turns the latitude offset into degrees of
	        // arc at this latitude. dLon divides by a/sqrt(magic)·cos(lat), so the same raw offset
	        // yields a larger longitude change farther from the equator.
	        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
	        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
	        double mgLat = location.getLat() + dLat;
	        double mgLon = location.getLon() + dLon;
	        mgPoint = new Location(mgLon, mgLat);
		}
		return mgPoint;
	}
	public static boolean outOfChina(Location location) {
		// The comparisons are strict, so a point exactly on an edge counts as inside. Example: lon
		// 116.4, lat 39.9 is inside and gets shifted, while lon 2.35, lat 48.85 fails lon < 72.004
		// and is returned as is.
		return location.getLon() < 72.004 || location.getLon() > 137.8347 || location.getLat() < 0.8293 || location.getLat() > 55.8271;
	}


    /**
     * 功能描述: gps84 转 gcj02
     * @param location
     **/
	public static Location gps84_To_Gcj02(Location location) {
        Location gps;
        if (outOfChina(location)) {
            gps = location;
        }else{
            double dLat = transformLat(location.getLon() - 105.0, location.getLat() - 35.0);
            double dLon = transformLon(location.getLon() - 105.0, location.getLat() - 35.0);
            double radLat = location.getLat() / 180.0 * pi;
            double magic = Math.sin(radLat);
            magic = 1 - ee * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
            dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
            double mgLat = location.lat + dLat;
            double mgLon = location.getLon() + dLon;
            gps = new Location(mgLon, mgLat);
        }
        return gps;
    }


    /**
     * 功能描述: gcj02 转 gps84
     * @param location
     * @return Location
     **/
	public static Location gcj02_To_Gps84(Location location) {
        // This is a one-step inverse: it shifts p forward and reflects, giving 2·p − f(p). If f
        // raises latitude by 0.0015, the result is 0.0015 lower than p. The residual error comes
        // from evaluating the shift at p rather than at the unknown original. Outside the box f(p)
        // equals p, so the output equals the input.
        Location mapPoint = transform(location);
        double latitude = location.getLat() * 2 - mapPoint.getLat();
        double longitude = location.getLon() * 2 - mapPoint.getLon();
        return new Location(longitude, latitude);
	}


    /**
     * 功能描述: gcj02 转百度坐标系
     * @param location
     * @return Location
     **/
    public static Location gcj02_To_Bd09(Location location) {
        double x = location.getLon();
        double y = location.getLat();
        // Treats (lon, lat) as a plane vector. z is its length nudged by 0.00002·sin(lat·x_pi),
        // and theta is its angle nudged by 0.000003·cos(lon·x_pi). Converting back and adding
        // 0.0065 and 0.006 gives the bd09 point.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new Location(tempLon, tempLat);
	}

    /**
     * 功能描述:百度坐标系转 gcj02
     * @param location
     * @return Location
     **/
	public static Location bd09_To_Gcj02(Location location) {
        // Removes the fixed offsets first, then applies the nudges with the opposite sign at the
        // offset-removed point. The round trip with gcj02_To_Bd09 is therefore close but not
        // exact.
        double x = location.getLon() - 0.0065;
        double y = location.getLat() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double tempLon = z * Math.cos(theta);
        double tempLat = z * Math.sin(theta);
        return new Location(tempLon, tempLat);
	}

    /**
     * 功能描述:84坐标系转百度坐标系
     * @param location
     * @return Location
     **/
	public static Location gps84_To_bd09(Location location) {
        Location gcj02 = gps84_To_Gcj02(location);
        return gcj02_To_Bd09(gcj02);
	}

    /**
     * 功能描述:百度坐标系转84坐标系
     * @param location
     * @return Location
     **/
	public static Location bd09_To_gps84(Location location){
        Location gcj02 = bd09_To_Gcj02(location);
        Location gps84 = gcj02_To_Gps84(gcj02);
        // Rounds the result to six decimals through retain6, unlike gps84_To_bd09, which returns
        // full precision.
        return new Location(retain6(gps84.getLon()),retain6(gps84.getLat()));
    }
	
	
	private static double retain6(double num) {
		// Parses back the string that Util.keepDouble builds for six digits, so the rounding rule
		// is whatever that helper applies.
		String result = Util.keepDouble(num, 6);
		return Double.valueOf(result);
	}
}
