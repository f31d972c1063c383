// Part of the stand-in backend for the app's tests and start command (shared domain rules).
package com.telrorio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.telrorio.backend.Api.*;

/** Rules and views shared by several endpoint groups: users, tags, certs, points, messages, files, comments. */
final class Domain {
    private Domain() { }

    static final SecureRandom RND = new SecureRandom();

    static int cfg(Store db, String key, int def) { return J.i(J.obj(db.seed(), "points"), key, def); }

    // ---------------------------------------------------------------- users

    static JsonObject user(Store db, Integer id) { return id == null ? null : db.first("users", u -> J.i(u, "userId", -1) == id); }

    static JsonObject userOrFail(Store db, Integer id) { return found(user(db, id), "用户不存在"); }

    static JsonObject newUser(Store db, String phone, String wxCode) {
        JsonObject u = db.add("users", o("phoneNumber", phone, "wxCode", wxCode));
        int id = J.i(u, "id", 0);
        u.addProperty("userId", id);
        u.addProperty("userName", phone != null ? "用户" + phone.substring(phone.length() - 4) : "微信用户" + id);
        u.addProperty("userCard", String.format("TL%08d", id));
        u.addProperty("integral", 0);
        u.addProperty("consumeIntegral", 0);
        u.addProperty("shop", 0);
        u.addProperty("shopStatus", 0);
        u.add("tags", new JsonArray());
        earn(db, u, cfg(db, "newUser", 100), "新用户注册奖励", null);
        message(db, id, "sys", "欢迎加入！完善资料并设置服务标签后即可发布需求和报名。", null);
        return u;
    }

    static String token(Store db, JsonObject u) {
        byte[] b = new byte[24];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        db.tokens.put(s.toString(), J.i(u, "userId", 0));
        return s.toString();
    }

    static String regionName(Store db, Integer id) {
        if (id == null || id == 0) return null;
        for (JsonElement p : J.a(db.seed(), "regions")) {
            JsonObject prov = p.getAsJsonObject();
            if (J.i(prov, "id", -1) == id) return J.s(prov, "name");
            for (JsonElement c : J.a(prov, "cities"))
                if (J.i(c.getAsJsonObject(), "id", -1) == id) return J.s(c.getAsJsonObject(), "name");
        }
        return null;
    }

    // ---------------------------------------------------------------- service molds (types) and user tags

    static List<JsonObject> molds(Store db) { return J.list(J.a(db.seed(), "serviceMolds")); }

    static JsonObject mold(Store db, Integer id) {
        for (JsonObject m : molds(db)) if (id != null && J.i(m, "serviceId", -1) == id) return m;
        return null;
    }

    /** All service items of a mold (groups flattened), each {id,parentId,serviceItemName}. */
    static List<JsonObject> items(JsonObject mold) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : J.a(mold, "groups"))
            for (JsonElement v : J.a(g.getAsJsonObject(), "value")) {
                JsonObject it = v.getAsJsonObject().deepCopy();
                it.addProperty("parentId", J.i(mold, "serviceId", 0));
                out.add(it);
            }
        return out;
    }

    static JsonObject item(Store db, Integer itemId) {
        if (itemId == null) return null;
        for (JsonObject m : molds(db)) for (JsonObject it : items(m)) if (J.i(it, "id", -1) == itemId) return it;
        for (JsonObject m : molds(db)) for (JsonElement g : J.a(m, "good_items"))
            if (J.i(g.getAsJsonObject(), "id", -1) == itemId) return g.getAsJsonObject();
        return null;
    }

    static String itemNames(Store db, List<Integer> ids) {
        List<String> n = new ArrayList<>();
        for (Integer i : ids) { JsonObject it = item(db, i); if (it != null) n.add(J.s(it, "serviceItemName")); }
        return J.join(n);
    }

    static Set<Integer> tagParents(JsonObject u) {
        Set<Integer> s = new LinkedHashSet<>();
        for (JsonElement t : J.a(u, "tags")) s.add(J.i(t.getAsJsonObject(), "parentId", 0));
        return s;
    }

    static Set<Integer> tagItems(JsonObject u) {
        Set<Integer> s = new LinkedHashSet<>();
        for (JsonElement t : J.a(u, "tags")) { Integer i = J.i(t.getAsJsonObject(), "itemId"); if (i != null) s.add(i); }
        return s;
    }

    static String moldNames(Store db, Set<Integer> ids) {
        List<String> n = new ArrayList<>();
        for (Integer i : ids) { JsonObject m = mold(db, i); if (m != null) n.add(J.s(m, "serviceName")); }
        return J.join(n);
    }

    // ---------------------------------------------------------------- certifications and memberships

    /** Approved, unexpired cert types (0 enterprise, 1 real-name, 2 qualification). */
    static Set<Integer> authTypes(Store db, int uid) {
        Set<Integer> s = new TreeSet<>();
        for (JsonObject c : db.find("certs", c -> J.i(c, "userId", -1) == uid && J.i(c, "status", 0) == 2))
            if (!expired(J.s(c, "failureTime"))) s.add(J.i(c, "authType", -1));
        return s;
    }

    static boolean expired(String date) {
        if (J.blank(date)) return false;
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        return d.compareTo(today()) < 0;
    }

    /** The latest brand application of a user, with status 3 (expired) applied when past expirTime. */
    static JsonObject brand(Store db, int uid) {
        List<JsonObject> l = db.find("brands", b -> J.i(b, "userId", -1) == uid);
        if (l.isEmpty()) return null;
        JsonObject b = l.get(l.size() - 1);
        if (J.i(b, "status", 0) == 1 && expired(J.s(b, "expirTime"))) b.addProperty("status", 3);
        return b;
    }

    static boolean brandOk(Store db, int uid) { JsonObject b = brand(db, uid); return b != null && J.i(b, "status", 0) == 1; }

    /** Active memberships [{priceKey,productId,expire}]. */
    static List<JsonObject> members(Store db, int uid) {
        String now = now();
        return db.find("memberships", m -> J.i(m, "userId", -1) == uid && J.s(m, "expire").compareTo(now) > 0);
    }

    static boolean isVip(Store db, int uid) { return !members(db, uid).isEmpty(); }

    static String vipIcon(Store db, int uid) {
        for (JsonObject m : members(db, uid)) {
            for (JsonElement p : J.a(db.seed(), "vipProducts"))
                if (J.i(p.getAsJsonObject(), "id", -1) == J.i(m, "productId", -2)) return J.s(p.getAsJsonObject(), "viewIcon");
        }
        return null;
    }

    /** The user-card shape (GongyingshangBean / PersonInfoBean core). */
    static JsonObject card(Store db, JsonObject u) {
        int uid = J.i(u, "userId", 0);
        Integer prov = J.i(u, "provinceId"), city = J.i(u, "cityId");
        Set<Integer> parents = tagParents(u), items = tagItems(u);
        JsonObject c = o("userId", uid, "userName", J.s(u, "userName"), "headUrl", J.s(u, "headUrl"),
                "userDetail", J.s(u, "userDetail"), "provinceId", prov, "cityId", city,
                "provinceName", regionName(db, prov), "cityName", regionName(db, city),
                "phoneNumber", J.s(u, "phoneNumber"), "userCard", J.s(u, "userCard"),
                "serviceMoldIds", J.join(parents), "serviceMoldNames", moldNames(db, parents),
                "serMoldIdSon", J.join(items), "serMoldNameSon", itemNames(db, new ArrayList<>(items)),
                "authType", J.join(authTypes(db, uid)), "brandPower", brandOk(db, uid) ? 1 : 0,
                "vipIcon", vipIcon(db, uid), "shop", J.i(u, "shop", 0), "shopStatus", J.i(u, "shopStatus", 0),
                "shopDetail", J.s(u, "shopDetail"));
        return c;
    }

    static JsonObject card(Store db, Integer uid) {
        JsonObject u = user(db, uid);
        return u != null ? card(db, u) : o("userId", uid, "userName", "已注销用户");
    }

    // ---------------------------------------------------------------- points

    static void earn(Store db, JsonObject u, int amount, String content, Integer demandId) {
        if (amount <= 0) return;
        u.addProperty("integral", J.i(u, "integral", 0) + amount);
        log(db, u, amount, content, demandId);
    }

    /** Spends points if the balance allows; false (and nothing changed) when short. */
    static boolean spend(Store db, JsonObject u, int amount, String content, Integer demandId) {
        if (amount <= 0) return true;
        int bal = J.i(u, "integral", 0);
        if (bal < amount) return false;
        u.addProperty("integral", bal - amount);
        u.addProperty("consumeIntegral", J.i(u, "consumeIntegral", 0) + amount);
        log(db, u, -amount, content, demandId);
        return true;
    }

    private static void log(Store db, JsonObject u, int delta, String content, Integer demandId) {
        db.add("pointsLog", o("userId", J.i(u, "userId", 0), "content", content, "floatValue", delta,
                "currentIntegral", J.i(u, "integral", 0), "operationTime", now(), "demandId", demandId, "read", false));
    }

    // ---------------------------------------------------------------- messages

    /** kind: "market" (bids, invitations, status changes, comments) or "sys" (reviews, notices). */
    static void message(Store db, int uid, String kind, String content, Integer demandId) {
        db.add("messages", o("userId", uid, "kind", kind, "content", content, "demandId", demandId,
                "operationTime", now(), "read", false));
    }

    // ---------------------------------------------------------------- files

    /** Saves every multipart part (any name; the app uses "file") and returns [{id,fileUrl,oldName}]. */
    static List<JsonObject> saveUploads(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        List<Part> parts = c.parts();
        need(!parts.isEmpty(), "请选择要上传的文件");
        for (Part p : parts) {
            if (p.filename == null) continue;
            if (p.data.length > 20 * 1024 * 1024) throw fail("文件不能超过20MB: " + p.filename);
            String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
            byte[] r = new byte[8];
            RND.nextBytes(r);
            StringBuilder name = new StringBuilder("files/");
            for (byte x : r) name.append(String.format("%02x", x));
            String url = name + ext;
            c.db.blobs.put(url, p.data);
            JsonObject f = c.db.add("files", o("fileUrl", url, "oldName", p.filename, "size", p.data.length,
                    "contentType", p.contentType, "userId", c.viewerId()));
            out.add(o("id", J.i(f, "id", 0), "fileUrl", url, "oldName", p.filename));
        }
        need(!out.isEmpty(), "请选择要上传的文件");
        return out;
    }

    /** [{id,fileUrl,oldName}] → the "|"-joined strings fileIds/fileUris/oldNames of demand and bid records (the client splits on "|"). */
    static void fileStrings(JsonObject dst, JsonArray files) {
        List<String> ids = new ArrayList<>(), uris = new ArrayList<>(), names = new ArrayList<>();
        for (JsonElement e : files) {
            if (!e.isJsonObject()) continue;
            JsonObject f = e.getAsJsonObject();
            if (J.blank(J.s(f, "fileUrl"))) continue;
            ids.add(String.valueOf(J.i(f, "id", 0)));
            uris.add(J.s(f, "fileUrl"));
            names.add(J.s(f, "oldName") == null ? "" : J.s(f, "oldName"));
        }
        dst.addProperty("fileIds", String.join("|", ids));
        dst.addProperty("fileUris", String.join("|", uris));
        dst.addProperty("oldNames", String.join("|", names));
    }

    static JsonArray cleanFiles(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in)
            if (e.isJsonObject() && !J.blank(J.s(e.getAsJsonObject(), "fileUrl")))
                out.add(J.pick(e.getAsJsonObject(), "id", "fileUrl", "oldName"));
        return out;
    }

    // ---------------------------------------------------------------- comments (demands: scope "demand", circle: "circle")

    static JsonObject addComment(Ctx c, String scope, int itemId, int ownerId) {
        JsonObject b = c.bodyObj();
        String text = J.s(b, "commentContent");
        need(!J.blank(text), "请输入评论内容");
        need(text.length() <= 500, "评论不能超过500字");
        int parent = J.i(b, "parentCommentId", 0), reply = J.i(b, "replyCommentId", 0);
        Integer replyTo = null;
        if (parent != 0) {
            JsonObject p = found(c.db.first("comments", x -> J.eq(x, "scope", scope) && J.i(x, "id", -1) == parent && J.i(x, "itemId", -1) == itemId), "回复的评论不存在");
            replyTo = J.i(p, "userId");
            if (reply != 0) {
                JsonObject r = found(c.db.first("comments", x -> J.eq(x, "scope", scope) && J.i(x, "id", -1) == reply), "回复的评论不存在");
                replyTo = J.i(r, "userId");
            }
        }
        return c.db.add("comments", o("scope", scope, "itemId", itemId, "userId", c.uid(), "commentContent", text.trim(),
                "parentCommentId", parent, "replyCommentId", reply == 0 ? null : reply, "replyUserId", replyTo, "ownerId", ownerId));
    }

    static JsonObject commentView(Store db, JsonObject cm, Integer viewer, boolean withSon) {
        JsonObject u = user(db, J.i(cm, "userId"));
        int id = J.i(cm, "id", 0);
        List<JsonObject> replies = db.find("comments", x -> J.eq(x, "scope", J.s(cm, "scope")) && J.i(x, "parentCommentId", 0) == id);
        JsonObject replyUser = user(db, J.i(cm, "replyUserId"));
        long days = ChronoUnit.DAYS.between(LocalDateTime.parse(J.s(cm, "createTime"), TS).toLocalDate(), LocalDate.now());
        JsonObject v = o("commentId", id, "userId", J.i(cm, "userId"), "demandId", J.i(cm, "itemId"),
                "userName", u == null ? "已注销用户" : J.s(u, "userName"), "headUrl", u == null ? null : J.s(u, "headUrl"),
                "vipIcon", u == null ? null : vipIcon(db, J.i(u, "userId", 0)),
                "provinceName", u == null ? null : regionName(db, J.i(u, "provinceId")),
                "commentContent", J.s(cm, "commentContent"), "createTime", J.s(cm, "createTime"),
                "differenceDay", days <= 0 ? "今天" : days + "天前", "replyNum", replies.size(),
                "parentCommentId", J.i(cm, "parentCommentId", 0), "replyCommentId", J.i(cm, "replyCommentId"),
                "replyName", replyUser == null ? null : J.s(replyUser, "userName"),
                "isAuthor", J.i(cm, "userId", -1) == J.i(cm, "ownerId", -2), "shieldFlag", false,
                "mine", viewer != null && viewer.equals(J.i(cm, "userId")));
        if (withSon) {
            JsonArray son = new JsonArray();
            if (!replies.isEmpty()) son.add(commentView(db, replies.get(0), viewer, false));
            v.add("sonComment", son);
        }
        return v;
    }

    static List<JsonObject> topComments(Ctx c, String scope, int itemId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cm : J.newestFirst(c.db.find("comments", x -> J.eq(x, "scope", scope) && J.i(x, "itemId", -1) == itemId && J.i(x, "parentCommentId", 0) == 0)))
            out.add(commentView(c.db, cm, c.viewerId(), true));
        return c.pageList(out);
    }

    static List<JsonObject> replies(Ctx c, String scope) {
        int cid = found(c.qi("commentId"), "缺少参数 commentId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cm : c.db.find("comments", x -> J.eq(x, "scope", scope) && J.i(x, "parentCommentId", 0) == cid))
            out.add(commentView(c.db, cm, c.viewerId(), false));
        return c.pageList(out);
    }

    static JsonObject commentCount(Store db, String scope, int itemId) {
        int all = db.countWhere("comments", x -> J.eq(x, "scope", scope) && J.i(x, "itemId", -1) == itemId);
        int par = db.countWhere("comments", x -> J.eq(x, "scope", scope) && J.i(x, "itemId", -1) == itemId && J.i(x, "parentCommentId", 0) == 0);
        return o("all", all, "par", par);
    }

    /** The author deletes a comment together with its replies. */
    static Object removeComment(Ctx c, String scope) {
        int cid = found(c.qi("commentId"), "缺少参数 commentId");
        JsonObject cm = found(c.db.first("comments", x -> J.eq(x, "scope", scope) && J.i(x, "id", -1) == cid), "评论不存在");
        need(J.i(cm, "userId", -1) == c.uid(), "只能删除自己的评论");
        c.db.remove("comments", x -> J.eq(x, "scope", scope) && (J.i(x, "id", -1) == cid || J.i(x, "parentCommentId", 0) == cid));
        return true;
    }
}
