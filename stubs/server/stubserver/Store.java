// Server replacement for the app's backend: the data file (stubs/server/data.json) and the state in
// memory (accounts, login tokens, SMS codes, orders, wallet, cards, invoices, uploads), with the
// small helpers the endpoint classes share (replies, paging, dates, money).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---- the data file ----

    static class Named { String id, name; }
    static class City { String id, name, letter, province; boolean hot; }
    static class Province { String name; List<String> cities; }
    static class Area { String id, city, name; List<Shop> stores; }
    static class Shop {
        String id, name, address, phone, open, close, shuttle, star, isAuth;
        int maxDays, leadHours;
        double lng, lat;
        List<String> photos;
        List<StoreCar> cars;
        transient Area area;
    }
    static class StoreCar {
        String id, vehicle;
        int dayFee, weekendFee, count;
        transient Shop shop;
        transient Vehicle v;
    }
    static class Vehicle {
        String id, model, brand, name, carBox, carAuto, seats, disSize, photo;
        int preAuthFee;
        LinkedHashMap<String, String> config;
    }
    static class Banner { String id, title, img, html; }
    static class Promo { String id, title, img, html, href; int fromDay, toDay; }
    static class Message { String id, type, title, source, content, city; int daysAgo; }
    static class CouponKind { String title, body; int price, min, fromDay, toDay; }
    static class Poi { String name, type, address, tel, city, citycode, adname; double lng, lat; }
    static class Version { String versionNo, content, url; int force; }
    static class Level { String code; int min; }
    static class SpentSeed { String description; int credits, daysAgo; }
    static class OrderSeed { String areaCarReptId, payOption, coupon; int beginDaysAgo, days; }
    static class Seed {
        String phone, password, userName, cardNo, weixin, email, qq;
        int topUp;
        List<CouponKind> coupons;
        List<SpentSeed> spentPoints;
        List<OrderSeed> orders;
    }
    static class Data {
        String hotline, credentials, pointsPage;
        Version version;
        int depositPerDay, insurancePerDay, prepFee, storeAcceptSeconds, returnSettleMinutes;
        int maxDelay, maxDelayDay, pointsPerYuan, newAccountPoints;
        List<Level> levels;
        List<Province> provinces;
        List<City> cities;
        List<Named> carModels, carBrands, sellTypes;
        List<Vehicle> vehicles;
        List<Area> areas;
        List<Banner> banners;
        List<Promo> promotions;
        List<Message> messages;
        List<CouponKind> newAccountCoupons;
        Map<String, String> pages;
        List<String> payMoneyOptions, banks;
        List<Poi> pois;
        Seed account;
    }

    // ---- state ----

    static class Account {
        String id, phone, password, userName = "", cardNo = "", driNo = "", isPass = "0";
        String weixin = "", email = "", qq = "", head = "images/head/default.png";
        String[] pics = {"", "", "", ""};
        final List<MoneyRecord> money = new ArrayList<>();
        final List<PointRecord> points = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<Note> notes = new ArrayList<>();
        final Set<String> read = new HashSet<>();
        long created;
    }
    /** type "1" money in (top-up, refund), "2" money out (payment). */
    static class MoneyRecord { String type, title, body; int amount; long time; }
    static class PointRecord { String type, description; int credits; long time; }
    static class Coupon {
        String id, code, title, body, orderId;
        int price, min;
        long from, to;
        boolean used;
    }
    static class Card { String id, bankName, cardNo, safetyCode, validDate, holder, papersType, papersCardNo; }
    static class Note { String id, title, mobile, address, details, postal; }
    static class Fee { String name; int unit, days, total; }
    static class Order {
        String id, no, userId, carId, storeId, returnStoreId;
        long create, begin, end;
        int dayNum, total, deposit, discount, paid, refund;
        List<Fee> fees;
        String payOption = "", payType = "", couponId = "", invoiceId = "", remark = "";
        boolean isPaid, cancelled, deleted;
        long paidAt, cancelAt;
        final List<Sub> subs = new ArrayList<>();
    }
    static class Sub {
        String id, no, remark, invoiceId = "", payType = "";
        long create, begin, end, paidAt;
        int dayNum, total;
        boolean isPaid, removed;
    }
    static class Sms { String code, purpose; long until; }
    static class Upload { byte[] bytes; String type; }

    final Data d;
    final Map<String, City> cities = new LinkedHashMap<>();
    final Map<String, Shop> shops = new LinkedHashMap<>();
    final Map<String, StoreCar> cars = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> enterpriseRequests = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final long started = System.currentTimeMillis();
    final Random random = new Random();
    private long nextId = 10000;

    Store(Data d) {
        this.d = d;
        for (City c : d.cities) cities.put(c.id, c);
        for (Vehicle v : d.vehicles) vehicles.put(v.id, v);
        for (Area a : d.areas) {
            for (Shop s : a.stores) {
                s.area = a;
                shops.put(s.id, s);
                for (StoreCar c : s.cars) {
                    c.shop = s;
                    c.v = vehicles.get(c.vehicle);
                    cars.put(c.id, c);
                }
            }
        }
    }

    /** Reads the data file: -Dstubserver.data, else stubs/server/data.json found from the working
     *  directory or from the folder the classes were loaded from. */
    static Store load() throws Exception {
        File f = findData();
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            Store s = new Store(GSON.fromJson(r, Data.class));
            Accounts.seed(s);
            return s;
        }
    }

    private static File findData() throws Exception {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return new File(prop);
        List<File> starts = new ArrayList<>();
        starts.add(new File("").getAbsoluteFile());
        try {
            starts.add(new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (File start : starts) {
            for (File dir = start; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/data.json");
                if (f.isFile()) return f;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found (set -Dstubserver.data)");
    }

    String newId() { return String.valueOf(++nextId); }

    // ---- replies ----

    /** A failed request: the reply carries msgcode (not "100") and a Chinese msg. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this("102", msg); }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg) { return map("msgcode", "100", "msg", msg, "success", true); }

    static Map<String, Object> ok(String msg, Object object) {
        Map<String, Object> m = ok(msg);
        m.put("object", object);
        return m;
    }

    static Map<String, Object> fail(String code, String msg) { return map("msgcode", code, "msg", msg, "success", false); }

    /** One page (10 rows, "page" from 1) of the list, with rows, total, page and pageCount. */
    static Map<String, Object> page(List<?> all, StubServer.Req r) {
        int size = 10;
        int page = Math.max(1, r.integer("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> m = ok("查询成功");
        m.put("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("total", String.valueOf(all.size()));
        m.put("page", String.valueOf(page));
        m.put("pageCount", String.valueOf((all.size() + size - 1) / size));
        return m;
    }

    static Map<String, Object> rows(List<?> all) {
        Map<String, Object> m = ok("查询成功");
        m.put("rows", all);
        m.put("total", String.valueOf(all.size()));
        return m;
    }

    // ---- dates ----

    static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    static String time(long t) { return fmt(t, "yyyy-MM-dd HH:mm:ss"); }

    static String date(long t) { return fmt(t, "yyyy-MM-dd"); }

    static String week(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return "周" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** "MM-dd,周X HH:mm": the date and the weekday with time, as the order screens split them. */
    static String cus(long t) { return fmt(t, "MM-dd") + "," + week(t) + " " + fmt(t, "HH:mm"); }

    static boolean weekend(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        int w = c.get(Calendar.DAY_OF_WEEK);
        return w == Calendar.SATURDAY || w == Calendar.SUNDAY;
    }

    static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". */
    static long parse(String s, String what) {
        if (s != null) {
            for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                try {
                    Date dt = f.parse(s.trim());
                    if (fmt(dt.getTime(), p).length() == s.trim().length()) return dt.getTime();
                } catch (ParseException ignored) {
                }
            }
        }
        throw new Fail("请选择正确的" + what);
    }

    /** Whole rental days: every started 24 hours counts as one day. */
    static int days(long begin, long end) { return (int) ((end - begin + DAY - 1) / DAY); }

    long dayStart(int offset) { return startOfDay(started) + offset * DAY; }

    // ---- small checks ----

    static boolean mobile(String s) { return s != null && s.matches("1[3-9]\\d{9}"); }

    /** No value: absent, blank, or "null" (a null the client turned into text). */
    static boolean empty(String s) { return s == null || s.trim().isEmpty() || s.trim().equals("null"); }

    static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    Account account(String phone) {
        for (Account a : accounts.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    /** Amount in whole yuan from text such as "200", "200.00" or "¥200". */
    static int yuan(String s, String what) {
        try {
            double v = Double.parseDouble(s.replace("¥", "").trim());
            if (v > 0 && v <= 1_000_000 && v == Math.floor(v)) return (int) v;
        } catch (Exception ignored) {
        }
        throw new Fail("请输入正确的" + what);
    }
}
