/*
 * Plain data holder for one building's free Wi-Fi: the building name, a park ID and a list of
 * TparkWifiVosBean entries, each carrying one account's ID, network name and password.
 * FreeWifiAdapter shows the building name and passes the list as is to WifiAccountAdapter, so the
 * list order is the order in which the accounts appear, and a null list reaches setNewData
 * unchanged.
 */
package com.briverex.net.main.service.entity;

import java.util.List;

public class FreeWifiInfo {

    private String buildingName;
    private int parkID;
    private List<TparkWifiVosBean> tparkWifiVos;

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public void setTparkWifiVos(List<TparkWifiVosBean> tparkWifiVos) {
        this.tparkWifiVos = tparkWifiVos;
    }

    public int getParkID() {
        return parkID;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public List<TparkWifiVosBean> getTparkWifiVos() {
        return tparkWifiVos;
    }

    public static class TparkWifiVosBean {

        private int wifiID;
        private String wifiName;
        private String wifiPwd;

        public void setWifiID(int wifiID) {
            this.wifiID = wifiID;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public void setWifiPwd(String wifiPwd) {
            this.wifiPwd = wifiPwd;
        }

        public int getWifiID() {
            return wifiID;
        }

        public String getWifiName() {
            return wifiName;
        }

        public String getWifiPwd() {
            return wifiPwd;
        }
    }
}
