package com.briverex.net.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The services area of the backend stand-in: shuttle buses ("bus" rows per park and busTime 0 to
 * work / 1 off work, with their stations and route points; "busPosition" rows are the buses'
 * reported positions by time), repair requests ("repair", status 0 accepting, 1 accepted, 2
 * resolved), the users' door locks ("lock"), door key shares ("doorShare", each with a link made
 * from its id and key) and the print page ("page" named print).
 */
class ServiceApi {
    /** A bus covers this many metres a minute between stations. */
    static final double METRES_A_MINUTE = 400;
    private final ParkServer s;

    private ServiceApi(ParkServer s) {
        this.s = s;
    }

    static void register(ParkServer s) {
        ServiceApi api = new ServiceApi(s);
        s.on("busList", api::busList);
        s.on("busLocation", api::busLocation);
        s.on("busArrive", api::busArrive);
        s.on("busRealPosition", api::busRealPosition);
        s.on("ohterRepairAdd", api::ohterRepairAdd);
        s.on("lockList", api::lockList);
        s.on("doorShareAdd", api::doorShareAdd);
        s.on("appPrintInit", api::appPrintInit);
    }

    /** The buses of the park (all parks without parkID) leaving at that busTime. */
    private JSONObject busList(ParkServer.Req r) {
        s.user(r);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : s.table("bus")) {
            JSONObject bus = (JSONObject) o;
            if ((r.get("parkID") == null || r.get("parkID").equals(bus.getString("parkID")))
                    && (r.get("busTime") == null || r.get("busTime").equals(bus.getString("busTime"))))
                rows.add(summary(bus));
        }
        return ParkServer.page(rows, r);
    }

    /** The bus, its stations and route, and the station it is at now. */
    private JSONObject busLocation(ParkServer.Req r) {
        s.user(r);
        JSONObject bus = s.find("bus", "busID", r.get("busID"));
        if (bus == null)
            return ParkServer.reject("班车不存在");
        JSONArray stations = bus.getJSONArray("stations");
        JSONObject position = position(bus);
        JSONObject out = new JSONObject(true);
        out.put("bus", summary(bus));
        out.put("busStartStationID", stations.getJSONObject(position == null ? 0 : nearest(stations, position)).get("stationID"));
        out.put("routes", bus.get("routes"));
        out.put("stations", stations);
        return ParkServer.ok("成功", out);
    }

    /**
     * When the bus reaches the station: from its last position along the stations still ahead of
     * it; the timetable's time while it reports no position.
     */
    private JSONObject busArrive(ParkServer.Req r) {
        s.user(r);
        JSONObject bus = s.find("bus", "busID", r.get("busID"));
        if (bus == null)
            return ParkServer.reject("班车不存在");
        JSONArray stations = bus.getJSONArray("stations");
        int target = -1;
        for (int i = 0; i < stations.size(); i++)
            if (stations.getJSONObject(i).getString("stationID").equals(r.get("stationID")))
                target = i;
        if (target < 0)
            return ParkServer.reject("站点不存在");
        JSONObject position = position(bus);
        if (position == null)
            return ParkServer.ok("成功", "预计" + stations.getJSONObject(target).getString("arrivalTime"));
        int next = nearest(stations, position);
        // Past the nearest station when nearer to the following one than that station is.
        if (next + 1 < stations.size() && metres(position, stations.getJSONObject(next + 1))
                < metres(stations.getJSONObject(next), stations.getJSONObject(next + 1)))
            next++;
        if (target < next)
            return ParkServer.ok("成功", "已过站");
        double left = metres(position, stations.getJSONObject(next));
        for (int i = next; i < target; i++)
            left += metres(stations.getJSONObject(i), stations.getJSONObject(i + 1));
        return ParkServer.ok("成功", left < 100 ? "已到站" : "约" + (int) Math.ceil(left / METRES_A_MINUTE) + "分钟");
    }

    /** The bus's last reported position, null when it has reported none. */
    private JSONObject busRealPosition(ParkServer.Req r) {
        s.user(r);
        JSONObject bus = s.find("bus", "busID", r.get("busID"));
        if (bus == null)
            return ParkServer.reject("班车不存在");
        JSONObject position = position(bus);
        if (position == null)
            return ParkServer.ok("成功", null);
        JSONObject out = new JSONObject(true);
        out.put("latitude", position.get("latitude"));
        out.put("longitude", position.get("longitude"));
        return ParkServer.ok("成功", out);
    }

    private JSONObject ohterRepairAdd(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject park = s.find("park", "parkID", r.get("parkID"));
        if (park == null)
            return ParkServer.reject("请选择园区");
        JSONObject repair = new JSONObject(true);
        repair.put("repairID", s.newId("repair", "repairID"));
        repair.put("userID", user.get("userID"));
        repair.put("userName", r.get("linkMan"));
        repair.put("parkID", park.get("parkID"));
        repair.put("parkName", park.get("parkName"));
        repair.put("repairType", ParkServer.parseInt(r.get("repairType"), 0));
        repair.put("tel", r.get("tel"));
        repair.put("address", r.get("address"));
        repair.put("appointmentTime", r.get("appointmentTime"));
        repair.put("content", r.get("content"));
        repair.put("status", 0);
        repair.put("isDel", 0);
        repair.put("createTime", (int) (ParkServer.now() / 1000));
        s.table("repair").add(repair);
        return ParkServer.ok("提交成功", null);
    }

    private JSONObject lockList(ParkServer.Req r) {
        JSONObject user = s.user(r);
        return ParkServer.page(s.rows("lock", row -> user.getString("userID").equals(row.getString("userID"))), r);
    }

    /** Stores the share of one of the user's locks and answers its link. */
    private JSONObject doorShareAdd(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject lock = null;
        for (JSONObject l : s.rows("lock", row -> user.getString("userID").equals(row.getString("userID"))))
            if (l.getString("lockID").equals(r.get("lockID")))
                lock = l;
        if (lock == null)
            return ParkServer.reject("门锁不存在");
        long start = Long.parseLong(r.get("startTime"));
        long end = Long.parseLong(r.get("endTime"));
        if (start <= 0 || end <= start)
            return ParkServer.reject("结束时间须晚于开始时间");
        JSONObject share = new JSONObject(true);
        share.put("shareID", s.newId("doorShare", "shareID"));
        share.put("userID", user.get("userID"));
        share.put("lockID", lock.get("lockID"));
        share.put("lockName", lock.get("lockName"));
        share.put("userTel", r.get("userTel"));
        share.put("startTime", start);
        share.put("endTime", end);
        share.put("key", UUID.randomUUID().toString().replace("-", ""));
        share.put("createTime", ParkServer.now());
        s.table("doorShare").add(share);
        return ParkServer.ok("成功", s.find("page", "name", "doorKey").getString("url")
                + "?shareID=" + share.get("shareID") + "&key=" + share.get("key"));
    }

    /** The print page for the user and the city. */
    private JSONObject appPrintInit(ParkServer.Req r) {
        JSONObject user = s.user(r);
        try {
            return ParkServer.ok("成功", s.find("page", "name", "print").getString("url") + "?userID="
                    + user.get("userID") + "&cityName=" + URLEncoder.encode(String.valueOf(r.get("cityName")), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bus row without its stations and route. */
    private static JSONObject summary(JSONObject bus) {
        JSONObject out = (JSONObject) bus.clone();
        out.remove("stations");
        out.remove("routes");
        return out;
    }

    /** The bus's latest position row, or null. */
    private JSONObject position(JSONObject bus) {
        JSONObject last = null;
        for (JSONObject p : s.rows("busPosition", row -> bus.getString("busID").equals(row.getString("busID"))))
            if (last == null || p.getLongValue("time") > last.getLongValue("time"))
                last = p;
        return last;
    }

    /** The index of the station nearest to the point. */
    private static int nearest(JSONArray stations, JSONObject point) {
        int best = 0;
        for (int i = 1; i < stations.size(); i++)
            if (metres(point, stations.getJSONObject(i)) < metres(point, stations.getJSONObject(best)))
                best = i;
        return best;
    }

    /** The distance between two points {latitude, longitude}, in metres. */
    static double metres(JSONObject a, JSONObject b) {
        double lat1 = Math.toRadians(a.getDoubleValue("latitude")), lat2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
