/*
 * Lets the user pick Baidu or Gaode maps to plan a route or search a keyword. showList takes
 * install status from getMapApps and builds three listeners in the same order as the labels, then
 * hands both lists to LListAlert. Each app listener dismisses the given dialog, checks install
 * status by index, then calls one of the four open methods. Those methods format a MapInfo into a
 * view-intent URI and start it. Indices 0 and 1 tie labels, getMapApps entries and listeners
 * together, so reordering one means reordering all.
 */
package com.android.base.lhr.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.utils.LListAlert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapUtils {


    /**
     * Only the two entries below are checked. installStatus is set true when Util.getAppInfoByPak
     * returns non-null info for the package; otherwise it keeps MapAppInfo's default.
     */
    public static ArrayList<MapAppInfo> getMapApps(Context context) {
        ArrayList<MapAppInfo> list = new ArrayList<>();
        MapAppInfo mapApp = new MapAppInfo();
        // Ids match list positions, which showList relies on when it reads get(0) and get(1).
        mapApp.setId(0);
        mapApp.setName("百度地图");
        mapApp.setPackageName("com.baidu.BaiduMap");
        list.add(mapApp);

        MapAppInfo mapApp1 = new MapAppInfo();
        mapApp1.setId(1);
        mapApp1.setName("高德地图");
        mapApp1.setPackageName("com.autonavi.minimap");
        list.add(mapApp1);

        for (int i = 0; i < list.size(); i++) {
            String info = Util.getAppInfoByPak(context, list.get(i).getPackageName());
            if (info != null) {
                list.get(i).setInstallStatus(true);

            }
        }
        return list;
    }

    public static void openBaiduDrectionMap(Context activity, MapInfo mapInfo) {
        // Coordinates follow latlng: latitude first. No package is set, so any app registered for
        // the baidumap scheme may handle the intent. startActivity throws
        // ActivityNotFoundException if none does, and showList checks install status before
        // calling.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("baidumap://map/direction?origin=name:" + mapInfo.fromName + "|latlng:" + mapInfo.fromBaiduLocation.getLat() + "," + mapInfo.fromBaiduLocation.getLon() + "&destination=name:" + mapInfo.toName + "|latlng:" + mapInfo.toBaiduLocation.getLat() + "," + mapInfo.toBaiduLocation.getLon() + "&mode=driving&sy=0&index=0&target=0"));
        activity.startActivity(intent);
    }
    public static void openBaiduSearchKeyWord(Context activity, MapInfo mapInfo) {
        // Uses the Baidu start point as the search center, and distance supplies the radius in its
        // string form.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("baidumap://map/place/search?query="+mapInfo.getKeyword()+"&location="+mapInfo.getFromBaiduLocation().getLat()+","+mapInfo.getFromBaiduLocation().getLon()+"&radius="+mapInfo.distance));
        activity.startActivity(intent);
    }

    public static void openGaodeRouteMap(Context activity, MapInfo mapInfo) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("amapuri://route/plan/?sourceApplication=" + mapInfo.appName + "&sid=&slat=" + mapInfo.getFromGaodeLocation().getLat() + "&slon=" + mapInfo.fromGaodeLocation.getLon() + "&sname=" + mapInfo.getFromName() + "&did=&dlat=" + mapInfo.toGaodeLocation.getLat() + "&dlon=" + mapInfo.toGaodeLocation.getLon() + "&dname=" + mapInfo.getToName() + "&dev=1&t=0"));
        // Restricts resolution to the Gaode package, so only that app can handle the amapuri
        // intent.
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
    }
    public static void openGaodeSearchKeyWord(Context activity, MapInfo mapInfo) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("androidamap://arroundpoi?sourceApplication="+mapInfo.appName+"&keywords="+mapInfo.getKeyword()+"&lat="+mapInfo.fromGaodeLocation.getLat()+"&lon="+mapInfo.getFromGaodeLocation().getLon()+"&dev=0"));
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
    }
    /**
     * 功能描述: 地图应用列表 (0:百度地图 1:高德地图)
     *
     * @param context
     * @param v
     * @param mapInfo
     * @param mode 0:路线规划 1:关键字搜索
     **/
    public static AlertDialog showList(final Context context, final AlertDialog dialog, View v, final MapInfo mapInfo, final int mode) {
        // Install status is read once here, so an app installed while the dialog is open is not
        // seen until showList runs again.
        final ArrayList<MapAppInfo> mapApps = MapUtils.getMapApps(context);

        // This order must match the listeners added below: Baidu, then Gaode, then cancel.
        List<String> list = Arrays.asList("百度地图", "高德地图", "取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();

        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the caller-supplied dialog, which is not necessarily the one this
                // method returns.
                if (dialog != null){
                    dialog.dismiss();
                }
                if (!mapApps.get(0).isInstallStatus()) {
                    Toast.makeText(context, "请先安装百度地图", Toast.LENGTH_SHORT).show();
                } else {
                    // Values other than 0 and 1 fall through to default, so such a tap only
                    // dismisses.
                    switch (mode) {
                        case 0:
                            MapUtils.openBaiduDrectionMap(context, mapInfo);
                            break;
                        case 1:
                            MapUtils.openBaiduSearchKeyWord(context, mapInfo);
                            break;
                        default:
                    }

                }
            }
        });

        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
                if (!mapApps.get(1).isInstallStatus()) {

                    Toast.makeText(context, "请先安装高德地图", Toast.LENGTH_SHORT).show();
                } else {
                    switch (mode){
                        case 0:
                            MapUtils.openGaodeRouteMap(context, mapInfo);
                            break;
                        case 1:
                            MapUtils.openGaodeSearchKeyWord(context,mapInfo);
                            break;
                            default:
                    }

                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });
        // Hands over labels and listeners in matching order and returns whatever dialog LListAlert
        // builds.
        return LListAlert.showListDialog(v, context, list, listeners, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
