package com.briverex.net.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import java.util.ArrayList;
import java.util.List;

/**
 * The home area of the backend stand-in: the home page of a park with the app's version, the
 * spaces (supporting facilities) of a park, the user's pay and meal codes, on the tables "park",
 * "appVersion" and "space", and the download of the app's new version.
 */
class HomeApi {
    private final ParkServer s;

    private HomeApi(ParkServer s) {
        this.s = s;
    }

    static void register(ParkServer s) {
        HomeApi api = new HomeApi(s);
        s.on("appMain", api::appMain);
        s.on("SPACE_PARK_LIST", api::spaceList);
        s.on("PARK_SUPPORTING_DETAIL", api::spaceDetail);
        s.on("payCode", r -> ParkServer.ok("成功", code("28", s.user(r))));
        s.on("mealCode", r -> ParkServer.ok("成功", code("66", s.user(r))));
        s.raw.put("download", api::download);
    }

    /** The files of stubs/server/download, e.g. the app's new version. */
    private void download(HttpExchange ex) throws IOException {
        Path file = Paths.get("stubs/server", ex.getRequestURI().getPath()).normalize();
        byte[] body = file.startsWith("stubs/server/download") && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        ex.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The asked park, else the cooperating one nearest to the caller; and the newest app version. */
    private JSONObject appMain(ParkServer.Req r) {
        JSONObject park = s.find("park", "parkID", r.get("parkID"));
        if (park == null) {
            double lat = Double.parseDouble(r.params.getOrDefault("latitude", "0"));
            double lon = Double.parseDouble(r.params.getOrDefault("longitude", "0"));
            // Without a location (0, 0) the first cooperating park is the home park.
            park = lat == 0 && lon == 0 ? s.rows("park", p -> p.getBooleanValue("cooperate")).get(0) : ParkApi.parks(s, r, true).get(0);
        }
        JSONObject main = new JSONObject(true);
        main.put("parkID", park.getLongValue("parkID"));
        main.put("parkName", park.getString("parkName"));
        main.put("detailName", park.getString("parkAddress"));
        main.put("detailImage", park.getString("detailImage"));
        JSONObject version = (JSONObject) s.table("appVersion").getJSONObject(0).clone();
        version.put("url", "http://127.0.0.1:" + s.port() + "/download/" + version.remove("file"));
        JSONObject out = new JSONObject(true);
        out.put("appVersion", version);
        out.put("mainParkInfo", main);
        return ParkServer.ok("成功", out);
    }

    /** The spaces of the park whose name holds keyCode. */
    private JSONObject spaceList(ParkServer.Req r) {
        String key = r.params.getOrDefault("keyCode", "");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.table("space")) {
            JSONObject space = (JSONObject) o;
            if (space.getString("parkID").equals(r.get("parkID")) && space.getString("parkSupportingName").contains(key))
                out.add(space);
        }
        return ParkServer.page(out, r);
    }

    private JSONObject spaceDetail(ParkServer.Req r) {
        JSONObject space = s.find("space", "parkSupportingID", r.segments.isEmpty() ? null : r.segments.get(0));
        return space == null ? ParkServer.reject("配套不存在") : ParkServer.ok("成功", space);
    }

    /** A code of the user that changes every minute: a prefix, the user id and the minute. */
    private static String code(String prefix, JSONObject user) {
        return String.format("%s%06d%010d", prefix, user.getLongValue("userID"), ParkServer.now() / 60000 % 10000000000L);
    }
}
