// Stand-in for the app's server: the seed data of the stand-in server, all in one place.
package server;

import java.math.BigDecimal;
import java.util.Calendar;

/** What a fresh server holds (drivers, their cars and trips) and what every new user is given. */
public final class Seed {
    private Seed() {
    }

    // ---- new users ----
    public static final BigDecimal STARTING_BALANCE = new BigDecimal("200.00");
    public static final String STARTING_BALANCE_NOTE = "新用户注册赠送";
    public static final int[] WELCOME_COUPON_VALUES = {5, 10, 15};
    public static final String WELCOME_COUPON_NAME = "新用户优惠券";
    public static final int WELCOME_COUPON_DAYS = 30;
    public static final int NEW_USER_GENDER = 1;
    public static final int NEW_USER_AGE = 0;

    // ---- drivers: nickname, mobile, gender, avatar path, license plate, car model, car colour, driving years ----
    private static final String[][] DRIVERS = {
            {"王师傅", "13900000001", "1", "/seed/driver1.png", "京A12345", "大众帕萨特", "黑色", "12"},
            {"李师傅", "13900000002", "1", "/seed/driver2.png", "京B67890", "丰田卡罗拉", "白色", "20"},
            {"赵师傅", "13900000003", "0", "/seed/driver3.png", "津C24680", "本田雅阁", "银色", "5"},
    };

    // ---- trips: driver index, service_type, origin, lon, lat, destination, lon, lat,
    //      hours after tomorrow 08:00, seats, price ----
    private static final String[][] TRIPS = {
            {"0", "11", "中关村", "116.316833", "39.983424", "国贸", "116.460988", "39.908717", "0", "3", "35.00"},
            {"1", "11", "北京西站", "116.321000", "39.894600", "首都国际机场", "116.603100", "40.079900", "1", "4", "80.00"},
            {"2", "11", "北京南站", "116.378600", "39.865200", "天津站", "117.210000", "39.136600", "2", "3", "120.00"},
            {"0", "11", "国贸", "116.460988", "39.908717", "中关村", "116.316833", "39.983424", "10", "2", "35.00"},
            {"1", "12", "北京南站", "116.378600", "39.865200", "天津西站", "117.163000", "39.158400", "3", "4", "60.00"},
            {"2", "12", "天津站", "117.210000", "39.136600", "北京西站", "116.321000", "39.894600", "5", "4", "60.00"},
    };

    /** Fills a fresh store with the drivers and their published trips. */
    public static void load(Store store) {
        Store.Driver[] made = new Store.Driver[DRIVERS.length];
        for (int i = 0; i < DRIVERS.length; i++) {
            String[] r = DRIVERS[i];
            Store.Driver d = new Store.Driver();
            d.nickname = r[0];
            d.mobile = r[1];
            d.gender = Integer.parseInt(r[2]);
            d.avatar = r[3];
            d.license_plate = r[4];
            d.car_version = r[5];
            d.car_color = r[6];
            d.driving_years = Integer.parseInt(r[7]);
            made[i] = store.addDriver(d);
        }
        int base = tomorrowAt8();
        for (String[] r : TRIPS) {
            Store.Trip t = new Store.Trip();
            t.driver_id = made[Integer.parseInt(r[0])].id;
            t.service_type = Integer.parseInt(r[1]);
            t.origin = r[2];
            t.origin_lon = r[3];
            t.origin_lat = r[4];
            t.destination = r[5];
            t.destination_lon = r[6];
            t.destination_lat = r[7];
            t.start_time = base + Integer.parseInt(r[8]) * 3600;
            t.seat_num = Integer.parseInt(r[9]);
            t.price = r[10];
            store.addTrip(t);
        }
    }

    /** Gives a new user the starting balance and the welcome coupons. */
    public static void welcome(Store store, Store.User u) {
        store.addBalance(u, STARTING_BALANCE, STARTING_BALANCE_NOTE);
        int end = Store.now() + WELCOME_COUPON_DAYS * 24 * 3600;
        for (int value : WELCOME_COUPON_VALUES) {
            store.addCoupon(u.id, WELCOME_COUPON_NAME, value, end);
        }
    }

    /** The signup answer's mycoupon text, e.g. "恭喜您获得3张优惠券，共30元". */
    public static String welcomeText() {
        int total = 0;
        for (int value : WELCOME_COUPON_VALUES) {
            total += value;
        }
        return "恭喜您获得" + WELCOME_COUPON_VALUES.length + "张优惠券，共" + total + "元";
    }

    private static int tomorrowAt8() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 8);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return (int) (c.getTimeInMillis() / 1000L);
    }
}
