/*
 * Mutable holder for one map request: start and end points in two coordinate frames, their names,
 * a search keyword, the calling app's name and a search radius. MapUtils reads the Baidu pair for
 * baidumap intents and the Gaode pair for Gaode intents, so a caller fills only the pair that the
 * chosen app and mode use. Unset fields stay null. A null location read by the chosen intent
 * throws NullPointerException, and null strings appear as "null" in the URI.
 */
package com.android.base.lhr.map;

public class MapInfo {
	Location fromBaiduLocation;
	Location toBaiduLocation;
	Location fromGaodeLocation;
	Location toGaodeLocation;
	String keyword;
	String fromName;
	String toName;
	/**
	 * Sent as sourceApplication in both Gaode intents.
	 */
	String appName;
	public Location getFromBaiduLocation() {
		return fromBaiduLocation;
	}
	public void setFromBaiduLocation(Location fromBaiduLocation) {
		this.fromBaiduLocation = fromBaiduLocation;
	}
	public Location getToBaiduLocation() {
		return toBaiduLocation;
	}
	public void setToBaiduLocation(Location toBaiduLocation) {
		this.toBaiduLocation = toBaiduLocation;
	}
	public Location getFromGaodeLocation() {
		return fromGaodeLocation;
	}
	public void setFromGaodeLocation(Location fromGaodeLocation) {
		this.fromGaodeLocation = fromGaodeLocation;
	}
	public Location getToGaodeLocation() {
		return toGaodeLocation;
	}
	public void setToGaodeLocation(Location toGaodeLocation) {
		this.toGaodeLocation = toGaodeLocation;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getFromName() {
		return fromName;
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}
	public String getToName() {
		return toName;
	}
	public void setToName(String toName) {
		this.toName = toName;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	public Double getDistance() {
		return distance;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
    Double distance;
}
