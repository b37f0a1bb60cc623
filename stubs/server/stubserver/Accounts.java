// Server replacement for the app's backend: accounts and everything kept per account. Password
// log-in with tokens, SMS codes (printed on the console: the SMS gateway stand-in), register,
// forgotten/changed password, changed phone, profile, avatar, real-name verification, userinfo,
// balance, points, coupons, messages, credit cards, invoice titles (notes) and enterprise requests.
package stubserver;

import stubserver.Store.Account;
import stubserver.Store.Card;
import stubserver.Store.Coupon;
import stubserver.Store.CouponKind;
import stubserver.Store.Fail;
import stubserver.Store.Message;
import stubserver.Store.MoneyRecord;
import stubserver.Store.Note;
import stubserver.Store.PointRecord;
import stubserver.Store.Sms;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.api;
import static stubserver.StubServer.store;

final class Accounts {

    static void register() {
        api("identify_get", false, r -> sendCode(r, "register"));
        api("identify_getbyforget", false, r -> sendCode(r, "forget"));
        api("register_sub", false, Accounts::registerSub);
        api("login_sub", false, Accounts::login);
        api("logout_sub", true, r -> {
            store.tokens.remove(r.token);
            return Store.ok("已退出登录");
        });
        api("pwd_forget_sub", false, Accounts::forget);
        api("updatepwd_sub", true, Accounts::updatePassword);
        api("mobile_change_next", true, r -> {
            checkNewPhone(r, r.get("mobile"));
            return Store.ok("验证通过");
        });
        api("mobile_change_sub", true, Accounts::changePhone);
        api("userinfo", true, Accounts::userinfo);
        api("userinfo_update_sub", true, Accounts::update);
        api("userinfo_uploadhead_sub", true, Accounts::uploadHead);
        api("userinfo_uploadpic_sub", true, Accounts::uploadPic);
        api("certification", true, Accounts::certification);
        api("balance_list", true, Accounts::balanceList);
        api("points_list", true, Accounts::pointsList);
        api("coupon_list", true, Accounts::couponList);
        api("msgrecive_list", true, Accounts::messages);
        api("get_msg", true, Accounts::message);
        api("bankcard_list", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Card c : r.user.cards) rows.add(card(c));
            return Store.page(rows, r);
        });
        api("get_bankcard", true, r -> Store.ok("查询成功", card(card(r))));
        api("bankcard_add", true, Accounts::addCard);
        api("bankcard_delete", true, r -> {
            r.user.cards.remove(card(r));
            return Store.ok("删除成功");
        });
        api("note_list", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Note n : r.user.notes) rows.add(note(n));
            return Store.page(rows, r);
        });
        api("note_add", true, r -> {
            Note n = new Note();
            n.id = store.newId();
            n.address = Store.str(r.get("address")).trim();
            fillNote(n, r);
            r.user.notes.add(0, n);
            return Store.ok("添加成功", n.id);
        });
        api("note_update", true, r -> {
            Note n = note(r);
            fillNote(n, r);
            if (!Store.empty(r.get("address"))) n.address = r.get("address").trim();
            return Store.ok("修改成功", n.id);
        });
        api("enterprise_sub", true, Accounts::enterprise);
    }

    // ---- accounts ----

    static Account create(String phone, String password, long time) {
        Account a = new Account();
        a.id = store.newId();
        a.phone = phone;
        a.password = password;
        a.created = time;
        long day = Store.startOfDay(time);
        for (CouponKind k : store.d.newAccountCoupons) a.coupons.add(coupon(k, day));
        PointRecord p = new PointRecord();
        p.type = "1";
        p.description = "注册赠送积分";
        p.credits = store.d.newAccountPoints;
        p.time = time;
        a.points.add(p);
        store.accounts.put(a.id, a);
        return a;
    }

    static Coupon coupon(CouponKind k, long day) {
        Coupon c = new Coupon();
        c.id = store.newId();
        c.code = "YH" + Store.fmt(day + k.fromDay * Store.DAY, "yyyyMMdd") + c.id;
        c.title = k.title;
        c.body = k.body;
        c.price = k.price;
        c.min = k.min;
        c.from = day + k.fromDay * Store.DAY;
        c.to = day + (k.toDay + 1) * Store.DAY - 1;
        return c;
    }

    /** The ready-made account of the data file, with its top-up, coupons, spent points and
     *  orders (made and paid through the order code at their past times). */
    static void seed(Store s) {
        StubServer.store = s;
        Store.Seed sd = s.d.account;
        Account a = create(sd.phone, sd.password, s.dayStart(-40) + 9 * Store.HOUR);
        a.userName = sd.userName;
        a.cardNo = sd.cardNo;
        a.isPass = idProblem(sd.userName, sd.cardNo) == null ? "1" : "0";
        a.weixin = sd.weixin;
        a.email = sd.email;
        a.qq = sd.qq;
        a.coupons.clear();
        for (CouponKind k : sd.coupons) a.coupons.add(coupon(k, s.dayStart(0)));
        money(a, "1", "账户充值", "余额充值", sd.topUp, s.dayStart(-30) + 10 * Store.HOUR);
        for (Store.SpentSeed p : sd.spentPoints) {
            PointRecord r = new PointRecord();
            r.type = "2";
            r.description = p.description;
            r.credits = p.credits;
            r.time = s.dayStart(-p.daysAgo) + 15 * Store.HOUR;
            a.points.add(r);
        }
        for (Store.OrderSeed o : sd.orders) Orders.seed(a, o);
    }

    static void money(Account a, String type, String title, String body, int amount, long time) {
        MoneyRecord m = new MoneyRecord();
        m.type = type;
        m.title = title;
        m.body = body;
        m.amount = amount;
        m.time = time;
        a.money.add(m);
    }

    static int balance(Account a) {
        int b = 0;
        for (MoneyRecord m : a.money) b += m.type.equals("1") ? m.amount : -m.amount;
        return b;
    }

    /** Earned (type "1": sign-up gift and finished orders) and spent (type "2") points, newest first. */
    static List<PointRecord> points(Account a, long now) {
        List<PointRecord> all = new ArrayList<>(a.points);
        all.addAll(Orders.earnedPoints(a, now));
        all.sort(Comparator.comparingLong((PointRecord p) -> p.time).reversed());
        return all;
    }

    static int totalPoints(Account a, long now) {
        int t = 0;
        for (PointRecord p : points(a, now)) t += p.type.equals("1") ? p.credits : -p.credits;
        return t;
    }

    static String couponState(Coupon c, long now) {
        return c.used ? "1" : now > c.to ? "2" : "0";
    }

    // ---- SMS codes, register, log-in, passwords, phone ----

    private static Object sendCode(Req r, String purpose) {
        String mobile = Store.str(r.get("mobile")).trim();
        if (!Store.mobile(mobile)) throw new Fail("请填写正确手机号");
        boolean known = store.account(mobile) != null;
        if (purpose.equals("register") && known) throw new Fail("该手机号已注册");
        if (purpose.equals("forget") && !known) throw new Fail("该手机号未注册");
        Sms s = new Sms();
        s.code = String.format("%06d", store.random.nextInt(1_000_000));
        s.purpose = purpose;
        s.until = System.currentTimeMillis() + 10 * Store.MINUTE;
        store.sms.put(mobile, s);
        System.out.println("[短信] 发送至 " + mobile + "：您的验证码是 " + s.code + "，10分钟内有效。");
        return Store.ok("验证码已发送");
    }

    private static void checkCode(String mobile, String code, String purpose) {
        Sms s = store.sms.get(mobile);
        if (Store.empty(code)) throw new Fail("请输入验证码");
        if (s == null || !s.purpose.equals(purpose)) throw new Fail("请先获取验证码");
        if (System.currentTimeMillis() > s.until) throw new Fail("验证码已过期，请重新获取");
        if (!s.code.equals(code.trim())) throw new Fail("验证码不正确");
        store.sms.remove(mobile);
    }

    private static void checkPassword(String pw) {
        if (pw == null || pw.length() < 6) throw new Fail("请填写至少6位密码");
        if (pw.length() > 20) throw new Fail("密码不能超过20位");
    }

    private static String login(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(t, a.id);
        return t;
    }

    private static Object registerSub(Req r) {
        String mobile = Store.str(r.get("mobile")).trim();
        if (!Store.mobile(mobile)) throw new Fail("请填写正确手机号");
        if (store.account(mobile) != null) throw new Fail("该手机号已注册");
        checkPassword(r.get("password"));
        checkCode(mobile, r.get("smscode"), "register");
        Account a = create(mobile, r.get("password"), System.currentTimeMillis());
        return Store.ok("注册成功", Store.map("token", login(a), "userInfoId", a.id, "isPass", a.isPass));
    }

    private static Object login(Req r) {
        Account a = store.account(Store.str(r.get("accountName")).trim());
        if (a == null) throw new Fail("该手机号未注册");
        if (!a.password.equals(r.get("password"))) throw new Fail("密码错误");
        return Store.ok("登录成功", Store.map("userInfoId", a.id, "token", login(a), "isPass", a.isPass));
    }

    private static Object forget(Req r) {
        String mobile = Store.str(r.get("mobile")).trim();
        Account a = store.account(mobile);
        if (a == null) throw new Fail("该手机号未注册");
        checkPassword(r.get("newpwd"));
        checkCode(mobile, r.get("smscode"), "forget");
        a.password = r.get("newpwd");
        return Store.ok("密码重置成功，请登录");
    }

    private static void endSessions(Account a) {
        store.tokens.values().removeIf(id -> id.equals(a.id));
    }

    private static Object updatePassword(Req r) {
        String old = Store.str(r.get("oldPwd")), pw = Store.str(r.get("newPwd"));
        if (!r.user.password.equals(old)) throw new Fail("原始密码错误，请重新输入");
        checkPassword(pw);
        if (!pw.equals(r.get("newPwd2"))) throw new Fail("两次输入的密码不一致，请重新输入");
        if (pw.equals(old)) throw new Fail("不能和原来密码一致，请重新输入");
        r.user.password = pw;
        endSessions(r.user);
        return Store.ok("密码修改成功，请重新登录");
    }

    private static void checkNewPhone(Req r, String mobile) {
        if (!r.user.password.equals(r.get("password"))) throw new Fail("登录密码不正确");
        if (!Store.mobile(mobile)) throw new Fail("请填写正确手机号");
        if (mobile.equals(r.user.phone)) throw new Fail("新手机号不能与原手机号相同");
        if (store.account(mobile) != null) throw new Fail("该手机号已注册");
    }

    private static Object changePhone(Req r) {
        String mobile = Store.str(r.get("mobile")).trim();
        checkNewPhone(r, mobile);
        checkCode(mobile, r.get("smsCode"), "register");
        r.user.phone = mobile;
        endSessions(r.user);
        return Store.ok("手机号修改成功，请重新登录");
    }

    // ---- profile ----

    private static Object userinfo(Req r) {
        Account a = r.user;
        long now = System.currentTimeMillis();
        int points = totalPoints(a, now);
        String vip = store.d.levels.get(0).code;
        int next = points;
        for (Store.Level l : store.d.levels) {
            if (points >= l.min) vip = l.code;
            else {
                next = l.min;
                break;
            }
        }
        int unread = 0;
        for (Message m : store.d.messages) if (!a.read.contains(m.id)) unread++;
        int coupons = 0;
        for (Coupon c : a.coupons) if (couponState(c, now).equals("0")) coupons++;
        return Store.ok("查询成功", Store.map(
                "userInfoId", a.id, "telephone", a.phone, "userName", a.userName, "userhead", a.head,
                "weixin", a.weixin, "email", a.email, "qq", a.qq,
                "orderCount", Orders.openCount(a, now), "msgCount", unread,
                "balance", String.valueOf(balance(a)), "couponNum", String.valueOf(coupons),
                "point", String.valueOf(points), "totalPoints", String.valueOf(points),
                "nextPonit", String.valueOf(next), "vipCode", vip, "isPass", a.isPass));
    }

    private static Object update(Req r) {
        Account a = r.user;
        String msg = "保存成功";
        if (r.p.containsKey("userName") || r.p.containsKey("cardNo")) {
            String name = Store.str(r.get("userName")).trim(), no = Store.str(r.get("cardNo")).trim().toUpperCase();
            String why = idProblem(name, no);
            if (why != null) throw new Fail(why);
            a.userName = name;
            a.cardNo = no;
            a.isPass = "1";
            if (r.p.containsKey("driNo")) a.driNo = r.get("driNo").trim();
            msg = "实名认证成功";
        }
        if (r.p.containsKey("email")) {
            String email = r.get("email").trim();
            if (!email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail("请输入正确的邮箱格式");
            a.email = email;
        }
        if (r.p.containsKey("weixin")) a.weixin = r.get("weixin").trim();
        if (r.p.containsKey("qq")) a.qq = r.get("qq").trim();
        return Store.ok(msg, a.isPass);
    }

    /** Why a real name and resident ID number cannot be verified, or null when they can: the name
     *  is given, the number has 18 characters (17 digits and a digit or X), a province code, a real
     *  birth date, and the check digit of GB 11643 (weights 2^(17-i) mod 11). */
    static String idProblem(String name, String no) {
        if (Store.empty(name)) return "请填写身份证姓名";
        if (name.trim().length() > 30) return "身份证姓名过长";
        if (Store.empty(no)) return "请填写身份证号";
        if (no.length() != 18) return "身份证号码应为18位";
        if (!no.matches("\\d{17}[\\dX]")) return "身份证号码格式不正确";
        int province = Integer.parseInt(no.substring(0, 2));
        if (province < 11 || province > 82) return "身份证号码地区码不正确";
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMdd");
            f.setLenient(false);
            long birth = f.parse(no.substring(6, 14)).getTime();
            if (birth > System.currentTimeMillis() || no.startsWith("18", 6)) return "身份证号码出生日期不正确";
        } catch (java.text.ParseException e) {
            return "身份证号码出生日期不正确";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        if ("10X98765432".charAt(sum % 11) != no.charAt(17)) return "身份证号码校验位不正确";
        return null;
    }

    private static Object uploadHead(Req r) {
        byte[] b = r.files.get("head");
        if (b == null || b.length == 0) throw new Fail("请选择头像图片");
        String path = "upload/head/" + r.user.id + "_" + System.currentTimeMillis() + ext(b);
        Store.Upload u = new Store.Upload();
        u.bytes = b;
        u.type = type(b);
        store.uploads.put(path, u);
        r.user.head = path;
        return Store.ok("头像上传成功", path);
    }

    private static Object uploadPic(Req r) {
        byte[] b = r.files.get("head");
        int tag = r.integer("tag", 0);
        if (b == null || b.length == 0) throw new Fail("请选择图片");
        if (tag < 1 || tag > 4) throw new Fail("图片类型不正确");
        String base64 = Base64.getEncoder().encodeToString(b);
        r.user.pics[tag - 1] = base64;
        return Store.ok("上传成功", base64);
    }

    private static String type(byte[] b) {
        return b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "image/jpeg" : "image/png";
    }

    private static String ext(byte[] b) { return type(b).equals("image/jpeg") ? ".jpg" : ".png"; }

    private static Object certification(Req r) {
        Account a = r.user;
        return Store.ok("查询成功", Store.map("userInfoId", a.id, "isPass", a.isPass, "userName", a.userName,
                "cardNo", a.cardNo, "driNo", a.driNo, "cardNoImg", a.pics[0], "cardNoImg2", a.pics[1],
                "driPic", a.pics[2], "driPic2", a.pics[3]));
    }

    // ---- wallet, points, coupons ----

    private static Object balanceList(Req r) {
        String type = r.get("type");
        List<MoneyRecord> all = new ArrayList<>(r.user.money);
        all.sort(Comparator.comparingLong((MoneyRecord m) -> m.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (MoneyRecord m : all) {
            if (!Store.empty(type) && !type.equals(m.type)) continue;
            rows.add(Store.map("title", m.title, "body", m.body, "createDate", Store.time(m.time), "type", m.type,
                    "amount", (m.type.equals("1") ? "+" : "-") + m.amount));
        }
        Map<String, Object> reply = Store.page(rows, r);
        reply.put("object", String.valueOf(balance(r.user)));
        return reply;
    }

    private static Object pointsList(Req r) {
        String type = r.get("pointsType");
        List<Object> rows = new ArrayList<>();
        for (PointRecord p : points(r.user, System.currentTimeMillis())) {
            if (!Store.empty(type) && !type.equals(p.type)) continue;
            rows.add(Store.map("description", p.description, "createDate", Store.time(p.time),
                    "orderType", p.type, "credits", String.valueOf(p.credits)));
        }
        return Store.page(rows, r);
    }

    private static Object couponList(Req r) {
        String state = Store.str(r.get("useState")).trim();
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (Coupon c : r.user.coupons) {
            String s = couponState(c, now);
            if (!state.isEmpty() && !state.equals(s)) continue;
            if (state.equals("0") && now < c.from) continue;
            rows.add(Store.map("couponUserInfoId", c.id, "code", c.code, "title", c.title, "body", c.body,
                    "price", String.valueOf(c.price), "minAmount", String.valueOf(c.min),
                    "startDate", Store.fmt(c.from, "yyyy.MM.dd"), "endDate", Store.fmt(c.to, "yyyy.MM.dd"),
                    "useState", s, "chek", 0));
        }
        Map<String, Object> reply = Store.page(rows, r);
        if (rows.isEmpty() && state.equals("0")) {
            reply.put("msgcode", "102");
            reply.put("msg", "暂无可用的优惠券");
        }
        return reply;
    }

    // ---- messages ----

    static long sent(Message m) { return store.dayStart(-m.daysAgo) + 9 * Store.HOUR; }

    private static Object messages(Req r) {
        List<Message> all = new ArrayList<>(store.d.messages);
        all.sort(Comparator.comparingLong(Accounts::sent).reversed());
        List<Object> rows = new ArrayList<>();
        for (Message m : all) {
            rows.add(Store.map("msgReciveId", m.id, "title", m.title, "content", m.content.replaceAll("<[^>]+>", ""),
                    "sendDate", Store.time(sent(m)), "msgType", m.type, "source", m.source,
                    "isRead", r.user.read.contains(m.id) ? "1" : "0"));
        }
        return Store.page(rows, r);
    }

    private static Object message(Req r) {
        String id = Store.str(r.get("msgReciveId"));
        for (Message m : store.d.messages) {
            if (m.id.equals(id)) {
                r.user.read.add(m.id);
                return Store.ok("查询成功", Store.map("msgReciveId", m.id, "title", m.title, "sendDate", Store.time(sent(m)),
                        "source", m.source, "content", m.content, "msgType", m.type));
            }
        }
        throw new Fail("消息不存在");
    }

    // ---- credit cards ----

    private static Card card(Req r) {
        String id = Store.str(r.get("bankCardId"));
        for (Card c : r.user.cards) if (c.id.equals(id)) return c;
        throw new Fail("信用卡不存在");
    }

    private static Map<String, Object> card(Card c) {
        return Store.map("bankCardId", c.id, "bankName", c.bankName, "cardNo", c.cardNo, "safetyCode", c.safetyCode,
                "validDate", c.validDate, "cardHolderName", c.holder, "papersType", c.papersType,
                "papersCardNo", c.papersCardNo);
    }

    private static Object addCard(Req r) {
        Card c = new Card();
        c.bankName = r.need("bankName", "请选择开户银行");
        if (!store.d.banks.contains(c.bankName)) throw new Fail("暂不支持该银行");
        c.cardNo = r.need("cardNo", "请输入卡号").replace(" ", "");
        if (!c.cardNo.matches("\\d{16,19}")) throw new Fail("请输入正确的卡号,不小于16位");
        for (Card o : r.user.cards) if (o.cardNo.equals(c.cardNo)) throw new Fail("该信用卡已添加");
        c.safetyCode = r.need("safetyCode", "请输入安全码");
        if (!c.safetyCode.matches("\\d{3}")) throw new Fail("安全码应为卡背面3位数字");
        c.validDate = r.need("validDate", "请选择有效期");
        if (!c.validDate.matches("\\d{4}-\\d{2}")) throw new Fail("请选择有效期");
        if (c.validDate.compareTo(Store.fmt(System.currentTimeMillis(), "yyyy-MM")) < 0) throw new Fail("该信用卡已过有效期");
        c.holder = r.need("cardHolderName", "请输入持卡人姓名");
        c.papersType = Store.empty(r.get("papersType")) ? "1" : r.get("papersType").trim();
        c.papersCardNo = r.need("papersCardNo", "请输入证件号").toUpperCase();
        if (c.papersType.equals("1")) {
            String why = idProblem(c.holder, c.papersCardNo);
            if (why != null) throw new Fail(why.replace("身份证姓名", "持卡人姓名"));
        }
        c.id = store.newId();
        r.user.cards.add(0, c);
        return Store.ok("添加成功", card(c));
    }

    // ---- invoice titles ----

    private static Note note(Req r) {
        String id = Store.str(r.get("noteId"));
        for (Note n : r.user.notes) if (n.id.equals(id)) return n;
        throw new Fail("发票信息不存在");
    }

    private static void fillNote(Note n, Req r) {
        String title = r.need("noteTitle", "请输入个人或公司名");
        String mobile = Store.str(r.get("mobile")).trim();
        if (!Store.mobile(mobile)) throw new Fail("请输入正确的手机号");
        String details = r.need("addressDetails", "请填写详细地址");
        String postal = r.need("postalCode", "请输入邮政编码");
        if (!postal.matches("\\d{6}")) throw new Fail("请输入正确的邮政编码");
        n.title = title;
        n.mobile = mobile;
        n.details = details;
        n.postal = postal;
    }

    static Map<String, Object> note(Note n) {
        return Store.map("noteId", n.id, "noteTitle", n.title, "mobile", n.mobile, "address", n.address,
                "addressDetails", n.details, "postalCode", n.postal);
    }

    // ---- enterprise requests ----

    private static Object enterprise(Req r) {
        String contacts = r.need("contacts", "联系人不能为空");
        String mobile = Store.str(r.get("mobile")).trim();
        if (!Store.mobile(mobile)) throw new Fail("电话号码格式错误");
        String type = r.need("sellType", "请选择业务类型");
        String typeName = null;
        for (Store.Named n : store.d.sellTypes) if (n.id.equals(type)) typeName = n.name;
        if (typeName == null) throw new Fail("请选择业务类型");
        String email = Store.str(r.get("email")).trim();
        if (!email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail("邮箱格式错误");
        String telephone = Store.str(r.get("telephone")).trim();
        store.enterpriseRequests.add(Store.map("userInfoId", r.user.id, "contacts", contacts, "mobile", mobile,
                "sellType", typeName, "city", Store.str(r.get("city")), "email", email,
                "telephone", telephone, "createDate", Store.time(System.currentTimeMillis())));
        System.out.println("[企业服务] " + contacts + " " + mobile + " " + telephone + " " + typeName + " " + Store.str(r.get("city")));
        return Store.ok("提交成功，我们会在2个小时内联系您");
    }
}
