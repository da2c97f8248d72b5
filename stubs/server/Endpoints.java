// Stand-in for the app's own backend server (and WeChat's sns API), which cannot be had here:
// every endpoint the app calls, each answer computed from the State.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import server.State.Entry;
import server.State.Feedback;
import server.State.Order;
import server.State.User;
import server.State.Withdrawal;
import server.StubServer.Fail;
import server.StubServer.Req;

final class Endpoints {
    interface H {
        JsonElement run(Req r);
    }

    private final State st;
    private final Map<String, H> routes = new HashMap<>();

    Endpoints(State st) {
        this.st = st;
        member();
        content();
        wallet();
        mine();
        ads();
        wechat();
    }

    JsonElement answer(Req r) {
        H h = routes.get(r.path);
        if (h == null) return env(0, "接口不存在: " + r.path, new JsonObject());
        try {
            return h.run(r);
        } catch (Fail f) {
            return env(0, f.getMessage(), f.data);
        }
    }

    static JsonObject env(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(String msg, JsonElement data) {
        return env(1, msg, data);
    }

    static JsonObject ok(String msg) {
        return env(1, msg, new JsonObject());
    }

    /** A route whose callers read data even on a refusal: the refusal carries that shape. */
    private void shaped(String path, Supplier<JsonElement> failData, H h) {
        routes.put(path, r -> {
            try {
                return h.run(r);
            } catch (Fail f) {
                throw new Fail(f.getMessage(), failData.get());
            }
        });
    }

    private User user(Req r) {
        String token = r.token.isEmpty() ? r.s("token") : r.token;
        if (token.isEmpty()) throw new Fail("请先登录");
        User u = st.byToken(token);
        if (u == null) throw new Fail("登录已失效，请重新登录");
        return u;
    }

    private User optionalUser(Req r) {
        String token = r.token.isEmpty() ? r.s("token") : r.token;
        return token.isEmpty() ? null : st.byToken(token);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    /** A page of rows as the app's TdNrBean: current_page, data, last_page, per_page, total. */
    private static JsonObject page(List<JsonObject> rows, Req r, int defLimit) {
        int limit = Math.max(1, r.i("limit", defLimit));
        int page = Math.max(1, r.i("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) data.add(rows.get(i));
        return obj("current_page", page, "data", data, "last_page", Math.max(1, (rows.size() + limit - 1) / limit),
                "per_page", String.valueOf(limit), "total", rows.size());
    }

    // ---------------------------------------------------------------- members and login

    private JsonObject userinfo(User u, String token) {
        int signedToday = State.today().equals(u.lastSign) ? 1 : 0;
        int adsToday = st.adsOn(u, State.today());
        JsonObject latest = st.seed.getAsJsonObject("latest_version");
        JsonArray levels = st.rules.getAsJsonArray("levels");
        int rank = rank(u);
        int requests = 0;
        for (Order o : st.orders) if (o.uid == u.id && State.day(o.time).equals(State.today())) requests++;
        return obj("user_id", u.id, "username", u.username, "nickname", u.nickname, "mobile", u.mobile, "avatar", u.avatar,
                "salt", u.salt, "token", token, "expiretime", st.tokenExpiry.getOrDefault(token, 0L).intValue(),
                "expires_in", st.rules.get("token_days").getAsInt() * 86400, "mongod", u.mongod, "money", State.money(u.mongod),
                "forecast_gold", State.num(st.rules.get("ad_gold").getAsDouble()), "today_ad_total", adsToday,
                "ad_total", st.adsTotal(u), "adcount", st.adsTotal(u), "ad_num", Math.max(0, maxAds() - adsToday),
                "requests_number", requests, "errortimes", "0", "watch_ad", u.watchAd, "ad_permissions", u.adPermissions,
                "task_day", activeStreak(u), "sign_in", signedToday,
                "sign_in_time", u.lastSign == null ? 0 : (int) u.lastSign.atStartOfDay(State.ZONE).toEpochSecond(),
                "invitation_code", u.inviteCode, "puid", u.puid, "constraint", u.constraint, "bind", u.puid == 0 ? 0 : 1,
                "codestatus", u.puid == 0 ? 0 : 1, "status", u.status, "whitelist", u.whitelist, "identity", u.identity,
                "identity_id", rank + 1, "identity_name", u.identityName, "levelname", u.identityName, "grade_levelname", u.identityName,
                "gender", u.gender, "appname", u.appname, "oaid", u.oaid, "binding_weixin", u.bindingWeixin,
                "alipayaccount", u.alipayaccount, "alipayname", u.alipayname, "alipay_update", u.alipayUpdate,
                "notifylist", u.notifylist, "version", latest.get("versionCode").getAsInt(), "download", absolute(State.str(latest, "downloadUrl")),
                "createTime", u.created / 1000, "cycle_time", "0", "tid", 0, "over_gold", 0, "skits_endtimes", "0", "stores", 0,
                "release_gold", "0", "subsidy_gold", 0, "bantime", 0, "adtimeday", st.lastAdTime(u) == 0 ? "" : String.valueOf(st.lastAdTime(u) / 1000), "card", "", "user_ksid", "",
                "gamum", levels.size());
    }

    private JsonObject loggedIn(User u, Req r, String msg) {
        if (!r.s("oaid").isEmpty()) u.oaid = r.s("oaid");
        if (!r.s("deviceId").isEmpty()) u.deviceId = r.s("deviceId");
        if (!r.s("appname").isEmpty()) u.appname = r.s("appname");
        u.notifylist = u.noticeShown;
        return ok(u.status.equals("hidden") ? "账号已被禁用，请联系客服" : msg, obj("userinfo", userinfo(u, st.login(u))));
    }

    /** Whether one of a report's ids equals one of a request's non-empty ids. */
    private static boolean sharesId(List<String> asked, String... reported) {
        for (String id : reported) if (!id.isEmpty() && asked.contains(id)) return true;
        return false;
    }

    private static void mobile(String m) {
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
    }

    private void member() {
        routes.put("api/Member/Alogin", r -> {
            User u = st.byAccount(r.s("account"));
            if (u == null || !st.checkPassword(u, r.s("password"))) throw new Fail("账号或密码错误");
            return loggedIn(u, r, "登录成功");
        });
        routes.put("api/Member/Dlogin", r -> {
            if (r.s("oaid").isEmpty()) throw new Fail("缺少设备标识");
            User u = st.byOaid(r.s("oaid"));
            if (u == null) {
                User inviter = st.byInvite(r.s("code"));
                u = st.newUser("", "", "", inviter == null ? 0 : inviter.id);
                u.username = u.nickname = "用户" + u.id;
            }
            return loggedIn(u, r, "登录成功");
        });
        routes.put("api/Member/Wxlogin", r -> {
            if (r.s("openid").isEmpty()) throw new Fail("微信授权失败");
            User u = st.byOpenid(r.s("openid"), r.s("unionid"));
            if (u == null) {
                u = st.newUser(r.s("nickname"), "", "", 0);
                u.openid = r.s("openid");
                u.unionid = r.s("unionid");
                u.bindingWeixin = 1;
                if (!r.s("avatar").isEmpty()) u.avatar = r.s("avatar");
            }
            return loggedIn(u, r, "登录成功");
        });
        routes.put("api/Member/Uregister", r -> {
            String m = r.s("mobile");
            mobile(m);
            if (r.s("username").isEmpty()) throw new Fail("昵称不能为空");
            if (r.s("password").length() < 6) throw new Fail("密码不能少于6位");
            if (st.byMobile(m) != null) throw new Fail("该手机号已注册");
            User inviter = st.byInvite(r.s("code"));
            if (inviter == null) throw new Fail("邀请码不存在");
            if (!st.useSms(m, "register", r.s("smscode"))) throw new Fail("验证码错误或已过期");
            User u = st.newUser(r.s("username"), m, r.s("password"), inviter.id);
            u.oaid = r.s("oaid");
            u.deviceId = r.s("deviceId");
            return ok("注册成功", obj("user_id", u.id, "invitation_code", u.inviteCode));
        });
        routes.put("api/sms/send", r -> {
            String m = r.s("mobile"), event = r.s("event");
            mobile(m);
            boolean exists = st.byMobile(m) != null;
            switch (event) {
                case "register":
                    if (exists) throw new Fail("该手机号已注册");
                    break;
                case "resetpwd":
                case "changepwd":
                    if (!exists) throw new Fail("该手机号未注册");
                    break;
                default:
                    throw new Fail("不支持的短信事件");
            }
            st.sendSms(m, event);
            return ok("验证码已发送");
        });
        routes.put("api/Member/Uresetpwd", r -> {
            User u = st.byMobile(r.s("mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            if (r.s("newpassword").length() < 6) throw new Fail("密码不能少于6位");
            if (!st.useSms(u.mobile, "resetpwd", r.s("captcha"))) throw new Fail("验证码错误或已过期");
            st.setPassword(u, r.s("newpassword"));
            st.endTokens(u);
            return ok("密码重置成功，请重新登录");
        });
        routes.put("api/Member/Updlogin", r -> {
            User u = user(r);
            if (!u.mobile.equals(r.s("mobile"))) throw new Fail("手机号与账号不符");
            if (!st.checkPassword(u, r.s("ordpwd"))) throw new Fail("原密码错误");
            if (r.s("newpassword").length() < 6) throw new Fail("新密码不能少于6位");
            if (!r.s("newpassword").equals(r.s("password2"))) throw new Fail("两次密码不一致");
            if (!st.useSms(u.mobile, "changepwd", r.s("captcha"))) throw new Fail("验证码错误或已过期");
            st.setPassword(u, r.s("newpassword"));
            st.endTokens(u);
            return ok("密码修改成功，请重新登录");
        });
        routes.put("api/Member/Guserinfo", r -> {
            User u = user(r);
            String token = r.token.isEmpty() ? r.s("token") : r.token;
            JsonObject answer = ok(u.status.equals("hidden") ? "账号已被禁用，请联系客服" : "获取成功", obj("userinfo", userinfo(u, token)));
            // a notice shown a while before this user info is read from the next one on (its button asks for it); the
            // home screen's own refreshes, sent with the notice's request, leave it unread
            if (System.currentTimeMillis() - u.noticeShownAt >= 2000) u.notifylist = u.noticeShown;
            return answer;
        });
        routes.put("api/Member/ALogout", r -> {
            user(r);
            st.endToken(r.token.isEmpty() ? r.s("token") : r.token);
            return ok("已退出登录");
        });
        routes.put("api/Member/BinAlip", r -> {
            User u = user(r);
            if (u.alipayUpdate == 1) throw new Fail("支付宝已绑定，不可修改");
            if (r.s("alipayaccount").isEmpty() || r.s("alipayname").isEmpty()) throw new Fail("请填写支付宝账号和姓名");
            u.alipayaccount = r.s("alipayaccount");
            u.alipayname = r.s("alipayname");
            u.alipayUpdate = 1;
            return ok("支付宝绑定成功");
        });
        routes.put("api/Member/UpdaMobile", r -> {
            User u = user(r);
            mobile(r.s("mobile"));
            User other = st.byMobile(r.s("mobile"));
            if (other != null && other != u) throw new Fail("该手机号已被其他账号使用");
            u.mobile = r.s("mobile");
            return ok("手机号绑定成功");
        });
        routes.put("api/adsdee/Udateser", r -> {
            User u = user(r);
            if (r.s("username").isEmpty()) throw new Fail("昵称不能为空");
            u.username = u.nickname = r.s("username");
            return ok("修改成功");
        });
        routes.put("api/Member/UsFeeba", r -> {
            User u = user(r);
            for (int i = st.feedback.size() - 1; i >= 0; i--) {
                Feedback f = st.feedback.get(i);
                if (f.uid == u.id && !f.reply.isEmpty()) return ok("获取成功", obj("id", f.id, "reflect", f.reflect, "msg", f.reply));
            }
            return ok("暂无回复", JsonNull.INSTANCE);
        });
        routes.put("api/Member/GWxopenid", r -> {
            User u = user(r);
            if (r.s("openid").isEmpty()) throw new Fail("微信授权失败");
            User other = st.byOpenid(r.s("openid"), r.s("unionid"));
            if (other != null && other != u) throw new Fail("该微信已绑定其他账号");
            u.openid = r.s("openid");
            u.unionid = r.s("unionid");
            u.bindingWeixin = 1;
            return ok("绑定成功");
        });
        routes.put("api/Member/unbinwxin", r -> {
            User u = user(r);
            if (u.bindingWeixin != 1) throw new Fail("尚未绑定微信");
            u.openid = u.unionid = "";
            u.bindingWeixin = 0;
            return ok("解绑成功");
        });
        H upgrade = r -> {
            User u = user(r);
            JsonArray levels = st.rules.getAsJsonArray("levels");
            int team = st.wholeTeam(u).size(), best = -1;
            for (int i = 0; i < levels.size(); i++) if (team >= levels.get(i).getAsJsonObject().get("team_num").getAsInt()) best = i;
            if (best <= rank(u)) throw new Fail("未达到升级条件（团队" + team + "人）");
            JsonObject l = levels.get(best).getAsJsonObject();
            u.identity = State.str(l, "identity");
            u.identityName = State.str(l, "identity_name");
            return ok("升级成功，当前身份：" + u.identityName);
        };
        routes.put("api/UAlip/uspgrade", upgrade);
        routes.put("api/level/upgrade_user", upgrade);
        routes.put("api/adsdee/Bining", r -> {
            User u = user(r);
            if (u.puid != 0) throw new Fail("已绑定过邀请人");
            User inviter = st.byInvite(r.s("code"));
            if (inviter == null) throw new Fail("邀请码不存在");
            if (st.isBelow(inviter, u)) throw new Fail("不能绑定自己或下级的邀请码");
            u.puid = inviter.id;
            return ok("绑定成功");
        });
        routes.put("api/Withdw/wxin", r -> {
            User u = user(r);
            for (Withdrawal w : st.withdrawals)
                if (w.uid == u.id && w.type == 1 && w.wechatStatus == 2) return ok("您有一笔微信提现待收款，请及时领取", obj("id", w.id));
            throw new Fail("暂无待收款");
        });
        routes.put("api/Wxcat/Umoey", r -> {
            User u = user(r);
            for (Withdrawal w : st.withdrawals) {
                if (w.uid == u.id && String.valueOf(w.id).equals(r.s("order_id")) && w.wechatStatus == 2) {
                    w.wechatStatus = 1;
                    w.statusText = "已到账";
                    return ok("收款成功");
                }
            }
            throw new Fail("订单不存在或已收款");
        });
    }

    private int rank(User u) {
        JsonArray levels = st.rules.getAsJsonArray("levels");
        for (int i = 0; i < levels.size(); i++) if (State.str(levels.get(i).getAsJsonObject(), "identity").equals(u.identity)) return i;
        return -1;
    }

    private String absolute(String url) {
        return url.isEmpty() || url.contains("://") ? url : st.base + url.replaceAll("^/+", "");
    }

    // ---------------------------------------------------------------- content

    private JsonObject notice(JsonObject n) {
        return obj("id", n.get("id").getAsInt(), "announcement", State.str(n, "announcement"), "textcontent", State.str(n, "textcontent"),
                "status", State.str(n, "status"), "status_text", "1".equals(State.str(n, "status")) ? "显示" : "隐藏",
                "createtime", n.get("createtime").getAsLong(), "updatetime", n.get("createtime").getAsLong());
    }

    private void content() {
        routes.put("api/adsdee/AConfig", r -> ok("获取成功", st.config.deepCopy()));
        routes.put("api/adsdee/Gontent", r -> ok("获取成功", st.seed.getAsJsonObject("agreement").deepCopy()));
        routes.put("api/adsdee/Condctq", r -> {
            String c = State.str(st.config, "contact_service");
            return ok("获取成功", new JsonPrimitive(c.isEmpty() ? State.str(st.seed, "contact") : c));
        });
        routes.put("latest-version.json", r -> {
            JsonObject v = st.seed.getAsJsonObject("latest_version");
            return obj("versionCode", v.get("versionCode").getAsInt(), "downloadUrl", absolute(State.str(v, "downloadUrl")));
        });
        routes.put("api/adsdee/Notlst", r -> {
            JsonObject current = null;
            for (JsonElement e : st.seed.getAsJsonArray("notices"))
                if ("1".equals(State.str(e.getAsJsonObject(), "status")) && e.getAsJsonObject().get("popup").getAsBoolean()) current = e.getAsJsonObject();
            if (current == null) return env(0, "暂无通知", obj("", 0, "announcement", "", "textcontent", "", "status", 0));
            User u = optionalUser(r);
            JsonObject d = notice(current);
            d.addProperty("", current.get("id").getAsInt());
            d.addProperty("status", 1);
            if (u != null) {
                u.noticeShown = current.get("id").getAsInt();
                u.noticeShownAt = System.currentTimeMillis();
            }
            return ok("获取成功", d);
        });
        routes.put("api/adsdee/NoticeAl", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("notices"))
                if ("1".equals(State.str(e.getAsJsonObject(), "status"))) a.add(notice(e.getAsJsonObject()));
            return ok("获取成功", a);
        });
        routes.put("api/adsdee/read", r -> {
            User u = user(r);
            int id = r.has("") ? r.i("", 0) : r.i("id", 0);
            for (JsonElement e : st.seed.getAsJsonArray("help")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    u.readHelp.add(id);
                    return ok("已读");
                }
            }
            throw new Fail("内容不存在");
        });
        routes.put("api/adsdee/Adhlp", r -> {
            User u = optionalUser(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("help")) {
                JsonObject h = e.getAsJsonObject();
                int id = h.get("id").getAsInt();
                rows.add(obj("id", id, "userquestion", State.str(h, "userquestion"), "adminreplycontent", State.str(h, "adminreplycontent"),
                        "status", u != null && u.readHelp.contains(id) ? "1" : "0"));
            }
            return ok("获取成功", page(rows, r, 20));
        });
        routes.put("api/adsdee/Uedbdack", r -> {
            User u = user(r);
            if (r.s("reflect").isEmpty()) throw new Fail("请填写反馈内容");
            Feedback f = new Feedback();
            f.id = st.nextId();
            f.uid = u.id;
            f.reflect = r.s("reflect");
            st.feedback.add(f);
            return ok("提交成功，请等待回复", obj("id", f.id));
        });
        routes.put("api/adsdee/Fbackadll", r -> {
            User u = user(r);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = st.feedback.size() - 1; i >= 0; i--) {
                Feedback f = st.feedback.get(i);
                if (f.uid == u.id) rows.add(obj("id", f.id, "reflect", f.reflect, "msg", f.reply, "createtime", State.time(f.time)));
            }
            return ok("获取成功", page(rows, r, 20));
        });
    }

    // ---------------------------------------------------------------- wallet, withdrawal, avatar

    private JsonObject yeLog(Withdrawal w) {
        return obj("id", String.valueOf(w.id), "money", String.format("%.2f", w.money), "gold", State.num(w.gold), "type", w.type,
                "wechat_status", w.wechatStatus, "status_text", w.statusText, "createtime_text", State.time(w.time), "package_info", w.packageInfo);
    }

    private void wallet() {
        routes.put("api/adsdee/Withney", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("withdraw_options")) {
                JsonObject o = e.getAsJsonObject();
                a.add(obj("num", o.get("num").getAsDouble(), "text", State.str(o, "text"), "gold", State.num(Math.round(o.get("num").getAsDouble() * 10000))));
            }
            return ok("获取成功", a);
        });
        routes.put("api/adsdee/Athdddraw", r -> {
            User u = user(r);
            double num = r.d("num", 0);
            String type = r.s("alipay_weixin");
            boolean offered = false;
            for (JsonElement e : st.seed.getAsJsonArray("withdraw_options")) offered |= Math.abs(e.getAsJsonObject().get("num").getAsDouble() - num) < 1e-6;
            if (!offered) throw new Fail("提现金额不正确", new JsonPrimitive(""));
            if (!type.equals("1") && !type.equals("2")) throw new Fail("请选择提现方式", new JsonPrimitive(""));
            String methods = State.str(st.config, "withmeth");
            if (!methods.equals("0") && !methods.contains(type)) throw new Fail("暂不支持该提现方式", new JsonPrimitive(""));
            if (type.equals("2") && u.alipayaccount.isEmpty()) throw new Fail("请先绑定支付宝", new JsonPrimitive(""));
            if (type.equals("1") && u.bindingWeixin != 1) throw new Fail("请先绑定微信", new JsonPrimitive(""));
            double gold = Math.round(num * 10000);
            if (gold > u.mongod) throw new Fail("积分不足，无法提现", new JsonPrimitive(""));
            Withdrawal w = new Withdrawal();
            w.id = st.nextId();
            w.uid = u.id;
            w.type = Integer.parseInt(type);
            w.money = num;
            w.gold = gold;
            w.appname = r.s("appname");
            w.wechatStatus = w.type == 1 ? 2 : 0;
            w.statusText = w.type == 1 ? "待收款" : "审核中";
            w.packageInfo = w.type == 1 ? State.randomCode(24, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789") : "";
            st.withdrawals.add(w);
            st.credit(u, -gold, State.WITHDRAW, "W" + w.id, "提现" + String.format("%.2f", num) + "元", 0, 0);
            return ok("提现申请已提交", new JsonPrimitive(""));
        });
        routes.put("api/adsdee/WithraLst", r -> {
            User u = user(r);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = st.withdrawals.size() - 1; i >= 0; i--) if (st.withdrawals.get(i).uid == u.id) rows.add(yeLog(st.withdrawals.get(i)));
            return ok("获取成功", page(rows, r, 20));
        });
        routes.put("api/adsdee/UpdatAvtar", r -> {
            User u = user(r);
            byte[] img = r.files.get("avatar");
            if (img == null || img.length == 0) throw new Fail("请选择头像图片");
            String name = r.fileNames.get("avatar").toLowerCase();
            String ext = name.matches(".*\\.(png|jpe?g|gif|webp)$") ? name.substring(name.lastIndexOf('.')) : ".png";
            u.avatar = st.putFile("uploads/avatar_" + u.id + "_" + st.nextId() + ext, img);
            return ok("头像上传成功", obj("url", u.avatar));
        });
    }

    // ---------------------------------------------------------------- sign-in, logs, team (the MineNet paths)

    private int activeStreak(User u) {
        LocalDate t = State.today();
        return u.lastSign != null && (u.lastSign.equals(t) || u.lastSign.equals(t.minusDays(1))) ? u.signStreak : 0;
    }

    private int maxAds() {
        return st.rules.get("max_ad_num").getAsInt();
    }

    private String appname(User u) {
        return u.appname.isEmpty() ? State.str(st.config, "name") : u.appname;
    }

    private JsonObject gpmon(User u, List<JsonObject> rows, Req r) {
        return obj("tolmoney", State.money(u.mongod), "list", page(rows, r, 20));
    }

    private List<JsonObject> earnings(User u, int cat, int minLevel) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = st.ledger.size() - 1; i >= 0; i--) {
            Entry e = st.ledger.get(i);
            boolean match = cat == State.TEAM ? e.cat == State.TEAM && e.level >= minLevel && (minLevel > 1 || e.level == 1)
                    : e.cat == State.AD || e.cat == State.SIGN;
            if (e.uid == u.id && e.gold > 0 && match)
                rows.add(obj("id", String.valueOf(e.id), "appname", appname(u), "createtime", State.time(e.time), "ggold", State.num(e.gold),
                        "gold", State.num(e.gold), "msg", e.msg, "teauserid", e.fromUid == 0 ? "" : String.valueOf(e.fromUid), "user_id", String.valueOf(u.id)));
        }
        return rows;
    }

    private double fromMember(User u, User member, String month) {
        double s = 0;
        for (Entry e : st.ledger)
            if (e.uid == u.id && e.cat == State.TEAM && e.fromUid == member.id && (month == null || State.time(e.time).startsWith(month))) s += e.gold;
        return s;
    }

    private List<User> search(List<User> list, String ids) {
        if (ids.isEmpty()) return list;
        List<User> out = new ArrayList<>();
        for (User v : list) if (String.valueOf(v.id).equals(ids) || v.nickname.contains(ids) || v.mobile.contains(ids)) out.add(v);
        return out;
    }

    private void mine() {
        routes.put("api/YxTeLe/NDays", r -> {
            User u = user(r);
            JsonArray tiers = st.seed.getAsJsonArray("sign_tiers");
            int streak = activeStreak(u);
            return ok("获取成功", obj("user_sign", streak == 0 ? 0 : (streak - 1) % tiers.size() + 1, "day_num", streak,
                    "task_array", tiers.deepCopy(), "msg", State.today().equals(u.lastSign) ? "今日已签到" : "今日未签到"));
        });
        routes.put("api/YxTeLe/ATsk", r -> {
            User u = user(r);
            LocalDate t = State.today();
            if (t.equals(u.lastSign)) throw new Fail("今日已签到，明天再来");
            u.signStreak = t.minusDays(1).equals(u.lastSign) ? u.signStreak + 1 : 1;
            u.lastSign = t;
            JsonArray tiers = st.seed.getAsJsonArray("sign_tiers");
            double gold = tiers.get((u.signStreak - 1) % tiers.size()).getAsJsonObject().get("gold").getAsDouble();
            st.credit(u, gold, State.SIGN, "", "第" + u.signStreak + "天签到奖励", 0, 0);
            return ok("签到成功", obj("day_num", u.signStreak, "gold", State.num(gold)));
        });
        routes.put("api/adsdee/UmemCosde", r -> {
            User u = user(r);
            JsonObject c = st.rules.getAsJsonObject("sign_code");
            if (!r.s("code").equals(State.str(c, "code"))) throw new Fail("签到码错误，请关注公众号获取");
            if (State.today().equals(u.lastSignCode)) throw new Fail("今日已使用签到码，明天再来");
            u.lastSignCode = State.today();
            double gold = c.get("gold").getAsDouble();
            st.credit(u, gold, State.SIGN, "", "签到码奖励", 0, 0);
            return ok("签到码兑换成功，获得" + State.num(gold) + "积分");
        });
        routes.put("api/adsdee/Ugrooup", r -> {
            user(r);
            return ok("获取成功", st.seed.getAsJsonArray("group").deepCopy());
        });
        routes.put("api/adsdee/Aafdsk", r -> {
            User u = user(r);
            int today = st.adsOn(u, State.today());
            return ok("获取成功", obj("switch_adtask", "1", "adtask_number", String.valueOf(maxAds()), "finish_ad_number", today, "max_ad_num", maxAds()));
        });
        routes.put("api/adsdee/Gegdister", r -> {
            User u = user(r);
            int today = st.adsOn(u, State.today());
            return ok("获取成功", obj("max_ad_num", String.valueOf(maxAds()), "today_all_sigmob", today, "day_num", today,
                    "msg", today >= maxAds() ? "今日次数已用完" : "今日还可观看" + (maxAds() - today) + "次"));
        });
        routes.put("api/adsdee/Ariod", r -> {
            User u = user(r);
            return ok("获取成功", obj("over_time", periodWait(u) / 1000.0, "periodtime", st.config.get("periodtime").getAsDouble()));
        });
        routes.put("api/adsdee/QuesLit", r -> {
            User u = user(r);
            return ok("获取成功", obj("list", st.seed.getAsJsonArray("questions").deepCopy(),
                    "gold", State.num(st.rules.get("ad_gold").getAsDouble()), "today_log_num", st.adsOn(u, State.today())));
        });
        routes.put("api/adsdee/Roldlog", r -> {
            User u = user(r);
            int type = r.i("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = st.ledger.size() - 1; i >= 0; i--) {
                Entry e = st.ledger.get(i);
                if (e.uid == u.id && (type == 0 || e.cat == type))
                    rows.add(obj("id", String.valueOf(e.id), "user_id", String.valueOf(e.uid), "order_sn", e.orderSn,
                            "gold", (e.gold > 0 ? "+" : "") + State.num(e.gold), "before", State.num(e.before), "after", State.num(e.after),
                            "msg", e.msg, "createtime", State.time(e.time), "status", 1, "key_ecpm", ""));
            }
            return ok("获取成功", page(rows, r, 20));
        });
        routes.put("api/Gpmon/UseGol", r -> {
            User u = user(r);
            return ok("获取成功", gpmon(u, earnings(u, State.AD, 0), r));
        });
        routes.put("api/Gpmon/TeaGol", r -> {
            User u = user(r);
            return ok("获取成功", gpmon(u, earnings(u, State.TEAM, 1), r));
        });
        routes.put("api/Gpmon/PuiGol", r -> {
            User u = user(r);
            return ok("获取成功", gpmon(u, earnings(u, State.TEAM, 2), r));
        });
        routes.put("api/Gpmon/UseWiDr", r -> {
            User u = user(r);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = st.withdrawals.get(i);
                if (w.uid == u.id)
                    rows.add(obj("id", String.valueOf(w.id), "appname", w.appname.isEmpty() ? appname(u) : w.appname, "createtime", State.time(w.time),
                            "ggold", String.format("%.2f", w.money), "gold", State.num(w.gold), "text", w.statusText, "msg", w.type == 1 ? "微信提现" : "支付宝提现"));
            }
            return ok("获取成功", gpmon(u, rows, r));
        });
        routes.put("api/Gpmon/UseDayGol", r -> {
            User u = user(r);
            TreeMap<LocalDate, double[]> days = new TreeMap<>();
            for (Entry e : st.ledger) {
                if (e.uid != u.id || e.gold <= 0 || e.cat == State.WITHDRAW || e.cat == State.DRAMA) continue;
                double[] d = days.computeIfAbsent(State.day(e.time), k -> new double[4]);
                int slot = e.cat != State.TEAM ? 1 : e.level == 1 ? 2 : 3;
                d[0] += e.gold;
                d[slot] += e.gold;
            }
            List<JsonObject> rows = new ArrayList<>();
            double[] all = new double[4];
            for (Map.Entry<LocalDate, double[]> d : days.descendingMap().entrySet()) {
                double[] v = d.getValue();
                for (int i = 0; i < 4; i++) all[i] += v[i];
                rows.add(obj("daytime", d.getKey().toString(), "sumgod", State.num(v[0]), "usegod", State.num(v[1]), "teagod", State.num(v[2]), "puidgod", State.num(v[3])));
            }
            JsonObject o = st.seed.getAsJsonObject("labels").getAsJsonObject("UseDayGol").deepCopy();
            JsonObject data = obj("talgod", State.num(all[0]), "usegod", State.num(all[1]), "tamgod", State.num(all[2]), "puigod", State.num(all[3]), "list", page(rows, r, 31));
            for (String k : o.keySet()) data.add(k, o.get(k));
            return ok("获取成功", data);
        });
        routes.put("api/Gpmon/OwnInc", r -> {
            User u = user(r);
            List<User> direct = st.team(u, 1);
            JsonObject data = st.seed.getAsJsonObject("labels").getAsJsonObject("OwnInc").deepCopy();
            for (Map.Entry<String, JsonElement> e : obj("totalnum", State.num(st.sum(u, 0, 0, null)), "todgod", State.num(st.sum(u, 0, 0, State.today())),
                    "puiUseNum", String.valueOf(direct.size()), "tod_puiUseNum", String.valueOf(st.joinedOn(direct, State.today())),
                    "yeste_puiUseNum", String.valueOf(st.joinedOn(direct, State.today().minusDays(1)))).entrySet()) data.add(e.getKey(), e.getValue());
            return ok("获取成功", data);
        });
        routes.put("api/Yxtem/teavel", r -> {
            User u = user(r);
            int type = Math.min(3, Math.max(1, r.i("type", 1)));
            List<User> all = st.wholeTeam(u);
            List<JsonObject> rows = new ArrayList<>();
            for (User v : search(st.team(u, type), r.s("ids"))) {
                User parent = st.users.get(v.puid);
                rows.add(obj("id", v.id, "avatar", v.avatar, "nickname", v.nickname, "time", State.time(v.created).substring(0, 10),
                        "createtime", State.time(v.created), "all_gold", State.num(st.sum(v, 0, 0, null)),
                        "own_user_gold", State.num(st.sum(v, State.AD, 0, null) + st.sum(v, State.SIGN, 0, null)),
                        "team_user_gold", State.num(fromMember(u, v, null)), "puid_user", parent == null ? "" : parent.nickname, "package_info", ""));
            }
            return ok("获取成功", obj("puid_num", st.team(u, 1).size(), "two_num", st.team(u, 2).size(), "three_num", st.team(u, 3).size(),
                    "total", all.size(), "team_num", all.size(), "today_num", st.joinedOn(all, State.today()), "switch_team", 1, "list", page(rows, r, 20)));
        });
        routes.put("api/Sigmob/teamlist", r -> {
            User u = user(r);
            String month = r.s("time").isEmpty() ? LocalDateTime.now(State.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM")) : r.s("time");
            List<User> all = st.wholeTeam(u);
            List<JsonObject> rows = new ArrayList<>();
            for (User v : search(all, r.s("ids"))) {
                int ads = 0;
                for (Entry e : st.ledger) if (e.uid == v.id && e.cat == State.AD && !e.orderSn.isEmpty() && State.time(e.time).startsWith(month)) ads++;
                rows.add(obj("id", v.id, "nickname", v.nickname, "adnum", ads, "fafang", State.num(fromMember(u, v, month)), "status", "1",
                        "status_text", "正常", "createtime", v.created / 1000, "image", v.avatar));
            }
            return ok("获取成功", obj("team_num", all.size(), "list", page(rows, r, 300)));
        });
        routes.put("api/YxTeLe/TEtext", r -> {
            User u = user(r);
            List<User> all = st.wholeTeam(u);
            int teamAds = 0;
            for (User v : all) teamAds += st.adsOn(v, State.today());
            JsonArray tiers = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("withdsite")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                boolean reached = all.size() >= t.remove("need").getAsInt();
                t.addProperty("status", reached ? 1 : 0);
                t.addProperty("status_text", reached ? "已达成" : "未达成");
                tiers.add(t);
            }
            return ok("获取成功", obj("team_num", all.size(), "today_member", st.joinedOn(all, State.today()),
                    "yesterday_num", st.joinedOn(all, State.today().minusDays(1)), "puid_user", st.team(u, 1).size(),
                    "totalgod", (int) st.sum(u, State.TEAM, 0, null), "adtodaygod", (int) st.sum(u, State.TEAM, 0, State.today()),
                    "total_ad_num", teamAds, "Withdsite", tiers));
        });
    }

    // ---------------------------------------------------------------- ads

    /** Milliseconds left of the red-packet period since the user's last rewarded ad. */
    private long periodWait(User u) {
        long last = st.lastAdTime(u);
        long period = (long) (st.config.get("periodtime").getAsDouble() * 60000);
        return last == 0 ? 0 : Math.max(0, last + period - System.currentTimeMillis());
    }

    /** Whether a reward ad may start now: type 0 yes; 1 period wait; 2 daily cap; 3 ads blocked. */
    private JsonObject adGate(User u) {
        if (u.adPermissions == -1) return env(0, "广告权限已关闭", obj("type", 3, "time", "0", "date_time", "0"));
        if (st.adsOn(u, State.today()) >= maxAds()) {
            String s = String.valueOf(State.secondsToMidnight());
            return env(0, "今日次数已用完，明天再来", obj("type", 2, "time", s, "date_time", s));
        }
        long wait = periodWait(u);
        if (wait > 0) {
            String s = String.valueOf((wait + 999) / 1000);
            return env(0, "请稍后再来", obj("type", 1, "time", s, "date_time", s));
        }
        return ok("可以观看", obj("type", 0, "time", "0", "date_time", "0"));
    }

    private JsonObject event(Req r, String kind) {
        User u = optionalUser(r);
        JsonObject e = obj("kind", kind, "uid", u == null ? 0 : u.id, "time", System.currentTimeMillis(), "params", StubServer.GSON.toJsonTree(r.p));
        st.events.add(e);
        return e;
    }

    /** AZ and AQ: credits the reward of one issued order, once. */
    private JsonObject reward(Req r, User u) {
        Order o = null;
        for (Order x : st.orders) if (x.sn.equals(r.s("order_sn"))) o = x;
        if (o == null || o.uid != u.id) throw new Fail("订单不存在");
        if (o.rewarded) throw new Fail("该订单奖励已发放");
        if (st.adsOn(u, State.today()) >= maxAds()) throw new Fail("今日次数已用完，明天再来");
        double gold = st.reward(u, o);
        return ok("奖励已发放", obj("givggod", (int) gold, "order_sn", o.sn));
    }

    private void ads() {
        shaped("api/adsdee/Ardder", () -> obj("order_sn", "-1"), r -> {
            User u;
            try {
                u = user(r);
            } catch (Fail f) {
                return env(0, f.getMessage(), obj("order_sn", "-1," + f.getMessage()));
            }
            JsonObject gate = adGate(u);
            int type = gate.getAsJsonObject("data").get("type").getAsInt();
            if (type == 2 || type == 3) return env(0, gate.get("msg").getAsString(), obj("order_sn", "-1," + gate.get("msg").getAsString()));
            for (Order o : st.orders) if (o.uid == u.id && !o.rewarded && State.day(o.time).equals(State.today())) return ok("获取成功", obj("order_sn", o.sn));
            Order o = new Order();
            o.uid = u.id;
            o.sn = "AD" + LocalDateTime.now(State.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + u.id + State.randomCode(4, "0123456789");
            st.orders.add(o);
            return ok("获取成功", obj("order_sn", o.sn));
        });
        routes.put("api/Sigbom/", r -> {
            User u = r.token.isEmpty() && r.s("token").isEmpty() ? null : user(r);
            JsonObject quota = st.rules.getAsJsonObject("ad_quota").getAsJsonObject(r.s("type"));
            if (quota == null) throw new Fail("广告类型错误");
            int used = 0;
            long last = 0;
            for (JsonObject e : st.events) {
                if (!e.get("kind").getAsString().equals("AOter") || e.get("uid").getAsInt() != (u == null ? 0 : u.id)) continue;
                JsonObject p = e.getAsJsonObject("params");
                // a visitor's quota is the device's own: the status request and the report name its ids differently
                if (u == null && !sharesId(List.of(r.s("deviceId"), r.s("oaid")), State.str(p, "deviceId"), State.str(p, "oaid"))) continue;
                if (!r.s("type").equals(State.str(p, "type"))) continue;
                long t = e.get("time").getAsLong();
                if (State.day(t).equals(State.today())) used++;
                last = Math.max(last, t);
            }
            int adtimes = quota.get("adtimes").getAsInt();
            int left = Math.max(0, quota.get("number").getAsInt() - used);
            long over = last == 0 ? 0 : Math.max(0, (last + adtimes * 1000L - System.currentTimeMillis() + 999) / 1000);
            int watch = u == null ? 0 : u.adPermissions;
            return ok("获取成功", obj("status", watch == -1 ? "0" : "1", "number", left, "overtime", over, "ad_watch", watch,
                    "adtimes", adtimes, "adname", State.str(quota, "adname"), "failnum", 0, "msg", left > 0 ? "可以展示" : "今日次数已用完"));
        });
        routes.put("api/adsdee/postAdSigmob", r -> {
            User u = user(r);
            if (!r.s("uid").isEmpty() && !r.s("uid").equals(String.valueOf(u.id))) throw new Fail("用户不匹配");
            return reward(r, u);
        });
        shaped("api/adsdee/", () -> obj("type", 3, "time", "0", "date_time", "0"), r -> {
            User u = user(r);
            if (r.has("diff_ad_num")) return adGate(u);
            if (!r.has("order_sn") && !r.has("isreward")) throw new Fail("参数错误");
            if (!r.s("user_id").isEmpty() && !r.s("user_id").equals(String.valueOf(u.id))) throw new Fail("用户不匹配");
            if (!"true".equals(r.s("isreward"))) throw new Fail("未完成观看，无法领取奖励");
            return reward(r, u);
        });
        shaped("api/adsdee/SkitsUime", () -> obj("type", 3, "time", "0"), r -> adGate(user(r)));
        routes.put("api/adsdee/Ghortvdeo", r -> {
            user(r);
            return ok("获取成功", obj("mongod", st.rules.get("drama_price").getAsInt(), "short_episodes", st.config.get("short_episodes").getAsInt()));
        });
        routes.put("api/adsdee/postoldSkits", r -> {
            User u = user(r);
            double num = r.d("num", 0);
            if (num < 0) throw new Fail("参数错误");
            if (num > u.mongod) throw new Fail("积分不足，无法解锁");
            if (num > 0) st.credit(u, -num, State.DRAMA, "", "解锁短剧《" + r.s("title") + "》第" + r.s("index") + "集", 0, 0);
            st.unlocked.computeIfAbsent(String.valueOf(u.id), k -> new java.util.HashSet<>()).add(r.s("shortplay_id") + "|" + r.s("index"));
            return ok("解锁成功", obj("shortplay_id", r.s("shortplay_id"), "index", r.s("index")));
        });
        for (String[] p : new String[][]{{"api/adsdee/Ad_ClickEvent", "AH"}, {"api/adsdee/WchAdrror", "AE"}, {"api/adsdee/AdFkong", "AAA"},
                {"api/Sigbom/AOter", "AOter"}, {"", "AOter"}}) {
            routes.put(p[0], r -> ok("已记录", obj("id", st.events.size() + 1, "kind", event(r, p[1]).get("kind").getAsString())));
        }
    }

    // ---------------------------------------------------------------- WeChat sns API stand-in (no envelope)

    private void wechat() {
        // Unlike WeChat, this route never reads appid, secret or grant_type. It accepts any code
        // not yet in wxCodes with no five-minute limit, and always answers with st.wechatUser's
        // openid and unionid, whichever account authorized.
        routes.put("sns/oauth2/access_token", r -> {
            String code = r.s("code");
            if (code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
            if (!st.wxCodes.add(code)) return obj("errcode", 40163, "errmsg", "code been used");
            String token = State.randomCode(40, "abcdefghijklmnopqrstuvwxyz0123456789");
            String openid = State.str(st.wechatUser, "openid");
            st.wxTokens.put(token, openid);
            // The refresh token is random and stored nowhere, so it can never be exchanged for a
            // new access token, as WeChat allows.
            return obj("access_token", token, "expires_in", 7200, "refresh_token", State.randomCode(40, "abcdefghijklmnopqrstuvwxyz0123456789"),
                    "openid", openid, "scope", "snsapi_userinfo", "unionid", State.str(st.wechatUser, "unionid"));
        });
        routes.put("sns/userinfo", r -> {
            String openid = st.wxTokens.get(r.s("access_token"));
            // This check ignores expires_in, so a token stays good for as long as wxTokens holds
            // it, while WeChat refuses one after its 7200 seconds.
            if (openid == null || !openid.equals(r.s("openid"))) return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
            JsonObject u = st.wechatUser.deepCopy();
            u.addProperty("sex", 0);
            u.addProperty("province", "");
            u.addProperty("city", "");
            u.addProperty("country", "");
            u.add("privilege", new JsonArray());
            return u;
        });
    }
}
