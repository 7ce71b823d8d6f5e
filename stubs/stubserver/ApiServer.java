/*
 * Stand-in for the app's API server and for the trace cloud the trace client talks to: one small
 * in-memory HTTP server (JDK com.sun.net.httpserver + fastjson). Settings come from the class path
 * resource /stubserver/settings.json. Start it with `java -cp <classes>:fastjson.jar
 * stubserver.ApiServer [port]` (default 8765).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

public class ApiServer {

    private static final Logger LOG = Logger.getLogger("stubserver");
    private static final long SMS_VALID_MS = 5 * 60 * 1000L;

    /** A refusal: answered as code != 0 with a readable message. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Refusal(String msg) {
            this(1, msg);
        }
    }

    interface Route {
        Object handle(User user, JSONObject body) throws Refusal;
    }

    static class User {
        long userId;
        String phone, nickname, entityName;
        int remainNum;
        long memberExpireTime;
        boolean foreverVip;
        /** friend id -> remark ("" when none), in the order the friendships began. */
        final Map<Long, String> friends = new LinkedHashMap<>();

        boolean isVip() {
            return foreverVip || memberExpireTime > System.currentTimeMillis();
        }
    }

    static class FriendRequest {
        long requestId, fromId, toId, createTime;
        int status; // 0 open, 1 accepted, 2 refused
    }

    static class Order {
        String orderNo;
        long userId;
        JSONObject product;
        boolean paid;
    }

    private final JSONObject settings;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry ms}
    private final List<FriendRequest> requests = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, List<JSONObject>> points = new HashMap<>(); // entity -> points by locTime
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private final List<JSONObject> activations = new ArrayList<>();
    private long nextUserId = 100001, nextRequestId = 1, nextOrderSeq = 1;
    private String requestToken;
    private HttpServer server;

    private ApiServer() throws IOException {
        settings = JSON.parseObject(readAll(ApiServer.class.getResourceAsStream("/stubserver/settings.json")));
        addRoutes();
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api.server.createContext("/", api::serve);
        api.server.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        LOG.info("stubserver listening on http://127.0.0.1:" + api.getPort());
    }

    /** Test-only payment: starts or extends the buyer's membership by the order's product. */
    public synchronized void orderPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("unknown order " + orderNo);
        if (order.paid) return;
        order.paid = true;
        User user = users.get(order.userId);
        if (user == null) return;
        if (order.product.getBooleanValue("forever")) {
            user.foreverVip = true;
        } else {
            long from = Math.max(System.currentTimeMillis(), user.memberExpireTime);
            user.memberExpireTime = from + order.product.getLongValue("days") * 24 * 3600 * 1000L;
        }
    }

    public synchronized String lastSmsCode(String phone) {
        String[] sms = smsCodes.get(phone);
        return sms == null ? null : sms[0];
    }

    private void serve(HttpExchange ex) throws IOException {
        JSONObject answer = new JSONObject(true);
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            String raw = readAll(ex.getRequestBody());
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                throw new Refusal(404, "未知接口 " + path);
            }
            Object data = dispatch(path, route, raw, ex);
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", data);
        } catch (Refusal r) {
            answer.put("code", r.code);
            answer.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", 500);
            answer.put("msg", "服务器错误: " + e);
        }
        byte[] out = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Object dispatch(String path, Route route, String raw, HttpExchange ex) throws Refusal {
        JSONObject body = raw.trim().isEmpty() ? new JSONObject() : JSON.parseObject(raw);
        if (path.startsWith("/trace/")) return route.handle(null, body);
        String timestamp = ex.getRequestHeaders().getFirst("timestamp");
        if (!md5(path + raw + timestamp).equals(ex.getRequestHeaders().getFirst("sign"))) {
            throw new Refusal(401, "签名错误");
        }
        requestToken = ex.getRequestHeaders().getFirst("token");
        Long userId = requestToken == null ? null : tokens.get(requestToken);
        User user = userId == null ? null : users.get(userId);
        if (user == null && !path.contains("/public/")) throw new Refusal(401, "请先登录");
        return route.handle(user, body);
    }

    private void addRoutes() {
        routes.put("/apps/loverLocation/public/location/config", (u, b) -> settings.getJSONObject("locationConfig"));
        routes.put("/public/getAppInitialData", (u, b) -> {
            JSONObject data = new JSONObject();
            data.put("appConfig", settings.getJSONObject("appConfig"));
            return data;
        });
        routes.put("/promote/douyin/public/reportActivate", (u, b) -> {
            b.put("time", System.currentTimeMillis());
            activations.add(b);
            return null;
        });
        routes.put("/public/addUserFeedback", (u, b) -> {
            if (isBlank(b.getString("feedbackContent"))) throw new Refusal("反馈内容不能为空");
            b.put("userId", u == null ? null : u.userId);
            b.put("time", System.currentTimeMillis());
            feedbacks.add(b);
            return null;
        });

        // sign-in and account
        routes.put("/public/getSmsCode", (u, b) -> {
            String phone = b.getString("phoneNumber");
            if (isBlank(phone)) throw new Refusal("手机号不能为空");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_VALID_MS)});
            LOG.info("SMS to " + phone + ": " + code);
            return null;
        });
        routes.put("/user/public/loginBySMS", (u, b) -> {
            String phone = b.getString("phone");
            String[] sms = phone == null ? null : smsCodes.get(phone);
            if (sms == null) throw new Refusal("请先获取验证码");
            if (Long.parseLong(sms[1]) < System.currentTimeMillis()) throw new Refusal("验证码已过期");
            if (!sms[0].equals(b.getString("smsCode"))) throw new Refusal("验证码错误");
            User user = usersByPhone.get(phone);
            if (user == null) {
                user = new User();
                user.userId = nextUserId++;
                user.phone = phone;
                user.nickname = "手机用户-" + phone.substring(Math.max(0, phone.length() - 4));
                user.entityName = "user_" + user.userId;
                user.remainNum = settings.getIntValue("remainNum");
                users.put(user.userId, user);
                usersByPhone.put(phone, user);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user.userId);
            JSONObject data = new JSONObject();
            data.put("jwt", token);
            return data;
        });
        routes.put("/user/public/loginByWechat", (u, b) -> {
            throw new Refusal("微信登录暂不可用，请使用手机号登录");
        });
        routes.put("/user/getUserInfo", (u, b) -> {
            JSONObject data = new JSONObject(true);
            data.put("userId", u.userId);
            data.put("nickname", u.nickname);
            data.put("remainNum", u.remainNum);
            data.put("memberExpireTime", u.memberExpireTime);
            data.put("isVip", u.isVip());
            data.put("isForeverVip", u.foreverVip);
            return data;
        });
        routes.put("/user/logout", (u, b) -> {
            tokens.remove(requestToken);
            return null;
        });
        routes.put("/user/cancelAccount", (u, b) -> {
            users.remove(u.userId);
            usersByPhone.remove(u.phone);
            smsCodes.remove(u.phone);
            tokens.values().removeIf(id -> id == u.userId);
            for (Long friendId : u.friends.keySet()) users.get(friendId).friends.remove(u.userId);
            requests.removeIf(r -> r.fromId == u.userId || r.toId == u.userId);
            return null;
        });

        // entities and friends
        routes.put("/apps/loverLocation/location/entity/register", (u, b) -> u.entityName);
        routes.put("/apps/loverLocation/friend/location/entity", (u, b) -> friendOf(u, b.getLongValue("id")).entityName);
        routes.put("/apps/loverLocation/addFriendByPhone", (u, b) -> {
            User other = usersByPhone.get(b.getString("phone"));
            if (other == null) throw new Refusal("该手机号还未注册");
            if (other == u) throw new Refusal("不能添加自己为好友");
            if (u.friends.containsKey(other.userId)) throw new Refusal("你们已经是好友了");
            for (FriendRequest r : requests) {
                if (r.status == 0 && (r.fromId == u.userId && r.toId == other.userId || r.fromId == other.userId && r.toId == u.userId)) {
                    throw new Refusal("已有待处理的好友请求");
                }
            }
            FriendRequest r = new FriendRequest();
            r.requestId = nextRequestId++;
            r.fromId = u.userId;
            r.toId = other.userId;
            r.createTime = System.currentTimeMillis();
            requests.add(r);
            return null;
        });
        routes.put("/apps/loverLocation/friend/request/list", (u, b) -> {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<JSONObject> list = new ArrayList<>();
            for (int i = requests.size() - 1; i >= 0; i--) {
                FriendRequest r = requests.get(i);
                if (r.fromId != u.userId && r.toId != u.userId) continue;
                JSONObject item = new JSONObject(true);
                item.put("requestId", r.requestId);
                item.put("username", users.get(r.fromId == u.userId ? r.toId : r.fromId).nickname);
                item.put("createTime", fmt.format(new Date(r.createTime)));
                item.put("status", r.status);
                item.put("isInitiator", r.fromId == u.userId);
                list.add(item);
            }
            return page(list, b);
        });
        routes.put("/apps/loverLocation/friend/request/deal", (u, b) -> {
            FriendRequest req = null;
            for (FriendRequest r : requests) {
                if (String.valueOf(r.requestId).equals(b.getString("requestId"))) req = r;
            }
            if (req == null) throw new Refusal("好友请求不存在");
            if (req.toId != u.userId) throw new Refusal("只有被请求方可以处理");
            if (req.status != 0) throw new Refusal("该请求已处理");
            req.status = b.getBooleanValue("isAccept") ? 1 : 2;
            if (req.status == 1) {
                u.friends.put(req.fromId, "");
                users.get(req.fromId).friends.put(u.userId, "");
            }
            return null;
        });
        routes.put("/apps/loverLocation/friend/list", (u, b) -> {
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<Long, String> e : u.friends.entrySet()) {
                User friend = users.get(e.getKey());
                JSONObject item = new JSONObject(true);
                item.put("friendId", friend.userId);
                item.put("username", e.getValue().isEmpty() ? friend.nickname : e.getValue());
                item.put("locationEntity", friend.entityName);
                item.put("isVip", friend.isVip());
                list.add(item);
            }
            return page(list, b);
        });
        routes.put("/apps/loverLocation/friend/delete", (u, b) -> {
            User friend = friendOf(u, b.getLongValue("friendId"));
            u.friends.remove(friend.userId);
            friend.friends.remove(u.userId);
            return null;
        });
        routes.put("/apps/loverLocation/add/friend/remark", (u, b) -> {
            User friend = friendOf(u, b.getLongValue("friendId"));
            String remark = b.getString("remark");
            u.friends.put(friend.userId, remark == null ? "" : remark.trim());
            return null;
        });
        routes.put("/apps/loverLocation/location/point/add", (u, b) -> {
            if (!u.entityName.equals(b.getString("entityName"))) throw new Refusal("只能上传自己的位置");
            addPoint(u.entityName, b);
            return null;
        });

        // products and orders
        routes.put("/public/getAppProductListV3", (u, b) -> settings.getJSONArray("products"));
        routes.put("/order/createPreOrder", (u, b) -> {
            JSONObject product = null;
            for (int i = 0; i < settings.getJSONArray("products").size(); i++) {
                JSONObject p = settings.getJSONArray("products").getJSONObject(i);
                if (p.getString("productId").equals(b.getString("productId"))) product = p;
            }
            if (product == null) throw new Refusal("商品不存在");
            Order order = new Order();
            order.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", nextOrderSeq++);
            order.userId = u.userId;
            order.product = product;
            orders.put(order.orderNo, order);
            JSONObject data = new JSONObject();
            data.put("orderNo", order.orderNo);
            return data;
        });
        routes.put("/order/wechat/payOrder", (u, b) -> {
            unpaidOrder(u, b.getString("orderNo"));
            JSONObject data = new JSONObject(true);
            data.put("appId", settings.getString("wechatAppId"));
            data.put("partnerId", settings.getString("wechatPartnerId"));
            // A real prepay id is issued by WeChat Pay's own order API; this stub makes up a
            // random one that WeChat Pay has never seen.
            data.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            data.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("packageValue", "Sign=WXPay");
            // WeChat Pay signs these fields, sorted by name as here, with the merchant key
            // appended before the upper-case MD5. This stub hashes them without any key, so the
            // sign has the real form but is not a real signature.
            data.put("sign", md5("appid=" + data.getString("appId") + "&noncestr=" + data.getString("nonceStr")
                    + "&package=Sign=WXPay&partnerid=" + data.getString("partnerId") + "&prepayid="
                    + data.getString("prepayId") + "&timestamp=" + data.getString("timeStamp")).toUpperCase());
            return data;
        });
        routes.put("/order/alipay/payOrder", (u, b) -> {
            Order order = unpaidOrder(u, b.getString("orderNo"));
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", order.orderNo);
            biz.put("total_amount", String.format("%.2f", order.product.getLongValue("payPrice") / 100.0));
            biz.put("subject", order.product.getString("productName"));
            String params = "app_id=" + settings.getString("alipayAppId") + "&biz_content=" + urlEncode(biz.toJSONString())
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + urlEncode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
            JSONObject data = new JSONObject();
            // Alipay's app-payment order string carries a sign_type and an RSA signature made with
            // the app's private key. This stub appends only an MD5 of its own parameters and sends
            // no sign_type.
            data.put("body", params + "&sign=" + md5(params));
            return data;
        });

        // trace cloud
        routes.put("/trace/upload", (u, b) -> {
            String entity = b.getString("entityName");
            if (isBlank(entity)) throw new Refusal("entityName 不能为空");
            JSONArray list = b.getJSONArray("points");
            if (list == null) list = new JSONArray();
            for (int i = 0; i < list.size(); i++) addPoint(entity, list.getJSONObject(i));
            JSONObject data = new JSONObject();
            data.put("count", list.size());
            return data;
        });
        routes.put("/trace/history", (u, b) -> {
            List<JSONObject> list = pointsIn(b);
            if ("desc".equals(b.getString("sortType"))) Collections.reverse(list);
            int size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 100;
            int from = Math.min(list.size(), (Math.max(1, b.getIntValue("pageIndex")) - 1) * size);
            List<JSONObject> onPage = list.subList(from, Math.min(list.size(), from + size));
            JSONObject data = new JSONObject(true);
            data.put("total", list.size());
            data.put("size", onPage.size());
            data.put("points", onPage);
            return data;
        });
        routes.put("/trace/staypoint", (u, b) -> {
            List<JSONObject> list = pointsIn(b);
            JSONArray stays = new JSONArray();
            int i = 0;
            while (i < list.size()) {
                JSONObject first = list.get(i);
                int j = i;
                while (j + 1 < list.size() && distance(first, list.get(j + 1)) <= b.getDoubleValue("stayRadius")) j++;
                long duration = list.get(j).getLongValue("locTime") - first.getLongValue("locTime");
                if (j > i && duration >= b.getLongValue("stayTime")) {
                    JSONObject stay = new JSONObject(true);
                    stay.put("startTime", first.getLongValue("locTime"));
                    stay.put("endTime", list.get(j).getLongValue("locTime"));
                    stay.put("duration", duration);
                    stay.put("latitude", first.getDoubleValue("latitude"));
                    stay.put("longitude", first.getDoubleValue("longitude"));
                    stays.add(stay);
                    i = j + 1;
                } else {
                    i++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("stayPoints", stays);
            return data;
        });
    }

    private User friendOf(User u, long friendId) throws Refusal {
        if (!u.friends.containsKey(friendId)) throw new Refusal("对方不是你的好友");
        return users.get(friendId);
    }

    private Order unpaidOrder(User u, String orderNo) throws Refusal {
        Order order = orderNo == null ? null : orders.get(orderNo);
        if (order == null || order.userId != u.userId) throw new Refusal("订单不存在");
        if (order.paid) throw new Refusal("订单已支付");
        return order;
    }

    private void addPoint(String entity, JSONObject in) {
        JSONObject p = new JSONObject(true);
        p.put("latitude", in.getDoubleValue("latitude"));
        p.put("longitude", in.getDoubleValue("longitude"));
        p.put("locTime", in.getLongValue("locTime"));
        p.put("radius", in.getDoubleValue("radius"));
        p.put("direction", in.getDoubleValue("direction"));
        p.put("speed", in.getDoubleValue("speed"));
        List<JSONObject> list = points.computeIfAbsent(entity, k -> new ArrayList<>());
        list.add(p);
        list.sort((x, y) -> Long.compare(x.getLongValue("locTime"), y.getLongValue("locTime")));
    }

    /** The entity's points with startTime <= locTime <= endTime, ascending. */
    private List<JSONObject> pointsIn(JSONObject b) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : points.getOrDefault(b.getString("entityName"), new ArrayList<>())) {
            long t = p.getLongValue("locTime");
            if (t >= b.getLongValue("startTime") && t <= b.getLongValue("endTime")) list.add(p);
        }
        return list;
    }

    /** Great-circle distance in metres. */
    private static double distance(JSONObject a, JSONObject b) {
        double lat1 = Math.toRadians(a.getDoubleValue("latitude")), lat2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JSONArray page(List<JSONObject> list, JSONObject b) {
        int size = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 20;
        int from = Math.min(list.size(), (Math.max(1, b.getIntValue("pageNum")) - 1) * size);
        return new JSONArray(new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + size))));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
