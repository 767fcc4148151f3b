// Stand-in for the app's server: the in-memory data of the stand-in HTTP server (no database, lost on stop).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * All state of the stand-in server. Every method is synchronized on the store; the server also runs
 * each handler while holding the store's lock, so a handler's reads and writes are one atomic step.
 * Ids come from one sequence ({@link #nextId()}), so no two things share an id. Times are Unix seconds.
 * Lists handed out are copies and never null.
 */
public class Store {

    /** A refusal the app should see: the server answers succeed 0 with this message as error_desc. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public ApiError(String message) {
            super(message);
        }
    }

    public static final String AUTH_EXPIRED = "授权过期";

    public static class User {
        public int id;
        public String mobile_phone;
        public String password;
        public String nickname;
        public int gender;          // 1 男, 0 女
        public int age;
        public String avatar;       // thumb URL, or null when none was uploaded
        public BigDecimal balance = BigDecimal.ZERO;
    }

    /** A common address: home ("0") or company ("1"). */
    public static class Address {
        public String address;
        public String lon;
        public String lat;
    }

    public static class Coupon {
        public int id;
        public int user_id;
        public String name;
        public int value;
        public int end_time;
        public boolean used;
    }

    /** One change of a user's balance, with the balance after it. */
    public static class BalanceEntry {
        public int user_id;
        public int created_at;
        public BigDecimal change;
        public BigDecimal balance_after;
        public String note;
    }

    public static class Driver {
        public int id;
        public String nickname;
        public String mobile;
        public int gender;
        public String avatar;       // path suffix, the app prepends ".../uploadFile/avatar"
        public String license_plate;
        public String car_version;
        public String car_color;
        public int driving_years;   // 驾龄
    }

    /** A start and an end, each a name with lon/lat: what trips, routes and orders share. */
    public static class Places {
        public String origin;
        public String origin_lon;
        public String origin_lat;
        public String destination;
        public String destination_lon;
        public String destination_lat;

        /** Takes the six places fields of another. */
        public void setPlaces(Places p) {
            origin = p.origin;
            origin_lon = p.origin_lon;
            origin_lat = p.origin_lat;
            destination = p.destination;
            destination_lon = p.destination_lon;
            destination_lat = p.destination_lat;
        }
    }

    /** A trip published by a driver, or a passenger's own (user_id set). */
    public static class Trip extends Places {
        public int id;
        public int driver_id;
        public int service_type;    // 11 顺风车, 12 城际车
        public int start_time;
        public int seat_num;
        public String price;
        public int user_id;         // a passenger's own trip: its user; 0 for a driver's trip
        public String reference_price;
        public int status;          // TRIP_ACTIVE, TRIP_CANCELLED
        public int created_at;
        public int driving_years;       // a passenger's trip: the driving years asked of the driver
    }

    public static final int TRIP_ACTIVE = 0, TRIP_CANCELLED = 1;

    /** A saved common route of a user (service_type 11 or 12). */
    public static class Route extends Places {
        public int id;
        public int user_id;
        public int service_type;
        public int start_time;
        public String label;
    }

    /** A passenger's order with a driver; order_status as in notes/api.md §F (0 客户发单 … 8 已取消). */
    public static class Order extends Places {
        public int id;
        public String order_sn;
        public int service_type;
        public int user_id;             // the passenger
        public int driver_id;
        public int ckshunfengche_id;    // the passenger's own trip (0 when none)
        public int drivershunfengche_id;
        public int order_status;
        public int reserve_pay_satus;   // deposit paid 1, else 0
        public int appointment_time;
        public int seat_num;
        public String transaction_price;    // the fare
        public String reserve_price;        // the deposit
        public int coupon_id;
        public boolean invoiced;
        public int rank = -1;                   // the passenger's stars for the driver, -1 until evaluated
        public String comment;                  // the passenger's evaluation
        public List<String> complaints = new ArrayList<String>();  // the passenger's complaints about the driver
    }

    /** A system message to a user. */
    public static class Message {
        public int id;
        public int user_id;
        public int type;
        public String content;
        public String url;
        public int created_at;
        public int is_readed;
    }

    /** A push (JPush) the server sends to a user: the alert text and the extras JSON (EXTRA_EXTRA). */
    public static class Push {
        public int user_id;
        public String alert;
        public String extras;
    }

    private final Random random = new Random();
    private int lastId;
    private final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    private final Map<String, Integer> sessions = new HashMap<String, Integer>();       // sid -> user id
    private final Map<String, String> codes = new HashMap<String, String>();            // phone#type -> code
    private final Map<String, Address> addresses = new HashMap<String, Address>();      // uid#code -> address
    private final List<Coupon> coupons = new ArrayList<Coupon>();
    private final List<BalanceEntry> balanceLog = new ArrayList<BalanceEntry>();
    private final Map<Integer, Driver> drivers = new LinkedHashMap<Integer, Driver>();
    private final Map<Integer, Trip> trips = new LinkedHashMap<Integer, Trip>();
    private final Map<Integer, Route> routes = new LinkedHashMap<Integer, Route>();
    private final Map<Integer, Order> orders = new LinkedHashMap<Integer, Order>();
    private final Map<Integer, Message> messages = new LinkedHashMap<Integer, Message>();

    public static int now() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /** Money as the app shows it: two decimals, e.g. "123.45". */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Unix seconds, or "yyyy-MM-dd HH:mm" as the app's pickers write it. */
    public static int seconds(String time) {
        if (time.matches("\\d+")) {
            return Integer.parseInt(time);
        }
        try {
            return (int) (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime() / 1000L);
        } catch (ParseException e) {
            throw new Store.ApiError("时间格式不正确");
        }
    }

    /** Great-circle distance in km between two lon/lat points given as text. */
    public static double km(String lon1, String lat1, String lon2, String lat2) {
        double p1 = Math.toRadians(Double.parseDouble(lat1)), p2 = Math.toRadians(Double.parseDouble(lat2));
        double dp = p2 - p1, dl = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The items that pass, in their order or newest first (the collections keep the order things were added). */
    static <T> List<T> select(Collection<T> all, Predicate<T> keep, boolean newestFirst) {
        List<T> out = new ArrayList<T>();
        for (T t : all) {
            if (keep.test(t)) {
                out.add(newestFirst ? 0 : out.size(), t);
            }
        }
        return out;
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    // ---- users and sessions ----

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        List<User> found = select(users.values(), u -> u.mobile_phone.equals(phone), false);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Refuses a number already registered. */
    public synchronized void needNewPhone(String phone) {
        if (userByPhone(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
    }

    /** Creates a user (nickname = phone) and gives the welcome gifts of {@link Seed}. */
    public synchronized User createUser(String phone, String password) {
        needNewPhone(phone);
        User u = new User();
        u.id = nextId();
        u.mobile_phone = phone;
        u.password = password;
        u.nickname = phone;
        u.gender = Seed.NEW_USER_GENDER;
        u.age = Seed.NEW_USER_AGE;
        users.put(u.id, u);
        Seed.welcome(this, u);
        return u;
    }

    /** Opens a session for the user and returns its sid. */
    public synchronized String newSession(int userId) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, userId);
        return sid;
    }

    public synchronized void endSession(String sid) {
        sessions.remove(sid);
    }

    /** The user of the form's uid/sid pair; throws ApiError("授权过期") when the pair is not a live session. */
    public synchronized User auth(Map<String, String> form) {
        String uid = form.get("uid");
        String sid = form.get("sid");
        Integer owner = sid == null ? null : sessions.get(sid);
        if (owner == null || uid == null || !uid.trim().equals(String.valueOf(owner)) || !users.containsKey(owner)) {
            throw new ApiError(AUTH_EXPIRED);
        }
        return users.get(owner);
    }

    // ---- verification codes ----

    /** Makes a fresh random 6-digit code for (phone, verify_type), replacing the previous one. */
    public synchronized String newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, code);
        return code;
    }

    /** The pending code for (phone, verify_type), or null. Tests read the "SMS" here. */
    public synchronized String codeFor(String phone, String type) {
        return codes.get(phone + "#" + type);
    }

    /** Uses up the matching code; refuses with "验证码错误" when it does not match. */
    public synchronized void useCode(String phone, String type, String code) {
        String key = phone + "#" + type;
        String expected = codes.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw new ApiError("验证码错误");
        }
        codes.remove(key);
    }

    // ---- common addresses ----

    /** Home ("0") or company ("1") address of the user, or null when unset. */
    public synchronized Address address(int userId, String code) {
        return addresses.get(userId + "#" + code);
    }

    public synchronized Address setAddress(int userId, String code, String address, String lon, String lat) {
        Address a = new Address();
        a.address = address;
        a.lon = lon;
        a.lat = lat;
        addresses.put(userId + "#" + code, a);
        return a;
    }

    // ---- coupons ----

    public synchronized Coupon addCoupon(int userId, String name, int value, int endTime) {
        Coupon c = new Coupon();
        c.id = nextId();
        c.user_id = userId;
        c.name = name;
        c.value = value;
        c.end_time = endTime;
        coupons.add(c);
        return c;
    }

    public synchronized List<Coupon> coupons(int userId) {
        return select(coupons, c -> c.user_id == userId, false);
    }

    // ---- balance ----

    /** Adds change (negative to deduct) to the balance and logs it; refuses to go below zero. */
    public synchronized void addBalance(User u, BigDecimal change, String note) {
        BigDecimal after = u.balance.add(change);
        if (after.signum() < 0) {
            throw new ApiError("余额不足");
        }
        u.balance = after;
        BalanceEntry e = new BalanceEntry();
        e.user_id = u.id;
        e.created_at = now();
        e.change = change;
        e.balance_after = after;
        e.note = note;
        balanceLog.add(e);
    }

    /** The user's balance changes, newest first. */
    public synchronized List<BalanceEntry> balanceLog(int userId) {
        return select(balanceLog, e -> e.user_id == userId, true);
    }

    // ---- drivers and their trips ----

    public synchronized Driver addDriver(Driver d) {
        d.id = nextId();
        drivers.put(d.id, d);
        return d;
    }

    public synchronized Driver driver(int id) {
        return drivers.get(id);
    }

    public synchronized List<Driver> drivers() {
        return new ArrayList<Driver>(drivers.values());
    }

    public synchronized Trip addTrip(Trip t) {
        t.id = nextId();
        trips.put(t.id, t);
        return t;
    }

    public synchronized Trip trip(int id) {
        return trips.get(id);
    }

    public synchronized List<Trip> trips() {
        return new ArrayList<Trip>(trips.values());
    }

    // ---- common routes ----

    public synchronized Route addRoute(Route r) {
        r.id = nextId();
        routes.put(r.id, r);
        return r;
    }

    public synchronized Route route(int id) {
        return routes.get(id);
    }

    public synchronized void removeRoute(int id) {
        routes.remove(id);
    }

    /** The user's routes of one service type, newest first. */
    public synchronized List<Route> routes(int userId, int serviceType) {
        return select(routes.values(), r -> r.user_id == userId && r.service_type == serviceType, true);
    }

    // ---- orders ----

    /** Stores the order with a fresh id and order_sn. */
    public synchronized Order addOrder(Order o) {
        o.id = nextId();
        o.order_sn = "SN" + o.id;
        orders.put(o.id, o);
        return o;
    }

    public synchronized Order order(int id) {
        return orders.get(id);
    }

    /** The order of the order_sn; refuses with "订单不存在" when there is none. */
    public synchronized Order orderBySn(String sn) {
        List<Order> found = select(orders.values(), o -> o.order_sn.equals(sn), false);
        if (found.isEmpty()) {
            throw new ApiError("订单不存在");
        }
        return found.get(0);
    }

    /** Every passenger's orders: passenger by passenger, each one's newest first. */
    public synchronized List<Order> allOrders() {
        List<Order> out = new ArrayList<Order>();
        for (User u : users.values()) {
            out.addAll(orders(u.id));
        }
        return out;
    }

    /** The passenger's orders, newest first. */
    public synchronized List<Order> orders(int userId) {
        return select(orders.values(), o -> o.user_id == userId, true);
    }

    // ---- messages ----

    public synchronized Message addMessage(int userId, int type, String content, String url) {
        Message m = new Message();
        m.id = nextId();
        m.user_id = userId;
        m.type = type;
        m.content = content;
        m.url = url;
        m.created_at = now();
        messages.put(m.id, m);
        return m;
    }

    public synchronized Message message(int id) {
        return messages.get(id);
    }

    /** The user's messages, newest first. */
    public synchronized List<Message> messages(int userId) {
        return select(messages.values(), m -> m.user_id == userId, true);
    }

    /** One page (1-based by_no, count per page) of a list; past the end it is empty. */
    public static <T> List<T> page(List<T> all, String byNo, String count) {
        int page = Math.max(1, Integer.parseInt(byNo == null ? "1" : byNo.trim()));
        int size = Math.max(1, Integer.parseInt(count == null ? "8" : count.trim()));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
