// Stand-in server's account endpoints (android/lsmember/*): users, VIP ranks, VIP orders, invitations.
package appserver;

import static appserver.AppServer.find;
import static appserver.AppServer.insert;
import static appserver.AppServer.result;
import static appserver.AppServer.route;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Ranks: 0 ordinary, 1 a month of VIP, 2 a year, 3 for ever. Orders start unpaid; nothing here
 * marks one paid.
 */
final class AccountEndpoints {
    private static final String[] FEES = {"0", "30", "98", "198"};

    private AccountEndpoints() {
    }

    static void register() {
        route("android/lsmember/judePhone.html", form -> {
            boolean known = find("users", "mobile", form.get("mobile")) != null;
            return result(known, known ? "该用户已注册" : "该用户未注册", null);
        });
        route("android/lsmember/requestRegister.html", form -> {
            String mobile = form.get("regName");
            if (mobile == null || mobile.isEmpty() || find("users", "mobile", mobile) != null) {
                return result(false, "该用户已注册", null);
            }
            Map<String, String> user = new LinkedHashMap<>();
            user.put("mobile", mobile);
            user.put("password", form.get("passWord"));
            user.put("rank", "0");
            user.put("endTime", "");
            user.put("times", "0");
            user.put("imgUrl", "upload/avatar.png");
            insert("users", user).put("invitationCode", "YQ" + user.get("id"));
            Map<String, String> inviter = find("users", "invitationCode", form.get("invitationCode"));
            if (inviter != null) {
                inviter.put("times", String.valueOf(Integer.parseInt(inviter.get("times")) + 1));
            }
            return result(true, "注册成功", null);
        });
        route("android/lsmember/requestForget2.html", form -> {
            Map<String, String> user = find("users", "mobile", form.get("regName"));
            if (user == null) {
                return result(false, "该用户未注册", null);
            }
            user.put("password", form.get("passWord"));
            return result(true, "修改成功", null);
        });
        route("android/lsmember/login.html", form -> {
            Map<String, String> user = find("users", "mobile", form.get("mobile"));
            if (user == null || form.get("passWord") == null || !form.get("passWord").equals(user.get("password"))) {
                return result(false, "账号或密码错误", null);
            }
            return result(true, "登录成功", userJson(user));
        });
        route("android/lsmember/requestUserInformation.html", form -> {
            Map<String, String> user = find("users", "id", form.get("id"));
            return user == null ? result(false, "用户不存在", null) : result(true, "", userJson(user));
        });
        route("android/lsmember/requestOrder.html", form -> {
            String rank = form.get("rank");
            if (find("users", "id", form.get("id")) == null || !rank.matches("[123]")) {
                return result(false, "下单失败", null);
            }
            Map<String, String> order = new LinkedHashMap<>();
            order.put("member_id", form.get("id"));
            order.put("rank", rank);
            order.put("fee", FEES[Integer.parseInt(rank)]);
            order.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.put("state", "unpaid");
            insert("orders", order);
            Map<String, Object> pay = new TreeMap<>();
            pay.put("prepayid", order.get("prepayid"));
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("package", "Sign=WXPay");
            pay.put("sign", md5(AppServer.json(pay)));
            pay.put("fee", order.get("fee"));
            pay.put("orderId", order.get("id"));
            return result(true, "", pay);
        });
        // rankType 1: the invitation reward, for an ordinary member with 5 invites or more; else
        // the rank of an order this member placed.
        route("android/lsmember/requestVip.html", form -> {
            Map<String, String> user = find("users", "id", form.get("id"));
            String rank = form.get("rank");
            if (user == null) {
                return result(false, "用户不存在", null);
            }
            if ("1".equals(form.get("rankType"))) {
                if (!"1".equals(rank) || Integer.parseInt(user.get("times")) < 5 || !"0".equals(user.get("rank"))) {
                    return result(false, "邀请人数不足或已是VIP", null);
                }
            } else {
                Map<String, String> order = null;
                for (Map<String, String> row : AppServer.rows("orders")) {
                    if (row.get("member_id").equals(user.get("id")) && row.get("rank").equals(rank)
                            && row.get("state").equals("unpaid")) {
                        order = row;
                    }
                }
                if (order == null) {
                    return result(false, "没有该会员的订单", null);
                }
                order.put("state", "granted");
            }
            Calendar end = Calendar.getInstance();
            end.add("1".equals(rank) ? Calendar.MONTH : Calendar.YEAR, 1);
            user.put("rank", rank);
            user.put("endTime", "3".equals(rank) ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime()));
            return result(true, "", null);
        });
        route("android/pasterteam/requestExamine.html", form -> {
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("isopen", Integer.parseInt(AppServer.rows("config").get(0).get("isopen")));
            return result(true, "", entity);
        });
    }

    /** A user in the JSON shape of the app's User bean (mid is the server's id). */
    static Map<String, Object> userJson(Map<String, String> user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("mid", user.get("id"));
        json.put("mobile", user.get("mobile"));
        json.put("name", user.get("mobile"));
        json.put("rank", Integer.parseInt(user.get("rank")));
        json.put("endTime", user.get("endTime"));
        json.put("times", user.get("times"));
        json.put("invitationCode", user.get("invitationCode"));
        json.put("imgUrl", user.get("imgUrl"));
        return json;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
