// Server replacement for the app's backend: what anyone may browse. Cities and provinces, areas
// with their stores, store search, car models (types) and brands, cars of a city or a store with
// filters, sort and paging, the stores offering a car, car configuration, banners with the hotline,
// the app version, web pages by key, promotions, the points-mall page, top-up amounts, business
// types, bank names, and the AMap place search over the data file's places.
package stubserver;

import stubserver.Store.Area;
import stubserver.Store.City;
import stubserver.Store.Fail;
import stubserver.Store.Named;
import stubserver.Store.Poi;
import stubserver.Store.Promo;
import stubserver.Store.Shop;
import stubserver.Store.StoreCar;
import stubserver.Store.Vehicle;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.StubServer.api;
import static stubserver.StubServer.store;

final class Browse {

    static void register() {
        api("city_data", false, Browse::cityData);
        api("citys_data", false, r -> {
            List<Object> provinces = new ArrayList<>();
            for (Store.Province p : store.d.provinces) {
                List<Object> cities = new ArrayList<>();
                for (String c : p.cities) cities.add(map("areaName", c));
                provinces.add(map("areaName", p.name, "citys", cities));
            }
            Map<String, Object> m = Store.ok("查询成功");
            m.put("province", provinces);
            return m;
        });
        api("area_data", false, Browse::areaData);
        api("storelist_data", false, Browse::storeSearch);
        api("carmodel_data", false, r -> named(store.d.carModels, "carModelId", "modelName"));
        api("carband_data", false, r -> named(store.d.carBrands, "carBandId", "bandName"));
        api("storecar_data", false, Browse::cars);
        api("storecar_byarearept_data", false, Browse::storesOfCar);
        api("more_arearept", false, Browse::config);
        api("slider_data", false, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Banner b : store.d.banners) {
                rows.add(map("sliderId", b.id, "sliderImg", b.img, "title", b.title,
                        "href", "http://api.carrental.example/page/banner" + b.id + ".html"));
            }
            Map<String, Object> m = Store.rows(rows);
            m.put("object", store.d.hotline);
            return m;
        });
        // -Dstubserver.version names another release than the data file's (to try the update prompt),
        // -Dstubserver.force=1 makes it a forced update.
        api("get_version", false, r -> Store.ok("查询成功", map("versionNo", System.getProperty("stubserver.version",
                store.d.version.versionNo), "force", Integer.getInteger("stubserver.force", store.d.version.force),
                "content", store.d.version.content, "url", store.d.version.url)));
        api("html", false, Browse::html);
        api("aboutus_turn", false, r -> Store.ok("查询成功", store.d.pages.get("aboutus")));
        api("getactivity_list", false, Browse::promotions);
        api("pay_money_option", false, r -> items(store.d.payMoneyOptions));
        api("get_selltype", false, r -> named(store.d.sellTypes, "dataItemId", "dataItemName"));
        api("get_bankname", false, r -> items(store.d.banks));
    }

    // ---- cities, areas, stores ----

    /** A city by id or by name ("郑州" or "郑州市"). */
    static City city(String idOrName) {
        String s = Store.str(idOrName).trim();
        if (store.cities.containsKey(s)) return store.cities.get(s);
        if (s.endsWith("市")) s = s.substring(0, s.length() - 1);
        for (City c : store.d.cities) if (c.name.equals(s)) return c;
        return null;
    }

    private static Object cityData(Req r) {
        List<Object> hots = new ArrayList<>(), all = new ArrayList<>();
        for (City c : store.d.cities) {
            Map<String, Object> m = map("areaId", c.id, "areaName", c.name, "firstLetter", c.letter, "province", c.province);
            all.add(m);
            if (c.hot) hots.add(m);
        }
        Map<String, Object> m = Store.ok("查询成功");
        m.put("hots", hots);
        m.put("citys", all);
        return m;
    }

    static Map<String, Object> shop(Shop s) {
        return map("storeId", s.id, "storeName", s.name, "address", s.address, "linkTel", s.phone,
                "shuttle", s.shuttle, "maxDay", String.valueOf(s.maxDays), "minHour", s.leadHours,
                "beginDate", s.open, "endDate", s.close, "points", s.lng + "," + s.lat,
                "storeImgs", String.join(",", s.photos), "starLevel", s.star, "isAuth", s.isAuth,
                "areaId", s.area.id, "areaName", s.area.name, "cityId", s.area.city);
    }

    private static Object areaData(Req r) {
        City c = city(r.get("areaId"));
        if (c == null) throw new Fail("请选择城市");
        List<Object> rows = new ArrayList<>();
        for (Area a : store.d.areas) {
            if (!a.city.equals(c.id)) continue;
            List<Object> shops = new ArrayList<>();
            for (Shop s : a.stores) shops.add(shop(s));
            rows.add(map("areaId", a.id, "areaName", a.name, "check", 0, "stores", shops));
        }
        if (rows.isEmpty()) throw new Fail(c.name + "暂无门店");
        return Store.rows(rows);
    }

    private static Object storeSearch(Req r) {
        String key = Store.str(r.get("storeName")).trim();
        if (key.isEmpty()) throw new Fail("请输入搜索地址关键字");
        List<Object> rows = new ArrayList<>();
        for (Shop s : store.shops.values()) {
            if (s.name.contains(key) || s.address.contains(key) || s.area.name.contains(key)) rows.add(shop(s));
        }
        // No match: an empty body, as the map screen reads it ("没有相关门店").
        return rows.isEmpty() ? null : Store.rows(rows);
    }

    private static Object named(List<Named> list, String idKey, String nameKey) {
        List<Object> rows = new ArrayList<>();
        for (Named n : list) rows.add(map(idKey, n.id, nameKey, n.name, "id", n.id, "name", n.name));
        return Store.rows(rows);
    }

    private static Object items(List<String> list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) rows.add(map("dataItemId", String.valueOf(i + 1), "dataItemName", list.get(i)));
        return Store.rows(rows);
    }

    // ---- cars ----

    static Map<String, Object> car(StoreCar c, long now) {
        Vehicle v = c.v;
        return map("areaCarReptId", c.id, "storeCarId", v.id, "storeId", c.shop.id, "storeName", c.shop.name,
                "carModelId", v.model, "carBandId", v.brand, "carBandName", Orders.brand(v), "carBandSubName", v.name,
                "carBox", v.carBox, "seatSize", v.seats, "carAuto", v.carAuto, "disSize", v.disSize,
                "rentFee", String.valueOf(c.dayFee), "modelImg", v.photo, "preAuthFee", String.valueOf(v.preAuthFee),
                "carNum", Orders.carNum(c, now));
    }

    /** Price range from the filter screen: an index into the app's list ("0" any, "1" below 150,
     *  "2" 150-300, "3" 300-500, "4" 500 and up) or such a text ("¥150-¥300", "¥500以上"). */
    static int[] priceRange(String s) {
        s = Store.str(s).trim();
        switch (s) {
            case "": case "0": return null;
            case "1": return new int[]{0, 150};
            case "2": return new int[]{150, 300};
            case "3": return new int[]{300, 500};
            case "4": return new int[]{500, Integer.MAX_VALUE};
        }
        List<Integer> nums = new ArrayList<>();
        for (String part : s.split("[^0-9]+")) if (!part.isEmpty()) nums.add(Integer.parseInt(part));
        if (nums.isEmpty()) return null;
        if (nums.size() >= 2) return new int[]{nums.get(0), nums.get(1)};
        return s.contains("以下") ? new int[]{0, nums.get(0)} : new int[]{nums.get(0), Integer.MAX_VALUE};
    }

    /** Cars of a store (storeId), or of a city (areaId: id or name; one row per car type, at the
     *  store with the lowest day fee), filtered by type, brand and price, sorted by day fee. */
    private static Object cars(Req r) {
        long now = System.currentTimeMillis();
        List<StoreCar> found = new ArrayList<>();
        String storeId = Store.str(r.get("storeId")).trim();
        if (!storeId.isEmpty()) {
            Shop s = store.shops.get(storeId);
            if (s == null) throw new Fail("门店不存在");
            found.addAll(s.cars);
        } else {
            City c = Store.empty(r.get("areaId")) ? null : city(r.get("areaId"));
            if (!Store.empty(r.get("areaId")) && c == null) throw new Fail("该城市暂无车辆");
            Map<String, StoreCar> best = new LinkedHashMap<>();
            for (StoreCar car : store.cars.values()) {
                if (c != null && !car.shop.area.city.equals(c.id)) continue;
                StoreCar b = best.get(car.vehicle);
                if (b == null || car.dayFee < b.dayFee) best.put(car.vehicle, car);
            }
            found.addAll(best.values());
        }
        String model = Store.str(r.get("carModelId")).trim(), brand = Store.str(r.get("carBandId")).trim();
        int[] range = priceRange(r.get("priceRange"));
        List<StoreCar> kept = new ArrayList<>();
        for (StoreCar c : found) {
            if (!model.isEmpty() && !model.equals(c.v.model)) continue;
            if (!brand.isEmpty() && !brand.equals(c.v.brand)) continue;
            if (range != null && (c.dayFee < range[0] || c.dayFee > range[1])) continue;
            kept.add(c);
        }
        String sort = Store.str(r.get("sort")).trim();
        if (sort.equals("asc")) kept.sort(Comparator.comparingInt(c -> c.dayFee));
        if (sort.equals("desc")) kept.sort(Comparator.comparingInt((StoreCar c) -> c.dayFee).reversed());
        List<Object> rows = new ArrayList<>();
        for (StoreCar c : kept) rows.add(car(c, now));
        return Store.page(rows, r);
    }

    /** The stores of the same city offering the same car type, cheapest first. */
    private static Object storesOfCar(Req r) {
        long now = System.currentTimeMillis();
        StoreCar car = Orders.car(r.get("areaCarReptId"));
        List<StoreCar> same = new ArrayList<>();
        for (StoreCar c : store.cars.values()) {
            if (c.vehicle.equals(car.vehicle) && c.shop.area.city.equals(car.shop.area.city)) same.add(c);
        }
        same.sort(Comparator.comparingInt(c -> c.dayFee));
        List<Object> rows = new ArrayList<>();
        for (StoreCar c : same) {
            rows.add(map("areaCarReptId", c.id, "storeId", c.shop.id, "storeName", c.shop.name, "address", c.shop.address,
                    "rentFee", String.valueOf(c.dayFee), "isAuth", c.shop.isAuth, "starLevel", c.shop.star,
                    "shuttle", c.shop.shuttle, "carNum", Orders.carNum(c, now)));
        }
        return Store.page(rows, r);
    }

    private static Object config(Req r) {
        Vehicle v = Orders.car(r.get("areaCarReptId")).v;
        String model = "";
        for (Named n : store.d.carModels) if (n.id.equals(v.model)) model = n.name;
        List<Object> rows = new ArrayList<>();
        rows.add(map("key", "品牌", "value", Orders.brand(v)));
        rows.add(map("key", "车型", "value", Orders.brand(v) + v.name));
        rows.add(map("key", "类型", "value", model));
        rows.add(map("key", "座位数", "value", v.seats + "座"));
        rows.add(map("key", "车身", "value", v.carBox));
        for (Map.Entry<String, String> e : v.config.entrySet()) rows.add(map("key", e.getKey(), "value", e.getValue()));
        return Store.ok("查询成功", rows);
    }

    // ---- pages, banners, promotions ----

    /** The HTML page of a key: the data file's pages, or "banner<id>" for a banner's page. */
    static String html(String key) {
        if (key.startsWith("banner")) {
            for (Store.Banner b : store.d.banners) if (key.equals("banner" + b.id)) return b.html;
        }
        return store.d.pages.get(key);
    }

    /** A whole HTML document for a WebView that loads the page by URL. */
    static String page(String key) {
        String body;
        synchronized (store) {
            body = html(key);
        }
        return body == null ? null : document(body);
    }

    static String document(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "</head><body>" + body + "</body></html>";
    }

    private static Object html(Req r) {
        String key = Store.str(r.get("canshu")).trim();
        if (key.isEmpty()) key = Store.str(r.get("key")).trim();
        String body = key.isEmpty() ? null : html(key);
        if (body == null) throw new Fail("页面不存在");
        return Store.ok("查询成功", body);
    }

    /** The points mall; with a token (header or "token" parameter) it shows the account's points. */
    static String pointsPage(Req r) {
        synchronized (store) {
            String token = Store.empty(r.token) ? r.get("token") : r.token;
            String id = token == null ? null : store.tokens.get(token);
            String mine = id == null ? "" : "<p>我的积分：" + Accounts.totalPoints(store.accounts.get(id), System.currentTimeMillis()) + "</p>";
            return document(mine + store.d.pointsPage);
        }
    }

    private static Object promotions(Req r) {
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (Promo p : store.d.promotions) {
            long from = store.dayStart(p.fromDay), to = store.dayStart(p.toDay + 1) - 1;
            if (now < from || now > to) continue;
            rows.add(map("activityId", p.id, "imgTitle", p.title, "imgUrl", p.img, "content", p.html, "href", p.href,
                    "startDate", Store.fmt(from, "yyyy.MM.dd"), "endDate", Store.fmt(to, "yyyy.MM.dd")));
        }
        return Store.page(rows, r);
    }

    // ---- AMap place search ----

    /** GET /v3/place/text: keywords (name, type or address contain it) or, without keywords,
     *  types/poitype ("|"-separated); city by code or name; offset and page. */
    static Object placeSearch(Req r) {
        String kw = Store.str(r.get("keywords")).trim();
        String types = Store.str(r.get("types")).trim();
        if (types.isEmpty()) types = Store.str(r.get("poitype")).trim();
        String city = Store.str(r.get("city")).trim();
        if (city.endsWith("市")) city = city.substring(0, city.length() - 1);
        List<Poi> hits = new ArrayList<>();
        for (Poi p : store.d.pois) {
            if (!city.isEmpty() && !city.equals(p.citycode) && !city.equals(p.city)) continue;
            boolean match;
            if (!kw.isEmpty()) {
                match = true;
                for (String word : kw.split("\\s+")) {
                    if (!p.name.contains(word) && !p.type.contains(word) && !p.address.contains(word) && !p.adname.contains(word)) match = false;
                }
            } else {
                match = false;
                for (String t : types.split("\\|")) if (!t.isEmpty() && p.type.contains(t)) match = true;
            }
            if (match) hits.add(p);
        }
        int offset = Math.max(1, Math.min(50, r.integer("offset", 20)));
        int page = Math.max(1, r.integer("page", 1));
        List<Object> pois = new ArrayList<>();
        for (int i = (page - 1) * offset; i < Math.min(hits.size(), page * offset); i++) {
            Poi p = hits.get(i);
            City c = city(p.city);
            // Each id is made from a hash of the place's name and longitude. It is not the POI id
            // that AMap's own place search returns.
            pois.add(map("id", "B0" + Integer.toHexString(Math.abs((p.name + p.lng).hashCode())).toUpperCase(),
                    "name", p.name, "type", p.type, "address", p.address, "location", p.lng + "," + p.lat,
                    "tel", p.tel, "pname", c == null ? "" : c.province + "省", "cityname", p.city + "市", "citycode", p.citycode, "adname", p.adname));
        }
        // Suggestion keywords and cities are always empty lists here, even when nothing matches.
        return map("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(hits.size()),
                "suggestion", map("keywords", new ArrayList<>(), "cities", new ArrayList<>()), "pois", pois);
    }
}
