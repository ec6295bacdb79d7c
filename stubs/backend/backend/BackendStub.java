// Stand-in for the app's backend (network/httpinterface/HttpInterface): an in-memory HTTP server on the loopback address.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every endpoint of HttpInterface answers {code, msg, data}: code OK on success, else BAD (missing or wrong
 * value, wrong e-mail code or password), NO_LOGIN (no or unknown "token" header), FORBIDDEN, NOT_FOUND or
 * CONFLICT (e-mail already registered). Web pages and files are served by GET under the same base URL.
 * Start: {@code int port = new BackendStub().start(0)}; the app's base URL is then {@link #baseUrl()}.
 */
public class BackendStub {
    public static final int OK = 200, BAD = 400, NO_LOGIN = 401, FORBIDDEN = 403, NOT_FOUND = 404, CONFLICT = 409;
    static final long DAY = 86_400_000L;
    /** Nap time a day calls for, the "initial" of getNapData. */
    static final int NAP_NEED_MINUTES = 60;
    static final String[] PAGES = {"agreement.html", "User agreement", "privacy.html", "Privacy policy",
            "common_problem.html", "Common problems", "product_manual.html", "Product manual"};

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        String userId, email, password, nickName, headIcon, uniqueId, wxCode, fbId;
        int sex, birthYear = 1995, height = 170, weight = 60, userAge, userType, sleepData, hrData;
        final Map<String, Integer> target = new LinkedHashMap<>(Map.of("goalSleep", 480, "goalStep", 8000,
                "goalDistance", 5000, "goalDuration", 30, "goalCalorie", 300));
        final List<Nap> naps = new ArrayList<>();
        final List<Psy> psy = new ArrayList<>();
        final List<Period> periods = new ArrayList<>();
        final Set<Integer> collected = new LinkedHashSet<>();
        CycleBase cycle;
        Map<String, String> device;
    }

    static class Nap {
        int napId;
        long startTime, endTime;
    }

    static class Psy {
        int recordType, userEmotions;
        String mood, effect;
        long recordingTime;
        List<Psy> list;
    }

    static class Period {
        int id;
        long periodStartTime, periodEndTime;
    }

    static class CycleBase {
        int id, state = 1, sustain, cycle, statusPeriodStart = 1, statusPeriodEnd = 1, statusEppStart = 1, statusEppEnd = 1;
    }

    static class Music {
        int musicId, type, price, state;
        String musicName, imgUrl, fileUrl;
        List<String> subiectList;
        boolean isOnlineMusic = true;
    }

    class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token, host;

        String s(String name) throws Fail {
            String v = p.get(name);
            if (v == null || v.isEmpty()) throw new Fail(BAD, "Missing " + name);
            return v;
        }

        long l(String name) throws Fail {
            try {
                return Long.parseLong(s(name));
            } catch (NumberFormatException e) {
                throw new Fail(BAD, "Bad " + name);
            }
        }

        int i(String name) throws Fail {
            return (int) l(name);
        }

        User userOrNull() {
            return token == null ? null : users.get(tokens.get(token));
        }

        User user() throws Fail {
            User u = userOrNull();
            if (u == null) throw new Fail(NO_LOGIN, "Please log in");
            return u;
        }

        String url(String file) {
            return "http://" + host + "/files/" + file;
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<Integer, String> musicTypes = new LinkedHashMap<>();
    final List<Music> music = new ArrayList<>();
    private int nextId = 10001;
    private String appVersion = "1.1.1", firmwareVersion;
    private HttpServer server;

    public BackendStub() {
        routes();
        MusicRoutes.add(this);
    }

    /** Starts on the loopback address; port 0 takes a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
    }

    /** The base URL to give the app's setting BASE_URL. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Stand-in only: the last e-mail code sent to this address (also printed to stdout). */
    public synchronized String lastEmailCode(String email) {
        return codes.get(email);
    }

    /** Stand-in only: the newest app version offered by findAppOtaData. */
    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** Stand-in only: the newest ring firmware offered by findCoolRingOta (null: none). */
    public synchronized void setFirmwareVersion(String version) {
        firmwareVersion = version;
    }

    /** Stand-in only: the feedback received, each with the sender's userId. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    void on(String path, Handler h) {
        handlers.put(path, h);
    }

    int newId() {
        return nextId++;
    }

    void addFile(String name, byte[] data) {
        files.put(name, data);
    }

    private void routes() {
        String acc = "coolring-account/account/", app = "coolring-app/app/watch/";
        on(acc + "signin/touristLogin", r -> {
            String uid = r.s("uniqueId");
            User u = find(x -> x.userType == 0 && uid.equals(x.uniqueId));
            if (u == null) {
                u = newUser(0, "Tourist");
                u.uniqueId = uid;
            }
            return login(u);
        });
        on(acc + "signin/login", r -> {
            String email = r.s("email");
            User u = find(x -> email.equalsIgnoreCase(x.email));
            if (u == null) throw new Fail(NOT_FOUND, "No account for this e-mail");
            if (!r.s("password").equals(u.password)) throw new Fail(BAD, "Wrong password");
            return login(u);
        });
        on(acc + "signup/registerNew", r -> {
            String email = r.s("email"), uid = r.p.get("uniqueId");
            if (find(x -> email.equalsIgnoreCase(x.email)) != null) throw new Fail(CONFLICT, "E-mail already registered");
            useCode(email, r.s("code"));
            User u = find(x -> x.userType == 0 && uid != null && uid.equals(x.uniqueId));
            if (u == null) u = newUser(1, email.substring(0, email.indexOf('@')));
            u.userType = 1;
            u.email = email;
            u.password = r.s("password");
            return login(u);
        });
        on(acc + "mobile/uploadByLogin", r -> {
            User u = r.user();
            u.device = new HashMap<>(r.p);
            return info(u, r.token);
        });
        on(acc + "mobile/uploadByLogout", r -> {
            User u = users.get(r.p.getOrDefault("userId", ""));
            if (u == null) u = r.user();
            u.device = new HashMap<>(r.p);
            if (r.token != null && u.userId.equals(tokens.get(r.token))) tokens.remove(r.token);
            return info(u, null);
        });
        on(acc + "signin/wxLogin", r -> {
            String code = r.s("code");
            User u = find(x -> code.equals(x.wxCode));
            if (u == null) {
                u = newUser(2, "WeChat user");
                u.wxCode = code;
            }
            return login(u);
        });
        on(acc + "signin/facebookLogin", r -> {
            String id = r.s("clientId");
            User u = find(x -> id.equals(x.fbId));
            if (u == null) {
                u = newUser(3, r.p.getOrDefault("nikeName", "Facebook user"));
                u.fbId = id;
                u.headIcon = r.p.get("iconUrl");
            }
            return login(u);
        });
        on(acc + "userinfo/accountCancellation", r -> {
            User u = r.user();
            String id = r.p.get("userId");
            if (id != null && !id.isEmpty() && !id.equals(u.userId)) throw new Fail(FORBIDDEN, "Not your account");
            users.remove(u.userId);
            tokens.values().removeIf(u.userId::equals);
            return null;
        });
        on(acc + "signup/getEmailCode", r -> {
            String email = r.s("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(BAD, "Invalid e-mail");
            if (find(x -> email.equalsIgnoreCase(x.email)) != null) throw new Fail(CONFLICT, "E-mail already registered");
            return sendCode(email);
        });
        on(acc + "pwd/getVerificationCode", r -> {
            String email = r.s("email");
            if (find(x -> email.equalsIgnoreCase(x.email)) == null) throw new Fail(NOT_FOUND, "No account for this e-mail");
            return sendCode(email);
        });
        on(acc + "pwd/verificationCode", r -> {
            if (!r.s("code").equals(codes.get(r.s("email")))) throw new Fail(BAD, "Wrong verification code");
            return null;
        });
        on(acc + "pwd/confirmPassword", r -> {
            String email = r.s("email");
            User u = find(x -> email.equalsIgnoreCase(x.email));
            if (u == null) throw new Fail(NOT_FOUND, "No account for this e-mail");
            String pwd = r.s("password");
            useCode(email, r.s("code"));
            u.password = pwd;
            return login(u);
        });
        Handler userInfo = r -> {
            User u = r.user();
            Map<String, String> p = r.p;
            if (p.containsKey("nickName")) u.nickName = p.get("nickName");
            u.sex = num(p, "sex", u.sex);
            u.birthYear = num(p, "birthYear", u.birthYear);
            u.height = num(p, "height", u.height);
            u.weight = num(p, "weight", u.weight);
            u.userAge = num(p, "userAge", u.userAge);
            byte[] head = r.files.get("headIcon");
            if (head != null) {
                String name = "head_" + u.userId + "_" + newId() + ".img";
                files.put(name, head);
                u.headIcon = r.url(name);
            }
            return info(u, r.token);
        };
        on(acc + "userinfo/fillUserInfo", userInfo);
        on(acc + "userinfo/modifyUserInfo", userInfo);
        on(acc + "userinfo/getUserInfo", r -> info(r.user(), r.token));
        on(acc + "userinfo/modifyDailyGoal", r -> {
            User u = r.user();
            for (String k : u.target.keySet()) u.target.put(k, num(r.p, k, u.target.get(k)));
            return u.target;
        });
        on(acc + "userinfo/getUserTagetInfo", r -> r.user().target);
        on("coolring-app/app/userWatch/bindUserConfigStatus", r -> {
            User u = r.user();
            return Map.of("sleepData", u.sleepData, "hrData", u.hrData);
        });
        on("coolring-app/app/userWatch/uploadUserConfigData", r -> {
            User u = r.user();
            byte[] f = r.files.get("configFile");
            if (f == null) throw new Fail(BAD, "Missing configFile");
            files.put("config_" + u.userId + "_" + newId() + ".log", f);
            return info(u, r.token);
        });
        on("coolring-app/app/feedback/userFeedback", r -> {
            Map<String, String> f = new HashMap<>(r.p);
            f.put("userId", r.user().userId);
            feedback.add(f);
            return null;
        });
        on("coolring-app/app/config/findAppOtaData", r ->
                Map.of("updateFlag", newer(appVersion, r.s("version")) ? 1 : 0, "version", appVersion));
        on("coolring-app/app/userWatch/findCoolRingOta", r -> {
            String v = firmwareVersion;
            if (v == null || !newer(v, r.s("version"))) return Map.of("updateFlag", "0", "versionValue", r.s("version"));
            String img = "firmware_" + v + ".img", res = "firmware_ui_" + v + ".img";
            files.put(img, ("firmware " + v).getBytes(StandardCharsets.UTF_8));
            files.put(res, ("firmware ui " + v).getBytes(StandardCharsets.UTF_8));
            return Map.of("updateFlag", "1", "versionValue", v, "resUrl", r.url(res), "imageUrl", r.url(img));
        });
        // naps
        on(app + "getNapData", r -> {
            User u = r.user();
            long day = dayStart(r.l("Date"));
            List<Nap> list = new ArrayList<>();
            long minutes = 0;
            for (Nap n : u.naps) {
                if (dayStart(n.startTime) == day) {
                    list.add(n);
                    minutes += (n.endTime - n.startTime) / 60_000;
                }
            }
            list.sort(Comparator.comparingLong(n -> n.startTime));
            return Map.of("hour", minutes / 60, "minute", minutes % 60, "initialHour", NAP_NEED_MINUTES / 60,
                    "initialMinute", NAP_NEED_MINUTES % 60, "list", list);
        });
        on(app + "addNapData", r -> {
            Nap n = new Nap();
            n.napId = newId();
            span(n, r.l("startTime"), r.l("endTime"));
            r.user().naps.add(n);
            return null;
        });
        on(app + "updOneNapData", r -> {
            span(nap(r), r.l("startTime"), r.l("endTime"));
            return null;
        });
        on(app + "delNapData", r -> {
            r.user().naps.remove(nap(r));
            return null;
        });
        // mental state
        on(app + "addPsychologyData", r -> {
            Psy p = new Psy();
            p.recordingTime = r.l("date");
            p.recordType = r.i("recordType");
            p.userEmotions = r.i("userEmotions");
            p.mood = r.p.get("mood");
            p.effect = r.p.get("effect");
            r.user().psy.add(p);
            return null;
        });
        on(app + "findPsychologyData", r -> {
            long day = dayStart(r.l("date"));
            List<Psy> list = new ArrayList<>();
            for (Psy p : r.user().psy) if (dayStart(p.recordingTime) == day) list.add(p);
            list.sort(Comparator.comparingLong((Psy p) -> p.recordingTime).reversed());
            Psy top = list.isEmpty() ? new Psy() : gson.fromJson(gson.toJson(list.get(0)), Psy.class);
            top.list = list;
            return top;
        });
        CycleRoutes.add(this, app);
    }

    User find(java.util.function.Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    private User newUser(int type, String nickName) {
        User u = new User();
        u.userId = String.valueOf(newId());
        u.userType = type;
        u.nickName = nickName;
        users.put(u.userId, u);
        return u;
    }

    private Map<String, Object> login(User u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.userId);
        return info(u, token);
    }

    private Map<String, Object> info(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("token", token);
        m.put("email", u.email);
        m.put("nickName", u.nickName);
        m.put("headIcon", u.headIcon);
        m.put("sex", u.sex);
        m.put("birthYear", u.birthYear);
        m.put("height", u.height);
        m.put("weight", u.weight);
        m.put("userAge", u.userAge);
        m.put("userType", u.userType);
        return m;
    }

    private Object sendCode(String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        System.out.println("[backend] e-mail code for " + email + ": " + code);
        return null;
    }

    private void useCode(String email, String code) throws Fail {
        if (!code.equals(codes.get(email))) throw new Fail(BAD, "Wrong verification code");
        codes.remove(email);
    }

    private Nap nap(Req r) throws Fail {
        int id = r.i("napId");
        for (Nap n : r.user().naps) if (n.napId == id) return n;
        throw new Fail(NOT_FOUND, "No such nap");
    }

    static void span(Nap n, long start, long end) throws Fail {
        if (end <= start) throw new Fail(BAD, "The end must be after the start");
        n.startTime = start;
        n.endTime = end;
    }

    static int num(Map<String, String> p, String k, int old) throws Fail {
        String v = p.get(k);
        try {
            return v == null || v.isEmpty() ? old : (int) Math.round(Double.parseDouble(v));
        } catch (NumberFormatException e) {
            throw new Fail(BAD, "Bad " + k);
        }
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** True when version a is above b, comparing their numbers in order ("1.2.10" > "1.2.9"). */
    static boolean newer(String a, String b) {
        Matcher ma = Pattern.compile("\\d+").matcher(a), mb = Pattern.compile("\\d+").matcher(b);
        while (true) {
            boolean ha = ma.find(), hb = mb.find();
            if (!ha || !hb) return ha;
            int c = Long.compare(Long.parseLong(ma.group()), Long.parseLong(mb.group()));
            if (c != 0) return c > 0;
        }
    }

    static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (this) {
            Handler h = handlers.get(path);
            if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
                out = files.get(path.substring(6));
                type = "application/octet-stream";
            } else if (Arrays.asList(PAGES).contains(path)) {
                String title = PAGES[Arrays.asList(PAGES).indexOf(path) + 1];
                out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + title + " of the Smart Ring app.</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (h == null) {
                status = 404;
                out = gson.toJson(Map.of("code", NOT_FOUND, "msg", "No such endpoint")).getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, Object> res = new LinkedHashMap<>();
                try {
                    Req r = request(ex, body);
                    res.put("data", h.handle(r));
                    res.put("code", OK);
                    res.put("msg", "success");
                } catch (Fail f) {
                    res.put("code", f.code);
                    res.put("msg", f.getMessage());
                }
                out = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req request(HttpExchange ex, byte[] body) throws Fail {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        r.host = ex.getRequestHeaders().getFirst("Host");
        form(ex.getRequestURI().getRawQuery(), r.p);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (ct.startsWith("application/json")) {
            Map<String, String> m = gson.fromJson(new String(body, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
            if (m == null) throw new Fail(BAD, "Empty body");
            r.p.putAll(m);
        } else if (ct.startsWith("multipart/")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            Pattern name = Pattern.compile("name=\"([^\"]*)\"(;\\s*filename=\"([^\"]*)\")?");
            for (String part : all.split("--" + ct.replaceFirst(".*boundary=", ""))) {
                int cut = part.indexOf("\r\n\r\n");
                Matcher m = name.matcher(cut < 0 ? "" : part.substring(0, cut));
                if (!m.find()) continue;
                byte[] value = part.substring(cut + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (m.group(2) != null) r.files.put(m.group(1), value);
                else r.p.put(m.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
