// Part of the stand-in backend for the app's tests and start command (demands, bids, comments, favourites, solutions, payments, files).
package com.telrorio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.telrorio.backend.Api.*;
import static com.telrorio.backend.Domain.*;

/** §4.4 favourites and invitations, §4.5 demands and drafts, §4.6 bids, §4.7 comments, §4.8 solutions and payment, §4.11 files. */
final class Market {
    private Market() { }

    /** Demand status: 0 draft, 1 reviewed, 2 publishing, 3 completed, 4 closed, 5 abnormal, 6 admin-closed. Bid status: 1 signed, 2 talking (shortlisted), 3 cooperating (won), 0 unsuitable. */
    static final int PUBLISHING = 2, COMPLETED = 3, CLOSED = 4;

    static void register(Router r) {
        // ------------------------------------------------------------ §4.11 files
        r.post("/common/files", Domain::saveUploads);
        r.post("/common/uploadGroupBuy", Domain::saveUploads);

        // ------------------------------------------------------------ §4.5 demands
        r.openGet("/v2/app/demand/page", c -> {
            Integer status = c.qi("status"), prov = c.qi("provinceId"), city = c.qi("cityId"), type = c.qi("demandTypeId"), owner = c.qi("demandUserId");
            String word = c.q("hotWord"), from = c.q("startTime"), to = c.q("endTime");
            int st = status == null ? PUBLISHING : status;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : J.newestFirst(c.db.t("demands"))) {
                if (J.i(d, "status", -1) != st) continue;
                if (nz(prov) && J.i(d, "provinceId", -1) != prov) continue;
                if (nz(city) && J.i(d, "cityId", -1) != city) continue;
                if (nz(type) && J.i(d, "demandTypeId", -1) != type) continue;
                if (nz(owner) && J.i(d, "userId", -1) != owner) continue;
                if (word != null && !J.contains(J.s(d, "demandName"), word) && !J.contains(J.s(d, "description"), word)
                        && !J.contains(J.s(d, "demandTypeName"), word)) continue;
                // the market's date filter is the entry date (进场时间): the demand's own start, "商议" (none) left out
                String start = J.s(d, "startTime");
                if ((from != null || to != null) && J.blank(start)) continue;
                if (from != null && start.substring(0, Math.min(from.length(), start.length())).compareTo(from) < 0) continue;
                if (to != null && start.substring(0, Math.min(to.length(), start.length())).compareTo(to) > 0) continue;
                out.add(view(c.db, d, c.viewerId(), false));
            }
            return c.page(out);
        });
        r.openGet("/api/v3/demand/demandInfo", c -> {
            JsonObject d = demand(c.db, c.qi("demandId"));
            Integer viewer = c.viewerId();
            need(J.i(d, "status", 0) != 0 || (viewer != null && viewer == J.i(d, "userId", -1)), "需求不存在");
            d.addProperty("viewNumber", J.i(d, "viewNumber", 0) + 1);
            return view(c.db, d, viewer, true);
        });
        r.openGet("/v2/app/demand/other/{flag}", c -> {
            int flag = found(c.pvi("flag"), "缺少参数 flag");
            Integer uid = found(c.qi("userId"), "缺少参数 userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : J.newestFirst(c.db.t("demands"))) {
                int st = J.i(d, "status", 0);
                boolean hit = flag == 0 ? J.i(d, "userId", -1) == uid && st >= PUBLISHING && st <= CLOSED
                        : c.db.first("bids", b -> J.i(b, "demandId", -1) == J.i(d, "id", -2) && J.i(b, "userId", -1) == uid && J.i(b, "status", 0) >= 2) != null;
                if (hit) out.add(view(c.db, d, c.viewerId(), false));
            }
            return c.page(out);
        });
        r.get("/v2/app/demand/workStation/demandPage", c -> {
            Integer flag = c.qi("flag"), solStatus = c.qi("solStatus");
            int uid = c.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : c.db.t("demands")) {
                boolean mine = J.i(d, "userId", -1) == uid;
                boolean joined = c.db.first("bids", b -> J.i(b, "demandId", -1) == J.i(d, "id", -2) && J.i(b, "userId", -1) == uid) != null;
                if ((flag == null && (mine || joined)) || (flag != null && flag == 0 && mine) || (flag != null && flag == 1 && joined))
                    out.add(view(c.db, d, uid, false));
            }
            if (flag == null || flag == 0)
                for (JsonObject s : c.db.find("solutions", s -> J.i(s, "userId", -1) == uid && (solStatus == null || J.i(s, "status", -1) == solStatus)))
                    out.add(solutionRow(c.db, s));
            out.sort(Comparator.comparing((JsonObject x) -> J.s(x, "createTime")).thenComparing(x -> J.i(x, "demandId", J.i(x, "solId", 0))).reversed());
            return c.page(out);
        });
        r.post("/v2/app/demand/publish", c -> {
            JsonObject d = demandFields(c, c.bodyObj(), true);
            d.addProperty("userId", c.uid());
            d.addProperty("status", PUBLISHING);
            d.addProperty("viewNumber", 0);
            c.db.add("demands", d);
            return Reply.ok(J.i(d, "id"), "发布成功");
        });
        r.post("/app/demand/edit", c -> {
            JsonObject b = c.bodyObj();
            JsonObject d = ownDemand(c, J.i(b, "demandId"));
            need(bidCount(c.db, J.i(d, "id", 0), null) == 0, "已有人报名，不能再修改需求");
            need(J.i(d, "status", 0) <= PUBLISHING, "需求已结束，不能修改");
            JsonObject f = demandFields(c, b, true);
            for (String k : f.keySet()) d.add(k, f.get(k));
            d.addProperty("updateTime", now());
            return Reply.ok(J.i(d, "id"), "修改成功");
        });
        r.get("/app/demand/changeDemandStatus", c -> {
            JsonObject d = ownDemand(c, c.qi("demandId"));
            Integer st = c.qi("status");
            need(st != null && (st == COMPLETED || st == CLOSED), "状态不正确");
            need(J.i(d, "status", 0) == PUBLISHING, "只有发布中的需求可以完成或关闭");
            d.addProperty("status", st);
            d.addProperty("completedTime", now());
            for (JsonObject b : c.db.find("bids", b -> J.i(b, "demandId", -1) == J.i(d, "id", -2)))
                message(c.db, J.i(b, "userId", 0), "market", "您报名的需求「" + J.s(d, "demandName") + "」已" + (st == COMPLETED ? "完成" : "关闭"), J.i(d, "id"));
            return Reply.ok(true, st == COMPLETED ? "需求已完成" : "需求已关闭");
        });
        r.get("/app/demand/remove", c -> {
            JsonObject d = ownDemand(c, c.qi("demandId"));
            need(J.i(d, "status", 0) != PUBLISHING, "发布中的需求不能删除，请先关闭");
            int id = J.i(d, "id", 0);
            c.db.remove("demands", x -> x == d);
            c.db.remove("bids", x -> J.i(x, "demandId", -1) == id);
            c.db.remove("comments", x -> J.eq(x, "scope", "demand") && J.i(x, "itemId", -1) == id);
            c.db.remove("collects", x -> J.i(x, "type", -1) == 0 && J.i(x, "targetId", -1) == id);
            return Reply.ok(true, "删除成功");
        });
        r.post("/v2/app/demand/save/draft", c -> {
            int uid = c.uid();
            JsonObject f = demandFields(c, c.bodyObj(), false);
            c.db.remove("demandDrafts", x -> J.i(x, "userId", -1) == uid);
            f.addProperty("userId", uid);
            f.addProperty("status", 0);
            c.db.add("demandDrafts", f);
            return Reply.ok(true, "草稿已保存");
        });
        r.get("/v2/app/demand/query/draft", c -> {
            int uid = c.uid();
            JsonObject d = c.db.first("demandDrafts", x -> J.i(x, "userId", -1) == uid);
            need(d != null, "暂无草稿"); // not 200: the client hands any 200 answer's data to the form
            JsonObject v = view(c.db, d, uid, true);
            v.remove("demandId");
            return v;
        });
        r.get("/app/demand/delete/draft", c -> {
            int uid = c.uid();
            return c.db.remove("demandDrafts", x -> J.i(x, "userId", -1) == uid) > 0;
        });
        r.get("/app/integral/redeemPhone", c -> String.valueOf(cfg(c.db, "phoneUnlock", 10)));
        r.get("/app/demand/bidCallBackByPhone/{demandId}", c -> {
            JsonObject d = demand(c.db, c.pvi("demandId"));
            int uid = c.uid(), id = J.i(d, "id", 0);
            JsonObject owner = user(c.db, J.i(d, "userId"));
            need(owner != null, "发布人已注销");
            if (!phoneVisible(c.db, d, uid)) {
                int cost = cfg(c.db, "phoneUnlock", 10);
                if (!spend(c.db, c.me(), cost, "查看需求「" + J.s(d, "demandName") + "」联系电话", id)) throw fail("积分不足，查看电话需要" + cost + "积分");
                c.db.add("phoneUnlocks", o("userId", uid, "demandId", id));
            }
            return J.s(owner, "phoneNumber");
        });

        // ------------------------------------------------------------ §4.6 bids
        r.post("/app/bid/joinBid", c -> {
            JsonObject b = c.bodyObj();
            JsonObject d = demand(c.db, J.i(b, "demandId"));
            int uid = c.uid(), id = J.i(d, "id", 0);
            need(J.i(d, "status", 0) == PUBLISHING, "该需求已停止报名");
            need(J.i(d, "userId", -1) != uid, "不能报名自己发布的需求");
            need(!J.blank(J.s(d, "endTime")) ? J.s(d, "endTime").substring(0, Math.min(10, J.s(d, "endTime").length())).compareTo(today()) >= 0 : true, "该需求已过报名截止时间");
            need(c.db.first("bids", x -> J.i(x, "demandId", -1) == id && J.i(x, "userId", -1) == uid) == null, "您已报名该需求");
            if (J.b(d, "brandMust")) need(brandOk(c.db, uid), "该需求要求品牌认证，请先完成品牌认证");
            int cost = cfg(c.db, "joinBid", 2);
            if (!spend(c.db, c.me(), cost, "报名需求「" + J.s(d, "demandName") + "」", id)) throw fail("积分不足，报名需要" + cost + "积分");
            JsonObject bid = o("demandId", id, "userId", uid,
                    "userName", J.blank(J.s(b, "userName")) ? J.s(c.me(), "userName") : J.s(b, "userName"),
                    "phoneNumber", J.blank(J.s(b, "phoneNumber")) ? J.s(c.me(), "phoneNumber") : J.s(b, "phoneNumber"),
                    "payMethod", J.s(b, "payMethod"), "remark", J.s(b, "remark"), "files", cleanFiles(J.a(b, "files")),
                    "status", 1, "read", false);
            c.db.add("bids", bid);
            message(c.db, J.i(d, "userId", 0), "market", J.s(bid, "userName") + " 报名了您的需求「" + J.s(d, "demandName") + "」", id);
            return Reply.ok(J.i(bid, "id"), "报名成功");
        });
        r.get("/app/bid/checkBid", c -> {
            JsonObject d = ownDemand(c, c.qi("demandId"));
            Integer st = c.qi("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : J.newestFirst(c.db.find("bids", x -> J.i(x, "demandId", -1) == J.i(d, "id", -2) && (st == null || J.i(x, "status", -1) == st)))) {
                b.addProperty("read", true);
                out.add(bidView(c.db, b));
            }
            return out;
        });
        r.get("/app/bid/changeBid", c -> {
            JsonObject b = found(c.db.get("bids", c.qi("joinBidId")), "报名记录不存在");
            JsonObject d = ownDemand(c, J.i(b, "demandId"));
            Integer st = c.qi("status");
            need(st != null && st >= 0 && st <= 3, "状态不正确");
            need(J.i(d, "status", 0) == PUBLISHING || st == 3, "需求已结束");
            b.addProperty("status", st);
            String[] words = {"不合适", "已报名", "洽谈中", "合作中"};
            message(c.db, J.i(b, "userId", 0), "market", "您在需求「" + J.s(d, "demandName") + "」中的报名状态变为：" + words[st], J.i(d, "id"));
            return Reply.ok(true, "操作成功");
        });
        r.get("/app/user/center/getBidContent", c -> {
            JsonObject d = demand(c.db, c.qi("demandId"));
            Integer bidder = c.qi("userId");
            int uid = c.uid();
            int who = bidder == null || bidder == 0 ? uid : bidder;
            need(who == uid || J.i(d, "userId", -1) == uid, "无权查看该报名内容");
            JsonObject b = found(c.db.first("bids", x -> J.i(x, "demandId", -1) == J.i(d, "id", -2) && J.i(x, "userId", -1) == who), "未找到报名信息");
            return J.pick(bidView(c.db, b), "joinBidId", "payMethod", "remark", "fileIds", "fileUris", "oldNames", "status");
        });
        r.openPost("/v3/app/user/center/supSquarePage", c -> {
            JsonObject p = c.bodyObj();
            JsonObject d = demand(c.db, J.i(p, "demandTypeId"));
            Integer st = J.i(p, "bidStatus");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : J.newestFirst(c.db.find("bids", x -> J.i(x, "demandId", -1) == J.i(d, "id", -2) && (st == null || J.i(x, "status", -1) == st)))) {
                JsonObject card = card(c.db, J.i(b, "userId"));
                JsonObject bv = bidView(c.db, b);
                for (String k : new String[]{"joinBidId", "payMethod", "remark", "fileIds", "fileUris", "oldNames", "createTime"}) if (bv.has(k)) card.add(k, bv.get(k));
                card.addProperty("bidStatus", J.i(b, "status", 0));
                card.addProperty("joinBidFileFlag", J.a(b, "files").size() > 0 ? 1 : 0);
                out.add(card);
            }
            return c.page(out);
        });
        r.get("/app/user/center/curUserData", c -> {
            int uid = c.uid();
            List<JsonObject> mine = c.db.find("demands", d -> J.i(d, "userId", -1) == uid);
            List<JsonObject> bids = c.db.find("bids", b -> J.i(b, "userId", -1) == uid);
            int publishing = 0, completed = 0, closed = 0, joining = 0, nominee = 0, win = 0, defeated = 0;
            for (JsonObject d : mine) {
                int s = J.i(d, "status", 0);
                if (s == PUBLISHING) publishing++; else if (s == COMPLETED) completed++; else if (s == CLOSED || s == 6) closed++;
            }
            for (JsonObject b : bids) {
                int s = J.i(b, "status", 0);
                JsonObject d = c.db.get("demands", J.i(b, "demandId"));
                boolean open = d != null && J.i(d, "status", 0) == PUBLISHING;
                if (s == 3) win++;
                else if (s == 0 || !open) defeated++;
                else if (s == 2) nominee++;
                else joining++;
            }
            return o("publishAll", mine.size(), "publishing", publishing, "completed", completed, "closed", closed,
                    "joinAll", bids.size(), "joiningBid", joining, "nominee", nominee, "win", win, "defeated", defeated);
        });
        r.openGet("/app/user/center/otherUserPJData/{userId}", c -> {
            int uid = userOrFail(c.db, c.pvi("userId")).get("userId").getAsInt();
            return o("publishAll", String.valueOf(c.db.countWhere("demands", d -> J.i(d, "userId", -1) == uid && J.i(d, "status", 0) >= PUBLISHING)),
                    "nomineeAll", String.valueOf(c.db.countWhere("bids", b -> J.i(b, "userId", -1) == uid && J.i(b, "status", 0) >= 2)));
        });
        r.openGet("/app/message/market/roll/message", c -> {
            List<JsonObject> ev = new ArrayList<>();
            for (JsonObject d : J.newestFirst(c.db.find("demands", d -> J.i(d, "status", 0) == PUBLISHING)))
                ev.add(o("messageType", 1, "belongId", J.i(d, "id"), "createTime", J.s(d, "createTime"),
                        "content", name(c.db, J.i(d, "userId")) + " 发布了需求「" + J.s(d, "demandName") + "」"));
            for (JsonObject b : J.newestFirst(c.db.t("bids"))) {
                JsonObject d = c.db.get("demands", J.i(b, "demandId"));
                if (d != null && J.i(d, "status", 0) == PUBLISHING)
                    ev.add(o("messageType", 1, "belongId", J.i(d, "id"), "createTime", J.s(b, "createTime"),
                            "content", J.s(b, "userName") + " 报名了需求「" + J.s(d, "demandName") + "」"));
            }
            ev.sort(Comparator.comparing((JsonObject x) -> J.s(x, "createTime")).reversed());
            return ev.subList(0, Math.min(10, ev.size()));
        });
        r.get("/app/message/work/roll", c -> {
            int uid = c.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : J.newestFirst(c.db.find("messages", x -> J.i(x, "userId", -1) == uid && J.eq(x, "kind", "market") && J.i(x, "demandId") != null)))
                if (out.size() < 10) out.add(o("demandId", J.i(m, "demandId"), "content", J.s(m, "content"), "createTime", J.s(m, "operationTime")));
            return out;
        });

        // ------------------------------------------------------------ §4.7 demand comments
        r.post("/comment/add", c -> {
            JsonObject d = demand(c.db, J.i(c.bodyObj(), "itemId"));
            need(J.b(d, "accCmt"), "该需求未开启留言");
            JsonObject cm = addComment(c, "demand", J.i(d, "id", 0), J.i(d, "userId", 0));
            if (J.i(d, "userId", -1) != c.uid())
                message(c.db, J.i(d, "userId", 0), "market", J.s(c.me(), "userName") + " 评论了您的需求「" + J.s(d, "demandName") + "」", J.i(d, "id"));
            return Reply.ok(J.i(cm, "id"), "评论成功");
        });
        r.get("/comment/remove", c -> removeComment(c, "demand"));
        r.openGet("/comment/count/{itemId}", c -> commentCount(c.db, "demand", found(c.pvi("itemId"), "缺少参数 itemId")));
        r.openGet("/api/v2/comment/list", c -> topComments(c, "demand", found(c.qi("demandId"), "缺少参数 demandId")));
        r.openGet("/api/v2/comment/reply/list", c -> replies(c, "demand"));

        // ------------------------------------------------------------ §4.4 favourites and invitations
        r.get("/app/user/center/joinCollect", c -> {
            Integer type = c.qi("type"), id = c.qi("id");
            need(type != null && (type == 0 || type == 1), "收藏类型不正确");
            if (type == 0) demand(c.db, id); else { userOrFail(c.db, id); need(id != c.uid(), "不能关注自己"); }
            collect(c, type, id);
            return Reply.ok(true, type == 0 ? "收藏成功" : "关注成功");
        });
        r.get("/app/user/center/remove/collect", c -> {
            Integer type = c.qi("type"), id = c.qi("id");
            need(type != null && id != null, "参数不完整");
            uncollect(c, type, id);
            return Reply.ok(true, "已取消");
        });
        r.get("/app/demand/collect", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : collected(c, 0)) {
                JsonObject d = c.db.get("demands", J.i(x, "targetId"));
                if (d != null) out.add(view(c.db, d, c.uid(), false));
            }
            return c.page(out);
        });
        r.get("/app/user/center/collect", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : collected(c, 1)) {
                JsonObject u = user(c.db, J.i(x, "targetId"));
                if (u != null) out.add(card(c.db, u));
            }
            return c.page(out);
        });
        r.get("/app/user/center/collectSum", c -> {
            int person = 0, dem = 0;
            for (JsonObject x : collected(c, 1)) if (user(c.db, J.i(x, "targetId")) != null) person++;
            for (JsonObject x : collected(c, 0)) if (c.db.get("demands", J.i(x, "targetId")) != null) dem++;
            return o("all", person + dem, "person", person, "demand", dem);
        });
        r.post("/app/user/center/invitation", c -> {
            invite(c, c.qi("demandId"), c.qi("userId"), true);
            return Reply.ok(true, "邀请成功");
        });
        r.post("/app/user/center/invitationBatch", c -> {
            JsonArray list = J.a(c.bodyObj(), "invitations");
            need(list.size() > 0, "请选择要邀请的用户");
            int n = 0;
            for (JsonElement e : list) if (invite(c, J.i(e.getAsJsonObject(), "demandId"), J.i(e.getAsJsonObject(), "userId"), false)) n++;
            return Reply.ok(n, n == 0 ? "所选用户均已邀请过" : "成功邀请" + n + "位用户");
        });

        // ------------------------------------------------------------ §4.8 solution orders and payment
        r.post("/app/solution", c -> {
            JsonObject b = c.bodyObj();
            int uid = c.uid();
            boolean draft = J.b(b, "draft");
            JsonObject s = solutionFields(c.db, b, !draft);
            s.addProperty("userId", uid);
            if (draft) {
                c.db.remove("solutionDrafts", x -> J.i(x, "userId", -1) == uid);
                c.db.add("solutionDrafts", s);
                return Reply.ok(true, "草稿已保存");
            }
            s.addProperty("status", 1);
            c.db.add("solutions", s);
            c.db.remove("solutionDrafts", x -> J.i(x, "userId", -1) == uid);
            return Reply.ok(J.i(s, "id"), "提交成功，顾问将尽快与您联系");
        });
        r.get("/app/solution/getDraft", c -> {
            int uid = c.uid();
            JsonObject s = c.db.first("solutionDrafts", x -> J.i(x, "userId", -1) == uid);
            need(s != null, "暂无草稿"); // not 200: the client hands any 200 answer's data to the form
            return solutionView(c.db, s);
        });
        r.get("/app/solution/info/{id}", c -> solutionView(c.db, ownSolution(c, c.pvi("id"))));
        r.post("/app/solution/close/{id}", c -> {
            JsonObject s = ownSolution(c, c.pvi("id"));
            need(J.i(s, "status", 0) <= 2, "当前状态不能终止");
            s.addProperty("status", 7);
            return Reply.ok(true, "已终止");
        });
        r.post("/app/solution/deliveryConfirm/{id}", c -> {
            JsonObject s = ownSolution(c, c.pvi("id"));
            need(J.i(s, "status", 0) == 5, "当前状态不能确认交付");
            s.addProperty("status", 6);
            return Reply.ok(true, "已确认交付");
        });
        r.post("/app/solution/saveFiles", c -> {
            JsonObject b = c.bodyObj();
            Integer id = J.i(b, "solId");
            if (id == null || id == 0) id = J.i(b, "id");
            JsonObject s = ownSolution(c, id);
            JsonArray files = cleanFiles(J.a(b, "files"));
            need(files.size() > 0, "请选择文件");
            // The detail screen sends every file it uploaded during the visit, so only new ones are added.
            if (!s.has("files")) s.add("files", new JsonArray());
            JsonArray held = J.a(s, "files");
            List<String> urls = new ArrayList<>();
            for (JsonElement h : held) urls.add(J.s(h.getAsJsonObject(), "fileUrl"));
            for (JsonElement f : files) if (!urls.contains(J.s(f.getAsJsonObject(), "fileUrl"))) held.add(f);
            return Reply.ok(true, "保存成功");
        });
        // Billing is a stand-in: orders are created and kept, but nothing ever marks one paid.
        // WeChat pay params carry an unusable prepayid/sign, the Alipay order string is not a real one,
        // and the client's "paid" notice answers code 500 "订单未支付", which the client toasts as not paid.
        r.post("/app/solution/payQuotation/{id}/{userId}", c -> {
            JsonObject s = payableSolution(c);
            JsonObject order = newOrder(c, "solution", J.i(s, "id", 0), J.d(J.obj(s, "solQuotedPriceInfo"), "solPrice", 0), "jsapi".equals(c.q("type")) ? "wx-jsapi" : "wx");
            return "jsapi".equals(c.q("type")) ? o("orderCode", J.s(order, "orderCode"), "paid", false) : wxParams(order);
        });
        r.post("/app/solution/payQuotationApp/{id}/{userId}", c -> {
            JsonObject s = payableSolution(c);
            return aliString(newOrder(c, "solution", J.i(s, "id", 0), J.d(J.obj(s, "solQuotedPriceInfo"), "solPrice", 0), "alipay"));
        });
        r.post("/app/integral/{productId}", c -> {
            JsonObject p = pack(c);
            return wxParams(newOrder(c, "points", J.i(p, "id", 0), J.d(p, "unitPrice", 0), "wx"));
        });
        r.post("/app/integral/app/{productId}", c -> {
            JsonObject p = pack(c);
            return aliString(newOrder(c, "points", J.i(p, "id", 0), J.d(p, "unitPrice", 0), "alipay"));
        });
        r.post("/alipay/notice/{outTradeNo}/{orderType}/{payMent}", c -> {
            JsonObject order = ownOrder(c, c.pv("outTradeNo"));
            need(!"CLOSED".equals(J.s(order, "status")), "订单已关闭");
            throw fail("订单未支付");
        });
        r.post("/app/closeOrder/{orderNo}", c -> closeOrder(c));
        r.post("/app/closeOrderAli/{orderNo}", c -> closeOrder(c));
    }

    // ---------------------------------------------------------------- demands

    static boolean nz(Integer v) { return v != null && v != 0; }

    static String name(Store db, Integer uid) { JsonObject u = user(db, uid); return u == null ? "已注销用户" : J.s(u, "userName"); }

    static JsonObject demand(Store db, Integer id) { return found(db.get("demands", id), "需求不存在"); }

    static JsonObject ownDemand(Ctx c, Integer id) {
        JsonObject d = demand(c.db, id);
        need(J.i(d, "userId", -1) == c.uid(), "只能操作自己发布的需求");
        return d;
    }

    /** Validates and normalises a FabuParam body (strict for publish/edit, lenient for drafts). */
    static JsonObject demandFields(Ctx c, JsonObject b, boolean strict) {
        String name = J.s(b, "demandName");
        Integer type = J.i(b, "demandTypeId");
        JsonObject mold = mold(c.db, type);
        if (strict) {
            need(!J.blank(name), "请输入需求名称");
            need(name.trim().length() <= 50, "需求名称不能超过50个字");
            need(mold != null, "请选择需求类型");
            need(J.i(b, "agreement", 0) == 1, "请阅读并同意发布协议");
        }
        String start = J.s(b, "startTime"), end = J.s(b, "endTime");
        if (strict && !J.blank(start) && !J.blank(end)) need(end.compareTo(start) >= 0, "结束时间不能早于开始时间");
        Integer prov = J.i(b, "provinceId"), city = J.i(b, "cityId");
        if (strict && nz(prov)) need(regionName(c.db, prov) != null, "省份不存在");
        if (strict && nz(city)) need(regionName(c.db, city) != null, "城市不存在");
        List<Integer> items = J.ids(J.s(b, "serMoldIdSon"));
        if (strict) for (Integer i : items) need(item(c.db, i) != null, "服务标签不存在");
        JsonObject d = o("demandName", name == null ? null : name.trim(), "demandTypeId", type,
                "demandTypeName", mold != null ? J.s(mold, "serviceName") : J.s(b, "demandTypeName"),
                "serMoldIdSon", J.s(b, "serMoldIdSon"), "serMoldNameSon", itemNames(c.db, items),
                "goodsId", J.i(b, "goodsId"), "goodsItems", J.s(b, "goodsItems"), "goodsItemsId", J.i(b, "goodsItemsId"),
                "goodsTax", J.s(b, "goodsTax"), "brandMust", J.b(b, "brandMust"), "accCmt", J.b(b, "accCmt"),
                "provinceId", nz(prov) ? prov : null, "cityId", nz(city) ? city : null, "startTime", start, "endTime", end,
                "description", J.s(b, "description"), "payMethod", J.s(b, "payMethod"),
                "budgetMin", J.s(b, "budgetMin"), "budgetMax", J.s(b, "budgetMax"),
                "surfacePlotUrl", J.s(b, "surfacePlotUrl"), "files", cleanFiles(J.a(b, "files")));
        return d;
    }

    static int bidCount(Store db, int demandId, int[] statuses) {
        return db.countWhere("bids", b -> {
            if (J.i(b, "demandId", -1) != demandId) return false;
            if (statuses == null) return true;
            for (int s : statuses) if (J.i(b, "status", -1) == s) return true;
            return false;
        });
    }

    static boolean phoneVisible(Store db, JsonObject d, Integer viewer) {
        if (viewer == null) return false;
        int id = J.i(d, "id", 0);
        if (J.i(d, "userId", -1) == viewer) return true;
        if (db.first("phoneUnlocks", x -> J.i(x, "userId", -1) == viewer && J.i(x, "demandId", -1) == id) != null) return true;
        return db.first("bids", b -> J.i(b, "demandId", -1) == id && J.i(b, "userId", -1) == viewer && J.i(b, "status", 0) >= 2) != null;
    }

    /** A demand as XuqiuBean (list) or JishiDetailBean (detail), with the viewer's flags. */
    static JsonObject view(Store db, JsonObject d, Integer viewer, boolean detail) {
        int id = J.i(d, "id", 0), owner = J.i(d, "userId", 0);
        JsonObject u = user(db, owner);
        JsonObject v = d.deepCopy();
        v.remove("id");
        v.remove("files");
        v.addProperty("demandId", id);
        v.addProperty("belongUserId", owner);
        v.addProperty("userName", u == null ? "已注销用户" : J.s(u, "userName"));
        if (u != null && J.s(u, "headUrl") != null) { v.addProperty("headUri", J.s(u, "headUrl")); v.addProperty("headUrl", J.s(u, "headUrl")); }
        String vip = vipIcon(db, owner);
        if (vip != null) v.addProperty("vipIcon", vip);
        String pn = regionName(db, J.i(d, "provinceId")), cn = regionName(db, J.i(d, "cityId"));
        v.add("provinceName", J.str(pn == null ? "" : pn));
        v.add("cityName", J.str(cn == null ? "" : cn));
        v.add("dprovinceName", J.str(pn == null ? "" : pn));
        v.add("dcityName", J.str(cn == null ? "" : cn));
        if (J.i(d, "provinceId") != null) v.addProperty("diProId", J.i(d, "provinceId"));
        if (J.i(d, "cityId") != null) v.addProperty("diCityId", J.i(d, "cityId"));
        if (u != null) {
            String up = regionName(db, J.i(u, "provinceId")), uc = regionName(db, J.i(u, "cityId"));
            if (up != null) v.addProperty("uprovinceName", up);
            if (uc != null) v.addProperty("ucityName", uc);
        }
        fileStrings(v, J.a(d, "files"));
        if (J.s(d, "endTime") != null) v.addProperty("expireDate", J.s(d, "endTime"));
        v.addProperty("viewDate", J.s(d, "createTime").substring(0, 10));
        v.addProperty("joinBidTotal", bidCount(db, id, null));
        v.addProperty("nomineeBidTotal", bidCount(db, id, new int[]{2, 3}));
        v.addProperty("successfulBidTotal", bidCount(db, id, new int[]{3}));
        v.addProperty("itemType", 0);
        v.addProperty("solution", 0);
        JsonObject mine = viewer == null ? null : db.first("bids", b -> J.i(b, "demandId", -1) == id && J.i(b, "userId", -1) == viewer);
        int bs = mine == null ? -1 : J.i(mine, "status", 0);
        int join = mine != null ? 1 : 0, nominee = bs == 2 || bs == 3 ? 1 : 0, win = bs == 3 ? 1 : 0;
        v.addProperty("bidFlag", join);
        v.addProperty("joinBidFlag", join);
        v.addProperty("beSelectFlag", nominee);
        v.addProperty("nomineeBidFlag", nominee);
        v.addProperty("successBigFlag", win);
        v.addProperty("winBidFlag", win);
        if (mine != null) v.addProperty("myBidStatus", bs);
        boolean cd = viewer != null && db.first("collects", x -> J.i(x, "userId", -1) == viewer && J.i(x, "type", -1) == 0 && J.i(x, "targetId", -1) == id) != null;
        boolean cp = viewer != null && db.first("collects", x -> J.i(x, "userId", -1) == viewer && J.i(x, "type", -1) == 1 && J.i(x, "targetId", -1) == owner) != null;
        v.addProperty("collectDemand", cd);
        v.addProperty("collectPublisher", cp);
        v.addProperty("isCollect", cd ? 1 : 0);
        boolean show = phoneVisible(db, d, viewer) && u != null;
        v.addProperty("showPhone", show);
        v.addProperty("isShowPhone", show);
        if (show) { v.addProperty("phone", J.s(u, "phoneNumber")); v.addProperty("phoneNumber", J.s(u, "phoneNumber")); }
        v.addProperty("bidRedPoint", viewer != null && viewer == owner
                && db.first("bids", b -> J.i(b, "demandId", -1) == id && !J.b(b, "read")) != null);
        if (detail) v.addProperty("viewNumber", J.i(d, "viewNumber", 0));
        return v;
    }

    static JsonObject bidView(Store db, JsonObject b) {
        JsonObject u = user(db, J.i(b, "userId"));
        JsonObject v = o("joinBidId", J.i(b, "id"), "demandId", J.i(b, "demandId"), "userId", J.i(b, "userId"),
                "userName", J.s(b, "userName"), "headUrl", u == null ? null : J.s(u, "headUrl"), "phoneNumber", J.s(b, "phoneNumber"),
                "createTime", J.s(b, "createTime"), "payMethod", J.s(b, "payMethod"), "remark", J.s(b, "remark"), "status", J.i(b, "status"));
        fileStrings(v, J.a(b, "files"));
        return v;
    }

    // ---------------------------------------------------------------- favourites and invitations

    static void collect(Ctx c, int type, int id) {
        int uid = c.uid();
        if (c.db.first("collects", x -> J.i(x, "userId", -1) == uid && J.i(x, "type", -1) == type && J.i(x, "targetId", -1) == id) == null)
            c.db.add("collects", o("userId", uid, "type", type, "targetId", id));
    }

    static void uncollect(Ctx c, int type, int id) {
        int uid = c.uid();
        need(c.db.remove("collects", x -> J.i(x, "userId", -1) == uid && J.i(x, "type", -1) == type && J.i(x, "targetId", -1) == id) > 0, "尚未收藏");
    }

    static List<JsonObject> collected(Ctx c, int type) {
        int uid = c.uid();
        return J.newestFirst(c.db.find("collects", x -> J.i(x, "userId", -1) == uid && J.i(x, "type", -1) == type));
    }

    /** Records one invitation; strict = single invite (duplicates are errors), else duplicates are skipped. */
    static boolean invite(Ctx c, Integer demandId, Integer userId, boolean strict) {
        JsonObject d = ownDemand(c, demandId);
        need(J.i(d, "status", 0) == PUBLISHING, "只能邀请报名发布中的需求");
        JsonObject invitee = userOrFail(c.db, userId);
        need(userId != c.uid(), "不能邀请自己");
        int id = J.i(d, "id", 0);
        boolean dup = c.db.first("invitations", x -> J.i(x, "demandId", -1) == id && J.i(x, "userId", -1) == userId) != null;
        if (dup) { if (strict) throw fail("已邀请过该用户"); return false; }
        c.db.add("invitations", o("demandId", id, "demandName", J.s(d, "demandName"), "demandTypeName", J.s(d, "demandTypeName"),
                "inviterId", c.uid(), "userId", userId, "userName", J.s(invitee, "userName")));
        message(c.db, userId, "market", J.s(c.me(), "userName") + " 邀请您报名需求「" + J.s(d, "demandName") + "」", id);
        return true;
    }

    // ---------------------------------------------------------------- solution orders

    static JsonObject solutionFields(Store db, JsonObject b, boolean strict) {
        String name = J.s(b, "demandName");
        JsonObject mold = mold(db, J.i(b, "demandTypeId"));
        if (strict) {
            need(!J.blank(name), "请输入需求名称");
            need(mold != null, "请选择方案类型");
        }
        List<Integer> items = J.intList(J.a(b, "solTypeItemIdList"));
        if (strict) for (Integer i : items) need(item(db, i) != null, "方案类型不存在");
        Integer prov = J.i(b, "provinceId"), city = J.i(b, "cityId");
        return o("solName", name, "solTypeId", J.i(b, "demandTypeId"), "solTypeItemIdList", items,
                "itemNameStr", itemNames(db, items), "demandTypeName", mold == null ? null : J.s(mold, "serviceName"),
                "description", J.s(b, "description"), "provinceId", nz(prov) ? prov : null, "cityId", nz(city) ? city : null,
                "startTime", J.s(b, "startTime"), "endTime", J.s(b, "endTime"), "files", cleanFiles(J.a(b, "files")));
    }

    static JsonObject ownSolution(Ctx c, Integer id) {
        JsonObject s = found(c.db.get("solutions", id), "订单不存在");
        need(J.i(s, "userId", -1) == c.uid(), "只能操作自己的订单");
        return s;
    }

    static JsonObject solutionView(Store db, JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("files");
        v.addProperty("demandName", J.s(s, "solName"));
        v.addProperty("provinceName", regionName(db, J.i(s, "provinceId")));
        v.addProperty("cityName", regionName(db, J.i(s, "cityId")));
        fileStrings(v, J.a(s, "files"));
        v.add("solutionFileList", J.a(s, "files").deepCopy());
        JsonObject consultant = J.obj(db.seed(), "consultant");
        if (J.i(s, "status", 1) >= 2 && consultant != null)
            for (String k : consultant.keySet()) if (!v.has(k)) v.add(k, consultant.get(k));
        return v;
    }

    /** A solution order as a workbench row (XuqiuBean with itemType 1). */
    static JsonObject solutionRow(Store db, JsonObject s) {
        JsonObject v = solutionView(db, s);
        JsonObject price = J.obj(s, "solQuotedPriceInfo");
        return o("itemType", 1, "solId", J.i(s, "id"), "solStatus", J.i(s, "status"), "solPrice", J.s(price, "solPrice"),
                "solUserName", J.s(v, "consultantName"), "solUserPhone", J.s(v, "consultantMobile"),
                "solTypeItemNames", J.s(s, "itemNameStr"), "demandName", J.s(s, "solName"), "demandTypeName", J.s(s, "demandTypeName"),
                "belongUserId", J.i(s, "userId"), "provinceName", J.s(v, "provinceName"), "cityName", J.s(v, "cityName"),
                "startTime", J.s(s, "startTime"), "endTime", J.s(s, "endTime"), "createTime", J.s(s, "createTime"), "status", J.i(s, "status"));
    }

    /** {userId} in the path is the order's consultant (the payee), as the detail screen sends it. */
    static JsonObject payableSolution(Ctx c) {
        JsonObject s = ownSolution(c, c.pvi("id"));
        need(J.i(s, "status", 0) == 3, "当前订单无需支付");
        return s;
    }

    static JsonObject pack(Ctx c) {
        Integer id = c.pvi("productId");
        for (JsonElement e : J.a(c.db.seed(), "pointPacks")) if (id != null && J.i(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        throw fail("充值套餐不存在");
    }

    static JsonObject newOrder(Ctx c, String kind, int target, double amount, String channel) {
        String code = "SO" + System.currentTimeMillis() + String.format("%04d", RND.nextInt(10000));
        return c.db.add("payOrders", o("orderCode", code, "kind", kind, "targetId", target, "userId", c.uid(),
                "amount", amount, "channel", channel, "status", "UNPAID"));
    }

    static JsonObject wxParams(JsonObject order) {
        String code = J.s(order, "orderCode");
        return o("orderCode", code, "signMap", o("appid", "wx-standin", "partnerid", "standin", "prepayid", "standin-unpaid-" + code,
                "package", "Sign=WXPay", "nonceStr", Long.toHexString(RND.nextLong()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "UNSIGNED-STANDIN"));
    }

    /**
     * A real Alipay app-pay order string also needs charset, sign_type, timestamp and version, a
     * biz_content that carries total_amount and subject as well as out_trade_no, and an RSA
     * signature over all of them. This one has only app_id, an out_trade_no, method and a fixed
     * sign, and it never puts the order's amount in.
     */
    static String aliString(JsonObject order) {
        return "app_id=standin&biz_content=%7B%22out_trade_no%22%3A%22" + J.s(order, "orderCode")
                + "%22%7D&method=alipay.trade.app.pay&sign=UNSIGNED-STANDIN&standin=unpaid";
    }

    static JsonObject ownOrder(Ctx c, String code) {
        JsonObject o = found(c.db.first("payOrders", x -> J.eq(x, "orderCode", code)), "订单不存在");
        need(J.i(o, "userId", -1) == c.uid(), "订单不存在");
        return o;
    }

    static Reply closeOrder(Ctx c) {
        JsonObject o = ownOrder(c, c.pv("orderNo"));
        o.addProperty("status", "CLOSED");
        return Reply.ok(true, "订单已关闭");
    }
}
