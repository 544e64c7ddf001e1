package com.briverex.net.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The park area of the backend stand-in: park lists (by distance from the caller), cities with
 * their parks, park detail, collections, house types, notices and enterprises, on the tables
 * "park", "room", "notice", "company" and "collect".
 */
class ParkApi {
    private final ParkServer s;

    private ParkApi(ParkServer s) {
        this.s = s;
    }

    static void register(ParkServer s) {
        ParkApi api = new ParkApi(s);
        s.on("parkList", api::parkList);
        s.on("parkCooperateList", r -> ParkServer.page(parks(s, r, true), r));
        s.on("appParkDetail", api::appParkDetail);
        s.on("collect_app_insert", api::collectInsert);
        s.on("collect_app_delete", api::collectDelete);
        s.on("park_appParkRoomList", r -> ParkServer.page(api.rows("room", "parkID", r.get("parkID")), r));
        s.on("houseTypeDetail", api::houseTypeDetail);
        s.on("park_notice_query", api::noticeQuery);
        s.on("park_notice_queryByID", api::noticeById);
        s.on("parkCompanyList", api::companyList);
    }

    /**
     * Two callers share this path: the park grid pages the parks by distance (it sends pageNum),
     * the park pickers get every city with its parks.
     */
    private JSONObject parkList(ParkServer.Req r) {
        if (r.get("pageNum") != null)
            return ParkServer.page(parks(s, r, false), r);
        Map<String, JSONArray> cities = new LinkedHashMap<>();
        for (Object o : s.table("park")) {
            JSONObject park = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("parkName", park.getString("parkName"));
            item.put("parkId", park.getString("parkID"));
            cities.computeIfAbsent(park.getString("cityName"), k -> new JSONArray()).add(item);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> city : cities.entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("cityName", city.getKey());
            item.put("parkList", city.getValue());
            out.add(item);
        }
        return ParkServer.ok("成功", out);
    }

    /** The parks (only the cooperating ones if asked), nearest first, with their distance in km. */
    static List<JSONObject> parks(ParkServer s, ParkServer.Req r, boolean cooperating) {
        double lat = Double.parseDouble(r.params.getOrDefault("latitude", "0"));
        double lon = Double.parseDouble(r.params.getOrDefault("longitude", "0"));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("park")) {
            JSONObject park = (JSONObject) o;
            if (cooperating && !park.getBooleanValue("cooperate"))
                continue;
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"parkID", "parkName", "cityID", "longitude", "latitude", "detailImage", "parkAddress", "phone", "shareUrl"})
                row.put(key, park.get(key));
            row.put("distance", distance(lat, lon, park.getDoubleValue("latitude"), park.getDoubleValue("longitude")));
            out.add(row);
        }
        out.sort(Comparator.comparingDouble(p -> p.getDoubleValue("distance")));
        return out;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    /** The rows of a table whose key equals value (all rows for a null value). */
    private List<JSONObject> rows(String table, String key, String value) {
        return s.rows(table, row -> value == null || value.equals(row.getString(key)));
    }

    private JSONObject appParkDetail(ParkServer.Req r) {
        String id = r.segments.isEmpty() ? null : r.segments.get(0);
        JSONObject park = s.find("park", "parkID", id);
        if (park == null)
            return ParkServer.reject("园区不存在");
        JSONObject user = s.viewer(r);
        JSONObject out = new JSONObject(true);
        out.put("tpark", park);
        out.put("troomList", rows("room", "parkID", id));
        out.put("tparkCompanyList", rows("company", "parkID", id));
        out.put("collect", user != null && s.collected(user.get("userID"), 1, id) != null);
        return ParkServer.ok("成功", out);
    }

    private JSONObject collectInsert(ParkServer.Req r) {
        String user = s.user(r).getString("userID");
        if (s.collected(user, r.get("collectType"), r.get("typeID")) != null)
            return ParkServer.reject("已收藏");
        JSONObject c = new JSONObject(true);
        c.put("collectID", s.newId("collect", "collectID"));
        c.put("userID", Long.valueOf(user));
        c.put("typeID", Long.valueOf(r.get("typeID")));
        c.put("collectType", r.get("collectType"));
        c.put("createTime", ParkServer.now());
        s.table("collect").add(c);
        return ParkServer.ok("收藏成功", null);
    }

    private JSONObject collectDelete(ParkServer.Req r) {
        JSONObject c = s.collected(s.user(r).get("userID"), r.get("collectType"), r.get("typeID"));
        if (c == null)
            return ParkServer.reject("未收藏");
        s.table("collect").remove(c);
        return ParkServer.ok("已取消收藏", null);
    }

    private JSONObject houseTypeDetail(ParkServer.Req r) {
        JSONObject room = s.find("room", "roomID", r.get("roomID"));
        if (room == null)
            return ParkServer.reject("户型不存在");
        JSONObject user = s.viewer(r);
        JSONObject out = (JSONObject) room.clone();
        out.put("collect", user != null && s.collected(user.get("userID"), 3, r.get("roomID")) != null);
        return ParkServer.ok("成功", out);
    }

    /** The notices newest first: the two newest are "new", the rest are paged as past ones. */
    private JSONObject noticeQuery(ParkServer.Req r) {
        List<JSONObject> notices = ParkServer.newestFirst(s.rows("notice", n -> true));
        int split = Math.min(2, notices.size());
        JSONObject page = ParkServer.page(notices.subList(split, notices.size()), r);
        JSONObject out = new JSONObject(true);
        out.put("newNotice", notices.subList(0, split));
        out.put("oldNotice", page.get("infobean"));
        page.put("infobean", out);
        return page;
    }

    private JSONObject noticeById(ParkServer.Req r) {
        JSONObject notice = s.find("notice", "noticeID", r.get("noticeID"));
        return notice == null ? ParkServer.reject("公告不存在") : ParkServer.ok("成功", notice);
    }

    /** The enterprises of a park (all without parkID), ordered by initial. */
    private JSONObject companyList(ParkServer.Req r) {
        List<JSONObject> companies = rows("company", "parkID", r.get("parkID"));
        companies.sort(Comparator.comparing((JSONObject c) -> c.getString("initial").toUpperCase()));
        return ParkServer.page(companies, r);
    }
}
