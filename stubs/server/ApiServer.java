// Stand-in for the app's server: a small HTTP server answering the app's ApiService endpoints from an in-memory Store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP on 127.0.0.1, one context at /api/. The path after /api/ picks a handler registered in
 * {@link #register()}. Every answer is HTTP 200 with a JSON object: succeed 1, or succeed 0 with
 * error_desc (unknown path, a refusal, or an exception in the handler).
 * Each part of the app keeps its endpoints in a class of its own (e.g. HomeApi: a constructor
 * taking the Store, one method per endpoint, and register(Map) putting them into the handlers),
 * registered in register() with one line: new HomeApi(store).register(handlers).
 */
public class ApiServer {

    /** One endpoint. Throw Store.ApiError to refuse with a message. */
    public interface Handler {
        Map<String, Object> handle(Request r) throws Exception;
    }

    /** A file part of a multipart body. */
    public static class Upload {
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    /** The endpoint path, the text fields (form or multipart text parts) and the file parts. */
    public static class Request {
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<String, String>();
        public final Map<String, Upload> files = new LinkedHashMap<String, Upload>();

        Request(String path) {
            this.path = path;
        }

        /** The field, or null when absent. */
        public String get(String name) {
            return form.get(name);
        }

        /** The field, refusing when absent or blank. */
        public String need(String name) {
            String v = form.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Store.ApiError("缺少参数: " + name);
            }
            return v.trim();
        }

        /** Reads origin, destination and their lon/lat (all needed) into p. */
        public void needPlaces(Store.Places p) {
            p.origin = need("origin");
            p.origin_lon = need("origin_lon");
            p.origin_lat = need("origin_lat");
            p.destination = need("destination");
            p.destination_lon = need("destination_lon");
            p.destination_lat = need("destination_lat");
        }
    }

    /** A JSON object under construction: ok().with("sid", sid). */
    public static class Json extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        public Json with(String key, Object value) {
            put(key, value);
            return this;
        }

        /** Adds origin, origin_lon, origin_lat, destination, destination_lon, destination_lat. */
        public Json withPlaces(Store.Places p) {
            return with("origin", p.origin).with("origin_lon", p.origin_lon).with("origin_lat", p.origin_lat)
                    .with("destination", p.destination).with("destination_lon", p.destination_lon)
                    .with("destination_lat", p.destination_lat);
        }
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** Plain Gson, for the answers that carry JSON as text (a charge, places, a push's extras). */
    private static final Gson TEXT = new Gson();

    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private HttpServer http;
    private SettingsApi settings;
    /** While true the server is out of the app's reach: each connection is closed unanswered. */
    public volatile boolean unreachable;

    private ApiServer(Store store) {
        this.store = store;
        register();
    }

    /** Every endpoint, in one place: path after /api/ → handler. */
    private void register() {
        handlers.put("user/sendverifycode", this::sendVerifyCode);
        handlers.put("user/signup", this::signup);
        handlers.put("user/signin", this::signin);
        handlers.put("user/forget-password", this::forgetPassword);
        handlers.put("shunfengche/acquire-common-address", this::acquireCommonAddress);
        handlers.put("shunfengche/commonly-used-address", this::commonlyUsedAddress);
        new FreeRideApi(store).register(handlers);
        // Each part of the app has its endpoints in a file of its own, registered here.
        (settings = new SettingsApi(store)).register(handlers);
        new OrdersApi(store).register(handlers);
        new WalletApi(store).register(handlers);
        new HomeApi(store).register(handlers);
        new IntercityApi(store).register(handlers);
        new PushApi(store).register(handlers);
    }

    /** Starts a server with a freshly seeded store on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        Store store = new Store();
        Seed.load(store);
        ApiServer s = new ApiServer(store);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/api/", s::serve);
        s.settings.serveFiles(s.http);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println(s.baseUrl());
    }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        if (unreachable) {
            ex.close();
            return;
        }
        Map<String, Object> answer;
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        try {
            Request r = parse(ex, path);
            Handler h = handlers.get(path);
            if (h == null) {
                answer = fail("unknown endpoint: " + path);
            } else {
                synchronized (store) {
                    answer = h.handle(r);
                }
            }
        } catch (Store.ApiError e) {
            answer = fail(e.getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
            answer = fail(t.getMessage() != null ? t.getMessage() : t.toString());
        }
        System.out.println("[api] " + path + " -> succeed " + answer.get("succeed")
                + (Integer.valueOf(0).equals(answer.get("succeed")) ? " (" + answer.get("error_desc") + ")" : ""));
        send(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF8));
    }

    static void send(HttpExchange ex, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    static Json ok() {
        return new Json().with("succeed", 1).with("error_desc", "");
    }

    static Json fail(String message) {
        return new Json().with("succeed", 0).with("error_desc", message);
    }

    private static Request parse(HttpExchange ex, String path) throws IOException {
        Request r = new Request(path);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, r.form);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) {
                throw new Store.ApiError("multipart body without boundary");
            }
            parseMultipart(body, m.group(1), r);
        } else if (body.length > 0) {
            parseForm(new String(body, UTF8), r.form);
        }
        return r;
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    /** Text parts become fields, parts with a filename become uploads. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        byte[] blank = "\r\n\r\n".getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;                                  // closing delimiter
            }
            start += 2;                                 // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd >= 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, UTF8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                Matcher disposition = Pattern.compile("(?im)^content-disposition:(.*)$").matcher(headers);
                String d = disposition.find() ? disposition.group(1) : "";
                Matcher name = PART_NAME.matcher(d);
                Matcher filename = PART_FILENAME.matcher(d);
                if (name.find()) {
                    if (filename.find()) {
                        Upload u = new Upload();
                        u.name = name.group(1);
                        Matcher ct = PART_TYPE.matcher(headers);
                        u.contentType = ct.find() ? ct.group(1) : "application/octet-stream";
                        u.bytes = content;
                        r.files.put(u.name, u);
                    } else {
                        r.form.put(name.group(1), new String(content, UTF8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- shared pieces of answers ----

    /** The object as JSON text. */
    static String text(Object o) {
        return TEXT.toJson(o);
    }

    /** The user object of loginBean; avatar is never null (the app reads avatar.thumb unguarded). */
    static Json userJson(Store.User u) {
        return new Json().with("id", u.id).with("nickname", u.nickname).with("gender", u.gender)
                .with("age", u.age).with("mobile_phone", u.mobile_phone)
                .with("avatar", new Json().with("thumb", u.avatar == null ? "" : u.avatar));
    }

    static String addressCode(Request r) {
        String code = r.need("address_code");
        if (!"0".equals(code) && !"1".equals(code)) {
            throw new Store.ApiError("address_code 只能是 0（家）或 1（公司）");
        }
        return code;
    }

    // ---- user ----

    /** mobile_phone, verify_type: a random code, "sent" by writing it to the log. */
    Map<String, Object> sendVerifyCode(Request r) {
        String phone = r.need("mobile_phone");
        String type = r.need("verify_type");
        boolean registered = store.userByPhone(phone) != null;
        if ("1".equals(type) && registered) {
            throw new Store.ApiError("该手机号已注册");
        }
        if ("3".equals(type) && !registered) {
            throw new Store.ApiError("该手机号未注册");
        }
        System.out.println("SMS to " + phone + ": " + store.newCode(phone, type));
        return ok();
    }

    /** mobile_phone, password, platform, verify_code (type 1). */
    Map<String, Object> signup(Request r) {
        String phone = r.need("mobile_phone");
        String password = r.need("password");
        store.needNewPhone(phone);
        store.useCode(phone, "1", r.get("verify_code"));
        store.createUser(phone, password);
        return ok().with("mycoupon", Seed.welcomeText());
    }

    /** platform, mobile_phone, password: a new sid and the user. */
    Map<String, Object> signin(Request r) {
        Store.User u = store.userByPhone(r.need("mobile_phone"));
        if (u == null || !u.password.equals(r.get("password"))) {
            throw new Store.ApiError("用户名或密码错误");
        }
        return ok().with("sid", store.newSession(u.id)).with("user", userJson(u));
    }

    /** mobile_phone, verify_code (type 3), new_password. */
    Map<String, Object> forgetPassword(Request r) {
        String phone = r.need("mobile_phone");
        String password = r.need("new_password");
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            throw new Store.ApiError("该手机号未注册");
        }
        store.useCode(phone, "3", r.get("verify_code"));
        u.password = password;
        return ok();
    }

    // ---- common addresses ----

    /** uid, sid, address_code: address_common, or null when unset. */
    Map<String, Object> acquireCommonAddress(Request r) {
        Store.User u = store.auth(r.form);
        Store.Address a = store.address(u.id, addressCode(r));
        Json common = a == null ? null : new Json().with("address", a.address).with("lat", a.lat).with("lon", a.lon);
        return ok().with("address_common", common);
    }

    /** uid, sid, address, lon, lat, address_code: upsert. */
    Map<String, Object> commonlyUsedAddress(Request r) {
        Store.User u = store.auth(r.form);
        store.setAddress(u.id, addressCode(r), r.need("address"), r.need("lon"), r.need("lat"));
        return ok();
    }
}
