package com.briverex.net.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The personal centre of the backend stand-in: the user's counts, profile and office address,
 * fans and follows (the circle's "concern" table, rows {key "fan>idol", userID fan, concernUserID idol}),
 * the collections (the "collect" table joined with the activity, park, article and room rows),
 * the repairs by state (the "repair" table, status 0 accepting, 1 accepted, 2 resolved) and
 * feedback (the "feedback" table).
 */
class MimeApi {
    private final ParkServer s;

    private MimeApi(ParkServer s) {
        this.s = s;
    }

    static void register(ParkServer s) {
        MimeApi api = new MimeApi(s);
        s.on("userPersonal", api::userPersonal);
        s.on("userUpdate", api::userUpdate);
        s.on("workAddress", api::workAddress);
        s.on("concernFansList", api::fansList);
        s.on("concernConcernList", api::concernList);
        // The same follow and unfollow as the circle's (ParamUtil's names), under Constant's names.
        s.on("concernInsert", r -> s.api("concern_insert").answer(r));
        s.on("concernDelete", r -> s.api("concern_delete").answer(r));
        s.on("collectList", r -> ParkServer.page(api.collections(r, c -> true), r));
        s.on("collectArticleList", r -> ParkServer.page(api.collections(r, c -> c.getIntValue("collectType") == 2), r));
        s.on("collectParkList", r -> ParkServer.page(api.collections(r, c -> c.getIntValue("collectType") == 1), r));
        s.on("repairAccepting", r -> ParkServer.page(api.repairs(r, 0), r));
        s.on("repairAccepted", r -> ParkServer.page(api.repairs(r, 1), r));
        s.on("repairResolved", r -> ParkServer.page(api.repairs(r, 2), r));
        s.on("feedbackInsert", api::feedbackInsert);
    }

    private static long id(JSONObject user) {
        return user.getLongValue("userID");
    }

    /** The user as the app keeps it: every field but the password. */
    private static JSONObject profile(JSONObject user) {
        JSONObject out = (JSONObject) user.clone();
        out.remove("pwd");
        return out;
    }

    private JSONObject userPersonal(ParkServer.Req r) {
        long me = id(s.user(r));
        JSONObject out = new JSONObject(true);
        out.put("fansNum", s.rows("concern", c -> c.getLongValue("concernUserID") == me).size());
        out.put("concernNum", s.rows("concern", c -> c.getLongValue("userID") == me).size());
        String[] kinds = {"dynamicNotifyNum", "activityNotifyNum", "systemNotifyNum"};
        for (int type = 0; type < kinds.length; type++) {
            final int businessType = type;
            out.put(kinds[type], s.rows("notify", n -> n.getLongValue("userID") == me
                    && n.getIntValue("businessType") == businessType && n.getIntValue("isRead") == 0).size());
        }
        return ParkServer.ok("成功", out);
    }

    private JSONObject userUpdate(ParkServer.Req r) {
        JSONObject user = s.user(r);
        for (String key : new String[]{"userName", "nickName", "address", "headImg"})
            if (r.get(key) != null)
                user.put(key, r.get(key));
        user.put("gender", ParkServer.parseInt(r.get("gender"), user.getIntValue("gender")));
        return ParkServer.ok("保存成功", profile(user));
    }

    private JSONObject workAddress(ParkServer.Req r) {
        s.user(r).put("workAddress", r.get("workAddress"));
        return ParkServer.ok("保存成功", null);
    }

    /** A row of the fans or follows lists: that user's picture and name. */
    private JSONObject person(JSONObject concern, String idKey, Object userID) {
        JSONObject user = s.find("user", "userID", userID);
        JSONObject out = new JSONObject(true);
        out.put("concernID", concern.get("concernID"));
        out.put(idKey, userID);
        out.put("headImg", user == null ? "" : user.getString("headImg"));
        out.put("userName", user == null ? "" : user.getString("nickName"));
        return out;
    }

    private JSONObject fansList(ParkServer.Req r) {
        long me = id(s.user(r));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : ParkServer.newestFirst(s.rows("concern", c -> c.getLongValue("concernUserID") == me))) {
            JSONObject fan = person(c, "fansUserID", c.get("userID"));
            fan.put("isConcern", s.find("concern", "key", me + ">" + c.get("userID")) == null ? 2 : 1);
            out.add(fan);
        }
        return ParkServer.page(out, r);
    }

    private JSONObject concernList(ParkServer.Req r) {
        long me = id(s.user(r));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : ParkServer.newestFirst(s.rows("concern", c -> c.getLongValue("userID") == me)))
            out.add(person(c, "concernUserID", c.get("concernUserID")));
        return ParkServer.page(out, r);
    }

    /**
     * The user's collections of the kinds the filter keeps, each with the picture and text of what
     * it points at: 0 activity, 1 park (with its address), 2 article, 3 house type.
     */
    private List<JSONObject> collections(ParkServer.Req r, Predicate<JSONObject> kind) {
        long me = id(s.user(r));
        String[][] joins = {{"activity", "activityID", "image", "activityName"}, {"park", "parkID", "detailImage", "parkName"},
                {"article", "articleID", "imgs", "title"}, {"room", "roomID", "image", "roomName"}};
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : ParkServer.newestFirst(s.rows("collect", c -> c.getLongValue("userID") == me && kind.test(c)))) {
            int type = c.getIntValue("collectType");
            JSONObject row = (JSONObject) c.clone();
            row.put("collectType", type);
            String[] join = type >= 0 && type < joins.length ? joins[type] : null;
            JSONObject target = join == null ? null : s.find(join[0], join[1], c.get("typeID"));
            if (target != null) {
                String img = target.getString(join[2]);
                row.put("img", img == null ? "" : img.split(",")[0]);
                row.put("content", target.getString(join[3]));
                row.put("address", target.getString("parkAddress"));
            }
            out.add(row);
        }
        return out;
    }

    private List<JSONObject> repairs(ParkServer.Req r, int status) {
        long me = id(s.user(r));
        return ParkServer.newestFirst(s.rows("repair", p -> p.getLongValue("userID") == me && p.getIntValue("status") == status));
    }

    private JSONObject feedbackInsert(ParkServer.Req r) {
        JSONObject user = s.user(r);
        if (r.get("content") == null || r.get("content").trim().isEmpty())
            return ParkServer.reject("请输入反馈内容");
        JSONObject f = new JSONObject(true);
        f.put("feedbackID", s.newId("feedback", "feedbackID"));
        f.put("userID", id(user));
        f.put("content", r.get("content"));
        f.put("createTime", ParkServer.now());
        s.table("feedback").add(f);
        return ParkServer.ok("提交成功", null);
    }
}
