// Part of the stand-in backend for the app's tests and start command (login, config, profile, points, messages, copper).
package com.telrorio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.telrorio.backend.Api.*;
import static com.telrorio.backend.Domain.*;

/** §4.1 login and session, §4.2 config and dictionaries, §4.3 profile/album/projects, §4.9 points, §4.10 copper, §4.14 messages. */
final class Account {
    private Account() { }

    static JsonObject userForToken(Store db, String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        Integer id = db.tokens.get(t);
        return id == null ? null : user(db, id);
    }

    static void register(Router r) {
        // ------------------------------------------------------------ §4.1 login, session, account
        r.openGet("/phoneCode", c -> {
            String phone = c.q("phoneNumber");
            need(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
            String code = String.valueOf(100000 + RND.nextInt(900000));
            c.db.sms.put(phone, code);
            // The code is only printed and kept in the `sms` map that `checkCode` reads; no text
            // message is sent, as a real SMS service would send one.
            System.out.println("[sms] code for " + phone + ": " + code);
            return Reply.ok(true, "验证码已发送");
        });
        r.openGet("/api/v5/login/mobile/android", c -> {
            String phone = c.q("phone");
            checkCode(c.db, phone, c.q("phoneCode"));
            JsonObject u = c.db.first("users", x -> J.eq(x, "phoneNumber", phone));
            if (u == null) u = newUser(c.db, phone, null);
            return loginReply(c.db, u);
        });
        r.openGet("/api/v2/oauth/ad_wx_login", c -> {
            String code = c.q("code");
            need(code != null, "微信授权失败");
            JsonObject u = c.db.first("users", x -> J.eq(x, "wxCode", code));
            if (u == null) u = newUser(c.db, null, code);
            if (J.s(u, "phoneNumber") == null)
                return new Reply(o("code", 300, "msg", "请绑定手机号", "userId", J.i(u, "userId")));
            return loginReply(c.db, u);
        });
        r.openGet("/api/v2/bind/phone/android", c -> {
            String phone = c.q("phone");
            checkCode(c.db, phone, c.q("phoneCode"));
            JsonObject wx = userOrFail(c.db, c.qi("userId"));
            JsonObject owner = c.db.first("users", x -> J.eq(x, "phoneNumber", phone));
            if (owner != null && owner != wx) {           // the phone already has an account: merge into it
                owner.addProperty("wxCode", J.s(wx, "wxCode"));
                int gone = J.i(wx, "userId", 0);
                c.db.remove("users", x -> x == wx);
                c.db.tokens.values().removeIf(v -> v == gone);
                return loginReply(c.db, owner);
            }
            wx.addProperty("phoneNumber", phone);
            return loginReply(c.db, wx);
        });
        r.get("/api/v2/login/getInfo", c -> {
            JsonObject u = c.me();
            int uid = c.uid();
            JsonObject user = o("userId", uid, "userName", J.s(u, "userName"), "phoneNumber", J.s(u, "phoneNumber"),
                    "headUrl", J.s(u, "headUrl"), "integral", J.i(u, "integral", 0), "userCard", J.s(u, "userCard"),
                    "provinceId", J.i(u, "provinceId"), "cityId", J.i(u, "cityId"), "userDetail", J.s(u, "userDetail"),
                    "serviceMoldNames", moldNames(c.db, tagParents(u)));
            List<JsonObject> member = new ArrayList<>();
            for (JsonObject m : members(c.db, uid)) member.add(o("priceKey", J.s(m, "priceKey"), "expire", J.s(m, "expire")));
            return Reply.bare("user", user, "member", member);
        });
        r.get("/oauth/bdRegistID", c -> {
            String id = c.q("id");
            need(id != null, "缺少推送注册ID");
            c.me().addProperty("pushId", id);
            return true;
        });
        r.get("/unsubscribe", c -> {
            int uid = c.uid();
            c.db.remove("users", x -> J.i(x, "userId", -1) == uid);
            c.db.tokens.values().removeIf(v -> v == uid);
            c.db.remove("demandDrafts", x -> J.i(x, "userId", -1) == uid);
            c.db.remove("solutionDrafts", x -> J.i(x, "userId", -1) == uid);
            c.db.remove("collects", x -> J.i(x, "userId", -1) == uid || (J.i(x, "type", -1) == 1 && J.i(x, "targetId", -1) == uid));
            return Reply.ok(true, "账号已注销");
        });
        r.get("/app/user/center/verificationUser/{phone}/{code}", c -> {
            String phone = c.pv("phone");
            need(phone != null && phone.equals(J.s(c.me(), "phoneNumber")), "手机号与当前账号不一致");
            checkCode(c.db, phone, c.pv("code"));
            return Reply.ok(true, "验证通过");
        });
        r.post("/app/user/center/changeUserPhone", c -> {
            String phone = c.bs("newPhone");
            need(phone != null && phone.matches("1\\d{10}"), "请输入正确的新手机号");
            checkCode(c.db, phone, c.bs("phoneCode"));
            JsonObject other = c.db.first("users", x -> J.eq(x, "phoneNumber", phone));
            need(other == null || other == c.me(), "该手机号已被其他账号使用");
            c.me().addProperty("phoneNumber", phone);
            return Reply.ok(true, "手机号已修改");
        });

        // ------------------------------------------------------------ §4.2 config, dictionaries, ads, menus, version
        r.openGet("/app/system/ad", c -> c.db.seed().get("version"));
        r.openGet("/app/advertising/list", c -> c.db.seed().get("ads"));
        r.openGet("/app/advertising/click", c -> {
            need(c.q("uri") != null, "缺少参数 uri");
            c.db.add("adClicks", o("uri", c.q("uri"), "userId", c.viewerId()));
            return c.db.countWhere("adClicks", x -> J.eq(x, "uri", c.q("uri")));
        });
        r.openGet("/app/system/serviceStaff", c -> c.db.seed().get("serviceStaff"));
        r.openGet("/app/mini/menu", c -> c.db.seed().get("menus"));
        r.openGet("/api/v3/service-mold/serviceMold/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : moldsAt(c.db, c.qi("loc"))) {
                JsonArray items = new JsonArray();
                items(m).forEach(items::add);
                out.add(o("serviceId", J.i(m, "serviceId"), "serviceName", J.s(m, "serviceName"), "alias", J.s(m, "alias"),
                        "items", items, "good_items", J.a(m, "good_items")));
            }
            return out;
        });
        r.openGet("/api/v4/service-mold/serviceMold/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : moldsAt(c.db, c.qi("loc"))) {
                JsonArray groups = new JsonArray();
                for (JsonElement g : J.a(m, "groups")) {
                    JsonArray vals = new JsonArray();
                    for (JsonElement v : J.a(g.getAsJsonObject(), "value")) {
                        JsonObject it = v.getAsJsonObject().deepCopy();
                        it.addProperty("parentId", J.i(m, "serviceId", 0));
                        vals.add(it);
                    }
                    groups.add(o("group", J.s(g.getAsJsonObject(), "group"), "value", vals));
                }
                out.add(o("serviceId", J.i(m, "serviceId"), "serviceName", J.s(m, "serviceName"), "alias", J.s(m, "alias"), "groupItems", groups));
            }
            return out;
        });
        r.openGet("/system/dict/data/type/{type}", c -> found(J.obj(c.db.seed(), "dicts").get(c.pv("type")), "字典不存在"));

        // ------------------------------------------------------------ §4.3 user centre, profile, tags, album, projects
        r.openGet("/api/v4/user/center/{userId}", c -> {
            JsonObject u = userOrFail(c.db, c.pvi("userId"));
            int uid = J.i(u, "userId", 0);
            JsonObject p = card(c.db, u);
            Integer viewer = c.viewerId();
            p.addProperty("isCollects", viewer != null && c.db.first("collects", x -> J.i(x, "userId", -1) == viewer
                    && J.i(x, "type", -1) == 1 && J.i(x, "targetId", -1) == uid) != null ? 1 : 0);
            if (viewer != null && viewer == uid) {
                JsonObject pts = pointsInfo(c.db, u);
                for (String k : pts.keySet()) p.add(k, pts.get(k));
            }
            return p;
        });
        r.get("/app/user/center/perfection", c -> complete(c.me()));
        r.get("/v2/app/user/center/resetTag", c -> J.a(c.me(), "tags").size() == 0);
        r.put("/app/user/center/edit", c -> {
            JsonObject b = c.bodyObj(), u = c.me();
            Integer forUser = J.i(b, "userId");
            need(forUser == null || forUser == 0 || forUser == c.uid(), "只能修改自己的资料");
            String name = J.s(b, "userName");
            if (name != null) {
                need(!name.trim().isEmpty(), "昵称不能为空");
                need(name.trim().length() <= 20, "昵称不能超过20个字");
                u.addProperty("userName", name.trim());
            }
            if (J.s(b, "userDetail") != null) u.addProperty("userDetail", J.s(b, "userDetail"));
            if (!J.blank(J.s(b, "headUrl"))) u.addProperty("headUrl", J.s(b, "headUrl"));
            int prov = J.i(b, "provinceId", 0), city = J.i(b, "cityId", 0);   // primitives: 0 = not given
            if (prov != 0) { need(regionName(c.db, prov) != null, "省份不存在"); u.addProperty("provinceId", prov); }
            if (city != 0) { need(regionName(c.db, city) != null, "城市不存在"); u.addProperty("cityId", city); }
            return Reply.ok(true, "修改成功");
        });
        r.post("/v2/app/user/center/addService", c -> {
            JsonElement b = c.body();
            need(b.isJsonArray() && b.getAsJsonArray().size() > 0, "请选择服务类型");
            JsonArray tags = new JsonArray();
            Set<Integer> parents = new HashSet<>();
            for (JsonElement e : b.getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                Integer parent = J.i(t, "parentId"), itemId = J.i(t, "itemId");
                need(mold(c.db, parent) != null, "服务类型不存在");
                if (itemId != null && itemId != 0) {
                    JsonObject it = item(c.db, itemId);
                    need(it != null && J.i(it, "parentId", -1) == parent, "服务标签不存在");
                } else itemId = null;
                parents.add(parent);
                tags.add(o("parentId", parent, "itemId", itemId));
            }
            need(parents.size() <= 2, "最多选择两个服务类型");
            c.me().add("tags", tags);
            return Reply.ok(true, "保存成功");
        });
        r.get("/app/user/center/getIntegral", c -> J.i(c.me(), "integral", 0));
        r.openGet("/app/user/center/photoNum", c -> {
            int uid = targetUser(c);
            return c.db.countWhere("photos", x -> J.i(x, "userId", -1) == uid);
        });
        r.openGet("/app/user/center/queryPhoto", c -> {
            int uid = targetUser(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.newestFirst(c.db.find("photos", x -> J.i(x, "userId", -1) == uid)))
                out.add(J.pick(p, "id", "userId", "fileUrl", "oldName", "status", "createTime"));
            return c.page(out);
        });
        r.post("/app/user/center/upload/Photo", c -> {
            int uid = c.uid();
            int have = c.db.countWhere("photos", x -> J.i(x, "userId", -1) == uid);
            long incoming = c.parts().stream().filter(p -> p.filename != null).count();
            need(have + incoming <= 50, "相册最多50张照片");
            List<JsonObject> files = saveUploads(c);
            for (JsonObject f : files)
                c.db.add("photos", o("userId", uid, "fileUrl", J.s(f, "fileUrl"), "oldName", J.s(f, "oldName"), "status", 1));
            return Reply.bare("data", files);
        });
        r.post("/app/user/center/batchRemove", c -> {
            List<Integer> ids = J.intList(J.a(c.bodyObj(), "ids"));
            need(!ids.isEmpty(), "请选择要删除的照片");
            int uid = c.uid();
            int n = c.db.remove("photos", x -> J.i(x, "userId", -1) == uid && ids.contains(J.i(x, "id", -1)));
            need(n > 0, "照片不存在");
            return n;
        });
        r.openGet("/app/exper/list", c -> {
            int uid = targetUser(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.newestFirst(c.db.find("projects", x -> J.i(x, "userId", -1) == uid))) out.add(p.deepCopy());
            return c.page(out);
        });
        r.openGet("/app/exper/{id}", c -> found(c.db.get("projects", c.pvi("id")), "项目不存在").deepCopy());
        r.post("/app/exper", c -> {
            JsonObject p = projectFields(c.bodyObj());
            p.addProperty("userId", c.uid());
            return J.i(c.db.add("projects", p), "id");
        });
        r.put("/app/exper", c -> {
            JsonObject p = ownProject(c, J.i(c.bodyObj(), "id"));
            JsonObject f = projectFields(c.bodyObj());
            for (String k : f.keySet()) p.add(k, f.get(k));
            return Reply.ok(true, "修改成功");
        });
        r.delete("/app/exper/{id}", c -> {
            JsonObject p = ownProject(c, c.pvi("id"));
            c.db.remove("projects", x -> x == p);
            return Reply.ok(true, "删除成功");
        });

        // ------------------------------------------------------------ §4.9 points, sign-in, VIP, promotion, sharing
        r.get("/app/integral", c -> pointsInfo(c.db, c.me()));
        r.openGet("/app/integral/getIntegralData", c -> c.db.seed().get("pointPacks"));
        r.get("/app/integral/integralLogPage", c -> {
            int uid = c.uid();
            List<JsonObject> rows = J.newestFirst(c.db.find("pointsLog", x -> J.i(x, "userId", -1) == uid));
            Reply page = c.page(copies(rows));
            if (c.pageArgs()[1] > 1)                                   // listing reads them; the centre's one-row preview does not
                for (JsonElement e : page.body.getAsJsonArray("rows")) {
                    JsonObject live = c.db.get("pointsLog", J.i(e.getAsJsonObject(), "id"));
                    if (live != null) live.addProperty("read", true);
                }
            return page;
        });
        r.get("/app/integral/share", c -> {
            int uid = c.uid();
            need(c.db.first("shares", x -> J.i(x, "userId", -1) == uid && J.eq(x, "date", today())) == null, "今日分享积分已领取");
            c.db.add("shares", o("userId", uid, "date", today()));
            int pts = cfg(c.db, "share", 5);
            earn(c.db, c.me(), pts, "每日分享奖励", null);
            return Reply.ok(pts, "分享成功，获得" + pts + "积分");
        });
        r.get("/api/v2/activity/signStatus", c -> signStatus(c.db, c.me()));
        r.get("/api/v2/activity/signIn", c -> {
            int uid = c.uid();
            need(signedOn(c.db, uid, LocalDate.now()) == null, "今日已签到，明天再来吧");
            int streak = streak(c.db, uid, LocalDate.now().minusDays(1)) + 1;
            JsonObject award = J.obj(c.db.seed(), "signAward");
            int pts = streak % 7 == 0 ? J.i(award, "continuous", 20) : J.i(award, "sign", 5);
            c.db.add("signIns", o("userId", uid, "date", today(), "points", pts));
            earn(c.db, c.me(), pts, streak % 7 == 0 ? "连续签到7天奖励" : "每日签到", null);
            return Reply.ok(pts, "签到成功，获得" + pts + "积分");
        });
        r.openGet("/app/activity/sign/award", c -> c.db.seed().get("signAward"));
        r.openGet("/api/v1/integralvip/list", c -> {
            List<JsonObject> out = new ArrayList<>();
            Integer viewer = c.viewerId();
            for (JsonElement e : J.a(c.db.seed(), "vipProducts")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                int pid = J.i(p, "id", 0);
                p.addProperty("possessCode", 0);
                if (viewer != null) {
                    List<JsonObject> mine = c.db.find("memberships", m -> J.i(m, "userId", -1) == viewer && J.i(m, "productId", -1) == pid);
                    if (!mine.isEmpty()) {
                        JsonObject m = mine.get(mine.size() - 1);
                        boolean active = J.s(m, "expire").compareTo(now()) > 0;
                        p.addProperty("possessCode", active ? 1 : 2);
                        p.addProperty("expire", J.s(m, "expire"));
                        p.addProperty("recCreateTime", J.s(m, "createTime"));
                    }
                }
                out.add(p);
            }
            return out;
        });
        r.get("/api/v1/integralvip/exchange", c -> {
            Integer id = c.qi("id"), num = c.qi("num");
            need(num != null && num >= 1 && num <= 12, "兑换数量不正确");
            JsonObject p = null;
            for (JsonElement e : J.a(c.db.seed(), "vipProducts")) if (J.i(e.getAsJsonObject(), "id", -1) == (id == null ? -2 : id)) p = e.getAsJsonObject();
            found(p, "兑换项目不存在");
            int uid = c.uid();
            if (J.b(p, "brandOnly") && !brandOk(c.db, uid)) throw fail("brand certification not pass");
            int cost = (int) Math.round(J.d(p, "priceValue", 0) * num);
            if (!spend(c.db, c.me(), cost, "兑换" + J.s(p, "name") + "×" + num, null)) throw fail("积分不足，兑换需要" + cost + "积分");
            String key = J.s(p, "priceKey");
            JsonObject active = c.db.first("memberships", m -> J.i(m, "userId", -1) == uid && J.eq(m, "priceKey", key) && J.s(m, "expire").compareTo(now()) > 0);
            LocalDateTime from = active != null ? LocalDateTime.parse(J.s(active, "expire"), TS) : LocalDateTime.now();
            String dur = J.s(p, "duration");
            LocalDateTime until = "week".equals(dur) ? from.plusWeeks(num) : "year".equals(dur) ? from.plusYears(num) : from.plusMonths(num);
            if (active != null) active.addProperty("expire", until.format(TS));
            else c.db.add("memberships", o("userId", uid, "productId", J.i(p, "id"), "priceKey", key, "expire", until.format(TS)));
            return Reply.ok(true, "兑换成功");
        });
        r.get("/api/v1/experience/page", c -> {
            JsonObject u = c.me();
            int uid = c.uid();
            int exp = experience(c.db, uid, null), todayExp = experience(c.db, uid, today());
            JsonObject cur = null, next = null;                      // no level reached yet: no currentLevel (the screen shows Lv0)
            JsonArray levels = new JsonArray();
            for (JsonElement e : J.a(c.db.seed(), "levels")) {
                JsonObject l = e.getAsJsonObject();
                int lid = J.i(l, "levelId", 0);
                boolean reached = exp >= J.i(l, "experience", 0);
                if (reached) cur = l.deepCopy(); else if (next == null) next = l.deepCopy();
                JsonObject v = l.deepCopy();
                v.addProperty("integral", J.s(l, "integral"));
                v.addProperty("reached", reached);
                v.addProperty("award", c.db.first("levelAwards", x -> J.i(x, "userId", -1) == uid && J.i(x, "levelId", -1) == lid) != null);
                levels.add(v);
            }
            JsonObject promo = J.obj(c.db.seed(), "promotion");
            return o("userId", String.valueOf(uid), "userName", J.s(u, "userName"), "headUrl", J.s(u, "headUrl"),
                    "currentLevel", cur, "nextLevel", next, "experience", exp, "todayChange", "+" + todayExp,
                    "rule", J.s(promo, "rule"), "masterTitle", J.s(promo, "masterTitle"), "deputyTitle", J.s(promo, "deputyTitle"),
                    "levels", levels);
        });
        r.get("/api/v1/experience/convert", c -> {
            Integer lid = c.qi("levelId");
            JsonObject level = null;
            for (JsonElement e : J.a(c.db.seed(), "levels")) if (J.i(e.getAsJsonObject(), "levelId", -1) == (lid == null ? -2 : lid)) level = e.getAsJsonObject();
            found(level, "等级不存在");
            int uid = c.uid();
            need(experience(c.db, uid, null) >= J.i(level, "experience", 0), "尚未达到该等级");
            need(c.db.first("levelAwards", x -> J.i(x, "userId", -1) == uid && J.i(x, "levelId", -1) == lid) == null, "该等级奖励已领取");
            c.db.add("levelAwards", o("userId", uid, "levelId", lid));
            int pts = J.i(level, "integral", 0);
            earn(c.db, c.me(), pts, "推广等级奖励：" + J.s(level, "label"), null);
            return Reply.ok(pts, "领取成功，获得" + pts + "积分");
        });

        // ------------------------------------------------------------ §4.14 messages
        r.get("/app/log/isRead", c -> {
            int uid = c.uid();
            int market = unread(c.db, "messages", uid, "market"), sys = unread(c.db, "messages", uid, "sys"), integral = unread(c.db, "pointsLog", uid, null);
            return o("all", market + sys + integral, "market", market, "integral", integral, "sys", sys);
        });
        r.get("/app/log/message/sum", c -> {
            int uid = c.uid();
            int all = c.db.countWhere("messages", x -> J.i(x, "userId", -1) == uid) + c.db.countWhere("pointsLog", x -> J.i(x, "userId", -1) == uid);
            int notRead = unread(c.db, "messages", uid, null) + unread(c.db, "pointsLog", uid, null);
            return o("all", all, "notRead", notRead);
        });
        r.get("/app/log/systemList", c -> messagePage(c, "sys"));
        r.get("/app/log/marketList", c -> messagePage(c, "market"));
        r.get("/app/log/delete", c -> {
            Integer id = c.qi("logIds"), type = c.qi("type");
            int uid = c.uid();
            String table = type != null && type == 1 ? "pointsLog" : "messages";   // the client sends 1 for points, 0 for market and system
            need(c.db.remove(table, x -> J.i(x, "id", -1) == (id == null ? -2 : id) && J.i(x, "userId", -1) == uid) > 0, "消息不存在");
            return Reply.ok(true, "删除成功");
        });

        // ------------------------------------------------------------ §4.10 copper price and guessing
        r.openGet("/today/copper/price", c -> {
            settleGuesses(c.db);
            List<JsonObject> prices = c.db.t("copperPrices");
            found(prices.isEmpty() ? null : true, "暂无铜价");
            JsonObject p = prices.get(prices.size() - 1);
            double avg = J.d(p, "average", 0), prev = prices.size() > 1 ? J.d(prices.get(prices.size() - 2), "average", avg) : avg;
            int move = (int) Math.round(avg - prev);
            JsonObject out = o("date", J.s(p, "date"), "updateTime", J.s(p, "date") + " 10:30:00", "average", J.s(p, "average"),
                    "max", J.s(p, "max"), "min", J.s(p, "min"), "market", J.s(J.obj(c.db.seed(), "copper"), "market"),
                    "move", move, "move_percent", String.format("%.2f%%", prev == 0 ? 0 : (avg - prev) * 100 / prev),
                    "upDownFlag", move >= 0, "pithInGuess", false);
            if (c.viewerId() != null) {
                JsonObject g = lastGuess(c.db, c.viewerId());
                if (g != null && J.i(g, "result") == null) { out.addProperty("pithInGuess", true); out.addProperty("guessUpDown", J.i(g, "guessUpDown", 0)); }
                else if (g != null && J.eq(g, "settleDate", J.s(p, "date")))
                    out.addProperty("guessUpDown", J.i(g, "result", 0) == 0 ? 0 : J.i(g, "receive", 0) == 1 ? 2 : 1);
            }
            return out;
        });
        r.openGet("/queryDay7", c -> {
            List<JsonObject> prices = c.db.t("copperPrices");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : prices.subList(Math.max(0, prices.size() - 7), prices.size()))
                out.add(o("mmDd", J.s(p, "date").substring(5), "date", J.s(p, "date"), "average", J.d(p, "average", 0)));
            return out;
        });
        r.post("/app/guess", c -> {
            settleGuesses(c.db);
            JsonObject b = c.bodyObj();
            Integer pick = J.i(b, "guessUpDown");
            need(pick != null && (pick == 0 || pick == 1), "请选择猜涨或猜跌");
            String day = tradingDay(c.db);
            int uid = c.uid();
            need(c.db.first("guesses", g -> J.i(g, "userId", -1) == uid && J.eq(g, "date", day) && !J.b(g, "reset")) == null, "今日已竞猜，请等待开奖");
            JsonObject price = c.db.first("copperPrices", p -> J.eq(p, "date", day));
            c.db.add("guesses", o("userId", uid, "date", day, "guessUpDown", pick,
                    "referValue", price != null ? J.d(price, "average", 0) : J.d(b, "referValue", 0), "receive", 0, "reset", false));
            return Reply.ok(true, "竞猜成功，交易日10-11点开奖");
        });
        r.get("/app/guess/info", c -> {
            settleGuesses(c.db);
            int uid = c.uid();
            JsonObject g = lastGuess(c.db, uid);
            int settled = c.db.countWhere("guesses", x -> J.i(x, "userId", -1) == uid && J.i(x, "result") != null);
            int right = c.db.countWhere("guesses", x -> J.i(x, "userId", -1) == uid && J.i(x, "result", 0) == 1);
            return o("guessUpDown", g != null && J.i(g, "result") == null ? J.i(g, "guessUpDown") : null,
                    "rateWinning", settled == 0 ? "0%" : (right * 100 / settled) + "%");
        });
        r.get("/app/guess/history", c -> {
            settleGuesses(c.db);
            int uid = c.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : J.newestFirst(c.db.find("guesses", x -> J.i(x, "userId", -1) == uid))) {
                Integer res = J.i(g, "result");
                int receive = res == null ? 0 : res == 0 ? 2 : J.i(g, "receive", 0) == 1 ? 3 : 1;
                out.add(o("createTime", J.s(g, "date"), "guessUpDown", J.i(g, "guessUpDown"), "vchangeRate", J.s(g, "changeRate"), "receive", receive));
            }
            return out;
        });
        r.post("/app/integral/claimPointsNew", c -> {
            settleGuesses(c.db);
            String when = c.bs("createTime");
            need(when != null, "缺少参数 createTime");
            String day = when.length() >= 10 ? when.substring(0, 10) : when;
            int uid = c.uid();
            return claim(c, c.db.first("guesses", g -> J.i(g, "userId", -1) == uid && J.eq(g, "date", day) && J.i(g, "result", 0) == 1 && J.i(g, "receive", 0) == 0));
        });
        r.get("/app/integral/claimPoints", c -> {
            settleGuesses(c.db);
            int uid = c.uid();
            List<JsonObject> l = c.db.find("guesses", g -> J.i(g, "userId", -1) == uid && J.i(g, "result", 0) == 1 && J.i(g, "receive", 0) == 0);
            return claim(c, l.isEmpty() ? null : l.get(l.size() - 1));
        });
        r.get("/app/integral/rePrediction", c -> {
            settleGuesses(c.db);
            JsonObject g = lastGuess(c.db, c.uid());
            need(g != null && J.i(g, "result") != null && J.i(g, "result", 1) == 0, "当前没有需要重新预测的竞猜");
            g.addProperty("reset", true);
            return Reply.ok(true, "可以重新预测了");
        });
    }

    // ---------------------------------------------------------------- helpers

    static void checkCode(Store db, String phone, String code) {
        need(phone != null && phone.matches("1\\d{10}"), "请输入正确的手机号");
        need(code != null, "请输入验证码");
        String sent = db.sms.get(phone);
        need(sent != null, "请先获取验证码");
        need(sent.equals(code.trim()), "验证码错误");
    }

    static Reply loginReply(Store db, JsonObject u) {
        return new Reply(o("code", 200, "msg", "登录成功", "token", token(db, u), "userId", J.i(u, "userId")));
    }

    static List<JsonObject> moldsAt(Store db, Integer loc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : molds(db)) {
            List<Integer> locs = J.intList(J.a(m, "loc"));
            if (loc == null ? !J.b(m, "filterOnly") : locs.contains(loc)) {
                // "firstAt": the places that list this type first (the publish screen takes its first type as 方案服务)
                if (loc != null && J.intList(J.a(m, "firstAt")).contains(loc)) out.add(0, m); else out.add(m);
            }
        }
        return out;
    }

    static boolean complete(JsonObject u) {
        return !J.blank(J.s(u, "userName")) && J.i(u, "provinceId", 0) != 0 && J.i(u, "cityId", 0) != 0 && J.a(u, "tags").size() > 0;
    }

    static int targetUser(Ctx c) {
        Integer uid = c.qi("userId");
        if (uid == null || uid == 0) uid = c.uid();
        return uid;
    }

    static JsonObject projectFields(JsonObject b) {
        String name = J.s(b, "projectName");
        need(!J.blank(name), "请输入项目名称");
        String start = J.s(b, "startDate"), end = J.s(b, "endDate");
        need(!J.blank(start), "请选择开始时间");
        need(J.blank(end) || end.compareTo(start) >= 0, "结束时间不能早于开始时间");
        return o("projectName", name.trim(), "startDate", start, "endDate", end, "description", J.s(b, "description"));
    }

    static JsonObject ownProject(Ctx c, Integer id) {
        JsonObject p = found(c.db.get("projects", id), "项目不存在");
        need(J.i(p, "userId", -1) == c.uid(), "只能修改自己的项目");
        return p;
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(r.deepCopy());
        return out;
    }

    static JsonObject pointsInfo(Store db, JsonObject u) {
        int uid = J.i(u, "userId", 0);
        // consumeIntegral goes out as the ledger sums it (spending is negative); the points screens negate it
        return o("residueIntegral", J.i(u, "integral", 0), "consumeIntegral", -J.i(u, "consumeIntegral", 0),
                "checkInOrNot", signedOn(db, uid, LocalDate.now()) != null,
                "whetherToShare", db.first("shares", x -> J.i(x, "userId", -1) == uid && J.eq(x, "date", today())) != null);
    }

    static JsonObject signedOn(Store db, int uid, LocalDate d) {
        return db.first("signIns", x -> J.i(x, "userId", -1) == uid && J.eq(x, "date", d.toString()));
    }

    /** consecutive signed days ending on (and including) the given day */
    static int streak(Store db, int uid, LocalDate last) {
        int n = 0;
        while (signedOn(db, uid, last.minusDays(n)) != null) n++;
        return n;
    }

    /**
     * The 7-day sign-in cycle as QiandaoBean reads it: everyDay[i].day is the cycle day "1".."7"
     * and current_day is today's cycle day (a streak of 7 earns the continuous award, then a new
     * cycle starts).
     */
    static JsonObject signStatus(Store db, JsonObject u) {
        int uid = J.i(u, "userId", 0);
        LocalDate today = LocalDate.now();
        boolean signedToday = signedOn(db, uid, today) != null;
        int pos = signedToday ? (streak(db, uid, today) - 1) % 7 + 1 : streak(db, uid, today.minusDays(1)) % 7 + 1;
        LocalDate start = today.minusDays(pos - 1);
        JsonObject award = J.obj(db.seed(), "signAward");
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject s = signedOn(db, uid, start.plusDays(i));
            int would = i == 6 ? J.i(award, "continuous", 20) : J.i(award, "sign", 5);
            days.add(o("day", String.valueOf(i + 1), "date", start.plusDays(i).toString(),
                    "isSign", s != null, "jifen", String.valueOf(s != null ? J.i(s, "points", 0) : would)));
        }
        return o("current_day", String.valueOf(pos), "day", String.valueOf(streak(db, uid, signedToday ? today : today.minusDays(1))),
                "jifen", String.valueOf(J.i(u, "integral", 0)), "everyDay", days);
    }

    /** Promotion experience = points earned by activity (sign-in, sharing, guessing; not the sign-up grant nor level awards), optionally for one day. */
    static int experience(Store db, int uid, String day) {
        int sum = 0;
        for (JsonObject l : db.find("pointsLog", x -> J.i(x, "userId", -1) == uid && J.i(x, "floatValue", 0) > 0
                && !J.s(x, "content").startsWith("推广等级奖励") && !J.s(x, "content").startsWith("新用户") && (day == null || J.s(x, "operationTime").startsWith(day))))
            sum += J.i(l, "floatValue", 0);
        return sum;
    }

    static int unread(Store db, String table, int uid, String kind) {
        return db.countWhere(table, x -> J.i(x, "userId", -1) == uid && !J.b(x, "read") && (kind == null || J.eq(x, "kind", kind)));
    }

    static Reply messagePage(Ctx c, String kind) {
        int uid = c.uid();
        List<JsonObject> rows = J.newestFirst(c.db.find("messages", x -> J.i(x, "userId", -1) == uid && J.eq(x, "kind", kind)));
        Reply page = c.page(copies(rows));
        if (c.pageArgs()[1] > 1)                                       // the message centre's one-row preview does not read them
            for (JsonElement e : page.body.getAsJsonArray("rows")) {
                JsonObject live = c.db.get("messages", J.i(e.getAsJsonObject(), "id"));
                if (live != null) live.addProperty("read", true);
            }
        return page;
    }

    // ---------------------------------------------------------------- copper guessing

    /** The trading day = the date of the latest copper price. */
    static String tradingDay(Store db) {
        List<JsonObject> p = db.t("copperPrices");
        return p.isEmpty() ? today() : J.s(p.get(p.size() - 1), "date");
    }

    /** A guess made on day D is settled by the first later price: right when the move matches the pick. */
    static void settleGuesses(Store db) {
        for (JsonObject g : db.find("guesses", x -> J.i(x, "result") == null)) {
            String day = J.s(g, "date");
            JsonObject next = db.first("copperPrices", p -> J.s(p, "date").compareTo(day) > 0);
            if (next == null) continue;
            double base = J.d(g, "referValue", 0), now = J.d(next, "average", 0);
            boolean up = now > base;
            g.addProperty("result", up == (J.i(g, "guessUpDown", 0) == 1) ? 1 : 0);
            g.addProperty("settleDate", J.s(next, "date"));
            g.addProperty("changeRate", String.format("%s%.2f%%", now >= base ? "+" : "", base == 0 ? 0 : (now - base) * 100 / base));
        }
    }

    static JsonObject lastGuess(Store db, int uid) {
        List<JsonObject> l = db.find("guesses", g -> J.i(g, "userId", -1) == uid && !J.b(g, "reset"));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    static Reply claim(Ctx c, JsonObject g) {
        need(g != null, "没有可领取的竞猜积分");
        g.addProperty("receive", 1);
        int pts = cfg(c.db, "guessWin", 10);
        earn(c.db, c.me(), pts, "铜价竞猜猜中奖励", null);
        return Reply.ok(pts, "领取成功，获得" + pts + "积分");
    }
}
