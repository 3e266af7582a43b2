// Stand-in for the app's server (portal.example, study.example, app.example, ads.example), used by
// the tests and the start command: a small HTTP server on 127.0.0.1 that the app reaches through
// the JVM's proxy properties. Every answer is computed from the request and BackendStore, which is
// seeded from stubs/backend/data.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import stub.backend.BackendStore.Ad;
import stub.backend.BackendStore.ExamType;
import stub.backend.BackendStore.ExamTypeGroup;
import stub.backend.BackendStore.QrLogin;
import stub.backend.BackendStore.Session;
import stub.backend.BackendStore.SmsCode;
import stub.backend.BackendStore.Ticket;
import stub.backend.BackendStore.User;

public class BackendStandIn {

    /** Key and cipher of the app's utils/AESUtil, to read the passwords it sends. */
    private static final String PASSWORD_KEY = "AES_KEY_16_BYTES";
    private static final String PASSWORD_CIPHER = "AES/ECB/PKCS5Padding";

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendStore store;
    private final Gson gson = new Gson();
    private final Map<String, byte[]> pngCache = new HashMap<>();
    /** The other areas of the server (home, courses, shop...), each in its own class and seed file. */
    private final List<Area> areas = new ArrayList<>();

    /** An area of the server: answers the paths it knows and null for the others. */
    interface Area {
        JsonObject route(Call call);

        /** The name (with its extension) of the stored file this path downloads, or null; served as file(name) is. */
        default String download(Call call) {
            return null;
        }
    }

    private BackendStandIn(HttpServer server, ExecutorService executor, BackendStore store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
    }

    /**
     * Binds 127.0.0.1 (port from the system property backend.port, else a free one), loads
     * data.json (system property backend.data, else stubs/backend/data.json) into a fresh store and
     * routes the JVM's HTTP traffic here through the proxy properties.
     */
    public static BackendStandIn start() {
        String data = System.getProperty("backend.data", "stubs/backend/data.json");
        BackendStore store = BackendStore.load(new File(data));
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("backend.port", 0)), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            BackendStandIn standIn = new BackendStandIn(server, executor, store);
            File dir = new File(data).getParentFile();
            standIn.areas.add(new HomeArea(store, seed(dir, "home.json", HomeArea.Seed.class)));
            ShopArea shop = new ShopArea(store, seed(dir, "shop.json", ShopArea.Seed.class));
            standIn.areas.add(new SchoolArea(store, seed(dir, "school.json", SchoolArea.Seed.class), shop));
            LiveArea live = new LiveArea(store, seed(dir, "live.json", LiveArea.Seed.class));
            standIn.areas.add(new CourseArea(store, seed(dir, "course.json", CourseArea.Seed.class), live));
            standIn.areas.add(new PaperArea(store, seed(dir, "paper.json", PaperArea.Seed.class)));
            standIn.areas.add(new PointArea(store, seed(dir, "point.json", PointArea.Seed.class)));
            standIn.areas.add(shop);
            standIn.areas.add(live);
            standIn.areas.add(new BookArea(store, seed(dir, "book.json", BookArea.Seed.class)));
            standIn.areas.add(new CardArea(store, seed(dir, "card.json", CardArea.Seed.class), standIn.area(SchoolArea.class)));
            standIn.areas.add(new ClassArea(store, seed(dir, "class.json", ClassArea.Seed.class)));
            standIn.areas.add(new ProtocolArea(store, seed(dir, "protocol.json", ProtocolArea.Seed.class), shop.districts));
            server.createContext("/", standIn::handle);
            server.setExecutor(executor);
            server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(standIn.port()));
            System.clearProperty("http.nonProxyHosts");
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The area of the given class, for tests that read or change its state. */
    public <T> T area(Class<T> type) {
        for (Area area : areas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    /** Reads an area's seed file (beside data.json) into the given type. */
    static <T> T seed(File dir, String name, Class<T> type) {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public BackendStore store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One request as the handlers see it. */
    static final class Call {
        String method;
        String host;
        /** Path without leading slashes, e.g. "teach/auth/login". */
        String path;
        /** Query and form parameters together. */
        final Map<String, String> params = new LinkedHashMap<>();
        String token;

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = read(exchange);
            byte[] body;
            String type;
            int code = 200;
            JsonObject json;
            String download = null;
            synchronized (store) {
                json = route(call);
                for (int i = 0; json == null && download == null && i < areas.size(); i++) {
                    download = areas.get(i).download(call);
                }
            }
            if (json != null) {
                body = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            } else if (isImage(call.path)) {
                body = png(call.path);
                type = "image/png";
            } else if (download != null || isFile(call.path)) {
                body = file(download != null ? download : call.path);
                type = "application/octet-stream";
            } else {
                System.err.println("[backend] no handler: " + call.method + " " + exchange.getRequestURI());
                code = 404;
                body = gson.toJson(fail("接口不存在")).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = gson.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        URI uri = exchange.getRequestURI();
        call.method = exchange.getRequestMethod();
        String host = uri.getHost();
        if (host == null) {
            host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null && host.indexOf(':') >= 0) {
                host = host.substring(0, host.indexOf(':'));
            }
        }
        call.host = host;
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        call.path = path;
        parseForm(uri.getRawQuery(), call.params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.contains("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), call.params);
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        call.token = BackendStore.isEmpty(token) ? call.params.get("token") : token;
        return call;
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (BackendStore.isEmpty(raw)) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ routing

    /** The JSON answer, or null when no endpoint has this path. */
    private JsonObject route(Call call) {
        switch (call.path) {
            case "teach/priv/member/refresh/app":
                return refreshToken(call);
            case "books/zzfw_mobile.zaction":
                return ad(call);
            case "teach/auth/login":
                return login(call);
            case "teach/priv/logininfo":
                return loginInfo(call);
            case "teach/sms/login/code":
                return smsLoginCode(call);
            case "teach/sms/login":
                return smsLogin(call);
            case "teach/sms/login/verify":
                return smsLoginVerify(call);
            case "teach/sociallogin/login":
                return socialLogin(call);
            case "teach/sociallogin/sendsms":
                return socialSendSms(call);
            case "teach/sociallogin/regist":
                return socialRegist(call);
            case "teach/sociallogin/verify":
                return socialVerify(call);
            case "teach/memberMobile/sendVerifyCode/enforce":
                return msgCode(call);
            case "teach/memberMobile/bindMobile/enforce":
                return bindMobile(call);
            case "teach/member/register":
                return register(call);
            case "teach/priv/member/refresh/accesstoken":
                return refreshAccessToken(call);
            case "teach/member/qrcodelogin/scan":
                return qrScan(call);
            case "teach/member/qrcodelogin/authorize":
                return qrAuthorize(call);
            case "teach/member/qrcodelogin/cancel":
                return qrCancel(call);
            case "teach/member/examtype/new":
                return examTypeGroups(call);
            case "teach/member/examtype":
                return examTypeList(call);
            default:
                break;
        }
        if (call.path.startsWith("teach/priv/member/examtype/")) {
            return examTypeUpdate(call, call.path.substring("teach/priv/member/examtype/".length()));
        }
        if (call.path.startsWith("teach/priv/member/jpush/")) {
            return jpushRegist(call, call.path.substring("teach/priv/member/jpush/".length()));
        }
        for (Area area : areas) {
            JsonObject answer = area.route(call);
            if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ token refresh

    /** GET teach/priv/member/refresh/app: a new app token for a known one. */
    private JsonObject refreshToken(Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        String token = store.newToken();
        store.tokens.put(token, user.userName);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok("刷新成功", data);
    }

    // ------------------------------------------------------------------ splash ad

    /** books/zzfw_mobile.zaction?command=GetAd&json=(encrypted device info): the current ad. */
    private JsonObject ad(Call call) {
        if (!"GetAd".equals(call.param("command"))) {
            return fail("未知的请求命令");
        }
        Ad ad = store.ad;
        JsonObject data = new JsonObject();
        data.addProperty("adId", ad == null ? 0 : ad.adId);
        data.addProperty("adName", ad == null || ad.adName == null ? "" : ad.adName);
        data.addProperty("adPid", ad == null || ad.adPid == null ? "" : ad.adPid);
        data.addProperty("imgAdLinkUrl", ad == null || ad.imgAdLinkUrl == null ? "" : ad.imgAdLinkUrl);
        data.addProperty("imgPath", ad == null || ad.imgPath == null ? "" : ad.imgPath);
        return ok("", data);
    }

    // ------------------------------------------------------------------ password login

    /** POST teach/auth/login: username (name or mobile), password (AESUtil-encrypted). */
    private JsonObject login(Call call) {
        String userName = call.param("username");
        if (userName.isEmpty()) {
            return fail("用户名不能为空");
        }
        User user = store.findByLogin(userName);
        String password = decryptPassword(call.param("password"));
        if (user == null || password == null || !password.equals(user.password)) {
            return fail("用户名或密码错误");
        }
        Session session = store.issueSession(user);
        JsonObject answer = ok("登录成功", null);
        answer.addProperty("token", session.token);
        answer.add("ssoToken", ssoToken(session));
        return answer;
    }

    /** GET teach/priv/logininfo: the signed-in user. */
    private JsonObject loginInfo(Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        return ok("", userInfo(user));
    }

    // ------------------------------------------------------------------ SMS login

    /** GET teach/sms/login/code: mobile, authCode (captcha result). Sends a code; answers salt and md5. */
    private JsonObject smsLoginCode(Call call) {
        String mobile = call.param("mobile");
        JsonObject error = checkCodeRequest(mobile, call.param("authCode"));
        if (error != null) {
            return error;
        }
        SmsCode sms = store.issueSmsCode(mobile);
        JsonObject data = new JsonObject();
        data.addProperty("salt", sms.salt);
        data.addProperty("md5", sms.md5);
        return ok("验证码已发送", data);
    }

    /**
     * POST teach/sms/login: mobile, salt, md5, code. A new mobile gets a new account (newCoupon
     * "Y"); a user marked verifyOnSmsLogin must then give the password (needVerify "Y").
     */
    private JsonObject smsLogin(Call call) {
        String mobile = call.param("mobile");
        if (!store.useSmsCode(mobile, call.param("code"), call.param("salt"))) {
            return fail("验证码错误或已失效");
        }
        User user = store.findByMobile(mobile);
        boolean created = user == null;
        if (created) {
            user = store.addUser(mobile, null, mobile);
        }
        JsonObject data;
        if (user.verifyOnSmsLogin) {
            Ticket ticket = new Ticket();
            ticket.mobile = mobile;
            String safeTicket = store.newTicket(ticket);
            data = new JsonObject();
            data.addProperty("token", "");
            JsonObject sso = new JsonObject();
            sso.addProperty("token", safeTicket);
            sso.addProperty("tokenType", "ticket");
            sso.addProperty("expire", 300);
            sso.addProperty("refreshToken", "");
            data.add("ssoToken", sso);
            data.addProperty("needVerify", "Y");
            data.addProperty("safeTicket", safeTicket);
        } else {
            data = sessionData(store.issueSession(user));
            data.addProperty("needVerify", "N");
        }
        data.addProperty("mobile", mobile);
        data.addProperty("newCoupon", created ? "Y" : "N");
        return ok("登录成功", data);
    }

    /** POST teach/sms/login/verify: password (plain), safeTicket, mobile, choice. */
    private JsonObject smsLoginVerify(Call call) {
        Ticket ticket = store.tickets.get(call.param("safeTicket"));
        String mobile = ticket != null && ticket.mobile != null ? ticket.mobile : call.param("mobile");
        User user = store.findByMobile(mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!call.param("password").equals(user.password)) {
            return fail("密码错误");
        }
        store.tickets.remove(call.param("safeTicket"));
        JsonObject data = sessionData(store.issueSession(user));
        data.addProperty("needVerify", "N");
        data.addProperty("newCoupon", "N");
        data.addProperty("mobile", mobile);
        return ok("验证成功", data);
    }

    // ------------------------------------------------------------------ social login

    /**
     * POST teach/sociallogin/login: platCode, platUID, publicPlatUID, and when sent type
     * (Report, the default; BindExistUser with LoginID/Password; AutoCreate).
     */
    private JsonObject socialLogin(Call call) {
        String platCode = call.param("platCode");
        String platUID = call.param("platUID");
        if (platCode.isEmpty() || platUID.isEmpty()) {
            return fail("第三方授权信息缺失");
        }
        String type = call.param("type").isEmpty() ? "Report" : call.param("type");
        User user;
        if ("BindExistUser".equals(type)) {
            user = store.findByLogin(call.param("LoginID"));
            if (user == null || !call.param("Password").equals(user.password)) {
                return fail("用户名或密码错误");
            }
            user.social.add(platCode + ":" + platUID);
        } else if ("AutoCreate".equals(type)) {
            user = store.findBySocial(platCode, platUID);
            if (user == null) {
                user = store.addUser(platCode + "_" + store.newToken().substring(0, 8), null, null);
                user.social.add(platCode + ":" + platUID);
            }
        } else {
            user = store.findBySocial(platCode, platUID);
            if (user == null) {
                Ticket ticket = new Ticket();
                ticket.platCode = platCode;
                ticket.platUID = platUID;
                ticket.publicPlatUID = call.param("publicPlatUID");
                JsonObject data = new JsonObject();
                data.addProperty("needRegist", "Y");
                data.addProperty("safeTicket", store.newTicket(ticket));
                return ok("请绑定手机号", data);
            }
        }
        Session session = store.issueSession(user);
        JsonObject data = new JsonObject();
        data.addProperty("needRegist", "N");
        data.addProperty("token", session.token);
        data.add("ssoToken", ssoToken(session));
        data.addProperty("userName", user.userName);
        data.addProperty("RealName", user.realName);
        data.addProperty("Email", user.email);
        data.addProperty("Mobile", user.mobile);
        data.addProperty("Status", "Y");
        ExamType examType = store.findExamType(user.examType);
        if (examType != null) {
            data.addProperty("ExamType", examType.alias);
            data.addProperty("ExamTypeName", examType.name);
        }
        return ok("登录成功", data);
    }

    /** POST teach/sociallogin/sendsms: mobile, safeTicket (from the social login), authCode. */
    private JsonObject socialSendSms(Call call) {
        if (!store.tickets.containsKey(call.param("safeTicket"))) {
            return fail("授权已失效，请重新登录");
        }
        String mobile = call.param("mobile");
        JsonObject error = checkCodeRequest(mobile, call.param("authCode"));
        if (error != null) {
            return error;
        }
        return ok("验证码已发送", msgCodeData(store.issueSmsCode(mobile)));
    }

    /**
     * POST teach/sociallogin/regist: mobile, smsCode, safeTicket, md5, salt. A new mobile gets a
     * new account bound to the social account; a known one must give its password (needVerify "Y",
     * socialTicket).
     */
    private JsonObject socialRegist(Call call) {
        String safeTicket = call.param("safeTicket");
        Ticket ticket = store.tickets.get(safeTicket);
        if (ticket == null) {
            return fail("授权已失效，请重新登录");
        }
        String mobile = call.param("mobile");
        if (!store.useSmsCode(mobile, call.param("smsCode"), call.param("salt"))) {
            return fail("验证码错误或已失效");
        }
        JsonObject data;
        User user = store.findByMobile(mobile);
        if (user != null) {
            Ticket social = new Ticket();
            social.platCode = ticket.platCode;
            social.platUID = ticket.platUID;
            social.publicPlatUID = ticket.publicPlatUID;
            social.mobile = mobile;
            data = new JsonObject();
            data.addProperty("needVerify", "Y");
            data.addProperty("safeTicket", safeTicket);
            data.addProperty("socialTicket", store.newTicket(social));
            data.addProperty("newCoupon", "N");
            data.addProperty("message", "该手机号已注册，请输入密码完成绑定");
        } else {
            user = store.addUser(mobile, null, mobile);
            user.social.add(ticket.platCode + ":" + ticket.platUID);
            store.tickets.remove(safeTicket);
            data = sessionData(store.issueSession(user));
            data.addProperty("needVerify", "N");
            data.addProperty("newCoupon", "Y");
            data.addProperty("userName", user.userName);
        }
        data.addProperty("mobile", mobile);
        return ok("", data);
    }

    /** POST teach/sociallogin/verify: safeTicket, socialTicket, type, password (plain), mobile. */
    private JsonObject socialVerify(Call call) {
        Ticket ticket = store.tickets.get(call.param("socialTicket"));
        if (ticket == null) {
            ticket = store.tickets.get(call.param("safeTicket"));
        }
        if (ticket == null || ticket.platCode == null) {
            return fail("授权已失效，请重新登录");
        }
        String mobile = ticket.mobile != null ? ticket.mobile : call.param("mobile");
        User user = store.findByMobile(mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!call.param("password").equals(user.password)) {
            return fail("密码错误");
        }
        user.social.add(ticket.platCode + ":" + ticket.platUID);
        store.tickets.remove(call.param("socialTicket"));
        store.tickets.remove(call.param("safeTicket"));
        JsonObject data = sessionData(store.issueSession(user));
        data.addProperty("needVerify", "N");
        data.addProperty("newCoupon", "N");
        data.addProperty("mobile", mobile);
        data.addProperty("userName", user.userName);
        return ok("绑定成功", data);
    }

    // ------------------------------------------------------------------ bind mobile, register

    /** POST teach/memberMobile/sendVerifyCode/enforce: mobileNum, authCode. Answers verifySalt, verifyMD5. */
    private JsonObject msgCode(Call call) {
        String mobile = call.param("mobileNum");
        JsonObject error = checkCodeRequest(mobile, call.param("authCode"));
        if (error != null) {
            return error;
        }
        return ok("验证码已发送", msgCodeData(store.issueSmsCode(mobile)));
    }

    /**
     * POST teach/memberMobile/bindMobile/enforce (token): mobileNum, verifyCode, verifySalt,
     * verifyMD5, enforce. A mobile bound to another account moves only with enforce "Y".
     */
    private JsonObject bindMobile(Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        String mobile = call.param("mobileNum");
        User owner = store.findByMobile(mobile);
        if (owner != null && owner != user && !"Y".equals(call.param("enforce"))) {
            return fail("该手机号已绑定其他账号");
        }
        if (!store.useSmsCode(mobile, call.param("verifyCode"), call.param("verifySalt"))) {
            return fail("验证码错误或已失效");
        }
        if (owner != null && owner != user) {
            owner.mobile = null;
        }
        user.mobile = mobile;
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return ok("绑定成功", data);
    }

    /** POST teach/member/register: mobile, password (AESUtil-encrypted), code. */
    private JsonObject register(Call call) {
        String mobile = call.param("mobile");
        if (!isMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (store.findByLogin(mobile) != null) {
            return fail("该手机号已注册");
        }
        String password = decryptPassword(call.param("password"));
        if (password == null || password.length() < 6 || password.length() > 16) {
            return fail("密码长度必须为6-16位");
        }
        if (!store.useSmsCode(mobile, call.param("code"), null)) {
            return fail("短信验证码错误");
        }
        store.addUser(mobile, password, mobile);
        return ok("注册成功", null);
    }

    // ------------------------------------------------------------------ PC login by QR

    /** POST teach/priv/member/refresh/accesstoken (token): refreshToken. A new SSO token pair. */
    private JsonObject refreshAccessToken(Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        String refresh = call.param("refreshToken");
        if (!user.userName.equals(store.refreshTokens.get(refresh))) {
            return fail("登录已过期，请重新登录");
        }
        store.refreshTokens.remove(refresh);
        Session session = new Session();
        session.ssoToken = store.newToken();
        session.refreshToken = store.newToken();
        session.expire = BackendStore.TOKEN_EXPIRE;
        store.ssoTokens.put(session.ssoToken, user.userName);
        store.refreshTokens.put(session.refreshToken, user.userName);
        return ok("", ssoToken(session));
    }

    /** POST teach/member/qrcodelogin/scan (token): accessToken, qrcode. A waiting code becomes scanned. */
    private JsonObject qrScan(Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        QrLogin qr = store.qrCodes.get(call.param("qrcode"));
        JsonObject error = checkQr(user, call, qr);
        if (error != null) {
            return error;
        }
        if (qr.status == QrLogin.WAITING) {
            qr.status = QrLogin.SCANNED;
            qr.userName = user.userName;
        } else if (qr.status == QrLogin.SCANNED && !user.userName.equals(qr.userName)) {
            return fail("二维码已被其他账号扫描");
        }
        return ok("", qrData(call.param("qrcode"), qr));
    }

    /** POST teach/member/qrcodelogin/authorize (token): accessToken, qrcode. The scanned code is authorized. */
    private JsonObject qrAuthorize(Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        QrLogin qr = store.qrCodes.get(call.param("qrcode"));
        JsonObject error = checkQr(user, call, qr);
        if (error != null) {
            return error;
        }
        if (qr.status != QrLogin.SCANNED || !user.userName.equals(qr.userName)) {
            return fail("二维码已失效");
        }
        qr.status = QrLogin.AUTHORIZED;
        return ok("授权成功", qrData(call.param("qrcode"), qr));
    }

    /** POST teach/member/qrcodelogin/cancel (token): accessToken, qrcode. */
    private JsonObject qrCancel(Call call) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        QrLogin qr = store.qrCodes.get(call.param("qrcode"));
        JsonObject error = checkQr(user, call, qr);
        if (error != null) {
            return error;
        }
        if (qr.status == QrLogin.WAITING || qr.status == QrLogin.SCANNED) {
            qr.status = QrLogin.CANCELLED;
        }
        return ok("已取消", qrData(call.param("qrcode"), qr));
    }

    private JsonObject checkQr(User user, Call call, QrLogin qr) {
        if (!user.userName.equals(store.ssoTokens.get(call.param("accessToken")))) {
            return fail("授权已过期，请重新登录");
        }
        if (qr == null) {
            return fail("二维码不存在");
        }
        return null;
    }

    private static JsonObject qrData(String code, QrLogin qr) {
        JsonObject data = new JsonObject();
        data.addProperty("qrcode", code);
        data.addProperty("codeStatus", qr.status);
        data.addProperty("expire", qr.expire);
        return data;
    }

    // ------------------------------------------------------------------ push registration

    /** POST teach/priv/member/jpush/{JPushRegistID} (token): platfrom, status ("Y"/"N"). */
    private JsonObject jpushRegist(Call call, String registId) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        if (registId.isEmpty()) {
            return fail("推送注册ID不能为空");
        }
        user.jpushId = registId;
        user.jpushStatus = call.param("status");
        return ok("", null);
    }

    // ------------------------------------------------------------------ exam types

    /** GET teach/member/examtype/new: the exam types in groups. */
    private JsonObject examTypeGroups(Call call) {
        JsonArray list = new JsonArray();
        for (ExamTypeGroup group : store.examTypes) {
            JsonObject item = new JsonObject();
            item.addProperty("typeName", group.typeName);
            JsonArray child = new JsonArray();
            for (ExamType type : group.child) {
                child.add(examTypeJson(type));
            }
            item.add("child", child);
            list.add(item);
        }
        return ok("", list);
    }

    /** GET teach/member/examtype: all exam types in one list. */
    private JsonObject examTypeList(Call call) {
        JsonArray list = new JsonArray();
        for (ExamTypeGroup group : store.examTypes) {
            for (ExamType type : group.child) {
                list.add(examTypeJson(type));
            }
        }
        return ok("", list);
    }

    /** POST teach/priv/member/examtype/{type} (token): the user's exam type becomes the one with this alias. */
    private JsonObject examTypeUpdate(Call call, String alias) {
        User user = store.userForToken(call.token);
        if (user == null) {
            return loginout();
        }
        ExamType type = store.findExamType(alias);
        if (type == null) {
            return fail("考试类型不存在");
        }
        user.examType = type.alias;
        JsonObject data = examTypeJson(type);
        data.addProperty("examType", type.alias);
        data.addProperty("examTypeName", type.name);
        return ok("切换成功", data);
    }

    private JsonObject examTypeJson(ExamType type) {
        return gson.toJsonTree(type).getAsJsonObject();
    }

    // ------------------------------------------------------------------ shapes

    /** What the app's UserInfo reads. */
    private JsonObject userInfo(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("userName", user.userName);
        data.addProperty("realName", user.realName);
        data.addProperty("mobile", user.mobile);
        data.addProperty("hasMobile", BackendStore.isEmpty(user.mobile) ? "N" : "Y");
        data.addProperty("email", user.email);
        ExamType type = store.findExamType(user.examType);
        if (type != null) {
            data.addProperty("examType", type.alias);
            data.addProperty("examTypeName", type.name);
            data.addProperty("newsLink", type.newsLink);
            data.addProperty("courseCatalogID", type.courseCatalogID);
            data.addProperty("questionCatalogID", type.questionCatalogID);
            data.addProperty("pointCatalogID", type.pointCatalogID);
        }
        data.addProperty("isOrgUser", user.isOrgUser);
        data.addProperty("branchInnerCode", user.branchInnerCode);
        data.addProperty("signPrivacy", user.signPrivacy);
        data.addProperty("customerServiceTel", store.customerServiceTel);
        data.addProperty("QQ", store.customerServiceQQ);
        return data;
    }

    private static JsonObject ssoToken(Session session) {
        JsonObject sso = new JsonObject();
        sso.addProperty("token", session.ssoToken);
        sso.addProperty("tokenType", "bearer");
        sso.addProperty("expire", session.expire);
        sso.addProperty("refreshToken", session.refreshToken);
        return sso;
    }

    private static JsonObject sessionData(Session session) {
        JsonObject data = new JsonObject();
        data.addProperty("token", session.token);
        data.add("ssoToken", ssoToken(session));
        return data;
    }

    private static JsonObject msgCodeData(SmsCode sms) {
        JsonObject data = new JsonObject();
        data.addProperty("verifySalt", sms.salt);
        data.addProperty("verifyMD5", sms.md5);
        return data;
    }

    private static JsonObject checkCodeRequest(String mobile, String authCode) {
        if (!isMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (authCode.isEmpty()) {
            return fail("请先完成安全验证");
        }
        return null;
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * The page pageIndex (from 0) of pageSize items that a list endpoint answers with; a size that
     * is not a number is defaultSize.
     */
    static <T> List<T> page(List<T> all, String pageIndex, String pageSize, int defaultSize) {
        int index = Math.max(0, number(pageIndex, 0));
        int size = Math.max(0, number(pageSize, defaultSize));
        int from = (int) Math.min(all.size(), (long) index * size);
        return all.subList(from, (int) Math.min(all.size(), (long) from + size));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ERROR");
        answer.addProperty("message", message);
        return answer;
    }

    static JsonObject loginout() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "loginout");
        answer.addProperty("message", "登录已过期，请重新登录");
        return answer;
    }

    /** The plain password, or null when the text is not one the app's AESUtil made. */
    static String decryptPassword(String encrypted) {
        if (BackendStore.isEmpty(encrypted)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(Arrays.copyOf(PASSWORD_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            byte[] bytes = Base64.getMimeDecoder().decode(encrypted.replace(' ', '+'));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ images

    private boolean isImage(String path) {
        synchronized (store) {
            Ad ad = store.ad;
            if (ad != null && ad.imgPath != null && !ad.imgPath.isEmpty() && path.equals(strip(ad.imgPath))) {
                return true;
            }
            for (String image : store.images) {
                if (path.equals(strip(image))) {
                    return true;
                }
            }
            return false;
        }
    }

    // ------------------------------------------------------------------ downloadable files

    private static final List<String> FILE_TYPES = Arrays.asList(
            "zip", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "mp3", "mp4");

    /** A document, media file or archive that the seed data links to, by its extension. */
    private static boolean isFile(String path) {
        int dot = path.lastIndexOf('.');
        return dot > 0 && FILE_TYPES.contains(path.substring(dot + 1).toLowerCase());
    }

    /** The file's bytes: a zip holds one text entry named after it; other files are a line naming their path. */
    private static byte[] file(String path) throws IOException {
        byte[] text = ("file " + path + "\n").getBytes(StandardCharsets.UTF_8);
        if (!path.toLowerCase().endsWith(".zip")) {
            return text;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name.substring(0, name.length() - 4) + ".txt"));
            zip.write(text);
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    /** A 360x640 picture: a colour taken from the path with a light band across the middle. */
    private synchronized byte[] png(String path) throws IOException {
        byte[] cached = pngCache.get(path);
        if (cached != null) {
            return cached;
        }
        int width = 360;
        int height = 640;
        int hash = path.hashCode();
        int color = 0xff000000 | (0x40 + (hash & 0x7f)) << 16 | (0x60 + ((hash >> 8) & 0x7f)) << 8 | (0x80 + ((hash >> 16) & 0x7f));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            boolean band = y > height * 2 / 5 && y < height * 3 / 5;
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, band ? 0xfff5f5f5 : color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        byte[] bytes = out.toByteArray();
        pngCache.put(path, bytes);
        return bytes;
    }
}
