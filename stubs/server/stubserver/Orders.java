// Server replacement for the app's backend: orders. Day fees and booking prices, order submit,
// the order lists, cancel and delete, late-return (delay) requests, payments (order, delay,
// top-up) by balance, Alipay or WeChat Pay.
//
// The store's side follows one rule, computed from the order's times whenever an order is read
// (data.json: storeAcceptSeconds = 60, returnSettleMinutes = 60; -Dstubserver.storeAcceptSeconds
// overrides the first, and -Dstubserver.aheadMinutes puts the server's clock ahead of real time):
//   - a new order is NOACCEPT (待门店确认); the store accepts it storeAcceptSeconds after it was
//     made: it becomes NOPAY (待付款);
//   - paying (pay_sub by balance, or by Alipay once Alipay confirms it to alipay_notify) makes it
//     ACCEPTED (预定成功) for a deposit (depoPay) or PAYOK (支付成功) for full payment (fullPay); an
//     order still unpaid at its pick-up time is released by the store: CANCLE (已取消);
//   - at the pick-up time the store hands the car out: CAROUT (已取车); a deposit order's rest is
//     paid at the counter then;
//   - a delay request (delay_sub) is DELAYSUB (延期申请), accepted storeAcceptSeconds later:
//     DELAYNOPAY (待付款); paying it makes it DELAYOK (延期成功) and moves the return time to the
//     delay's end; while the car is out the order shows its latest delay's status; a delay still
//     unpaid when the car is returned lapses (CANCLE);
//   - at the return time (the latest paid delay's end, else the booked end) the store takes the car
//     back: GIVEBACK (已还车); returnSettleMinutes later the order is FINISHED (已完成) and its
//     points (pointsPerYuan for every yuan paid) are earned.
// Cancelling a paid order (order_cancle) costs nothing up to 24 hours before pick-up; later, the
// first day's rent is kept. The rest goes back to the balance and the coupon is given back.
package stubserver;

import stubserver.Store.Account;
import stubserver.Store.Coupon;
import stubserver.Store.Fail;
import stubserver.Store.Fee;
import stubserver.Store.Note;
import stubserver.Store.Order;
import stubserver.Store.PointRecord;
import stubserver.Store.Shop;
import stubserver.Store.StoreCar;
import stubserver.Store.Sub;
import stubserver.Store.Vehicle;
import stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.DAY;
import static stubserver.Store.HOUR;
import static stubserver.Store.MINUTE;
import static stubserver.Store.map;
import static stubserver.StubServer.api;
import static stubserver.StubServer.store;

final class Orders {

    static final List<String> OPEN = Arrays.asList("NOACCEPT", "NOPAY", "ACCEPTED", "PAYOK", "CAROUT",
            "DELAYSUB", "DELAYNOPAY", "DELAYOK");
    static final int MAX_OPEN_ORDERS = 3;
    /** Alipay trades awaiting the payer: out_trade_no -> what paying it does. */
    static final Map<String, Runnable> trades = new HashMap<>();

    static void register() {
        api("storecar_dayfee", false, Orders::dayFees);
        api("order_reserve", true, r -> reserve(r, false));
        api("order_sub", true, r -> reserve(r, true));
        api("order_list_data", true, Orders::list);
        api("order_cancle", true, Orders::cancel);
        api("order_del", true, Orders::delete);
        api("delay_sub", true, Orders::delay);
        api("pay_sub", true, Orders::pay);
        api("paydelay_sub", true, Orders::payDelay);
        api("balance_pay_sub", true, Orders::topUp);
        api("alipay_notify", false, Orders::notified);
    }

    // ---- the store's side ----

    /** The server's clock: real time, or -Dstubserver.aheadMinutes ahead of it (tests use it to reach an
     *  order's later times). */
    static long now() { return System.currentTimeMillis() + Long.getLong("stubserver.aheadMinutes", 0) * MINUTE; }

    /** storeAcceptSeconds: -Dstubserver.storeAcceptSeconds, else the data file's. */
    static long accepted(long made) {
        return made + Integer.getInteger("stubserver.storeAcceptSeconds", store.d.storeAcceptSeconds) * 1000L;
    }

    static long returned(Order o) {
        long end = o.end;
        for (Sub s : o.subs) if (!s.removed && s.isPaid) end = Math.max(end, s.end);
        return end;
    }

    static long settled(Order o) { return returned(o) + store.d.returnSettleMinutes * MINUTE; }

    static Sub latest(Order o) {
        for (Sub s : o.subs) if (!s.removed) return s;
        return null;
    }

    static String status(Order o, long now) {
        if (o.cancelled) return "CANCLE";
        if (now < accepted(o.create)) return "NOACCEPT";
        if (!o.isPaid) return now < o.begin ? "NOPAY" : "CANCLE";
        if (now < o.begin) return o.payOption.equals("depoPay") ? "ACCEPTED" : "PAYOK";
        if (now < returned(o)) {
            Sub s = latest(o);
            return s == null ? "CAROUT" : subStatus(o, s, now);
        }
        return now < settled(o) ? "GIVEBACK" : "FINISHED";
    }

    static String subStatus(Order o, Sub s, long now) {
        if (s.isPaid) return "DELAYOK";
        if (now >= returned(o)) return "CANCLE";
        return now < accepted(s.create) ? "DELAYSUB" : "DELAYNOPAY";
    }

    static String label(String status) {
        switch (status) {
            case "ACCEPTED": return "预定成功";
            case "PAYOK": return "支付成功";
            case "CAROUT": return "已取车";
            case "CANCLE": return "已取消";
            case "NOACCEPT": return "待门店确认";
            case "NOPAY": case "DELAYNOPAY": return "待付款";
            case "GIVEBACK": return "已还车";
            case "DELAYOK": return "延期成功";
            case "DELAYSUB": return "延期申请";
            case "FINISHED": return "已完成";
            default: return "";
        }
    }

    static int openCount(Account a, long now) {
        int n = 0;
        for (Order o : store.orders) if (o.userId.equals(a.id) && !o.deleted && OPEN.contains(status(o, now))) n++;
        return n;
    }

    /** Cars of this store car not taken by an open order. */
    static int carNum(StoreCar c, long now) {
        int n = c.count;
        for (Order o : store.orders) if (o.carId.equals(c.id) && OPEN.contains(status(o, now))) n--;
        return Math.max(0, n);
    }

    static List<PointRecord> earnedPoints(Account a, long now) {
        List<PointRecord> list = new ArrayList<>();
        for (Order o : store.orders) {
            if (!o.userId.equals(a.id) || !status(o, now).equals("FINISHED")) continue;
            int paid = o.total - o.discount;
            for (Sub s : o.subs) if (!s.removed && s.isPaid) paid += s.total;
            PointRecord p = new PointRecord();
            p.type = "1";
            p.description = "订单完成赠送积分（订单编号" + o.no + "）";
            p.credits = paid * store.d.pointsPerYuan;
            p.time = settled(o);
            list.add(p);
        }
        return list;
    }

    // ---- prices ----

    static StoreCar car(String id) {
        StoreCar c = store.cars.get(Store.str(id));
        if (c == null) throw new Fail("车辆不存在");
        return c;
    }

    static int dayFee(StoreCar c, long dayTime) { return Store.weekend(dayTime) ? c.weekendFee : c.dayFee; }

    static Fee fee(String name, int unit, int days) {
        Fee f = new Fee();
        f.name = name;
        f.unit = unit;
        f.days = days;
        f.total = unit * days;
        return f;
    }

    /** Rent per rental day (weekday or weekend fee by the day's date), basic cover per day, and
     *  for a booking the one-off preparation fee. */
    static List<Fee> fees(StoreCar c, long begin, long end, boolean booking) {
        int n = Store.days(begin, end), weekdays = 0, weekends = 0;
        for (int i = 0; i < n; i++) {
            if (Store.weekend(begin + i * DAY)) weekends++;
            else weekdays++;
        }
        List<Fee> list = new ArrayList<>();
        if (weekdays > 0) list.add(fee(weekends > 0 ? "车辆租金(工作日)" : "车辆租金", c.dayFee, weekdays));
        if (weekends > 0) list.add(fee(weekdays > 0 ? "车辆租金(周末)" : "车辆租金", c.weekendFee, weekends));
        list.add(fee("基本保障服务费", store.d.insurancePerDay, n));
        if (booking) list.add(fee("车辆整备费", store.d.prepFee, 1));
        return list;
    }

    static int sum(List<Fee> fees) {
        int t = 0;
        for (Fee f : fees) t += f.total;
        return t;
    }

    static long[] period(Req r) {
        long b = Store.parse(r.get("beginDate"), "取车时间"), e = Store.parse(r.get("endDate"), "还车时间");
        if (e <= b) throw new Fail("还车时间须晚于取车时间");
        if (Store.days(b, e) > 366) throw new Fail("租期不能超过一年");
        return new long[]{b, e};
    }

    /** The rental days in whole calendar weeks (Monday to Sunday): rental days carry their fee and
     *  tag "1", the other days of those weeks an empty fee and tag "0". */
    private static Object dayFees(Req r) {
        StoreCar c = car(r.get("areaCarReptId"));
        long[] p = period(r);
        int n = Store.days(p[0], p[1]);
        long firstDay = Store.startOfDay(p[0]), lastDay = Store.startOfDay(p[0] + (n - 1) * DAY);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(firstDay);
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) cal.add(Calendar.DAY_OF_MONTH, -1);
        List<Object> cells = new ArrayList<>();
        int total = 0;
        while (true) {
            long day = cal.getTimeInMillis();
            boolean rented = day >= firstDay && day <= lastDay;
            int money = dayFee(c, day);
            if (rented) total += money;
            cells.add(map("day", Store.fmt(day, "MM-dd"), "week", Store.week(day),
                    "money", rented ? String.valueOf(money) : "", "tag", rented ? "1" : "0"));
            if (day >= lastDay && cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) break;
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        Map<String, Object> reply = Store.ok("查询成功");
        reply.put("dayRentFees", cells);
        reply.put("total", String.valueOf(total));
        reply.put("dayNum", String.valueOf(n));
        return reply;
    }

    private static void inHours(Shop s, long t, String what) {
        String hm = Store.fmt(t, "HH:mm");
        if (hm.compareTo(s.open) < 0 || hm.compareTo(s.close) > 0) {
            throw new Fail(what + "时间须在门店营业时间" + s.open + "-" + s.close + "内");
        }
    }

    private static List<Object> feeRows(List<Fee> fees) {
        List<Object> rows = new ArrayList<>();
        for (Fee f : fees) {
            rows.add(map("name", f.name, "rendFee", String.valueOf(f.unit), "dayNum", String.valueOf(f.days),
                    "title", "¥" + f.unit + "*" + f.days, "total", String.valueOf(f.total)));
        }
        return rows;
    }

    // ---- booking ----

    private static Object reserve(Req r, boolean submit) {
        long now = now();
        StoreCar c = car(r.get("areaCarReptId"));
        Shop shop = c.shop;
        if (!Store.empty(r.get("storeId")) && !r.get("storeId").trim().equals(shop.id)) throw new Fail("该门店没有此车型");
        if ("0".equals(shop.shuttle)) throw new Fail("该门店暂不接单");
        long[] p = period(r);
        if (p[0] < now - 30 * MINUTE) throw new Fail("取车时间已过，请重新选择取车时间");
        int n = Store.days(p[0], p[1]);
        if (n > shop.maxDays) throw new Fail("该门店最长租期为" + shop.maxDays + "天");
        inHours(shop, p[0], "取车");
        inHours(shop, p[1], "还车");
        if (carNum(c, now) <= 0) throw new Fail("该车型已租完，请选择其他车型");
        List<Fee> fees = fees(c, p[0], p[1], true);
        int total = sum(fees);
        if (!submit) {
            return Store.ok("查询成功", map("totalFee", String.valueOf(total), "orderFees", feeRows(fees),
                    "dayNum", String.valueOf(n), "advanceRend", String.valueOf(Math.min(total, store.d.depositPerDay * n))));
        }
        if (!"1".equals(r.user.isPass)) throw new Fail("您还未实名认证，完成实名认证方可订车！");
        Shop back = shop;
        if (!Store.empty(r.get("returnStoreId"))) {
            back = store.shops.get(r.get("returnStoreId").trim());
            if (back == null) throw new Fail("还车门店不存在");
            if (!back.area.city.equals(shop.area.city)) throw new Fail("该门店暂不支持异地还车");
        }
        if (openCount(r.user, now) >= MAX_OPEN_ORDERS) throw new Fail("同一时间最多可预订" + MAX_OPEN_ORDERS + "辆车");
        Order o = newOrder(r.user, c, p[0], p[1], now);
        o.returnStoreId = back.id;
        return Store.ok("门店已收到您提交的订单，请等待门店确认！", o.id);
    }

    static Order newOrder(Account a, StoreCar c, long begin, long end, long made) {
        Order o = new Order();
        o.id = store.newId();
        o.no = Store.fmt(made, "yyyyMMddHHmmss") + o.id;
        o.userId = a.id;
        o.carId = c.id;
        o.storeId = c.shop.id;
        o.returnStoreId = c.shop.id;
        o.create = made;
        o.begin = begin;
        o.end = end;
        o.dayNum = Store.days(begin, end);
        o.fees = fees(c, begin, end, true);
        o.total = sum(o.fees);
        o.deposit = Math.min(o.total, store.d.depositPerDay * o.dayNum);
        store.orders.add(o);
        return o;
    }

    /** An order of the data file's account, made and paid by balance at its past times. */
    static void seed(Account a, Store.OrderSeed s) {
        StoreCar c = car(s.areaCarReptId);
        long begin = store.dayStart(-s.beginDaysAgo) + 10 * HOUR;
        Order o = newOrder(a, c, begin, begin + s.days * DAY, begin - 2 * DAY);
        Coupon coupon = null;
        for (Coupon k : a.coupons) if (k.title.equals(s.coupon)) coupon = k;
        payByBalance(a, o, coupon, s.payOption, "", accepted(o.create) + 5 * MINUTE);
    }

    // ---- lists ----

    static Map<String, Object> row(Order o, long now) {
        StoreCar c = store.cars.get(o.carId);
        Vehicle v = c.v;
        String status = status(o, now);
        List<Object> fees = new ArrayList<>();
        for (Fee f : o.fees) fees.add(map("name", f.name, "title", "¥" + f.unit + "*" + f.days, "total", String.valueOf(f.total)));
        List<Object> subs = new ArrayList<>();
        int subCount = 0;
        for (Sub s : o.subs) {
            if (s.removed) continue;
            subCount++;
            String ss = subStatus(o, s, now);
            subs.add(map("orderId", s.id, "orderNo", s.no, "parentId", o.id, "status", ss, "status_value", label(ss),
                    "payStatus", s.isPaid ? "PAYOK" : "NOPAY", "orderSource", "DELAY",
                    "beginDate", Store.time(s.begin), "endDate", Store.time(s.end),
                    "cusBeginDate", Store.cus(s.begin), "cusEndDate", Store.cus(s.end),
                    "createDate", Store.time(s.create), "dayNum", s.dayNum, "totalFee", s.total, "remark", s.remark));
        }
        Sub last = latest(o);
        boolean counterPaid = o.isPaid && !o.cancelled && now >= o.begin;
        int payMoney = counterPaid ? o.total - o.discount : o.paid;
        long cancelAt = o.cancelled ? o.cancelAt : o.begin;
        Shop back = store.shops.get(o.returnStoreId);
        Map<String, Object> m = map(
                "orderId", o.id, "orderNo", o.no, "status", status, "status_value", label(status),
                "payStatus", !o.isPaid ? "NOPAY" : o.cancelled ? "RETURN" : "PAYOK",
                "payOption", o.payOption, "payOption_value", o.payOption.equals("depoPay") ? "定金支付" : o.payOption.isEmpty() ? "" : "全额支付",
                "payType", o.payType, "payMoney", String.valueOf(payMoney),
                "returnFee", o.cancelled && o.isPaid ? String.valueOf(o.refund) : "",
                "totalFee", String.valueOf(o.total), "discountFee", String.valueOf(o.discount),
                "advanceRend", String.valueOf(o.deposit), "preAuthFee", String.valueOf(v.preAuthFee),
                "rendStandard", String.valueOf(c.dayFee),
                "beginDate", Store.time(o.begin), "endDate", Store.time(returned(o)),
                "cusBeginDate", Store.cus(o.begin), "cusEndDate", Store.cus(returned(o)),
                "createDate", Store.time(o.create), "acceptDate", now >= accepted(o.create) ? Store.time(accepted(o.create)) : "",
                "cancleDate", status.equals("CANCLE") ? Store.time(cancelAt) : "",
                "cancleTime", status.equals("CANCLE") ? Store.time(cancelAt) : "",
                "dayNum", String.valueOf(o.dayNum), "credentials", store.d.credentials,
                "storeId", o.storeId, "storeName", c.shop.name, "returnStoreId", back.id, "returnStoreName", back.name,
                "areaCarReptId", c.id, "carBandName", brand(v), "carBandSubName", v.name, "carBox", v.carBox,
                "seatSize", v.seats, "carAuto", v.carAuto, "disSize", v.disSize, "modelImg", v.photo,
                "feeDetails", Store.GSON.toJson(map("orderFees", fees)),
                "invoiceId", o.invoiceId,
                "subOrderNum", String.valueOf(subCount), "maxDelay", String.valueOf(store.d.maxDelay),
                "maxDelayDay", store.d.maxDelayDay,
                "lastDelayOrderStatus", last == null ? "" : subStatus(o, last, now),
                "subOrderList", subs);
        m.put("lastDelayOrderNo", last == null ? "" : last.no);
        m.put("lastDelayEndDate", last == null ? "" : Store.time(last.end));
        m.put("lastDelayCusBeginDate", last == null ? "" : Store.cus(last.begin));
        m.put("lastDelayCusEndDate", last == null ? "" : Store.cus(last.end));
        m.put("lastDelayOrderPayStatus", last == null ? "" : last.isPaid ? "PAYOK" : "NOPAY");
        m.put("lastDelayDayNum", last == null ? 0 : last.dayNum);
        m.put("lastDelayTotalFee", last == null ? 0 : last.total);
        return m;
    }

    static String brand(Vehicle v) {
        for (Store.Named b : store.d.carBrands) if (b.id.equals(v.brand)) return b.name;
        return "";
    }

    /** orderStatus "1": open orders, "2": history (cancelled, returned, finished); newest first. */
    private static Object list(Req r) {
        long now = now();
        boolean history = "2".equals(Store.str(r.get("orderStatus")).trim());
        List<Object> rows = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Order o = store.orders.get(i);
            if (!o.userId.equals(r.user.id) || o.deleted) continue;
            if (OPEN.contains(status(o, now)) != history) rows.add(row(o, now));
        }
        return Store.page(rows, r);
    }

    static Order order(Req r) {
        String id = Store.str(r.get("orderId")).trim();
        for (Order o : store.orders) if (o.id.equals(id) && o.userId.equals(r.user.id) && !o.deleted) return o;
        throw new Fail("订单不存在");
    }

    // ---- cancel, delete ----

    private static Object cancel(Req r) {
        long now = now();
        Order o = order(r);
        String status = status(o, now);
        switch (status) {
            case "NOACCEPT":
            case "NOPAY":
                o.cancelled = true;
                o.cancelAt = now;
                return Store.ok("订单已取消");
            case "ACCEPTED":
            case "PAYOK":
                int kept = now >= o.begin - DAY ? Math.min(o.paid, dayFee(store.cars.get(o.carId), o.begin)) : 0;
                int refund = o.paid - kept;
                if (!"1".equals(Store.str(r.get("go")).trim())) {
                    throw new Fail("103", kept > 0
                            ? "距取车时间已不足24小时，取消订单将扣除首日租金¥" + kept + "，退还¥" + refund + "，是否继续？"
                            : "取消订单将全额退还¥" + refund + "，是否继续？");
                }
                o.cancelled = true;
                o.cancelAt = now;
                o.refund = refund;
                if (refund > 0) Accounts.money(r.user, "1", "订单退款", "订单编号：" + o.no, refund, now);
                for (Coupon c : r.user.coupons) {
                    if (c.id.equals(o.couponId)) {
                        c.used = false;
                        c.orderId = null;
                    }
                }
                return Store.ok("订单已取消，¥" + refund + "已退回账户余额");
            case "CANCLE":
                throw new Fail("订单已取消");
            case "GIVEBACK":
            case "FINISHED":
                throw new Fail("订单已完成，不能取消");
            default:
                throw new Fail("车辆已取出，订单不能取消");
        }
    }

    /** Unpaid orders are withdrawn, a pending delay request is withdrawn, ended orders leave the list. */
    private static Object delete(Req r) {
        long now = now();
        Order o = order(r);
        switch (status(o, now)) {
            case "NOACCEPT":
            case "NOPAY":
                o.cancelled = true;
                o.cancelAt = now;
                o.deleted = true;
                return Store.ok("订单已取消");
            case "DELAYSUB":
            case "DELAYNOPAY":
                latest(o).removed = true;
                return Store.ok("延期申请已取消");
            case "CANCLE":
            case "GIVEBACK":
            case "FINISHED":
                o.deleted = true;
                return Store.ok("订单已删除");
            default:
                throw new Fail("订单进行中，不能删除");
        }
    }

    // ---- delay ----

    private static Object delay(Req r) {
        long now = now();
        Order o = order(r);
        String status = status(o, now);
        if (status.equals("DELAYSUB") || status.equals("DELAYNOPAY")) throw new Fail("您已有待处理的延期申请");
        if (!status.equals("CAROUT") && !status.equals("DELAYOK")) throw new Fail("当前订单状态不能申请延期");
        int count = 0;
        for (Sub s : o.subs) if (!s.removed) count++;
        if (count >= store.d.maxDelay) throw new Fail("每个订单最多延期" + store.d.maxDelay + "次");
        long from = returned(o), to = Store.parse(r.get("endDate"), "延期还车时间");
        if (to <= from) throw new Fail("延期还车时间须晚于原还车时间");
        int n = Store.days(from, to);
        if (n > store.d.maxDelayDay) throw new Fail("延期天数不能超过" + store.d.maxDelayDay + "天");
        StoreCar c = store.cars.get(o.carId);
        inHours(store.shops.get(o.returnStoreId), to, "还车");
        Sub s = new Sub();
        s.id = store.newId();
        s.no = Store.fmt(now, "yyyyMMddHHmmss") + s.id;
        s.create = now;
        s.begin = from;
        s.end = to;
        s.dayNum = n;
        s.total = sum(fees(c, from, to, false));
        s.remark = Store.str(r.get("remark")).trim();
        o.subs.add(0, s);
        return Store.ok("延期申请已提交，请等待门店确认", s.id);
    }

    // ---- payments ----

    static Coupon coupon(Account a, String id, int total, long now) {
        if (Store.empty(id)) return null;
        for (Coupon c : a.coupons) {
            if (!c.id.equals(id.trim())) continue;
            if (c.used) throw new Fail("该优惠券已使用");
            if (now > c.to) throw new Fail("该优惠券已过期");
            if (now < c.from) throw new Fail("该优惠券尚未生效");
            if (total < c.min) throw new Fail("订单金额满" + c.min + "元方可使用该优惠券");
            return c;
        }
        throw new Fail("优惠券不存在");
    }

    static String invoice(Account a, String id) {
        if (Store.empty(id)) return "";
        for (Note n : a.notes) if (n.id.equals(id.trim())) return n.id;
        throw new Fail("发票信息不存在");
    }

    static int payable(Order o, Coupon c, String option) {
        int due = o.total - (c == null ? 0 : Math.min(c.price, o.total));
        return option.equals("depoPay") ? Math.min(o.deposit, due) : due;
    }

    static void payByBalance(Account a, Order o, Coupon c, String option, String invoiceId, long at) {
        int amount = payable(o, c, option);
        if (Accounts.balance(a) < amount) throw new Fail("账户余额不足，请先充值");
        Accounts.money(a, "2", "订单支付", "订单编号：" + o.no, amount, at);
        paid(o, c, option, invoiceId, "Balance", amount, at);
    }

    static void paid(Order o, Coupon c, String option, String invoiceId, String type, int amount, long at) {
        o.isPaid = true;
        o.paidAt = at;
        o.payOption = option;
        o.payType = type;
        o.paid = amount;
        o.invoiceId = invoiceId;
        if (c != null) {
            o.couponId = c.id;
            o.discount = Math.min(c.price, o.total);
            c.used = true;
            c.orderId = o.id;
        }
    }

    private static Object pay(Req r) {
        long now = now();
        Order o = order(r);
        String status = status(o, now);
        if (status.equals("NOACCEPT")) throw new Fail("订单待门店确认，暂不能支付");
        if (!status.equals("NOPAY")) throw new Fail("订单" + label(status) + "，不能重复支付");
        String option = Store.str(r.get("payOption")).trim();
        if (!option.equals("depoPay") && !option.equals("fullPay")) throw new Fail("请选择定金支付或全额支付");
        Coupon c = coupon(r.user, r.get("couponId"), o.total, now);
        String invoiceId = invoice(r.user, r.get("invoiceId"));
        String type = Store.str(r.get("payType")).trim();
        int amount = payable(o, c, option);
        switch (type) {
            case "Balance":
                payByBalance(r.user, o, c, option, invoiceId, now);
                return Store.ok("支付成功", String.valueOf(Accounts.balance(r.user)));
            case "Alipay":
                trades.put(o.no, () -> paid(o, c, option, invoiceId, "Alipay", amount, now()));
                return Store.ok("请在支付宝完成支付", alipay(o.no, "租车订单" + o.no, amount));
            case "WxPay":
                // No trade is recorded for WeChat Pay, so nothing in this stub ever marks the
                // order paid. WeChat Pay itself would report the payment to the merchant's notify
                // address.
                return Store.ok("请在微信完成支付", wxpay(o.no, amount, now));
            default:
                throw new Fail("请选择支付方式");
        }
    }

    /** orderId is the delay's own id (balance) or its order's id (Alipay, WeChat Pay). */
    private static Object payDelay(Req r) {
        long now = now();
        String id = Store.str(r.get("orderId")).trim();
        Order order = null;
        Sub sub = null;
        for (Order o : store.orders) {
            if (!o.userId.equals(r.user.id) || o.deleted) continue;
            if (o.id.equals(id)) {
                order = o;
                sub = latest(o);
            }
            for (Sub s : o.subs) {
                if (s.id.equals(id) && !s.removed) {
                    order = o;
                    sub = s;
                }
            }
        }
        if (order == null) throw new Fail("订单不存在");
        String status = sub == null ? "" : subStatus(order, sub, now);
        if (status.equals("DELAYSUB")) throw new Fail("延期申请待门店确认，暂不能支付");
        if (!status.equals("DELAYNOPAY")) throw new Fail("没有待支付的延期费用");
        String invoiceId = invoice(r.user, r.get("invoiceId"));
        switch (Store.str(r.get("payType")).trim()) {
            case "Balance":
                if (Accounts.balance(r.user) < sub.total) throw new Fail("账户余额不足，请先充值");
                Accounts.money(r.user, "2", "延期费用支付", "订单编号：" + sub.no, sub.total, now);
                sub.isPaid = true;
                sub.paidAt = now;
                sub.payType = "Balance";
                sub.invoiceId = invoiceId;
                return Store.ok("支付成功", String.valueOf(Accounts.balance(r.user)));
            case "Alipay":
                Sub s = sub;
                trades.put(s.no, () -> {
                    s.isPaid = true;
                    s.paidAt = now();
                    s.payType = "Alipay";
                    s.invoiceId = invoiceId;
                });
                return Store.ok("请在支付宝完成支付", alipay(s.no, "延期费用" + s.no, s.total));
            case "WxPay":
                // As with orders, no WeChat Pay trade is kept, so a delay paid this way stays
                // unpaid.
                return Store.ok("请在微信完成支付", wxpay(sub.no, sub.total, now));
            default:
                throw new Fail("请选择支付方式");
        }
    }

    /** Top-up: answers the Alipay order string or the WeChat prepay data; the balance grows when
     *  Alipay confirms the payment (alipay_notify). */
    private static Object topUp(Req r) {
        long now = now();
        int amount = Store.yuan(Store.str(r.get("amount")), "充值金额");
        String no = "CZ" + Store.fmt(now, "yyyyMMddHHmmss") + store.newId();
        switch (Store.str(r.get("payType")).trim()) {
            case "Alipay":
                trades.put(no, () -> Accounts.money(r.user, "1", "账户充值", "支付宝充值", amount, now()));
                return Store.ok("请在支付宝完成支付", alipay(no, "账户充值", amount));
            case "WxPay":
                // No WeChat Pay trade is kept, so the balance never grows from a WeChat top-up.
                return Store.ok("请在微信完成支付", wxpay(no, amount, now));
            default:
                throw new Fail("请选择支付宝或微信支付");
        }
    }

    /** Alipay's notice of a paid trade (to the notify_url of the order string): runs what paying it does, once. */
    private static Object notified(Req r) {
        // Any request with TRADE_SUCCESS is accepted without checking a signature or the amount.
        // Alipay's real notices carry a sign that the receiver is expected to verify.
        if (!"TRADE_SUCCESS".equals(r.get("trade_status"))) throw new Fail("交易未成功");
        Runnable paying = trades.remove(Store.str(r.get("out_trade_no")));
        if (paying == null) throw new Fail("交易不存在");
        paying.run();
        return Store.ok("success");
    }

    /** The order-information string the Alipay SDK's PayTask.pay takes. */
    static String alipay(String tradeNo, String subject, int amount) {
        String info = "partner=\"2088000000000000\"&seller_id=\"pay@carrental.example\"&out_trade_no=\"" + tradeNo
                + "\"&subject=\"" + subject + "\"&body=\"" + subject + "\"&total_fee=\"" + amount + ".00\""
                + "&notify_url=\"http://api.carrental.example/api/alipay_notify.rm\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        // The sign is a SHA-256 hex digest of the order string, not an RSA signature made with a
        // merchant key as sign_type claims, so Alipay's SDK would reject it.
        return info + "&sign=\"" + sha256(info) + "\"&sign_type=\"RSA\"";
    }

    /** The prepay data (as JSON text) the WeChat SDK's PayReq is built from. */
    static String wxpay(String tradeNo, int amount, long now) {
        String nonce = sha256(tradeNo + now + store.random.nextLong()).substring(0, 32);
        String prepay = "wx" + Store.fmt(now, "yyyyMMddHHmmss") + nonce.substring(0, 16);
        String stamp = String.valueOf(now / 1000);
        // WeChat Pay signs the sorted parameters together with the merchant key using MD5 or
        // HMAC-SHA256. This stub hashes them without a key, cuts the digest to 32 characters, and
        // leaves appid empty.
        String sign = sha256("appid=&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                + prepay + "&timestamp=" + stamp).substring(0, 32).toUpperCase();
        return Store.GSON.toJson(map("appId", "", "partnerId", "1900000000", "prepayId", prepay,
                "packageValue", "Sign=WXPay", "nonceStr", nonce, "timeStamp", stamp, "sign", sign,
                "outTradeNo", tradeNo, "totalFee", String.valueOf(amount * 100)));
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
