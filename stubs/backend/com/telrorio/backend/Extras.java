// Part of the stand-in backend for the app's tests and start command (certs, suppliers, circle, mini shop, tenders, leads, news, group buying, contact-us).
package com.telrorio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.telrorio.backend.Api.*;
import static com.telrorio.backend.Domain.*;

/** §4.12 certifications and brand, §4.13 suppliers, §4.15 circle, §4.16 mini shop, §4.17 tenders, §4.18 leads, §4.19 news, §4.20 group buying, §4.21 contact-us. */
final class Extras {
    private Extras() { }

    static final String[] AUTH_NAMES = {"企业认证", "实名认证", "资质认证"};

    static void register(Router r) {
        // ------------------------------------------------------------ §4.12 certifications
        // Certifications and brand applications stay in review (status 1 / 0) unless seed.json's
        // "autoApprove" is true; a reviewer (a test, through store().update) approves (2 / 1) or
        // rejects them (3 / 2, with "reply").
        r.post("/authenticate", c -> {
            JsonObject b = c.bodyObj();
            int uid = c.uid();
            Integer forUser = J.i(b, "userId");
            need(forUser == null || forUser == 0 || forUser == uid, "只能提交自己的认证");
            Integer type = J.i(b, "authType");
            need(type != null && type >= 0 && type <= 2, "认证类型不正确");
            String company = J.s(b, "companyName"), license = J.s(b, "license");
            if (type == 0) { need(!J.blank(company), "请输入企业名称"); need(!J.blank(license), "请上传营业执照"); }
            if (type == 1) { need(!J.blank(J.s(b, "face")), "请上传身份证人像面"); need(!J.blank(J.s(b, "opposite")), "请上传身份证国徽面"); }
            if (type == 2) { need(!J.blank(company), "请输入资质名称"); need(!J.blank(license), "请上传资质证书"); }
            if (type != 2) {
                need(c.db.first("certs", x -> J.i(x, "userId", -1) == uid && J.i(x, "authType", -1) == type && J.i(x, "status", 0) == 1) == null, "认证审核中，请勿重复提交");
                need(!authTypes(c.db, uid).contains(type), "您已完成" + AUTH_NAMES[type]);
            }
            boolean auto = J.b(c.db.seed(), "autoApprove");
            JsonObject cert = c.db.add("certs", o("userId", uid, "authType", type, "status", auto ? 2 : 1, "companyName", company,
                    "license", license, "opposite", J.s(b, "opposite"), "face", J.s(b, "face"),
                    "failureTime", J.blank(J.s(b, "failureTime")) ? "" : J.s(b, "failureTime")));
            message(c.db, uid, "sys", auto ? "您的" + AUTH_NAMES[type] + "已通过审核" : "您的" + AUTH_NAMES[type] + "已提交，请等待审核", null);
            return Reply.ok(J.i(cert, "id"), auto ? "认证已通过" : "提交成功，请等待审核");
        });
        r.get("/authenticate/{userId}/{authType}", c -> {
            Integer uid = c.pvi("userId"), type = c.pvi("authType");
            List<JsonObject> l = c.db.find("certs", x -> J.i(x, "userId", -1) == (uid == null ? -2 : uid) && J.i(x, "authType", -1) == (type == null ? -2 : type));
            return l.isEmpty() ? Reply.ok(o("status", 0), "未认证") : certView(l.get(l.size() - 1));   // status 0: never applied (the screens read status)
        });
        r.get("/authenticate", c -> {
            int uid = Account.targetUser(c);
            Integer type = c.qi("authType"), st = c.qi("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : J.newestFirst(c.db.find("certs", x -> J.i(x, "userId", -1) == uid)))
                if ((type == null || J.i(x, "authType", -1) == type) && (st == null || J.i(certView(x), "status", -1) == st)) out.add(certView(x));
            return c.page(out);
        });
        r.delete("/authenticate/{authId}", c -> {
            JsonObject cert = found(c.db.get("certs", c.pvi("authId")), "认证记录不存在");
            need(J.i(cert, "userId", -1) == c.uid(), "只能删除自己的认证");
            c.db.remove("certs", x -> x == cert);
            return Reply.ok(true, "删除成功");
        });
        r.post("/authenticate/brand/apply", c -> {
            JsonObject b = c.bodyObj();
            int uid = c.uid();
            need(authTypes(c.db, uid).contains(1), "请先完成实名认证");
            need(!J.blank(J.s(b, "brandName")), "请输入品牌名称");
            need(!J.blank(J.s(b, "brandDesc")), "请输入品牌介绍");
            need(J.b(b, "iAgree") || J.b(b, "agree"), "请阅读并同意品牌认证协议");
            JsonObject cur = brand(c.db, uid);
            need(cur == null || J.i(cur, "status", 0) >= 2, J.i(cur, "status", 0) == 0 ? "品牌认证审核中，请耐心等待" : "您已完成品牌认证");
            boolean auto = J.b(c.db.seed(), "autoApprove");
            c.db.add("brands", o("userId", uid, "brandName", J.s(b, "brandName").trim(), "region", J.s(b, "region"),
                    "brandDesc", J.s(b, "brandDesc"), "files", cleanFiles(J.a(b, "files")), "status", auto ? 1 : 0,
                    "expirTime", auto ? LocalDateTime.now().plusYears(1).format(TS) : null, "isDelete", 0));
            message(c.db, uid, "sys", auto ? "您的品牌认证已通过" : "您的品牌认证已提交，请等待审核", null);
            return Reply.ok(true, auto ? "品牌认证已通过" : "提交成功，请等待审核");
        });
        r.get("/authenticate/brand/query", c -> {
            int uid = Account.targetUser(c);
            Integer id = c.qi("id");
            int who = id == null || id == 0 ? uid : id;
            JsonObject b = brand(c.db, who);
            // A rejection whose reasons the applicant has read is taken back: they may apply anew.
            if (b == null || (J.i(b, "status", 0) == 2 && J.b(b, "causeRead"))) return Reply.ok(null, "未申请品牌认证");
            JsonObject u = user(c.db, who);
            JsonObject v = J.pick(b, "brandName", "brandDesc", "region", "status", "expirTime", "isDelete", "reply", "files", "createTime");
            v.addProperty("id", J.i(b, "id"));
            v.addProperty("brandPower", J.i(b, "status", 0) == 1 ? "1" : "0");
            v.addProperty("types", u == null ? "" : moldNames(c.db, tagParents(u)));
            return v;
        });
        r.openGet("/v2/authenticate/brand/suggest", c -> {
            List<Integer> ids = J.ids(c.q("typeId"));
            Integer viewer = c.viewerId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : c.db.t("users")) {
                int uid = J.i(u, "userId", 0);
                if ((viewer != null && viewer == uid) || !brandOk(c.db, uid)) continue;
                Set<Integer> items = tagItems(u);
                if (!ids.isEmpty() && ids.stream().noneMatch(items::contains)) continue;
                out.add(card(c.db, u));
            }
            return out;
        });
        r.get("/authenticate/brand/cause", c -> {
            JsonObject b = brand(c.db, c.uid());
            if (b == null || J.i(b, "status", 0) != 2 || J.b(b, "causeRead")) return Reply.ok(null, "无");
            return o("id", J.i(b, "id"), "content", J.s(b, "reply") == null ? "资料不符合要求" : J.s(b, "reply"));
        });
        r.get("/authenticate/brand/readCause", c -> {
            JsonObject b = found(c.db.get("brands", c.qi("id")), "记录不存在");
            need(J.i(b, "userId", -1) == c.uid(), "记录不存在");
            b.addProperty("causeRead", true);
            return true;
        });

        // ------------------------------------------------------------ §4.13 suppliers square
        r.openPost("/api/v4/user/center/supSquarePage", c -> {
            JsonObject p = c.bodyObj();
            String word = J.s(p, "keyWord");
            int prov = J.i(p, "provinceId", 0), city = J.i(p, "cityId", 0), type = J.i(p, "demandTypeId", 0), follower = J.i(p, "userId", 0);
            List<Integer> typeIds = J.intList(J.a(p, "typeIds")), auth = J.ids(J.s(p, "authType"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : J.newestFirst(c.db.t("users"))) {
                int uid = J.i(u, "userId", 0);
                if (J.a(u, "tags").size() == 0) continue;                       // suppliers = users with service tags
                if (follower != 0 && c.db.first("collects", x -> J.i(x, "userId", -1) == follower && J.i(x, "type", -1) == 1 && J.i(x, "targetId", -1) == uid) == null) continue;
                if (prov != 0 && J.i(u, "provinceId", -1) != prov) continue;
                if (city != 0 && J.i(u, "cityId", -1) != city) continue;
                if (type != 0 && !tagParents(u).contains(type)) continue;
                if (!typeIds.isEmpty() && typeIds.stream().noneMatch(tagItems(u)::contains)) continue;
                Set<Integer> have = authTypes(c.db, uid);
                if (!auth.stream().allMatch(a -> a == 3 ? brandOk(c.db, uid) : have.contains(a))) continue;
                JsonObject card = card(c.db, u);
                if (word != null && !J.contains(J.s(card, "userName"), word) && !J.contains(J.s(card, "userDetail"), word)
                        && !J.contains(J.s(card, "serviceMoldNames"), word) && !J.contains(J.s(card, "serMoldNameSon"), word)) continue;
                out.add(card);
            }
            out.sort(Comparator.comparing((JsonObject x) -> -J.i(x, "brandPower", 0)).thenComparing(x -> J.s(x, "vipIcon") == null ? 1 : 0));
            return c.page(out);
        });

        // ------------------------------------------------------------ §4.15 circle
        r.post("/circle/add", c -> {
            JsonObject b = c.bodyObj();
            String ctn = J.s(b, "ctn");
            JsonArray files = new JsonArray();
            for (JsonElement e : cleanFiles(J.a(b, "files"))) files.add(J.s(e.getAsJsonObject(), "fileUrl"));
            need(!J.blank(ctn) || files.size() > 0, "请输入内容或上传图片");
            need(ctn == null || ctn.length() <= 2000, "内容不能超过2000字");
            need(files.size() <= 9, "最多上传9张图片");
            JsonObject post = c.db.add("circlePosts", o("userId", c.uid(), "ctn", ctn, "files", files, "form", J.i(b, "form", 0),
                    "location", J.s(b, "location"), "latitudeX", J.s(b, "latitudeX"), "longitudeY", J.s(b, "longitudeY"), "share", 0));
            return Reply.ok(J.i(post, "id"), "发布成功");
        });
        r.openGet("/api/v2/circle/page", c -> {
            String word = c.q("ctn");
            Integer form = c.qi("form"), praise = c.qi("praise");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.newestFirst(c.db.t("circlePosts")))
                if ((word == null || J.contains(J.s(p, "ctn"), word)) && (form == null || J.i(p, "form", 0) == form)) out.add(postView(c.db, p, c.viewerId()));
            if (praise != null && praise == 1) out.sort(Comparator.comparing((JsonObject x) -> -J.i(x, "praise", 0)));
            return c.page(out);
        });
        r.openGet("/api/v2/circle/info", c -> postView(c.db, post(c.db, c.qi("id")), c.viewerId()));
        r.get("/circle/praise", c -> {
            JsonObject p = post(c.db, c.qi("id"));
            int uid = c.uid(), id = J.i(p, "id", 0);
            if (c.db.first("circleLikes", x -> J.i(x, "postId", -1) == id && J.i(x, "userId", -1) == uid) == null) {
                c.db.add("circleLikes", o("postId", id, "userId", uid));
                circleNotify(c, p, 0, 0, J.s(p, "ctn"), J.i(p, "userId", 0));
            }
            return c.db.countWhere("circleLikes", x -> J.i(x, "postId", -1) == id);
        });
        r.delete("/circle/praise", c -> {
            JsonObject p = post(c.db, c.qi("id"));
            int uid = c.uid(), id = J.i(p, "id", 0);
            c.db.remove("circleLikes", x -> J.i(x, "postId", -1) == id && J.i(x, "userId", -1) == uid);
            return c.db.countWhere("circleLikes", x -> J.i(x, "postId", -1) == id);
        });
        r.openGet("/circle/share", c -> {
            JsonObject p = post(c.db, c.qi("id"));
            p.addProperty("share", J.i(p, "share", 0) + 1);
            return J.i(p, "share", 0);
        });
        r.get("/circle/remove", c -> {
            JsonObject p = post(c.db, c.qi("id"));
            need(J.i(p, "userId", -1) == c.uid(), "只能删除自己发布的内容");
            int id = J.i(p, "id", 0);
            c.db.remove("circlePosts", x -> x == p);
            c.db.remove("circleLikes", x -> J.i(x, "postId", -1) == id);
            c.db.remove("comments", x -> J.eq(x, "scope", "circle") && J.i(x, "itemId", -1) == id);
            return Reply.ok(true, "删除成功");
        });
        r.post("/circle/cmt/add", c -> {
            JsonObject p = post(c.db, J.i(c.bodyObj(), "itemId"));
            JsonObject cm = addComment(c, "circle", J.i(p, "id", 0), J.i(p, "userId", 0));
            circleNotify(c, p, 1, 0, J.s(cm, "commentContent"), J.i(p, "userId", 0));
            Integer replyTo = J.i(cm, "replyUserId");
            if (replyTo != null && replyTo != J.i(p, "userId", -1)) circleNotify(c, p, 1, 1, J.s(cm, "commentContent"), replyTo);
            return Reply.ok(J.i(cm, "id"), "评论成功");
        });
        r.openGet("/api/v2/circle/cmt/list", c -> topComments(c, "circle", found(c.qi("id"), "缺少参数 id")));
        r.openGet("/circle/cmt/count/{itemId}", c -> commentCount(c.db, "circle", found(c.pvi("itemId"), "缺少参数 itemId")));
        r.openGet("/circle/cmt/reply/list", c -> replies(c, "circle"));
        r.get("/circle/cmt/remove", c -> removeComment(c, "circle"));
        r.get("/api/v2/circle/msg/list", c -> {
            int uid = c.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : J.newestFirst(c.db.find("circleMsgs", x -> J.i(x, "userId", -1) == uid))) {
                JsonObject actor = card(c.db, J.i(m, "actorId"));
                JsonObject p = c.db.get("circlePosts", J.i(m, "target"));
                out.add(o("id", J.i(m, "id"), "actionType", J.i(m, "actionType"), "target", p == null ? null : J.i(p, "id"), "targetType", J.i(m, "targetType", 0),
                        "ctn", J.s(m, "ctn"), "img", p == null || J.a(p, "files").size() == 0 ? null : J.a(p, "files").get(0).getAsString(),
                        "userId", J.i(actor, "userId"), "userName", J.s(actor, "userName"), "headUrl", J.s(actor, "headUrl"),
                        "vipIcon", J.s(actor, "vipIcon"), "authType", J.s(actor, "authType"), "brandPower", J.i(actor, "brandPower", 0),
                        "createTime", J.s(m, "createTime")));
            }
            return c.page(out);
        });

        // ------------------------------------------------------------ §4.16 mini shop and products
        r.get("/api/v1/shop/apply", c -> {
            JsonObject u = c.me();
            int uid = c.uid();
            if (J.i(u, "shop", 0) != 0) throw fail(505, "您已开通店铺");
            if (!authTypes(c.db, uid).contains(0)) throw fail(502, "开通店铺需要先完成企业认证");
            if (J.a(u, "tags").size() == 0) throw fail(504, "开通店铺需要先设置服务标签");
            u.addProperty("shop", 1);
            u.addProperty("shopStatus", 1);
            return Reply.ok(true, "店铺开通成功");
        });
        r.get("/api/v1/shop/open", c -> {
            JsonObject u = c.me();
            int uid = c.uid();
            if (J.i(u, "shop", 0) == 0) throw fail(510, "您还没有开通店铺");
            need(authTypes(c.db, uid).contains(0), "企业认证已失效，请重新认证后再开启店铺");
            if (J.a(u, "tags").size() == 0) throw fail(504, "请先设置服务标签");
            // the client answers 501 with a "发布商品" button: a shop opens only with goods on shelf
            if (c.db.first("products", x -> J.i(x, "userId", -1) == uid && J.i(x, "status", 0) == 1) == null)
                throw fail(501, "店铺暂无上架商品，请先发布商品");
            u.addProperty("shopStatus", 1);
            return Reply.ok(true, "店铺已开启");
        });
        r.get("/api/v1/shop/close", c -> {
            JsonObject u = c.me();
            if (J.i(u, "shop", 0) == 0) throw fail(510, "您还没有开通店铺");
            u.addProperty("shopStatus", 0);
            return Reply.ok(true, "店铺已关闭");
        });
        r.post("/api/v1/shop/edit/detail", c -> {
            JsonObject b = c.bodyObj();
            String d = J.s(b, "shopDetail");
            if (d == null) d = J.s(b, "detail");
            if (d == null) d = J.s(b, "keyword");
            need(d != null, "请输入店铺介绍");
            need(d.length() <= 500, "店铺介绍不能超过500字");
            need(J.i(c.me(), "shop", 0) == 1, "您还没有开通店铺");
            c.me().addProperty("shopDetail", d);
            return Reply.ok(true, "保存成功");
        });
        r.openGet("/api/v1/shop/type", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : Account.moldsAt(c.db, 3)) if (!J.b(m, "filterOnly")) out.add(o("serviceId", J.s(m, "serviceId"), "serviceName", J.s(m, "serviceName")));
            return out;
        });
        r.openGet("/api/v1/shop/word", c -> c.db.seed().get("hotWords"));
        r.openGet("/api/v2/shop/recommend", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : openShops(c.db)) {
                int uid = J.i(u, "userId", 0);
                if (c.db.first("products", p -> J.i(p, "userId", -1) == uid && J.i(p, "status", 0) == 1) != null && out.size() < 10) out.add(shopCard(c.db, u));
            }
            return out;
        });
        r.openPost("/api/v2/shop/ser", c -> {
            JsonObject p = c.bodyObj();
            String word = J.s(p, "keyword");
            int prov = J.i(p, "provinceId", 0), city = J.i(p, "cityId", 0), type = J.i(p, "serviceId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : openShops(c.db)) {
                int uid = J.i(u, "userId", 0);
                if ((prov != 0 && J.i(u, "provinceId", -1) != prov) || (city != 0 && J.i(u, "cityId", -1) != city)) continue;
                if (type != 0 && !tagParents(u).contains(type)) continue;
                JsonObject card = shopCard(c.db, u);
                if (word != null && !J.contains(J.s(card, "userName"), word) && !J.contains(J.s(card, "shopDetail"), word)
                        && !J.contains(J.s(card, "serviceMoldNames"), word)
                        && c.db.first("products", x -> J.i(x, "userId", -1) == uid && J.i(x, "status", 0) == 1 && J.contains(J.s(x, "name"), word)) == null) continue;
                out.add(card);
            }
            return c.page(out);
        });
        r.openPost("/api/v2/product/ser", c -> {
            JsonObject p = c.bodyObj();
            String word = J.s(p, "keyword");
            int prov = J.i(p, "provinceId", 0), city = J.i(p, "cityId", 0), type = J.i(p, "serviceId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : J.newestFirst(c.db.find("products", x -> J.i(x, "status", 0) == 1))) {
                JsonObject u = user(c.db, J.i(g, "userId"));
                if (u == null || J.i(u, "shopStatus", 0) != 1) continue;
                if ((prov != 0 && J.i(g, "provinceId", -1) != prov) || (city != 0 && J.i(g, "cityId", -1) != city)) continue;
                if (type != 0 && !tagParents(u).contains(type)) continue;
                if (word != null && !J.contains(J.s(g, "name"), word)) continue;
                out.add(goodsView(c.db, g, false));
            }
            return c.page(out);
        });
        r.get("/api/v1/product/page", c -> {
            int uid = c.uid();
            Integer st = c.qi("status");
            String word = c.q("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : J.newestFirst(c.db.find("products", x -> J.i(x, "userId", -1) == uid)))
                if ((st == null || J.i(g, "status", -1) == st) && (word == null || J.contains(J.s(g, "name"), word))) out.add(goodsView(c.db, g, false));
            return c.page(out);
        });
        r.openGet("/api/v1/shop/page", c -> {
            Integer uid = found(c.qi("userId"), "缺少参数 userId");
            JsonObject u = userOrFail(c.db, uid);
            boolean owner = uid.equals(c.viewerId());
            List<JsonObject> out = new ArrayList<>();
            if (owner || J.i(u, "shopStatus", 0) == 1)
                for (JsonObject g : J.newestFirst(c.db.find("products", x -> J.i(x, "userId", -1) == uid && J.i(x, "status", 0) == 1))) out.add(goodsView(c.db, g, false));
            return c.page(out);
        });
        r.openGet("/api/v1/product/info", c -> {
            JsonObject g = c.db.get("products", c.qi("id"));
            boolean owner = g != null && J.i(g, "userId", -1) == (c.viewerId() == null ? -2 : c.viewerId());
            if (g == null || (!owner && J.i(g, "status", 0) != 1)) return Reply.ok(null, "商品不存在或已下架");
            if (!owner) g.addProperty("viewNum", J.i(g, "viewNum", 0) + 1);
            return goodsView(c.db, g, true);
        });
        r.post("/api/v1/product", c -> {
            JsonObject u = c.me();
            if (J.i(u, "shop", 0) == 0) throw fail(510, "请先开通店铺");
            JsonObject g = goodsFields(c, c.bodyObj());
            g.addProperty("userId", c.uid());
            g.addProperty("viewNum", 0);
            c.db.add("products", g);
            return Reply.ok(J.i(g, "id"), "发布成功");
        });
        r.put("/api/v1/product", c -> {
            JsonObject g = ownGoods(c, J.i(c.bodyObj(), "id"));
            JsonObject f = goodsFields(c, c.bodyObj());
            for (String k : f.keySet()) g.add(k, f.get(k));
            if (!f.has("price")) g.remove("price");
            return Reply.ok(true, "修改成功");
        });
        r.delete("/api/v1/product", c -> {
            JsonObject g = ownGoods(c, c.qi("id"));
            c.db.remove("products", x -> x == g);
            return Reply.ok(true, "删除成功");
        });
        r.get("/api/v1/product/up", c -> { ownGoods(c, c.qi("id")).addProperty("status", 1); return Reply.ok(true, "已上架"); });
        r.get("/api/v1/product/down", c -> { ownGoods(c, c.qi("id")).addProperty("status", 0); return Reply.ok(true, "已下架"); });
        r.get("/api/v1/product/link", c -> {
            JsonObject g = found(c.db.get("products", c.qi("id")), "商品不存在");
            c.db.add("productLinks", o("productId", J.i(g, "id"), "sellerId", J.i(g, "userId"), "userId", c.uid()));
            if (J.i(g, "userId", -1) != c.uid())
                message(c.db, J.i(g, "userId", 0), "sys", J.s(c.me(), "userName") + " 通过微店商品「" + J.s(g, "name") + "」联系了您", null);
            JsonObject seller = user(c.db, J.i(g, "userId"));
            return seller == null ? "" : J.s(seller, "phoneNumber");
        });
        r.openGet("/product/hot", c -> c.page(copies(c.db.t("hotGoods"))));

        // ------------------------------------------------------------ §4.17 tenders, §4.18 leads
        r.openGet("/api/v1/bid", c -> {
            Integer type = c.qi("type");
            String title = c.q("title"), prov = c.q("provinceId"), city = c.q("cityId");
            Boolean possess = c.qb("possess");
            if (Boolean.TRUE.equals(possess)) c.me();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : J.reversed(c.db.t("tenders"))) {
                if (type != null && type != 0 && !J.eq(t, "type", type)) continue;
                if (title != null && !J.contains(J.s(t, "title"), title)) continue;
                if (prov != null && !prov.equals("0") && !J.eq(t, "provinceId", prov)) continue;
                if (city != null && !city.equals("0") && !J.eq(t, "cityId", city)) continue;
                JsonObject v = tenderView(c.db, t, c.viewerId(), false);
                if (Boolean.TRUE.equals(possess) && !unlocked(c.db, "tenderUnlocks", J.i(t, "id", 0), c.viewerId())) continue;
                out.add(v);
            }
            return c.page(out);
        });
        r.openGet("/api/v2/bid/{id}", c -> tenderView(c.db, found(c.db.get("tenders", c.pvi("id")), "招标信息不存在"), c.viewerId(), true));
        r.openGet("/api/v1/bid/{id}", c -> tenderView(c.db, found(c.db.get("tenders", c.pvi("id")), "招标信息不存在"), c.viewerId(), true));
        r.openGet("/api/v1/bid/cost", c -> cost(c.db, found(c.db.get("tenders", c.qi("id")), "招标信息不存在")));
        r.get("/api/v1/bid/possess", c -> possess(c, "tenders", "tenderUnlocks", "查看招标信息"));
        r.get("/api/v1/bid/collect", c -> { found(c.db.get("tenders", c.qi("id")), "招标信息不存在"); Market.collect(c, 2, c.qi("id")); return Reply.ok(true, "收藏成功"); });
        r.delete("/api/v1/bid/uncollect", c -> { Market.uncollect(c, 2, found(c.qi("id"), "缺少参数 id")); return Reply.ok(true, "已取消收藏"); });
        r.get("/api/v1/bid/cltpage", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : Market.collected(c, 2)) { JsonObject t = c.db.get("tenders", J.i(x, "targetId")); if (t != null) out.add(tenderView(c.db, t, c.uid(), false)); }
            return c.page(out);
        });
        r.openGet("/api/v1/business/page", c -> {
            String word = c.q("keyword"), type = c.q("type"), prov = c.q("province"), city = c.q("city");
            Boolean possess = c.qb("possess");
            if (Boolean.TRUE.equals(possess)) c.me();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : J.reversed(c.db.t("leads"))) {
                if (word != null && !J.contains(J.s(l, "title"), word) && !J.contains(J.s(l, "content"), word)) continue;
                if (type != null && !J.eq(l, "type", type)) continue;
                if (prov != null && !J.contains(J.s(l, "province"), prov) && !J.contains(prov, J.s(l, "province"))) continue;
                if (city != null && !J.contains(J.s(l, "city"), city) && !J.contains(city, J.s(l, "city"))) continue;
                if (Boolean.TRUE.equals(possess) && !unlocked(c.db, "leadUnlocks", J.i(l, "id", 0), c.viewerId())) continue;
                out.add(leadRow(c.db, l, c.viewerId()));
            }
            return c.page(out);
        });
        r.openGet("/api/v1/business/type", c -> c.db.seed().get("leadTypes"));
        r.openGet("/api/v2/business/info", c -> leadDetail(c.db, found(c.db.get("leads", c.qi("id")), "商机不存在"), c.viewerId()));
        r.openGet("/api/v1/business/cost", c -> cost(c.db, found(c.db.get("leads", c.qi("id")), "商机不存在")));
        r.get("/api/v1/business/possess", c -> possess(c, "leads", "leadUnlocks", "查看商机"));
        r.get("/api/v1/business/collect", c -> { found(c.db.get("leads", c.qi("id")), "商机不存在"); Market.collect(c, 3, c.qi("id")); return Reply.ok(true, "收藏成功"); });
        r.delete("/api/v1/business/uncollect", c -> { Market.uncollect(c, 3, found(c.qi("id"), "缺少参数 id")); return Reply.ok(true, "已取消收藏"); });
        r.get("/api/v1/business/cltpage", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : Market.collected(c, 3)) { JsonObject l = c.db.get("leads", J.i(x, "targetId")); if (l != null) out.add(leadRow(c.db, l, c.uid())); }
            return c.page(out);
        });

        // ------------------------------------------------------------ §4.19 news
        r.openGet("/information/informationPage", c -> {
            Integer type = c.qi("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : J.reversed(c.db.t("news")))
                if (type == null || type == 0 || J.i(n, "type", -1) == type) { JsonObject v = newsView(c.db, n); v.remove("content"); out.add(v); }
            return c.page(out);
        });
        r.openGet("/information/{articleId}", c -> newsView(c.db, found(c.db.get("news", c.pvi("articleId")), "资讯不存在")));

        // ------------------------------------------------------------ §4.20 group buying
        r.openGet("/api/v1/groupbuy/page", c -> c.page(groupBuys(c, g -> state(g) != 2, null)));
        // mine: every plan the caller signed up for, as buyer or as supplier (the view takes the caller's side)
        r.get("/api/v1/groupbuy/myself", c -> c.page(groupBuys(c, g -> rec(c.db, J.i(g, "id", 0), c.uid(), 0) != null || rec(c.db, J.i(g, "id", 0), c.uid(), 1) != null, null)));
        // the supplier entry: the plans a supplier can sign up for, seen from the supplier side
        r.get("/api/v1/groupbuy/supplier", c -> c.page(groupBuys(c, g -> state(g) != 2, 1)));
        r.openGet("/api/v1/groupbuy/history", c -> c.page(groupBuys(c, g -> state(g) == 2, null)));
        r.openGet("/api/v1/groupbuy/detail", c -> groupBuyView(c.db, found(c.db.get("groupBuys", c.qi("id")), "集采计划不存在"), c.viewerId(), c.qi("position")));
        r.get("/api/v1/groupbuy/join", c -> {
            JsonObject g = found(c.db.get("groupBuys", c.qi("id")), "集采计划不存在");
            Integer pos = c.qi("position");
            need(pos != null && (pos == 0 || pos == 1), "请选择采购方或供货方");
            int uid = c.uid(), gid = J.i(g, "id", 0);
            if ((g.has("open") && !J.b(g, "open")) || J.i(g, "status", 1) > 1) throw fail(10040317, "该集采计划未开放报名");
            if (state(g) != 1) throw fail(10040318, "不在报名时间内");
            if (c.db.first("groupBuyRecs", x -> J.i(x, "groupBuyId", -1) == gid && J.i(x, "userId", -1) == uid) != null) throw fail(10040316, "您已报名该集采");
            Set<Integer> auth = authTypes(c.db, uid);
            if (!auth.contains(1)) throw fail(100403120, "请先完成实名认证");
            if (pos == 1) {
                JsonObject b = brand(c.db, uid);
                if (b == null || J.i(b, "status", 0) == 0 || J.i(b, "status", 0) == 2) throw fail(100403121, "供货方需要先完成品牌认证");
                if (J.i(b, "status", 0) == 3) throw fail(100403122, "品牌认证已过期，请重新认证");
            }
            if (!auth.contains(0)) throw fail(10040319, "请先完成企业认证");
            int cost = J.i(g, pos == 1 ? "supplierI" : "demandI", 0);
            if (!spend(c.db, c.me(), cost, "报名集采「" + J.s(g, "name") + "」", null)) throw fail(1000100, "积分不足，报名需要" + cost + "积分");
            JsonObject rec = c.db.add("groupBuyRecs", o("groupBuyId", gid, "userId", uid, "position", pos, "status", 0));
            return Reply.ok(J.i(rec, "id"), "报名成功");
        });
        r.openGet("/api/v1/groupbuy/rec/suppliers", c -> {
            JsonObject g = found(c.db.get("groupBuys", c.qi("groupBuyId")), "集采计划不存在");
            List<JsonObject> out = new ArrayList<>();
            Integer viewer = c.viewerId();
            JsonObject buyer = viewer == null ? null : rec(c.db, J.i(g, "id", 0), viewer, 0);
            List<JsonObject> recs = c.db.find("groupBuyRecs", x -> J.i(x, "groupBuyId", -1) == J.i(g, "id", -2) && J.i(x, "position", -1) == 1);
            if (buyer != null) recs.sort(Comparator.comparing((JsonObject x) -> c.db.first("groupBuyDeals",
                    d -> J.i(d, "demandRecId", -1) == J.i(buyer, "id", -2) && J.i(d, "supplierRecId", -1) == J.i(x, "id", -2)) == null));
            for (JsonObject rec : recs) {
                JsonObject card = card(c.db, J.i(rec, "userId"));
                List<JsonObject> q = c.db.find("groupBuyQuotes", x -> J.i(x, "groupbRecId", -1) == J.i(rec, "id", -2));
                JsonObject last = q.isEmpty() ? null : q.get(q.size() - 1);
                card.addProperty("groupbRecId", J.i(rec, "id"));
                card.addProperty("status", J.i(rec, "status", 0));
                card.addProperty("joinBidFileFlag", q.isEmpty() ? 0 : 1);
                if (last != null) { card.addProperty("price", J.s(last, "price")); card.addProperty("coverPercent", J.s(last, "coverPercent")); }
                out.add(card);
            }
            return out;
        });
        r.get("/api/v1/groupbuy/bid/suppliersBid", c -> {
            JsonObject rec = found(c.db.get("groupBuyRecs", c.qi("groupbRecId")), "报名记录不存在");
            int uid = c.uid();
            need(J.i(rec, "userId", -1) == uid || rec(c.db, J.i(rec, "groupBuyId", 0), uid, 0) != null, "无权查看报价");
            return quotes(c.db, J.i(rec, "id", 0), c.qi("turnBased"));
        });
        r.get("/api/v1/groupbuy/bid/suppliersSelfBid", c -> {
            JsonObject rec = rec(c.db, found(c.qi("groupBuyId"), "缺少参数 groupBuyId"), c.uid(), 1);
            return rec == null ? new ArrayList<JsonObject>() : quotes(c.db, J.i(rec, "id", 0), c.qi("turnBased"));
        });
        r.post("/api/v1/groupbuy/suc", c -> {
            JsonObject b = c.bodyObj();
            int uid = c.uid();
            JsonObject g = found(c.db.get("groupBuys", J.i(b, "groupBuyId")), "集采计划不存在");
            int gid = J.i(g, "id", 0);
            JsonObject buyer = rec(c.db, gid, uid, 0);
            need(buyer != null, "只有采购方可以选定合作");
            JsonObject sup = found(c.db.get("groupBuyRecs", J.i(b, "supplierRecId")), "供应商报名记录不存在");
            need(J.i(sup, "groupBuyId", -1) == gid && J.i(sup, "position", -1) == 1, "供应商报名记录不存在");
            need(c.db.first("groupBuyDeals", x -> J.i(x, "demandRecId", -1) == J.i(buyer, "id", -2) && J.i(x, "supplierRecId", -1) == J.i(sup, "id", -2)) == null, "已选定该供应商");
            c.db.add("groupBuyDeals", o("groupBuyId", gid, "demandRecId", J.i(buyer, "id"), "supplierRecId", J.i(sup, "id"), "turnBased", J.i(b, "turnBased")));
            sup.addProperty("status", 4);
            buyer.addProperty("status", 4);
            message(c.db, J.i(sup, "userId", 0), "sys", "您在集采「" + J.s(g, "name") + "」中被采购方选定合作", null);
            return Reply.ok(true, "已选定合作");
        });
        r.get("/api/v1/groupbuy/qd", c -> {
            String uri = c.q("uri");
            need(uri != null, "请先上传采购清单");
            JsonObject g = found(c.db.get("groupBuys", c.qi("id")), "集采计划不存在");
            JsonObject rec = found(rec(c.db, J.i(g, "id", 0), c.uid(), 0), "您未以采购方报名该集采");
            rec.addProperty("inventoryUri", uri);
            rec.addProperty("status", 1);
            return Reply.ok(true, "清单已提交");
        });

        // ------------------------------------------------------------ §4.21 contact-us
        r.openPost("/contact/us/add", c -> {
            JsonObject b = c.bodyObj();
            Integer type = J.i(b, "type");
            need(type != null, "请选择服务类型");
            if (type == 33) need(!J.blank(J.s(b, "contactDesc")), "请填写反馈内容");
            else if (type == 7) // recruit partners: any one field will do
                need(!J.blank(J.s(b, "contacts")) || !J.blank(J.s(b, "contactInfo")) || !J.blank(J.s(b, "corporateName"))
                        || !J.blank(J.s(b, "contactDesc")), "请至少填写一项信息");
            else { need(!J.blank(J.s(b, "contacts")), "请填写联系人"); need(!J.blank(J.s(b, "contactInfo")), "请填写联系方式"); }
            JsonObject row = c.db.add("contactUs", o("type", type, "contacts", J.s(b, "contacts"), "contactInfo", J.s(b, "contactInfo"),
                    "corporateName", J.s(b, "corporateName"), "contactDesc", J.s(b, "contactDesc"), "userId", c.viewerId()));
            return Reply.ok(J.i(row, "id"), "提交成功，我们会尽快联系您");
        });
    }

    // ---------------------------------------------------------------- helpers

    static List<JsonObject> copies(List<JsonObject> l) { return Account.copies(l); }

    static JsonObject certView(JsonObject x) {
        JsonObject v = J.pick(x, "userId", "authType", "status", "companyName", "license", "opposite", "face", "failureTime", "reply", "createTime");
        v.addProperty("authId", J.i(x, "id"));
        if (J.i(x, "status", 0) == 2 && expired(J.s(x, "failureTime"))) v.addProperty("status", 4);
        return v;
    }

    static JsonObject post(Store db, Integer id) { return found(db.get("circlePosts", id), "内容不存在或已删除"); }

    static JsonObject postView(Store db, JsonObject p, Integer viewer) {
        int id = J.i(p, "id", 0);
        JsonObject u = card(db, J.i(p, "userId"));
        return o("id", id, "userId", J.i(p, "userId"), "userName", J.s(u, "userName"), "headUrl", J.s(u, "headUrl"),
                "vipIcon", J.s(u, "vipIcon"), "authType", J.s(u, "authType"), "brandPower", J.i(u, "brandPower", 0),
                "ctn", J.s(p, "ctn"), "files", J.a(p, "files"), "form", J.i(p, "form"), "location", J.s(p, "location"),
                "createTime", J.s(p, "createTime"), "share", J.i(p, "share", 0),
                "praise", db.countWhere("circleLikes", x -> J.i(x, "postId", -1) == id),
                "praiseFlg", viewer != null && db.first("circleLikes", x -> J.i(x, "postId", -1) == id && J.i(x, "userId", -1) == viewer) != null,
                "commentNum", String.valueOf(db.countWhere("comments", x -> J.eq(x, "scope", "circle") && J.i(x, "itemId", -1) == id)));
    }

    /** As QuanziMsgBean reads them: actionType 0 like, 1 comment or reply; targetType 0 the post, 1 a comment. Nobody is told about their own actions. */
    static void circleNotify(Ctx c, JsonObject post, int action, int targetType, String text, int to) {
        if (to == c.uid()) return;
        c.db.add("circleMsgs", o("userId", to, "actorId", c.uid(), "actionType", action, "target", J.i(post, "id"), "targetType", targetType, "ctn", text));
    }

    static List<JsonObject> openShops(Store db) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : J.newestFirst(db.t("users"))) if (J.i(u, "shop", 0) == 1 && J.i(u, "shopStatus", 0) == 1) out.add(u);
        return out;
    }

    static JsonObject shopCard(Store db, JsonObject u) {
        JsonObject card = card(db, u);
        int uid = J.i(u, "userId", 0);
        JsonArray goods = new JsonArray();
        for (JsonObject g : J.newestFirst(db.find("products", x -> J.i(x, "userId", -1) == uid && J.i(x, "status", 0) == 1)))
            if (goods.size() < 3) goods.add(goodsView(db, g, false));
        card.add("goods", goods);
        card.addProperty("goodsNum", db.countWhere("products", x -> J.i(x, "userId", -1) == uid && J.i(x, "status", 0) == 1));
        return card;
    }

    static JsonArray images(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive() && !x.getAsString().isBlank()) out.add(x.getAsString()); }
        else for (String s : e.getAsString().split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    static JsonObject goodsFields(Ctx c, JsonObject b) {
        String name = J.s(b, "name");
        need(!J.blank(name), "请输入商品名称");
        need(name.trim().length() <= 50, "商品名称不能超过50个字");
        JsonArray master = images(b.get("masterImage")), detail = images(b.get("detailImage"));
        need(master.size() > 0, "请上传商品主图");
        String price = J.s(b, "price");
        if (!J.blank(price)) {
            try { need(Double.parseDouble(price) >= 0, "价格不能为负数"); } catch (NumberFormatException e) { throw fail("价格格式不正确"); }
        }
        int prov = J.i(b, "provinceId", 0), city = J.i(b, "cityId", 0);
        if (prov != 0) need(regionName(c.db, prov) != null, "省份不存在");
        if (city != 0) need(regionName(c.db, city) != null, "城市不存在");
        Integer st = J.i(b, "status");
        return o("name", name.trim(), "price", J.blank(price) ? null : price, "masterImage", master, "detailImage", detail,
                "provinceId", prov == 0 ? null : prov, "cityId", city == 0 ? null : city, "status", st == null ? 1 : (st == 0 ? 0 : 1),
                "remark", J.s(b, "remark"));
    }

    static JsonObject ownGoods(Ctx c, Integer id) {
        JsonObject g = found(c.db.get("products", id), "商品不存在");
        need(J.i(g, "userId", -1) == c.uid(), "只能操作自己的商品");
        return g;
    }

    static JsonObject goodsView(Store db, JsonObject g, boolean detail) {
        JsonObject u = card(db, J.i(g, "userId"));
        JsonArray master = J.a(g, "masterImage");
        String first = master.size() > 0 ? master.get(0).getAsString() : null;
        JsonObject v = o("id", J.i(g, "id"), "userId", J.i(g, "userId"), "userName", J.s(u, "userName"), "headUrl", J.s(u, "headUrl"),
                "authType", J.s(u, "authType"), "brandPower", J.i(u, "brandPower", 0), "vipIcon", J.s(u, "vipIcon"),
                "name", J.s(g, "name"), "price", J.s(g, "price"), "image", first, "uri", first, "remark", J.s(g, "remark"),
                "status", J.i(g, "status"), "viewNum", String.valueOf(J.i(g, "viewNum", 0)),
                "provinceId", J.i(g, "provinceId"), "cityId", J.i(g, "cityId"),
                "provinceName", regionName(db, J.i(g, "provinceId")), "cityName", regionName(db, J.i(g, "cityId")),
                "createTime", J.s(g, "createTime"));
        if (detail) {
            v.add("masterImage", master.deepCopy());
            v.add("detailImage", J.a(g, "detailImage").deepCopy());
            v.addProperty("phoneNumber", J.s(u, "phoneNumber"));
            v.addProperty("serviceMoldNames", J.s(u, "serviceMoldNames"));
        }
        return v;
    }

    static boolean unlocked(Store db, String table, int id, Integer uid) {
        if (uid == null) return false;
        return isVip(db, uid) || db.first(table, x -> J.i(x, "userId", -1) == uid && J.i(x, "targetId", -1) == id) != null;
    }

    static int cost(Store db, JsonObject item) { return J.i(item, "cost", cfg(db, "unlock", 10)); }

    /** Unlock a tender/lead with points: data = the remaining points. */
    static Object possess(Ctx c, String table, String unlockTable, String what) {
        JsonObject item = found(c.db.get(table, c.qi("id")), "信息不存在");
        int uid = c.uid(), id = J.i(item, "id", 0);
        if (c.db.first(unlockTable, x -> J.i(x, "userId", -1) == uid && J.i(x, "targetId", -1) == id) != null) throw fail("repeated");
        int price = isVip(c.db, uid) ? 0 : cost(c.db, item);
        if (!spend(c.db, c.me(), price, what + "「" + J.s(item, "title") + "」", null)) throw fail("insufficient integration!");
        c.db.add(unlockTable, o("userId", uid, "targetId", id));
        return J.i(c.me(), "integral", 0);
    }

    static JsonObject tenderView(Store db, JsonObject t, Integer viewer, boolean detail) {
        int id = J.i(t, "id", 0);
        boolean open = unlocked(db, "tenderUnlocks", id, viewer);
        JsonObject v = t.deepCopy();
        v.remove("id");
        v.remove("cost");
        v.addProperty("articleId", id);
        v.addProperty("possess", open);
        v.addProperty("collect", viewer != null && db.first("collects", x -> J.i(x, "userId", -1) == viewer && J.i(x, "type", -1) == 2 && J.i(x, "targetId", -1) == id) != null);
        if (!open) {
            for (String k : new String[]{"ownerName", "ownerNum", "agentName", "agentNum"}) if (v.has(k)) v.addProperty(k, "");
            v.add("files", new JsonArray());
        }
        if (!detail) v.remove("content");
        return v;
    }

    static JsonObject leadRow(Store db, JsonObject l, Integer viewer) {
        int id = J.i(l, "id", 0);
        JsonArray terr = new JsonArray();
        for (JsonElement e : J.a(l, "territory")) terr.add(o("name", J.s(e.getAsJsonObject(), "name"), "price", false));
        return o("id", id, "title", J.s(l, "title"), "address", J.s(l, "address"), "investmentAmount", J.s(l, "investmentAmount"),
                "postTime", J.s(l, "postTime"), "type", J.s(l, "type"), "province", J.s(l, "province"), "city", J.s(l, "city"),
                "territory", terr, "possess", unlocked(db, "leadUnlocks", id, viewer));
    }

    static JsonObject leadDetail(Store db, JsonObject l, Integer viewer) {
        int id = J.i(l, "id", 0);
        boolean open = unlocked(db, "leadUnlocks", id, viewer);
        JsonObject v = l.deepCopy();
        v.remove("cost");
        v.addProperty("possess", open);
        v.addProperty("collect", viewer != null && db.first("collects", x -> J.i(x, "userId", -1) == viewer && J.i(x, "type", -1) == 3 && J.i(x, "targetId", -1) == id) != null);
        if (!open)
            for (String k : new String[]{"owner", "designing", "constructor"})
                for (JsonElement e : J.a(v, k)) e.getAsJsonObject().add("contact", new JsonArray());
        return v;
    }

    static JsonObject newsView(Store db, JsonObject n) {
        JsonObject v = n.deepCopy();
        v.addProperty("articleId", J.i(n, "id"));
        for (JsonElement e : J.a(J.obj(db.seed(), "dicts"), "sys_sp_article_type"))
            if (J.eq(e.getAsJsonObject(), "dictValue", J.s(n, "type"))) v.addProperty("dictLabel", J.s(e.getAsJsonObject(), "dictLabel"));
        return v;
    }

    /** 0 not started, 1 open for sign-up, 2 finished (by the seed's dates, or "finished": true). */
    static int state(JsonObject g) {
        if (J.b(g, "finished")) return 2;
        String now = now();
        if (J.s(g, "startTime") != null && now.compareTo(J.s(g, "startTime")) < 0) return 0;
        if (J.s(g, "phaseEndTime") != null && now.compareTo(J.s(g, "phaseEndTime")) > 0) return 2;
        return 1;
    }

    static JsonObject rec(Store db, int groupBuyId, int uid, int position) {
        return db.first("groupBuyRecs", x -> J.i(x, "groupBuyId", -1) == groupBuyId && J.i(x, "userId", -1) == uid && J.i(x, "position", -1) == position);
    }

    static List<JsonObject> groupBuys(Ctx c, java.util.function.Predicate<JsonObject> keep, Integer position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : J.reversed(c.db.t("groupBuys"))) if (keep.test(g)) out.add(groupBuyView(c.db, g, c.viewerId(), position));
        return out;
    }

    static JsonObject groupBuyView(Store db, JsonObject g, Integer viewer, Integer position) {
        int gid = J.i(g, "id", 0), st = state(g);
        JsonObject v = g.deepCopy();
        for (String k : new String[]{"startInDays", "endInDays", "finished", "open"}) v.remove(k);
        v.addProperty("state", st);
        // the phase the app shows: 0/1 sign-up (not started / open), 2 quoting, 3 comparing (set on the
        // plan by whoever runs it), 4 ended
        v.addProperty("status", st == 2 ? 4 : g.has("status") ? J.i(g, "status", 1) : st);
        v.addProperty("supplierNum", db.countWhere("groupBuyRecs", x -> J.i(x, "groupBuyId", -1) == gid && J.i(x, "position", -1) == 1));
        v.addProperty("demandNum", db.countWhere("groupBuyRecs", x -> J.i(x, "groupBuyId", -1) == gid && J.i(x, "position", -1) == 0));
        v.addProperty("reserveNum", String.valueOf(J.i(v, "demandNum", 0) + J.i(v, "supplierNum", 0)));
        v.addProperty("bidSucNum", db.countWhere("groupBuyDeals", x -> J.i(x, "groupBuyId", -1) == gid));
        JsonObject asBuyer = viewer == null ? null : rec(db, gid, viewer, 0), asSupplier = viewer == null ? null : rec(db, gid, viewer, 1);
        int pos = position != null ? position : asSupplier != null ? 1 : 0;
        JsonObject mine = pos == 1 ? asSupplier : asBuyer;
        v.addProperty("position", pos);
        v.addProperty("groupRecId", mine == null ? 0 : J.i(mine, "id", 0));
        v.addProperty("recStatus", mine == null ? -1 : J.i(mine, "status", 0));
        if (mine != null && J.s(mine, "inventoryUri") != null) v.addProperty("inventoryUri", J.s(mine, "inventoryUri"));
        boolean hasQuotes = mine != null && db.first("groupBuyQuotes", x -> J.i(x, "groupbRecId", -1) == J.i(mine, "id", -2)) != null;
        v.addProperty("goBid", asSupplier != null && hasQuotes);
        v.addProperty("sBid", asSupplier != null && hasQuotes);
        v.addProperty("dBid", asBuyer != null && db.first("groupBuyQuotes", x -> {
            JsonObject r = db.get("groupBuyRecs", J.i(x, "groupbRecId"));
            return r != null && J.i(r, "groupBuyId", -1) == gid;
        }) != null);
        v.addProperty("newBid", false);
        v.addProperty("reserve", mine != null);
        return v;
    }

    /** Quotes of one supplier sign-up grouped by round: [{time,turnBased,list:[…]}]. */
    static List<JsonObject> quotes(Store db, int recId, Integer round) {
        Map<Integer, JsonObject> byRound = new LinkedHashMap<>();
        for (JsonObject q : db.find("groupBuyQuotes", x -> J.i(x, "groupbRecId", -1) == recId)) {
            int t = J.i(q, "turnBased", 1);
            if (round != null && round != 0 && t != round) continue;
            JsonObject grp = byRound.computeIfAbsent(t, k -> o("time", J.s(q, "createTime"), "turnBased", k, "list", new JsonArray()));
            grp.getAsJsonArray("list").add(q.deepCopy());
        }
        return new ArrayList<>(byRound.values());
    }
}
