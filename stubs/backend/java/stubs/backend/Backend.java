// A stand-in for the app's backend server (the API under /szf/api/v2.0/), because that backend is not served here.
// It does the backend's work for the endpoints the app calls, with its state in memory: captcha, SMS codes (no SMS
// gateway exists: each code is written to the log, "SMS to <phone> [<type>]: <code>", and kept for tests), users,
// tokens, passwords, profile, avatar upload, account cancellation, real-name record, identities, complexes, messages,
// config values, version check, listings, analytics. The sign-in service SZD is a plain stand-in (its auth code is
// accepted without an exchange). Data files are in stubs/backend/data. Only the JDK and gson are used.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {
    public static final String PREFIX = "/szf/api/v2.0/";
    public static final int DEFAULT_PORT = 18080;
    static final int OK = 200, FAIL = 500;
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String CONFIG_PATH = "system/config/getByKey/";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService pool;
    private final Path dataDir;
    private final String origin;
    private final JsonObject config, records;
    private final Catalog catalog;
    private final Map<String, Route> routes = new HashMap<>();

    // settings (config.json "settings", each overridable by the system property backend.<name>)
    private final int tokenExpiredCode;
    private final long tokenTtl, captchaTtl, smsTtl, smsInterval, grantTtl;
    private final String aesKey;

    // state
    private final Map<String, Timed> captchas = new HashMap<>();     // uuid -> answer
    private final Map<String, Sms> smsCodes = new HashMap<>();       // phone|type -> last code sent
    private final Map<String, User> users = new LinkedHashMap<>();   // userId -> user
    private final Map<String, Timed> tokens = new HashMap<>();       // token -> userId
    private final Map<String, Long> grants = new HashMap<>();        // "reset:<phone>", "change:<userId>", "unregister:<userId>" -> expiry
    private final Map<String, String> szdCodes = new HashMap<>();    // SZD auth code -> userId
    private final Map<String, byte[]> uploads = new HashMap<>();     // served path -> bytes
    private final List<JsonObject> identities = new ArrayList<>();
    private final Map<String, Set<String>> readMessages = new HashMap<>(); // userId -> msgIds read
    private final List<Map<String, String>> events = new ArrayList<>(), installs = new ArrayList<>(), unregisters = new ArrayList<>();
    private long clockOffset;
    private int nextUserId = 10001;

    static final class User {
        String userId, phone, nickName, password, avatar, realName, certificateType, certificateNumber;
        String realNameStatus = "0";
    }

    private record Timed(String value, long expires) {}

    private static final class Sms {
        final String code;
        final long sentAt, expires;
        boolean used;
        Sms(String code, long sentAt, long expires) { this.code = code; this.sentAt = sentAt; this.expires = expires; }
    }

    /** A failure answered as {code, msg, data:null}. */
    static final class Fail extends Exception {
        final int code;
        private static final long serialVersionUID = 1L;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    /** A success whose msg (and extra top-level fields) the endpoint chooses. */
    private record Reply(String msg, Object data, Map<String, Object> top) {}

    private interface Route { Object handle(Req r) throws Fail; }

    // ------------------------------------------------------------------ life cycle

    private Backend(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        config = load("config.json");
        records = load("records.json");
        catalog = new Catalog(load("listings.json"));
        records.getAsJsonArray("identities").forEach(e -> identities.add(e.getAsJsonObject()));
        tokenExpiredCode = (int) setting("tokenExpiredCode", 401);
        tokenTtl = setting("tokenTtlHours", 168) * 3_600_000L;
        captchaTtl = setting("captchaTtlMinutes", 10) * 60_000L;
        smsTtl = setting("smsTtlMinutes", 5) * 60_000L;
        smsInterval = setting("smsIntervalSeconds", 60) * 1000L;
        grantTtl = setting("grantTtlMinutes", 10) * 60_000L;
        String key = System.getProperty("backend.aesKey", Catalog.s(config.getAsJsonObject("settings"), "aesKey"));
        aesKey = key == null ? "" : key;
        routes();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the data files found by {@link #findDataDir()}. */
    public static Backend start(int port) {
        return start(port, findDataDir());
    }

    /** Starts the server on 127.0.0.1 with the data files of dataDir (null = from the classpath, stubs/backend/data/). */
    public static Backend start(int port, Path dataDir) {
        try {
            return new Backend(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in listening on " + b.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return server.getAddress().getPort(); }

    /** http://127.0.0.1:port */
    public String origin() { return origin; }

    /** http://127.0.0.1:port/szf/api/v2.0/ */
    public String baseUrl() { return origin + PREFIX; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The data directory: system property backend.data, else stubs/backend/data under the working directory or a parent. */
    static Path findDataDir() {
        String prop = System.getProperty("backend.data");
        if (prop != null && !prop.isBlank()) return Paths.get(prop).toAbsolutePath();
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path d = p.resolve("stubs/backend/data");
            if (Files.isRegularFile(d.resolve("config.json"))) return d;
        }
        return null;
    }

    private JsonObject load(String name) throws IOException {
        String text;
        if (dataDir != null) {
            text = Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Backend.class.getResourceAsStream("/stubs/backend/data/" + name)) {
                if (in == null) throw new IOException("backend data file not found: " + name + " (set -Dbackend.data=<dir>)");
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return JsonParser.parseString(text.replace("{origin}", origin)).getAsJsonObject();
    }

    private long setting(String name, long fallback) {
        String prop = System.getProperty("backend." + name);
        if (prop != null) return Long.parseLong(prop.trim());
        JsonObject s = config.getAsJsonObject("settings");
        return s != null && s.has(name) ? s.get(name).getAsLong() : fallback;
    }

    long now() { return System.currentTimeMillis() + clockOffset; }

    // ------------------------------------------------------------------ accessors for tests

    /** The last SMS code sent to phone for type (CT_LOGIN, CT_LOST_PASS, CT_UPDATE_PASS, CT_CHANGE_PHONE, CT_DEL_PHONE), or null. */
    public synchronized String lastSmsCode(String phone, String type) {
        Sms s = smsCodes.get(phone + "|" + type);
        return s == null ? null : s.code;
    }

    /** The text of the captcha image with this uuid, or null if unknown or expired. */
    public synchronized String captchaAnswer(String uuid) {
        Timed t = captchas.get(uuid);
        return t == null || t.expires < now() ? null : t.value;
    }

    /** The code the server answers for a missing or expired token. */
    public int tokenExpiredCode() { return tokenExpiredCode; }

    /** Moves the server's clock forward (expiry of captchas, SMS codes, grants, tokens; the SMS resend limit). */
    public synchronized void advanceClock(long millis) { clockOffset += millis; }

    /** A snapshot of the user with this phone (userId, phone, nickName, password, avatar, hasSetPassword, realNameStatus...), or null. */
    public synchronized Map<String, String> user(String phone) {
        User u = userByPhone(phone);
        if (u == null) return null;
        Map<String, String> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("password", u.password);
        m.put("hasSetPassword", u.password == null ? "0" : "1");
        m.put("avatar", u.avatar);
        m.put("realNameStatus", u.realNameStatus);
        m.put("realName", u.realName);
        m.put("certificateNumber", u.certificateNumber);
        return m;
    }

    /** The userId a token belongs to, or null if the token is unknown or expired. */
    public synchronized String tokenUser(String token) {
        Timed t = tokens.get(token);
        return t == null || t.expires < now() ? null : t.value;
    }

    /** Makes a token expire now. */
    public synchronized void expireToken(String token) { tokens.remove(token); }

    /** Publishes app versions, as the release administrator would: the latest, the oldest still allowed, the beta builds. */
    public synchronized void publishVersions(String latest, String minimum, String... beta) {
        JsonObject v = config.getAsJsonObject("appVersion");
        v.addProperty("latest", latest);
        v.addProperty("minimum", minimum);
        v.add("betaVersions", gson.toJsonTree(List.of(beta)));
    }

    /** Binds an SZD auth code to the user with this phone (created if new), as the SZD platform would. */
    public synchronized void bindSzdCode(String authCode, String phone) {
        User u = userByPhone(phone);
        szdCodes.put(authCode, (u == null ? newUser(phone) : u).userId);
    }

    /** Adds a resident identity for a phone (identityType 1 owner, 2 family, 3 tenant; identityStatus 2 approved) in a complex of records.json. */
    public synchronized void addIdentity(String phone, String identityType, int identityStatus, String complexId) {
        JsonObject o = new JsonObject();
        o.addProperty("userIdentityId", "UI" + (9000 + identities.size()));
        o.addProperty("confirmPhone", phone);
        o.addProperty("identityType", identityType);
        o.addProperty("identityStatus", String.valueOf(identityStatus));
        o.addProperty("houseId", "H" + (9000 + identities.size()));
        o.addProperty("complexId", complexId);
        o.addProperty("identityTime", stamp(now()));
        identities.add(o);
    }

    /** Bytes stored for an uploaded path (e.g. the avatar path returned in msg), or null. */
    public synchronized byte[] uploaded(String path) { return uploads.get(path); }

    /** Click events recorded by appAnalytics/eventData/add: eventType, hotType, userId, time. */
    public synchronized List<Map<String, String>> events() { return copy(events); }

    /** Install records of appAnalytics/appInstall/add: data (the decrypted JSON) or raw (when no AES key is set), time. */
    public synchronized List<Map<String, String>> installs() { return copy(installs); }

    /** Sets member name of the config value key, as an administrator would; returns the previous value (null if none). */
    public synchronized JsonElement setConfig(String key, String name, JsonElement value) {
        JsonObject o = config.getAsJsonObject("values").getAsJsonObject(key);
        JsonElement old = o.get(name);
        o.add(name, value);
        return old;
    }

    /** Account cancellations: userId, phone, reasonType, reasonContent, time. */
    public synchronized List<Map<String, String>> unregisterReasons() { return copy(unregisters); }

    private static List<Map<String, String>> copy(List<Map<String, String>> l) {
        return l.stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ routes

    private void on(String methodAndPath, Route r) { routes.put(methodAndPath, r); }

    private void routes() {
        on("GET code", r -> captcha());
        on("GET security/ctAuth/getPictureCode", r -> { r.user(); return captcha(); });
        on("POST msg/sms/sendVerificationCode", this::sendSms);
        on("POST security/ctAuth/loginOrSign", this::loginOrSign);
        on("POST security/ctAuth/justLogin", this::justLogin);
        on("POST security/ctAuth/suzhouDao/login", this::szdLogin);
        on("GET security/ctAuth/logout", r -> { r.user(); tokens.remove(r.token()); return null; });
        on("GET security/ctAuth/forgetPasswordValidate", this::forgetPasswordValidate);
        on("POST security/ctAuth/updatePasswordByPhone", this::updatePasswordByPhone);
        on("POST security/ctAuth/updatePasswordValidate", r -> {
            User u = r.user();
            useSms(u.phone, "CT_UPDATE_PASS", r.s("smsCode"));
            grants.put("change:" + u.userId, now() + grantTtl);
            return null;
        });
        on("POST security/ctAuth/updatePassword", this::updatePassword);
        on("POST security/ctAuth/updatePasswordByToken", this::updatePasswordByToken);
        on("POST security/ctUser/avatar", this::avatar);
        on("GET security/ctAuth/profile", r -> profile(r.user()));
        on("POST security/ctAuth/changeNickName", this::changeNickName);
        on("POST security/ctAuth/changePhone", this::changePhone);
        on("POST security/ctAuth/unRegisterValidate", this::unRegisterValidate);
        on("POST security/ctAuth/unRegisterMessage", this::unRegisterMessage);
        on("POST security/ctAuth/suzhouDao/verify", this::szdVerify);
        on("POST security/ctUserRealName/getAuditedByUserId", this::audited);
        on("POST property/ctUserIdentity/listByUserIdAndIdentityTypeAndIdentityStatus", this::identityList);
        on("GET property/complex/listComplexCommunitySubdistrictByToken", this::complexes);
        on("GET transaction/secondHouseAgent/getByToken", this::agent);
        on("GET msg/msg/unReadNum", r -> String.valueOf(unread(r.user())));
        on("GET property/msg/page", this::msgPage);
        on("POST appAnalytics/appInstall/add", this::appInstall);
        on("POST appAnalytics/eventData/add", this::event);
        on("GET system/appVersion/getUpgrade", this::upgrade);
        on("GET system/appVersion/getInfo", this::info);
        on("GET transaction/ProjectType/listRecommend", r ->
            catalog.recommend(r.qi("pageNo", 1), r.qi("pageSize", 12), r.q("xcoordinate"), r.q("ycoordinate")));
        on("POST transaction/ProjectType/listRecommendProject", r -> catalog.newHousePage(r.i("pageNo", 1), r.i("pageSize", 10), r.filter()));
        on("POST transaction/house/szfHQuery", r -> catalog.secondHousePage(r.i("pageNo", 1), r.i("pageSize", 10), r.filter()));
    }

    // ---- captcha & SMS

    private Reply captcha() {
        long now = now();
        captchas.values().removeIf(t -> t.expires < now);
        String text = Images.randomText(random, 4);
        String uuid = UUID.randomUUID().toString().replace("-", "");
        captchas.put(uuid, new Timed(text, now + captchaTtl));
        String img = Base64.getEncoder().encodeToString(Images.captcha(text, random));
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("uuid", uuid);
        top.put("img", img);
        top.put("captchaEnabled", true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uuid", uuid);
        data.put("img", img);
        return new Reply("操作成功", data, top);
    }

    private Object sendSms(Req r) throws Fail {
        String phone = r.s("phone"), type = r.s("source", "smsType");
        Timed captcha = captchas.get(r.s("udid", "uuid"));
        if (captcha == null || captcha.expires < now()) throw fail("图形验证码已过期，请刷新后重试");
        if (!captcha.value.equalsIgnoreCase(r.s("code", "verifyCode").trim())) throw fail("图形验证码错误");
        checkPhone(phone);
        User owner = userByPhone(phone);
        switch (type) {
            case "CT_LOGIN":
                break;
            case "CT_LOST_PASS":
                if (owner == null) throw fail("该手机号未注册");
                break;
            case "CT_UPDATE_PASS":
            case "CT_DEL_PHONE":
                if (owner != r.user()) throw fail("手机号与当前账号不一致");
                break;
            case "CT_CHANGE_PHONE":
                User me = r.user();
                if (owner != null) throw fail(owner == me ? "新手机号不能与当前手机号相同" : "该手机号已被注册");
                break;
            default:
                throw fail("不支持的验证码类型");
        }
        String key = phone + "|" + type;
        Sms last = smsCodes.get(key);
        long now = now();
        if (last != null && now - last.sentAt < smsInterval) {
            throw fail("验证码发送过于频繁，请" + ((smsInterval - (now - last.sentAt) + 999) / 1000) + "秒后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key, new Sms(code, now, now + smsTtl));
        System.out.println("SMS to " + phone + " [" + type + "]: " + code);
        return new Reply("验证码已发送", null, null);
    }

    /** Checks and consumes the code last sent to phone for type. */
    private void useSms(String phone, String type, String code) throws Fail {
        Sms s = smsCodes.get(phone + "|" + type);
        if (s == null || s.used || code.isEmpty() || !s.code.equals(code.trim())) throw fail("短信验证码错误");
        if (s.expires < now()) throw fail("短信验证码已过期，请重新获取");
        s.used = true;
    }

    // ---- sign in

    private Object loginOrSign(Req r) throws Fail {
        String phone = r.s("phone");
        checkPhone(phone);
        useSms(phone, "CT_LOGIN", r.s("smsCode", "verifyCode"));
        User u = userByPhone(phone);
        return issueToken(u == null ? newUser(phone) : u);
    }

    private Object justLogin(Req r) throws Fail {
        User u = userByPhone(r.s("phone"));
        String password = r.s("password");
        if (u == null || u.password == null || password.isEmpty() || !u.password.equalsIgnoreCase(password)) throw fail("账号或密码错误");
        return issueToken(u);
    }

    private Object szdLogin(Req r) throws Fail {
        String code = r.s("authCode", "code");
        if (code.isEmpty()) throw fail("授权码不能为空");
        User u = users.get(szdCodes.get(code));
        if (u == null) {
            u = newUser(null);
            szdCodes.put(code, u.userId);
        }
        return issueToken(u);
    }

    private User newUser(String phone) {
        User u = new User();
        u.userId = String.valueOf(nextUserId++);
        u.phone = phone;
        u.nickName = "用户" + (phone != null ? phone.substring(phone.length() - 4) : u.userId);
        users.put(u.userId, u);
        return u;
    }

    private Map<String, Object> issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Timed(u.userId, now() + tokenTtl));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", token);
        return m;
    }

    // ---- passwords

    private Object forgetPasswordValidate(Req r) throws Fail {
        String phone = r.q("phone");
        checkPhone(phone);
        if (userByPhone(phone) == null) throw fail("该手机号未注册");
        useSms(phone, "CT_LOST_PASS", r.q("smsCode"));
        grants.put("reset:" + phone, now() + grantTtl);
        return null;
    }

    private Object updatePasswordByPhone(Req r) throws Fail {
        String phone = r.s("phone");
        User u = userByPhone(phone);
        if (u == null || !hasGrant("reset:" + phone)) throw fail("验证已失效，请重新获取短信验证码");
        String p = newPassword(r);
        grants.remove("reset:" + phone);
        u.password = p;
        return new Reply("密码重置成功", null, null);
    }

    private Object updatePassword(Req r) throws Fail {
        User u = r.user();
        String p = newPassword(r);
        if (u.password != null && !hasGrant("change:" + u.userId)) throw fail("请先完成短信验证");
        grants.remove("change:" + u.userId);
        u.password = p;
        return new Reply("密码设置成功", null, null);
    }

    private Object updatePasswordByToken(Req r) throws Fail {
        User u = r.user();
        String old = r.s("oldPassword"), p = r.s("newPassword");
        if (u.password == null || !u.password.equalsIgnoreCase(old)) throw fail("原密码错误");
        if (p.isEmpty()) throw fail("新密码不能为空");
        u.password = p;
        return new Reply("修改密码成功", null, null);
    }

    private String newPassword(Req r) throws Fail {
        String p1 = r.s("newPassword1"), p2 = r.s("newPassword2");
        if (p1.isEmpty()) throw fail("新密码不能为空");
        if (!p1.equals(p2)) throw fail("确认密码与新密码不一致");
        return p1;
    }

    private boolean hasGrant(String key) {
        Long until = grants.get(key);
        return until != null && until >= now();
    }

    // ---- account

    private Map<String, Object> profile(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("certificateNumber", u.certificateNumber);
        m.put("certificateType", u.certificateType);
        m.put("hasSetPassword", u.password == null ? "0" : "1");
        m.put("identityTypeList", identitiesOf(u, Set.of("2")).stream().map(i -> Catalog.s(i, "identityType"))
            .collect(Collectors.toCollection(LinkedHashSet::new)).stream().sorted().collect(Collectors.toList()));
        m.put("nickName", u.nickName);
        m.put("phone", u.phone);
        m.put("realName", u.realName);
        m.put("realNameStatus", u.realNameStatus);
        m.put("userId", u.userId);
        m.put("avatar", u.avatar);
        return m;
    }

    private Object avatar(Req r) throws Fail {
        User u = r.user();
        Multipart.Part file = Multipart.parse(r.contentTypes(), r.body).get("file");
        if (file == null || file.bytes().length == 0) throw fail("请选择要上传的图片");
        String name = file.filename() == null ? "" : file.filename().toLowerCase();
        String ext = name.endsWith(".jpg") || name.endsWith(".jpeg") ? ".jpg" : name.endsWith(".webp") ? ".webp" : name.endsWith(".gif") ? ".gif" : ".png";
        String path = "/files/avatar/" + u.userId + "-" + UUID.randomUUID().toString().substring(0, 8) + ext;
        if (u.avatar != null) uploads.remove(u.avatar);
        uploads.put(path, file.bytes());
        u.avatar = path;
        return new Reply(path, path, null);
    }

    private Object changeNickName(Req r) throws Fail {
        User u = r.user();
        String name = r.s("newNickName");
        int len = name.codePointCount(0, name.length());
        if (name.isBlank() || len > 10) throw fail("昵称长度为1-10个字符");
        u.nickName = name;
        return new Reply("修改昵称成功", null, null);
    }

    private Object changePhone(Req r) throws Fail {
        User u = r.user();
        String phone = r.s("newPhone");
        checkPhone(phone);
        User owner = userByPhone(phone);
        if (owner != null) throw fail(owner == u ? "新手机号不能与当前手机号相同" : "该手机号已被注册");
        useSms(phone, "CT_CHANGE_PHONE", r.s("smsCode", "verifyCode"));
        u.phone = phone;
        return issueToken(u);
    }

    private Object unRegisterValidate(Req r) throws Fail {
        User u = r.user();
        if (r.s("picCode").isBlank()) throw fail("请输入图形验证码");
        useSms(u.phone, "CT_DEL_PHONE", r.s("smsCode"));
        grants.put("unregister:" + u.userId, now() + grantTtl);
        return null;
    }

    private Object unRegisterMessage(Req r) throws Fail {
        User u = r.user();
        String type = r.s("reasonType"), content = r.s("reasonContent");
        if (!Set.of("1", "2", "3").contains(type)) throw fail("请选择注销原因");
        if (content.codePointCount(0, content.length()) > 120) throw fail("注销原因不能超过120字");
        if (!hasGrant("unregister:" + u.userId)) throw fail("请先完成短信验证");
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("userId", u.userId);
        rec.put("phone", u.phone);
        rec.put("reasonType", type);
        rec.put("reasonContent", content);
        rec.put("time", stamp(now()));
        unregisters.add(rec);
        users.remove(u.userId);
        tokens.values().removeIf(t -> t.value.equals(u.userId));
        szdCodes.values().removeIf(id -> id.equals(u.userId));
        grants.keySet().removeIf(k -> k.endsWith(":" + u.userId));
        readMessages.remove(u.userId);
        if (u.avatar != null) uploads.remove(u.avatar);
        return new Reply("账户注销成功", null, null);
    }

    // ---- real name, identities, complexes, agent

    private Object szdVerify(Req r) throws Fail {
        User u = r.user();
        if (r.s("authCode", "code").isEmpty()) throw fail("授权码不能为空");
        JsonObject standIn = config.getAsJsonObject("szdStandIn");
        u.realName = Catalog.s(standIn, "realName");
        u.certificateType = Catalog.s(standIn, "certificateType");
        u.certificateNumber = Catalog.s(standIn, "certificateNumber");
        u.realNameStatus = "1";
        return "true";
    }

    private Object audited(Req r) throws Fail {
        User u = r.user();
        String id = r.q("userId");
        if (!id.isEmpty() && !id.equals(u.userId)) throw fail("无权查看该用户的实名信息");
        if (!"1".equals(u.realNameStatus)) throw fail("未查询到实名认证信息");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("auditStatus", "1");
        m.put("idNumber", u.certificateNumber);
        m.put("idNumberOfHouse", u.certificateNumber);
        m.put("idType", u.certificateType);
        m.put("realName", u.realName);
        return m;
    }

    private List<JsonObject> identitiesOf(User u, Set<String> statuses) {
        return identities.stream()
            .filter(i -> u.phone != null && u.phone.equals(Catalog.s(i, "confirmPhone")))
            .filter(i -> statuses == null || statuses.contains(Catalog.s(i, "identityStatus")))
            .collect(Collectors.toList());
    }

    private Object identityList(Req r) throws Fail {
        User u = r.user();
        Set<String> statuses = null;
        JsonElement st = r.json().get("identityStatus");
        if (st != null && st.isJsonArray()) {
            statuses = new HashSet<>();
            for (JsonElement e : st.getAsJsonArray()) statuses.add(e.getAsString().replaceAll("\\.0$", ""));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject i : identitiesOf(u, statuses)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("applicantIdNumber", u.certificateNumber);
            m.put("applicantIdType", u.certificateType);
            m.put("applicantName", u.realName);
            m.put("applicantUserId", u.userId);
            m.put("confirmIdNumber", u.certificateNumber == null ? "" : u.certificateNumber);
            m.put("confirmIdType", u.certificateType == null ? "" : u.certificateType);
            m.put("confirmPhone", u.phone);
            m.put("confirmRealName", u.realName == null ? "" : u.realName);
            m.put("confirmUserId", u.userId);
            m.put("houseId", Catalog.s(i, "houseId"));
            m.put("identityCode", Catalog.s(i, "complexId") + "-" + Catalog.s(i, "houseId"));
            m.put("identityMethod", "1");
            m.put("identityStatus", Catalog.s(i, "identityStatus"));
            m.put("identityTime", Catalog.s(i, "identityTime"));
            m.put("identityType", Catalog.s(i, "identityType"));
            m.put("paperCode", "");
            m.put("paperJson", "");
            m.put("phone", u.phone);
            m.put("remark", "");
            m.put("rentBeginDate", Catalog.s(i, "rentBeginDate"));
            m.put("rentEndDate", Catalog.s(i, "rentEndDate"));
            m.put("submitUserId", u.userId);
            m.put("submitUserType", 1);
            m.put("userId", u.userId);
            m.put("userIdentityId", Catalog.s(i, "userIdentityId"));
            out.add(m);
        }
        return out;
    }

    private Object complexes(Req r) throws Fail {
        User u = r.user();
        Set<String> ids = identitiesOf(u, Set.of("2")).stream().map(i -> Catalog.s(i, "complexId")).collect(Collectors.toCollection(LinkedHashSet::new));
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            for (JsonElement c : records.getAsJsonArray("complexes")) {
                if (id.equals(Catalog.s(c.getAsJsonObject(), "complexId"))) out.add(c.getAsJsonObject());
            }
        }
        return out;
    }

    private static final List<String> AGENT_FIELDS = List.of("admin", "agentCode", "agentId", "agentName", "agentType",
        "antiCounterfeitingCode", "approveState", "bizState", "companyId", "companyName", "companyRecordId", "createTime",
        "createUser", "deptId", "education", "expiration", "externalId", "idNumber", "idPhoto", "idPortrait", "idType",
        "jobContract", "jobStatus", "phone", "platformTenantId", "practiceCode", "professionCertificateCode",
        "professionCertificatePhoto", "recordTime", "recordUser", "revision", "riskCommitmentLetter", "sex", "submitTime",
        "submitUser", "theState", "uniformSocialCreditCode", "updateTime", "updateUser", "userId");

    private Object agent(Req r) throws Fail {
        User u = r.user();
        for (JsonElement e : records.getAsJsonArray("agents")) {
            JsonObject a = e.getAsJsonObject();
            if (u.phone != null && u.phone.equals(Catalog.s(a, "phone"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String f : AGENT_FIELDS) m.put(f, a.has(f) ? Catalog.s(a, f) : null);
                m.put("userId", u.userId);
                return m;
            }
        }
        return null;
    }

    // ---- messages

    private List<JsonObject> messages(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (type.isEmpty() || type.equals(Catalog.s(m, "msgType"))) out.add(m);
        }
        return out;
    }

    private long unread(User u) {
        Set<String> read = readMessages.getOrDefault(u.userId, Set.of());
        return messages("").stream().filter(m -> !read.contains(Catalog.s(m, "msgId"))).count();
    }

    /** A page of the user's messages (msgType blank = all); the messages listed count as read. */
    private Object msgPage(Req r) throws Fail {
        User u = r.user();
        Set<String> read = readMessages.computeIfAbsent(u.userId, k -> new HashSet<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject m : Catalog.page(messages(r.q("msgType")), r.qi("pageNum", 1), r.qi("pageSize", 10))) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("approveState", "2");
            o.put("bizState", "1");
            o.put("displayLocation", "1");
            o.put("effectiveTime", Catalog.s(m, "effectiveTime"));
            o.put("isEffective", Catalog.s(m, "effectiveTime").compareTo(stamp(now())) >= 0 ? "1" : "0");
            o.put("msgId", Catalog.s(m, "msgId"));
            o.put("msgTitle", Catalog.s(m, "msgTitle"));
            o.put("msgType", Catalog.s(m, "msgType"));
            o.put("mustReceive", "0");
            o.put("origin", Catalog.s(m, "publishUnit"));
            o.put("platformTenantId", null);
            o.put("publishChannel", "app");
            o.put("publishState", "1");
            o.put("publishTime", Catalog.s(m, "publishTime"));
            o.put("publishUnit", Catalog.s(m, "publishUnit"));
            o.put("rangeType", "0");
            String id = Catalog.s(m, "msgId");
            read.add(id);
            o.put("totalRead", String.valueOf(readMessages.values().stream().filter(s -> s.contains(id)).count()));
            o.put("totalReceive", users.size());
            o.put("useRange", "0");
            out.add(o);
        }
        return out;
    }

    // ---- analytics

    private Object appInstall(Req r) throws Fail {
        String encrypted = r.s("encryptedData");
        if (encrypted.isEmpty()) throw fail("encryptedData不能为空");
        Map<String, String> rec = new LinkedHashMap<>();
        if (aesKey.isEmpty()) {
            rec.put("raw", encrypted);
        } else {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
                String json = new String(c.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
                JsonParser.parseString(json).getAsJsonObject();
                rec.put("data", json);
            } catch (Exception e) {
                throw fail("数据解密失败");
            }
        }
        rec.put("time", stamp(now()));
        installs.add(rec);
        return null;
    }

    private Object event(Req r) {
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("eventType", r.json().has("eventType") ? r.s("eventType") : null);
        rec.put("hotType", r.json().has("hotType") ? r.s("hotType") : null);
        User u = r.userOrNull();
        rec.put("userId", u == null ? null : u.userId);
        rec.put("time", stamp(now()));
        events.add(rec);
        return null;
    }

    // ---- config & version

    private Object configValue(Req r) throws Fail {
        String key = decode(r.path.substring(CONFIG_PATH.length()));
        JsonElement v = config.getAsJsonObject("values").get(key);
        if (v == null || v.isJsonNull()) throw fail("参数键名不存在：" + key);
        return v.isJsonPrimitive() ? v.getAsString() : gson.toJson(v);
    }

    private Object upgrade(Req r) throws Fail {
        JsonObject v = config.getAsJsonObject("appVersion");
        String version = r.q("version");
        if (version.isEmpty()) throw fail("版本号不能为空");
        String latest = Catalog.s(v, "latest");
        int updateFlag = compareVersions(version, Catalog.s(v, "minimum")) < 0 ? 2 : compareVersions(version, latest) < 0 ? 1 : 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("downloadUrl", Catalog.s(v, "downloadUrl"));
        m.put("forceFlag", updateFlag == 2 ? 1 : 0);
        m.put("updateFlag", updateFlag);
        m.put("version", latest);
        m.put("description", updateFlag == 0 ? null : Catalog.s(v, "description"));
        return m;
    }

    private Object info(Req r) {
        JsonObject v = config.getAsJsonObject("appVersion");
        boolean beta = false;
        for (JsonElement e : v.getAsJsonArray("betaVersions")) beta |= e.getAsString().equals(r.q("version"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("betaFlag", beta ? "1" : "0");
        m.put("description", beta ? Catalog.s(v, "betaDescription") : "");
        m.put("popupFlag", beta ? "1" : "0");
        m.put("version", Catalog.s(v, "latest"));
        return m;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? parseIntOr(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(PREFIX)) api(ex, path.substring(PREFIX.length()));
            else file(ex, decode(path));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(ex, path);
        String method = ex.getRequestMethod();
        Route route = routes.get(method + " " + path);
        if (route == null && method.equals("GET") && path.startsWith(CONFIG_PATH) && path.length() > CONFIG_PATH.length()) route = this::configValue;
        Map<String, Object> env = new LinkedHashMap<>();
        if (route == null) {
            envelope(env, 404, "接口不存在：" + method + " " + path, null);
        } else {
            try {
                Object out;
                synchronized (this) {
                    out = route.handle(r);
                }
                if (out instanceof Reply reply) {
                    envelope(env, OK, reply.msg(), reply.data());
                    if (reply.top() != null) env.putAll(reply.top());
                } else {
                    envelope(env, OK, "操作成功", out);
                }
            } catch (Fail f) {
                envelope(env, f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope(env, FAIL, "服务器内部错误", null);
            }
        }
        System.out.println("backend: " + method + " " + path + " -> " + env.get("code"));
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void envelope(Map<String, Object> env, int code, String msg, Object data) {
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
    }

    /** Uploaded files, files under data/files, or a placeholder picture for any other .png/.jpg path. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(path);
        }
        if (bytes == null && dataDir != null && path.startsWith("/files/")) {
            Path f = dataDir.resolve(path.substring(1)).normalize();
            if (f.startsWith(dataDir.resolve("files")) && Files.isRegularFile(f)) bytes = Files.readAllBytes(f);
        }
        String lower = path.toLowerCase();
        if (bytes == null && (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg"))) bytes = Images.placeholder(path);
        if (bytes == null) {
            send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : lower.endsWith(".gif") ? "image/gif"
            : lower.endsWith(".webp") ? "image/webp" : lower.endsWith(".png") ? "image/png" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** One API request: query, body (JSON or multipart), token. */
    private final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        private JsonObject json;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            body = ex.getRequestBody().readAllBytes();
        }

        String q(String key) { return query.getOrDefault(key, ""); }

        int qi(String key, int fallback) { return parseIntOr(q(key), fallback); }

        List<String> contentTypes() { return ex.getRequestHeaders().getOrDefault("Content-Type", List.of()); }

        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                boolean multipart = contentTypes().stream().anyMatch(t -> t.toLowerCase().startsWith("multipart/"));
                if (!multipart && body.length > 0) {
                    try {
                        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                        if (e.isJsonObject()) json = e.getAsJsonObject();
                    } catch (RuntimeException ignored) {
                        // not JSON: read as an empty body
                    }
                }
            }
            return json;
        }

        /** The first of these body fields that is present, as text ("" if none). */
        String s(String... keys) {
            for (String k : keys) {
                if (json().has(k) && !json().get(k).isJsonNull()) return Catalog.s(json(), k);
            }
            return "";
        }

        int i(String key, int fallback) { return parseIntOr(s(key), fallback); }

        /** The list filter of HomeXFRequest: {pageNo, pageSize, t: {reviewState, shelfState, xcoordinate, ycoordinate}}. */
        Catalog.Query filter() {
            JsonElement t = json().get("t");
            if (t == null || !t.isJsonObject()) return new Catalog.Query(null, null, "", "");
            JsonObject o = t.getAsJsonObject();
            String rs = Catalog.s(o, "reviewState").replaceAll("\\.0$", ""), ss = Catalog.s(o, "shelfState").replaceAll("\\.0$", "");
            return new Catalog.Query(rs.isEmpty() ? null : parseIntOr(rs, -1), ss.isEmpty() ? null : parseIntOr(ss, -1),
                Catalog.s(o, "xcoordinate"), Catalog.s(o, "ycoordinate"));
        }

        /** The raw token of the Authorization header (a "Bearer " prefix is accepted). */
        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h == null) return "";
            h = h.trim();
            return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
        }

        /** The signed-in user; a missing, unknown or expired token fails with the token-expired code. */
        User user() throws Fail {
            String token = token();
            Timed t = token.isEmpty() ? null : tokens.get(token);
            if (t != null && t.expires < now()) {
                tokens.remove(token);
                t = null;
            }
            User u = t == null ? null : users.get(t.value);
            if (u == null) throw new Fail(tokenExpiredCode, "登录状态已过期，请重新登录");
            return u;
        }

        User userOrNull() {
            try {
                return user();
            } catch (Fail f) {
                return null;
            }
        }
    }

    // ------------------------------------------------------------------ small helpers

    private User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private static void checkPhone(String phone) throws Fail {
        if (phone == null || !PHONE.matcher(phone).matches()) throw fail("请输入正确的手机号");
    }

    static Fail fail(String msg) { return new Fail(FAIL, msg); }

    private static int parseIntOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private static String stamp(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }
}
