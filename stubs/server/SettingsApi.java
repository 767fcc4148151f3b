// Stand-in for the app's server: the endpoints of settings, account security, profile, avatar and system messages.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Codes sent by uid: verify_type "2" (change the password, to the user's own number) and "6"
 * (change the number, to the new one). Uploaded avatars are kept in memory and served back with
 * GET at {@link #FILES}.
 */
public class SettingsApi {
    public static final String FILES = "/uploadFile/";
    private static final String CODE_PASSWORD = "2", CODE_MOBILE = "6";

    private final Store store;
    /** Users whose password code was checked, until they change the password with it. */
    private final Set<Integer> passwordCodeChecked = new HashSet<Integer>();
    private final Map<String, ApiServer.Upload> files = new HashMap<String, ApiServer.Upload>();
    private String root;

    public SettingsApi(Store store) {
        this.store = store;
    }

    public void register(Map<String, ApiServer.Handler> handlers) {
        handlers.put("user/signout", this::signout);
        handlers.put("user/sendverifycodebyuid", this::sendCode);
        handlers.put("user/checkverifycodebyuid", this::checkCode);
        handlers.put("user/check-password", this::checkPassword);
        handlers.put("user/change-password", this::changePassword);
        handlers.put("user/change-mobile", this::changeMobile);
        handlers.put("user/change-profile", this::changeProfile);
        handlers.put("user/change-avatar", this::changeAvatar);
        handlers.put("message/all", this::messages);
        handlers.put("message/read", this::read);
    }

    /** Serves the uploaded files from the server's host, e.g. http://127.0.0.1:PORT/uploadFile/avatar/7-12.png */
    public void serveFiles(HttpServer http) {
        root = "http://127.0.0.1:" + http.getAddress().getPort() + FILES;
        http.createContext(FILES, this::serveFile);
    }

    /** uid, sid: ends the session. */
    Map<String, Object> signout(ApiServer.Request r) {
        store.auth(r.form);
        store.endSession(r.get("sid"));
        return ApiServer.ok();
    }

    /** uid, sid, verify_type, mobile_phone (the new number for "6"; "2" goes to the user's own). */
    Map<String, Object> sendCode(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        String type = r.need("verify_type");
        String phone;
        if (CODE_MOBILE.equals(type)) {
            phone = r.need("mobile_phone");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new Store.ApiError("手机号不合法");
            }
            store.needNewPhone(phone);
        } else if (CODE_PASSWORD.equals(type)) {
            phone = u.mobile_phone;
        } else {
            throw new Store.ApiError("verify_type 只能是 2 或 6");
        }
        System.out.println("SMS to " + phone + ": " + store.newCode(phone, type));
        return ApiServer.ok();
    }

    /** uid, sid, verify_type "2", verify_code: lets the next change-password go without the old one. */
    Map<String, Object> checkCode(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        if (!CODE_PASSWORD.equals(r.need("verify_type"))) {
            throw new Store.ApiError("验证码错误");
        }
        store.useCode(u.mobile_phone, CODE_PASSWORD, r.get("verify_code"));
        passwordCodeChecked.add(u.id);
        return ApiServer.ok();
    }

    /** uid, sid, password. */
    Map<String, Object> checkPassword(ApiServer.Request r) {
        if (!store.auth(r.form).password.equals(r.get("password"))) {
            throw new Store.ApiError("原密码错误");
        }
        return ApiServer.ok();
    }

    /** uid, sid, old_password (or a checked code instead), new_password. */
    Map<String, Object> changePassword(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        String password = r.need("new_password");
        String old = r.get("old_password");
        if (old != null ? !u.password.equals(old) : !passwordCodeChecked.remove(u.id)) {
            throw new Store.ApiError(old != null ? "原密码错误" : "请先验证手机验证码");
        }
        u.password = password;
        return ApiServer.ok();
    }

    /** uid, sid, new_mobile_phone, verify_code (type "6", sent to that number). */
    Map<String, Object> changeMobile(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        String phone = r.need("new_mobile_phone");
        store.needNewPhone(phone);
        store.useCode(phone, CODE_MOBILE, r.get("verify_code"));
        u.mobile_phone = phone;
        return ApiServer.ok();
    }

    /** uid, sid, nickname, age, gender (1 男, 0 女): the changed user. */
    Map<String, Object> changeProfile(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        String nickname = r.need("nickname");
        String gender = r.need("gender");
        if (!r.need("age").matches("\\d{1,3}")) {
            throw new Store.ApiError("年龄不正确");
        }
        if (!"0".equals(gender) && !"1".equals(gender)) {
            throw new Store.ApiError("性别不正确");
        }
        u.nickname = nickname;
        u.age = Integer.parseInt(r.need("age"));
        u.gender = Integer.parseInt(gender);
        return ApiServer.ok().with("user", ApiServer.userJson(u));
    }

    /** Multipart uid, sid and the file part "avatar": stores it, the user's thumb is its URL. */
    Map<String, Object> changeAvatar(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        ApiServer.Upload file = r.files.get("avatar");
        if (file == null || file.bytes.length == 0) {
            throw new Store.ApiError("请选择头像图片");
        }
        String name = "avatar/" + u.id + "-" + store.nextId() + ".png";
        files.put(name, file);
        u.avatar = root + name;
        return ApiServer.ok().with("user", ApiServer.userJson(u));
    }

    /** uid, sid, by_no, count: the user's messages, newest first. */
    Map<String, Object> messages(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        List<ApiServer.Json> out = new ArrayList<ApiServer.Json>();
        for (Store.Message m : Store.page(store.messages(u.id), r.get("by_no"), r.get("count"))) {
            out.add(new ApiServer.Json().with("id", m.id).with("user_id", m.user_id).with("type", m.type)
                    .with("content", m.content).with("url", m.url).with("created_at", m.created_at)
                    .with("is_readed", m.is_readed));
        }
        return ApiServer.ok().with("messages", out);
    }

    /** uid, sid, message (its id): marks it read. */
    Map<String, Object> read(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        Store.Message m = r.need("message").matches("\\d+") ? store.message(Integer.parseInt(r.need("message"))) : null;
        if (m == null || m.user_id != u.id) {
            throw new Store.ApiError("消息不存在");
        }
        m.is_readed = 1;
        return ApiServer.ok();
    }

    private void serveFile(HttpExchange ex) throws IOException {
        ApiServer.Upload file;
        synchronized (store) {
            file = files.get(ex.getRequestURI().getPath().substring(FILES.length()));
        }
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ApiServer.send(ex, file.contentType, file.bytes);
        }
        ex.close();
    }
}
