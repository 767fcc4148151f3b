// Stand-in for the app's server: the wallet (balance, coupons, invoices) and referral (invitations,
// commissions, withdrawals) endpoints, with the referral data only this part uses.
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Referral money: a user earns a commission for each friend invited; it is settled (已到账, status 0)
 * once the friend has consumed (a paid or finished order), pending (待到账, status 1) before.
 * Withdrawable = settled commissions - withdrawals done or under review (failed ones give it back).
 */
public class WalletApi {

    /** What a user earned for a friend they invited (one for each invitation). */
    static class Commission {
        int id;
        int earner;
        int friend;
        BigDecimal amount;
        int created_at;
    }

    /** A withdrawal of referral money to a bank card. */
    public static class Withdrawal {
        public int id;
        public int user_id;
        public BigDecimal amount;
        public String account;
        public String bank;
        public int status;              // WITHDRAW_DONE, WITHDRAW_REVIEW, WITHDRAW_FAILED
        public BigDecimal balance_after;
        public int created_at;
    }

    public static final int WITHDRAW_DONE = 0, WITHDRAW_REVIEW = 1, WITHDRAW_FAILED = 2;
    static final BigDecimal WITHDRAW_MIN = new BigDecimal("50");

    private static final Map<Store, WalletApi> BY_STORE = new WeakHashMap<Store, WalletApi>();

    private final Store store;
    private final List<Commission> commissions = new ArrayList<Commission>();
    private final List<Withdrawal> withdrawals = new ArrayList<Withdrawal>();

    public WalletApi(Store store) {
        this.store = store;
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
    }

    /** The wallet part of the server holding this store (for tests and Seed). */
    public static WalletApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    public void register(Map<String, ApiServer.Handler> handlers) {
        handlers.put("user/balance", this::balance);
        handlers.put("shunfengche/touch-balance", this::balanceLog);
        handlers.put("coupon/list", this::coupons);
        handlers.put("invoice/application-invoice-list", this::invoiceable);
        handlers.put("invoice/application-invoice", this::applyInvoice);
        handlers.put("share/recommend-basic", this::recommendBasic);
        handlers.put("share/team-member", this::teamMember);
        handlers.put("share/commission-details", this::commissionDetails);
        handlers.put("withdraw/list", this::withdrawList);
        handlers.put("withdraw/money", this::withdrawMoney);
        handlers.put("user/profile", this::profile);
    }

    // ---- what tests (and Seed) record ----

    /** The inviter brought the invitee in and earned the commission for it. */
    public void invite(Store.User inviter, Store.User invitee, String commission) {
        synchronized (store) {
            Commission c = new Commission();
            c.id = store.nextId();
            c.earner = inviter.id;
            c.friend = invitee.id;
            c.amount = new BigDecimal(commission);
            c.created_at = Store.now();
            commissions.add(c);
        }
    }

    /** The user's withdrawals, newest first. */
    public List<Withdrawal> withdrawals(int userId) {
        synchronized (store) {
            return Store.select(withdrawals, w -> w.user_id == userId, true);
        }
    }

    /** The bank's answer to a withdrawal under review: paid out, or failed (the money comes back). */
    public void review(Withdrawal w, boolean paid) {
        synchronized (store) {
            w.status = paid ? WITHDRAW_DONE : WITHDRAW_FAILED;
        }
    }

    // ---- rules ----

    /** Paid (4) or finished (5). */
    static boolean paid(Store.Order o) {
        return o.order_status == 4 || o.order_status == 5;
    }

    /** A friend has consumed once an order of theirs is paid. */
    boolean consumed(int userId) {
        return store.orders(userId).stream().anyMatch(WalletApi::paid);
    }

    BigDecimal earned(int userId, boolean settledOnly) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Commission c : commissions) {
            if (c.earner == userId && (!settledOnly || consumed(c.friend))) {
                sum = sum.add(c.amount);
            }
        }
        return sum;
    }

    BigDecimal withdrawn(int userId, int status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Withdrawal w : withdrawals) {
            if (w.user_id == userId && w.status == status) {
                sum = sum.add(w.amount);
            }
        }
        return sum;
    }

    BigDecimal withdrawable(int userId) {
        return earned(userId, true).subtract(withdrawn(userId, WITHDRAW_DONE)).subtract(withdrawn(userId, WITHDRAW_REVIEW));
    }

    static String date(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    // ---- wallet ----

    /** uid, sid: balance. */
    Map<String, Object> balance(ApiServer.Request r) {
        return ApiServer.ok().with("balance", Store.money(store.auth(r.form).balance));
    }

    /** uid, sid: detail[] of balance changes, newest first. */
    Map<String, Object> balanceLog(ApiServer.Request r) {
        List<Object> detail = new ArrayList<Object>();
        for (Store.BalanceEntry e : store.balanceLog(store.auth(r.form).id)) {
            detail.add(new ApiServer.Json().with("created_at", date(e.created_at))
                    .with("current_balance", Store.money(e.balance_after)).with("note", e.note)
                    .with("change", (e.change.signum() > 0 ? "+" : "") + Store.money(e.change)));
        }
        return ApiServer.ok().with("detail", detail);
    }

    /** uid, sid: my_coupons[], state 1 while usable, 0 once used or expired. */
    Map<String, Object> coupons(ApiServer.Request r) {
        List<Object> list = new ArrayList<Object>();
        for (Store.Coupon c : store.coupons(store.auth(r.form).id)) {
            boolean usable = !c.used && c.end_time > Store.now();
            list.add(new ApiServer.Json().with("state", usable ? 1 : 0).with("name", c.name)
                    .with("value", c.value).with("end_time", c.end_time));
        }
        return ApiServer.ok().with("my_coupons", list);
    }

    // ---- invoices ----

    boolean invoiceable(Store.Order o, int userId) {
        return o != null && o.user_id == userId && !o.invoiced && paid(o);
    }

    /** uid, sid, service_type: the paid or finished orders not yet invoiced. */
    Map<String, Object> invoiceable(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        int type = Integer.parseInt(r.need("service_type"));
        List<Object> list = new ArrayList<Object>();
        for (Store.Order o : store.orders(u.id)) {
            if (o.service_type == type && invoiceable(o, u.id)) {
                list.add(new ApiServer.Json().with("id", o.id).with("appointment_time", "" + o.appointment_time)
                        .with("price", o.transaction_price)
                        .with("location", new ApiServer.Json().with("building", o.origin))
                        .with("destination", new ApiServer.Json().with("building", o.destination)));
            }
        }
        return ApiServer.ok().with("orders", list);
    }

    /** uid, sid, order_id (one id, or several joined by commas), amount = their fares, the form. */
    Map<String, Object> applyInvoice(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        String ids = r.need("order_id");
        BigDecimal amount = new BigDecimal(r.need("amount"));
        for (String field : new String[]{"title", "addressee", "phone", "area", "email"}) {
            r.need(field);
        }
        List<Store.Order> orders = new ArrayList<Store.Order>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : ids.split(",")) {
            Store.Order o = store.order(Integer.parseInt(id.trim()));
            if (!invoiceable(o, u.id) || orders.contains(o)) {
                throw new Store.ApiError("该订单不能开发票");
            }
            orders.add(o);
            total = total.add(new BigDecimal(o.transaction_price));
        }
        if (total.compareTo(amount) != 0) {
            throw new Store.ApiError("发票金额与订单金额不符");
        }
        for (Store.Order o : orders) {
            o.invoiced = true;
        }
        return ApiServer.ok();
    }

    // ---- referral ----

    ApiServer.Json member(Store.User friend, int earner) {
        BigDecimal earnedFrom = BigDecimal.ZERO;
        int at = 0;
        for (Commission c : commissions) {
            if (c.earner == earner && c.friend == friend.id) {
                earnedFrom = earnedFrom.add(c.amount);
            }
            if (c.friend == friend.id) {
                at = c.created_at;
            }
        }
        return new ApiServer.Json().with("avatar", friend.avatar).with("real_name", friend.nickname)
                .with("commission_price", Store.money(earnedFrom)).with("created_at", date(at))
                .with("is_consume", consumed(friend.id) ? 1 : 0);
    }

    /** The users the user invited. */
    List<Integer> invited(int userId) {
        List<Integer> out = new ArrayList<Integer>();
        for (Commission c : commissions) {
            if (c.earner == userId) {
                out.add(c.friend);
            }
        }
        return out;
    }

    /** uid, sid: the referral money and the friends invited. */
    Map<String, Object> recommendBasic(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        List<Object> recommend = new ArrayList<Object>();
        for (int id : invited(u.id)) {
            recommend.add(member(store.user(id), u.id).with("is_sigin", 1));
        }
        return ApiServer.ok().with("user_id", u.id)
                .with("commission_price_amount", earned(u.id, false).intValue())
                .with("commission_price", Store.money(withdrawable(u.id)))
                .with("withdraw_amount", Store.money(withdrawn(u.id, WITHDRAW_DONE)))
                .with("freeze_price", Store.money(withdrawn(u.id, WITHDRAW_REVIEW)))
                .with("recommend", recommend);
    }

    /** uid, sid, is_grade (0 all, 1 invited by me, 2 invited by them), is_consumption (0 all, 1 not yet, 2 consumed). */
    Map<String, Object> teamMember(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        int grade = Integer.parseInt(r.need("is_grade"));
        int consumption = Integer.parseInt(r.need("is_consumption"));
        List<Object> list = new ArrayList<Object>();
        for (int id : invited(u.id)) {
            List<Integer> level = new ArrayList<Integer>();
            if (grade != 2) {
                level.add(id);
            }
            if (grade != 1) {
                level.addAll(invited(id));
            }
            for (int member : level) {
                if (consumption == 0 || consumed(member) == (consumption == 2)) {
                    list.add(member(store.user(member), u.id));
                }
            }
        }
        return ApiServer.ok().with("total", list.size()).with("recommend", list);
    }

    /** uid, sid, status (0 已到账, 1 待到账): commissions[], newest first. */
    Map<String, Object> commissionDetails(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        boolean settled = "0".equals(r.need("status"));
        List<Object> list = new ArrayList<Object>();
        for (Commission c : commissions) {
            if (c.earner == u.id && consumed(c.friend) == settled) {
                list.add(0, new ApiServer.Json().with("id", c.id).with("real_name", store.user(c.friend).nickname)
                        .with("commission_price", Store.money(c.amount)).with("created_at", c.created_at));
            }
        }
        return ApiServer.ok().with("commissions", list);
    }

    // ---- withdrawals ----

    /** uid, sid, status (0 done, 1 under review, 2 failed): withdraws[], newest first. */
    Map<String, Object> withdrawList(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        int status = Integer.parseInt(r.need("status"));
        List<Object> list = new ArrayList<Object>();
        for (Withdrawal w : withdrawals(u.id)) {
            if (w.status == status) {
                list.add(new ApiServer.Json().with("created_at", w.created_at).with("amount", Store.money(w.amount))
                        .with("current_balance", Store.money(w.balance_after)));
            }
        }
        return ApiServer.ok().with("withdraws", list);
    }

    /** uid, sid, amount, usertype "1" (bank card), account (card number), account_type (bank). */
    Map<String, Object> withdrawMoney(ApiServer.Request r) {
        Store.User u = store.auth(r.form);
        if (!"1".equals(r.get("usertype"))) {
            throw new Store.ApiError("只能提现到银行卡");
        }
        withdraw(u, r.need("amount"), r.need("account"), r.need("account_type"));
        return ApiServer.ok();
    }

    /** A withdrawal to a bank card, under review until {@link #review}; refused below 50 or above the withdrawable money. */
    public Withdrawal withdraw(Store.User u, String amount, String account, String bank) {
        synchronized (store) {
            BigDecimal sum = new BigDecimal(amount);
            account = account.replace(" ", "");
            if (!account.matches("\\d{12,19}")) {
                throw new Store.ApiError("银行卡号不正确");
            }
            if (sum.compareTo(WITHDRAW_MIN) < 0) {
                throw new Store.ApiError("提现金额不能少于50元");
            }
            BigDecimal left = withdrawable(u.id).subtract(sum);
            if (left.signum() < 0) {
                throw new Store.ApiError("可提现金额不足");
            }
            Withdrawal w = new Withdrawal();
            w.id = store.nextId();
            w.user_id = u.id;
            w.amount = sum;
            w.account = account;
            w.bank = bank;
            w.status = WITHDRAW_REVIEW;
            w.balance_after = left;
            w.created_at = Store.now();
            withdrawals.add(w);
            return w;
        }
    }

    /** uid, sid: the user's profile. */
    Map<String, Object> profile(ApiServer.Request r) {
        return ApiServer.ok().with("user", ApiServer.userJson(store.auth(r.form)));
    }
}
