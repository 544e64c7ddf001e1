package com.briverex.net.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

/**
 * The wisdom area of the backend stand-in: articles, activities (cities, words, their likes and
 * comments), the community circle (posts, likes, comments, circle backgrounds, follows), the
 * notices of the message screens, and the picture store the app's object-store client uploads to
 * (PUT and GET of bytes at /app/name, the host-named endpoint's object path). Notices are written
 * when someone likes, comments, replies or follows.
 */
class WisdomApi {
    private final ParkServer s;

    private WisdomApi(ParkServer s) {
        this.s = s;
    }

    static void register(ParkServer s) {
        WisdomApi api = new WisdomApi(s);
        s.on("articleList", api::articleList);
        s.on("articleDetail", api::articleDetail);
        s.on("activityList", api::activityList);
        s.on("activity_city_list", r -> ParkServer.ok("成功", s.table("activity_city")));
        s.on("activity_queryByID", api::activityQueryByID);
        s.on("activity_words_insert", api::activityWordsInsert);
        s.on("activity_comment_insert", api::activityCommentInsert);
        s.on("activity_like_insert", api::activityLikeInsert);
        s.on("activity_like_delete", api::activityLikeDelete);
        s.on("communityAppList", api::communityAppList);
        s.on("myList", r -> ParkServer.page(api.posts(r, p -> p.getLongValue("userID") == s.user(r).getLongValue("userID")), r));
        s.on("otherList", r -> ParkServer.page(api.posts(r, p -> p.getString("userID").equals(r.get("otherUserID"))
                && p.getIntValue("openStatus") == 1), r));
        s.on("communityHeadInfo", api::communityHeadInfo);
        s.on("communityHeadEdit", api::communityHeadEdit);
        s.on("communityInsert", api::communityInsert);
        s.on("communityDelete", api::communityDelete);
        s.on("communityLike", api::communityLike);
        s.on("communityLikeRemove", api::communityLikeRemove);
        s.on("commentInsert", api::commentInsert);
        s.on("commentDelete", api::commentDelete);
        s.on("concern_insert", api::concernInsert);
        s.on("concern_delete", api::concernDelete);
        s.on("notifyIndex", api::notifyIndex);
        s.on("notifyCommunity", api::notifyCommunity);
        s.on("notifyList", api::notifyList);
        s.raw.put("app", api::picture);
    }

    // ---- helpers ----

    private long viewerID(ParkServer.Req r) {
        JSONObject viewer = s.viewer(r);
        return viewer == null ? -1 : viewer.getLongValue("userID");
    }

    private JSONObject row(String table, String key, String value, String missing) {
        JSONObject row = s.find(table, key, value);
        if (row == null)
            throw new ParkServer.Answer(ParkServer.reject(missing));
        return row;
    }

    private JSONObject insert(String table, String key, Object... pairs) {
        JSONObject row = new JSONObject(true);
        row.put(key, s.newId(table, key));
        for (int i = 0; i < pairs.length; i += 2)
            row.put((String) pairs[i], pairs[i + 1]);
        row.put("createTime", ParkServer.now());
        s.table(table).add(row);
        return row;
    }

    private String nick(Object userID) {
        JSONObject user = s.find("user", "userID", userID);
        return user == null ? "" : user.getString("nickName");
    }

    /** A notice of the message screens for that user (businessType 0 circle, 1 activity, 2 system). */
    private void notify(long userID, int businessType, Object... pairs) {
        Object[] all = new Object[pairs.length + 6];
        System.arraycopy(new Object[]{"userID", userID, "businessType", businessType, "isRead", 0}, 0, all, 0, 6);
        System.arraycopy(pairs, 0, all, 6, pairs.length);
        insert("notify", "notifyID", all);
    }

    // ---- articles ----

    private JSONObject article(JSONObject a, long viewerID) {
        JSONObject out = (JSONObject) a.clone();
        out.put("collectNum", s.rows("collect", c -> c.getIntValue("collectType") == 2 && c.getString("typeID").equals(a.getString("articleID"))).size());
        out.put("isCollect", s.collected(viewerID, 2, a.get("articleID")) != null ? 1 : 0);
        return out;
    }

    private JSONObject articleList(ParkServer.Req r) {
        long viewerID = viewerID(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : ParkServer.newestFirst(s.rows("article", a -> r.get("groupID") == null || r.get("groupID").equals(a.getString("groupID")))))
            out.add(article(a, viewerID));
        return ParkServer.page(out, r);
    }

    private JSONObject articleDetail(ParkServer.Req r) {
        JSONObject a = row("article", "articleID", r.get("articleID"), "资讯不存在");
        a.put("viewNum", a.getLongValue("viewNum") + 1);
        return ParkServer.ok("成功", article(a, viewerID(r)));
    }

    // ---- activities ----

    /** 0 not started, 1 going on, 2 over, from the activity's times. */
    private static int status(JSONObject a) {
        long now = ParkServer.now();
        return now < a.getLongValue("startTime") ? 0 : now <= a.getLongValue("endTime") ? 1 : 2;
    }

    private JSONObject activityList(ParkServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : ParkServer.newestFirst(s.rows("activity", a -> (r.get("status") == null || r.get("status").equals("" + status(a)))
                && (r.get("cityID") == null || r.get("cityID").equals(a.getString("cityID")))))) {
            JSONObject o = (JSONObject) a.clone();
            o.put("status", status(a));
            JSONObject city = s.find("activity_city", "cityID", a.get("cityID"));
            o.put("cityName", city == null ? "" : city.getString("cityName"));
            out.add(o);
        }
        return ParkServer.page(out, r);
    }

    private JSONObject activityQueryByID(ParkServer.Req r) {
        JSONObject a = row("activity", "activityID", r.get("activityID"), "活动不存在");
        long viewerID = viewerID(r);
        JSONObject o = (JSONObject) a.clone();
        o.put("status", status(a));
        o.put("isCollect", s.collected(viewerID, 0, a.get("activityID")) != null ? 1 : 0);
        JSONArray words = new JSONArray();
        for (JSONObject w : ParkServer.newestFirst(s.rows("activity_words", w -> w.getString("activityID").equals(a.getString("activityID"))))) {
            JSONObject wo = (JSONObject) w.clone();
            JSONObject writer = s.find("user", "userID", w.get("userID"));
            wo.put("nickName", writer.getString("nickName"));
            wo.put("headImg", writer.getString("headImg"));
            List<JSONObject> likes = s.rows("activity_word_like", l -> l.getLongValue("wordsID") == w.getLongValue("wordsID"));
            wo.put("likeNum", likes.size());
            wo.put("isLike", likes.stream().anyMatch(l -> l.getLongValue("userID") == viewerID) ? 1 : 0);
            JSONArray comments = new JSONArray();
            for (JSONObject c : s.rows("activity_comment", c -> c.getLongValue("wordsID") == w.getLongValue("wordsID"))) {
                JSONObject co = (JSONObject) c.clone();
                co.put("nickName", nick(c.get("userID")));
                comments.add(co);
            }
            wo.put("commentNum", comments.size());
            wo.put("queryParkActivityCommentListVos", comments);
            words.add(wo);
        }
        o.put("queryParkActivityWordsListVos", words);
        return ParkServer.ok("成功", o);
    }

    private JSONObject activityWordsInsert(ParkServer.Req r) {
        JSONObject user = s.user(r);
        row("activity", "activityID", r.get("activityID"), "活动不存在");
        insert("activity_words", "wordsID", "activityID", Long.valueOf(r.get("activityID")), "userID", user.get("userID"),
                "content", r.get("content"), "status", 0);
        return ParkServer.ok("留言成功", null);
    }

    private JSONObject activityCommentInsert(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject word = row("activity_words", "wordsID", r.get("wordsID"), "留言不存在");
        insert("activity_comment", "commentID", "activityID", word.get("activityID"), "wordsID", word.get("wordsID"),
                "userID", user.get("userID"), "content", r.get("content"));
        if (word.getLongValue("userID") != user.getLongValue("userID"))
            notify(word.getLongValue("userID"), 1, "title", "活动留言有新评论", "content", user.getString("nickName") + "：" + r.get("content"));
        return ParkServer.ok("评论成功", null);
    }

    private JSONObject activityLikeInsert(ParkServer.Req r) {
        long userID = s.user(r).getLongValue("userID");
        JSONObject word = row("activity_words", "wordsID", r.get("wordsID"), "留言不存在");
        if (s.rows("activity_word_like", l -> l.getLongValue("wordsID") == word.getLongValue("wordsID") && l.getLongValue("userID") == userID).isEmpty())
            insert("activity_word_like", "likeID", "wordsID", word.get("wordsID"), "userID", userID);
        return ParkServer.ok("点赞成功", null);
    }

    private JSONObject activityLikeDelete(ParkServer.Req r) {
        long userID = s.user(r).getLongValue("userID");
        s.table("activity_word_like").removeIf(l -> ((JSONObject) l).getString("wordsID").equals(r.get("wordsID"))
                && ((JSONObject) l).getLongValue("userID") == userID);
        return ParkServer.ok("取消点赞", null);
    }

    // ---- community circle ----

    private JSONObject comment(JSONObject c) {
        JSONObject o = (JSONObject) c.clone();
        o.put("nickName", nick(c.get("userID")));
        return o;
    }

    /** The posts that pass, newest first, each with its writer, counts, the viewer's marks, comments and likers. */
    private List<JSONObject> posts(ParkServer.Req r, Predicate<JSONObject> keep) {
        long viewerID = s.user(r).getLongValue("userID");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : ParkServer.newestFirst(s.rows("dynamic", keep))) {
            JSONObject o = (JSONObject) p.clone();
            JSONObject writer = s.find("user", "userID", p.get("userID"));
            o.put("nickName", writer.getString("nickName"));
            o.put("userName", writer.getString("userName"));
            o.put("headImg", writer.getString("headImg"));
            JSONArray comments = new JSONArray();
            for (JSONObject c : s.rows("dynamic_comment", c -> c.getLongValue("dynamicID") == p.getLongValue("dynamicID")))
                comments.add(comment(c));
            JSONArray likes = new JSONArray();
            for (JSONObject l : s.rows("dynamic_like", l -> l.getLongValue("dynamicID") == p.getLongValue("dynamicID"))) {
                JSONObject lo = (JSONObject) l.clone();
                lo.put("nickName", nick(l.get("userID")));
                likes.add(lo);
            }
            o.put("tdynamicComments", comments);
            o.put("tdynamicLikes", likes);
            o.put("commentNum", comments.size());
            o.put("likeNum", likes.size());
            o.put("haveLike", likes.stream().anyMatch(l -> ((JSONObject) l).getLongValue("userID") == viewerID) ? 1 : 0);
            o.put("haveComment", comments.stream().anyMatch(c -> ((JSONObject) c).getLongValue("userID") == viewerID) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private JSONObject communityAppList(ParkServer.Req r) {
        long viewerID = s.user(r).getLongValue("userID");
        return ParkServer.page(posts(r, p -> p.getIntValue("openStatus") == 1 || p.getLongValue("userID") == viewerID), r);
    }

    /** The header of the circle of "userID" (another user's circle sends that user's ID there; the session names the viewer). */
    private JSONObject communityHeadInfo(ParkServer.Req r) {
        String token = r.get("sessionToken");
        JSONObject viewer = token == null || token.isEmpty() ? null : s.find("user", "sessionToken", token);
        long viewerID = (viewer == null ? s.user(r) : viewer).getLongValue("userID");
        JSONObject user = row("user", "userID", r.get("userID"), "用户不存在");
        JSONObject head = s.find("community_head", "userID", user.get("userID"));
        JSONObject o = new JSONObject(true);
        for (String key : new String[]{"userID", "userName", "nickName", "headImg"})
            o.put(key, user.get(key));
        o.put("dynamicImg", head == null ? "" : head.getString("dynamicImg"));
        o.put("isConcern", s.find("concern", "key", viewerID + ">" + user.get("userID")) == null ? 0 : 1);
        return ParkServer.ok("成功", o);
    }

    private JSONObject communityHeadEdit(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject head = s.find("community_head", "userID", user.get("userID"));
        if (head == null)
            s.table("community_head").add(head = new JSONObject(true));
        head.put("userID", user.get("userID"));
        head.put("dynamicImg", r.get("dynamicImg"));
        return ParkServer.ok("修改成功", null);
    }

    private JSONObject communityInsert(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject post = insert("dynamic", "dynamicID", "userID", user.get("userID"), "title", r.get("title"),
                "images", r.get("images") == null ? "" : r.get("images"), "openStatus", ParkServer.parseInt(r.get("openStatus"), 1), "status", 0, "isDel", 0);
        return ParkServer.ok("发布成功", post);
    }

    private JSONObject communityDelete(ParkServer.Req r) {
        long userID = s.user(r).getLongValue("userID");
        JSONObject post = row("dynamic", "dynamicID", r.segments.isEmpty() ? r.get("commentID") : r.segments.get(0), "动态不存在");
        if (post.getLongValue("userID") != userID)
            return ParkServer.reject("只能删除自己的动态");
        s.table("dynamic").remove(post);
        s.table("dynamic_comment").removeIf(c -> ((JSONObject) c).getLongValue("dynamicID") == post.getLongValue("dynamicID"));
        s.table("dynamic_like").removeIf(l -> ((JSONObject) l).getLongValue("dynamicID") == post.getLongValue("dynamicID"));
        return ParkServer.ok("删除成功", null);
    }

    private JSONObject communityLike(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject post = row("dynamic", "dynamicID", r.get("dynamicID"), "动态不存在");
        if (!s.rows("dynamic_like", l -> l.getLongValue("dynamicID") == post.getLongValue("dynamicID")
                && l.getLongValue("userID") == user.getLongValue("userID")).isEmpty())
            return ParkServer.reject("已经点过赞了");
        insert("dynamic_like", "likeID", "dynamicID", post.get("dynamicID"), "userID", user.get("userID"), "dynamicUserID", post.get("userID"));
        if (post.getLongValue("userID") != user.getLongValue("userID"))
            notify(post.getLongValue("userID"), 0, "action", 0, "senderID", user.get("userID"), "businessID", post.get("dynamicID"),
                    "content", user.getString("nickName") + "赞了你的动态");
        return ParkServer.ok("点赞成功", null);
    }

    private JSONObject communityLikeRemove(ParkServer.Req r) {
        long userID = s.user(r).getLongValue("userID");
        String dynamicID = r.segments.isEmpty() ? "" : r.segments.get(0);
        s.table("dynamic_like").removeIf(l -> ((JSONObject) l).getString("dynamicID").equals(dynamicID) && ((JSONObject) l).getLongValue("userID") == userID);
        return ParkServer.ok("取消点赞", null);
    }

    private JSONObject commentInsert(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject post = row("dynamic", "dynamicID", r.get("dynamicID"), "动态不存在");
        if (r.get("content") == null || r.get("content").trim().isEmpty())
            return ParkServer.reject("请输入内容");
        int type = ParkServer.parseInt(r.get("commentType"), 1);
        long argued = Long.parseLong(r.get("arguedUserID"));
        JSONObject c = insert("dynamic_comment", "commentID", "dynamicID", post.get("dynamicID"), "userID", user.get("userID"),
                "arguedUserID", argued, "arguedNikeName", r.get("arguedNikeName"), "content", r.get("content"), "commentType", type, "status", 0, "isDel", 0);
        if (argued != user.getLongValue("userID"))
            notify(argued, 0, "action", type, "senderID", user.get("userID"), "businessID", post.get("dynamicID"),
                    "commentID", c.get("commentID"), "content", r.get("content"));
        return ParkServer.ok("评论成功", comment(c));
    }

    private JSONObject commentDelete(ParkServer.Req r) {
        long userID = s.user(r).getLongValue("userID");
        JSONObject c = row("dynamic_comment", "commentID", r.get("commentID"), "评论不存在");
        if (c.getLongValue("userID") != userID)
            return ParkServer.reject("只能删除自己的评论");
        s.table("dynamic_comment").remove(c);
        return ParkServer.ok("删除成功", null);
    }

    private JSONObject concernInsert(ParkServer.Req r) {
        JSONObject user = s.user(r);
        JSONObject idol = row("user", "userID", r.get("concernUserID"), "用户不存在");
        String key = user.get("userID") + ">" + idol.get("userID");
        if (s.find("concern", "key", key) == null) {
            insert("concern", "concernID", "key", key, "userID", user.get("userID"), "concernUserID", idol.get("userID"));
            notify(idol.getLongValue("userID"), 0, "action", 3, "senderID", user.get("userID"), "content", user.getString("nickName") + "关注了你");
        }
        return ParkServer.ok("关注成功", null);
    }

    private JSONObject concernDelete(ParkServer.Req r) {
        String key = s.user(r).get("userID") + ">" + r.get("concernUserID");
        s.table("concern").removeIf(c -> key.equals(((JSONObject) c).getString("key")));
        return ParkServer.ok("已取消关注", null);
    }

    // ---- notices ----

    private List<JSONObject> notices(ParkServer.Req r, int businessType) {
        long userID = s.user(r).getLongValue("userID");
        return ParkServer.newestFirst(s.rows("notify", n -> n.getLongValue("userID") == userID && n.getIntValue("businessType") == businessType));
    }

    private JSONObject notifyIndex(ParkServer.Req r) {
        JSONArray out = new JSONArray();
        for (int type = 0; type < 3; type++) {
            List<JSONObject> rows = notices(r, type);
            JSONObject o = new JSONObject(true);
            o.put("businessType", type);
            o.put("unReadNum", rows.stream().filter(n -> n.getIntValue("isRead") == 0).count());
            if (!rows.isEmpty()) {
                o.put("content", rows.get(0).getString("content"));
                o.put("createTime", rows.get(0).getLong("createTime"));
            }
            out.add(o);
        }
        return ParkServer.ok("成功", out);
    }

    /** One page of notices, marked read as they are listed. */
    private JSONObject readPage(List<JSONObject> rows, ParkServer.Req r) {
        JSONObject page = ParkServer.page(rows, r);
        for (Object n : page.getJSONArray("infobean"))
            s.find("notify", "notifyID", ((JSONObject) n).get("notifyID")).put("isRead", 1);
        return page;
    }

    private JSONObject notifyCommunity(ParkServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : notices(r, 0)) {
            JSONObject o = (JSONObject) n.clone();
            JSONObject sender = s.find("user", "userID", n.get("senderID"));
            o.put("senderName", sender.getString("nickName"));
            o.put("senderImg", sender.getString("headImg"));
            JSONObject post = s.find("dynamic", "dynamicID", n.get("businessID"));
            if (post != null) {
                o.put("dynamicTitle", post.getString("title"));
                o.put("dynamicImgs", post.getString("images"));
                o.put("dynamicUserID", post.get("userID"));
                o.put("dynamicUserName", nick(post.get("userID")));
            }
            out.add(o);
        }
        return readPage(out, r);
    }

    private JSONObject notifyList(ParkServer.Req r) {
        return readPage(notices(r, ParkServer.parseInt(r.get("businessType"), 1)), r);
    }

    // ---- picture store ----

    /** PUT stores the bytes under the object key (the path); GET serves them. */
    private void picture(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        int code = 200;
        byte[] body = new byte[0];
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] data = ParkServer.readAll(ex.getRequestBody());
            s.table("picture").removeIf(p -> key.equals(((JSONObject) p).getString("key")));
            JSONObject p = new JSONObject(true);
            p.put("key", key);
            p.put("data", Base64.getEncoder().encodeToString(data));
            s.table("picture").add(p);
            System.out.println("[server] PUT picture " + key + " (" + data.length + " bytes)");
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(p.getString("data").hashCode()) + "\"");
        } else {
            // Every method other than PUT, including DELETE, is served as a read here, while a
            // real object store removes the object on DELETE.
            JSONObject p = s.find("picture", "key", key);
            // A real object store answers a missing key with 404 and an XML error body. Here the
            // 404 carries no body at all.
            if (p == null)
                code = 404;
            else
                body = Base64.getDecoder().decode(p.getString("data"));
        }
        ex.getResponseHeaders().set("x-oss-request-id", "stand-in");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
