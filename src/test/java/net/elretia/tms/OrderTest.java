/*
 * Takes bookings from the store's car list through confirming, paying, cancelling, late return and
 * top-up, on fresh accounts. Expected prices come from today's calendar: total() adds tomorrow's
 * and the next day's rent, each at the weekday or weekend fee, plus cover and preparation, the
 * same way the app and server are expected to. The server's behaviour is set per test through
 * system properties. stubserver.storeAcceptSeconds at 0 lets an order reach 待付款, as the tests
 * expect, and stubserver.aheadMinutes moves the server's clock. The steps build on each other:
 * funded, then book, then payByBalance, then serverAt, which carOutWithDelay chains. Each test
 * needs a new account, so no orders carry over.
 */
package net.elretia.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.AlipayPaid;
import com.selnolin.model.DingDanFeiYongM.ObjectBean.OrderFeesBean;
import com.selnolin.wheelview.WheelView;
import com.tencent.mm.sdk.openapi.WeChatPaid;
import com.selnolin.wangdaoletu.CheXingSaiXuanActivity;
import com.selnolin.wangdaoletu.ChongZhiActivity;
import com.selnolin.wangdaoletu.DingDanInfoActivity;
import com.selnolin.wangdaoletu.LoginActivity;
import com.selnolin.wangdaoletu.MainActivity;
import com.selnolin.wangdaoletu.QueRenDingDanActivity;
import com.selnolin.wangdaoletu.ShiMingShenZhengNewActivity;
import com.selnolin.wangdaoletu.WebActivity;
import com.selnolin.wangdaoletu.XuanZeCheXingActivity;
import com.selnolin.wangdaoletu.YanQiHuanCheActivity;
import com.selnolin.wangdaoletu.YanQiZhiFuActivity;
import com.selnolin.wangdaoletu.YuDingChengGongActivity;
import com.selnolin.wangdaoletu.ZhiFuDingDanActivity;

import net.elretia.tms.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderTest extends AppTest {

    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE;

    /**
     * Clears both server properties after every test, so the next one again sees orders waiting
     * for the store and the server on real time.
     */
    @After
    public void realTime() {
        System.clearProperty("stubserver.storeAcceptSeconds");
        System.clearProperty("stubserver.aheadMinutes");
    }

    @Test
    public void storeCarsSortFilterDayFeesSoldOutAndTheLoginGate() {
        phone.launch();
        cars("二七区", "郑州火车站店");
        // In 郑州火车站店's default order, row 0 is 大众捷达 at 108 a day and row 1 is sold out. Tapping the
        // sold-out 已租完 must leave the car list on top.
        assertEquals("大众捷达", text(row(0), R.id.tv_item_chexing_name));
        assertEquals("108", text(row(0), R.id.tv_item_chexing_rijun));
        assertEquals("已租完", text(row(1), R.id.tv_item_chexing_yuding));
        row(1).findViewById(R.id.tv_item_chexing_yuding).performClick();
        phone.settle();
        assertEquals(XuanZeCheXingActivity.class, screen().getClass());

        row(0).findViewById(R.id.tv_item_chexing_meirizujin).performClick();
        // The day fee shown depends on whether the day is a weekday or a weekend, so either price
        // passes.
        assertTrue(phone.waitFor(() -> phone.find("¥108") != null || phone.find("¥128") != null, 5000));

        phone.tap("ll_xuanche_jiage");
        // After the price toggle, 丰田卡罗拉 comes first instead of 大众捷达.
        assertTrue(phone.waitFor(() -> text(row(0), R.id.tv_item_chexing_name).equals("丰田卡罗拉"), 5000));

        phone.tap("ll_xuanche_saiuan");
        assertTrue(on(CheXingSaiXuanActivity.class));
        // Only 大众捷达 costs under ¥150, so the filtered list has one row.
        tap("¥150以下");
        phone.tap("bt_saixuan_queding");
        assertTrue(on(XuanZeCheXingActivity.class));
        assertTrue(phone.waitFor(() -> list().getChildCount() == 1, 5000));
        assertEquals("大众捷达", text(row(0), R.id.tv_item_chexing_name));
        // Confirming no filter at all shows every car again.
        phone.tap("ll_xuanche_saiuan");
        tap("bt_saixuan_queding");
        assertTrue(phone.waitFor(() -> text(row(0), R.id.tv_item_chexing_name).equals("丰田卡罗拉"), 5000));
        phone.tap("ll_xuanche_saiuan");
        tap("¥150以下");
        tap("bt_saixuan_queding");
        assertTrue(phone.waitFor(() -> list().getChildCount() == 1, 5000));

        // 预定 without a login opens the login screen. After logging in the app is back on the main
        // screen, so the store and its cars are picked again.
        phone.tap("预定");
        assertTrue(on(LoginActivity.class));
        phone.type("et_login_name", READY);
        phone.type("et_login_pw", PASSWORD);
        phone.tap("bt_login_login");
        assertTrue(on(MainActivity.class));
        cars("二七区", "郑州火车站店");
        phone.tap("预定");
        assertTrue(on(QueRenDingDanActivity.class));
    }

    @Test
    public void bookingAsksForTheRealNameFirst() {
        newAccount();
        cars("二七区", "郑州火车站店");
        phone.tap("预定");
        assertTrue(shows("您还未实名认证，完成实名认证方可订车！"));
        phone.tap("立即认证");
        assertTrue(on(ShiMingShenZhengNewActivity.class));
        realName();
        // After verifying, the app returns to the car list, not the main screen, so the same 预定
        // goes through.
        assertTrue(on(XuanZeCheXingActivity.class));
        phone.tap("预定");
        assertTrue(on(QueRenDingDanActivity.class));
        assertEquals("大众捷达", text("tv_chaxun_dingdan_chename"));
    }

    @Test
    public void confirmScreenPricesTheBookingAndSubmitsIt() {
        verified();
        cars("二七区", "二七广场店");
        phone.tap("预定");
        assertTrue(on(QueRenDingDanActivity.class));
        // 二七广场店's first car costs 148 on a weekday and 178 on a weekend day. For two weekdays the
        // total is 148 + 148 + 80 + 20 = 396.
        int total = total(148, 178);
        assertTrue(phone.waitFor(() -> text("tv_cheliang_zongmoney").equals(String.valueOf(total)), 5000));
        ListView fees = (ListView) phone.find("list_feiyong");
        // The last two entries are always cover and preparation. Rent takes one line when both
        // days are the same kind and two lines otherwise, giving 3 or 4 entries.
        assertEquals(weekend(1) == weekend(2) ? 3 : 4, fees.getCount());
        OrderFeesBean cover = (OrderFeesBean) fees.getItemAtPosition(fees.getCount() - 2), prep = (OrderFeesBean) fees.getItemAtPosition(fees.getCount() - 1);
        // Each fee is checked as name, unit fee * days, then total: cover 40 * 2 = 80 and
        // preparation 20 * 1 = 20.
        assertEquals("基本保障服务费 40*2 80", cover.getName() + " " + cover.getRendFee() + "*" + cover.getDayNum() + " " + cover.getTotal());
        assertEquals("车辆整备费 20*1 20", prep.getName() + " " + prep.getRendFee() + "*" + prep.getDayNum() + " " + prep.getTotal());
        phone.tap("bt_dingdan_tijiao");
        assertTrue(shows("门店已收到您提交的订单，请等待门店确认！"));
        phone.tap("tv_tishi_queren");
        assertTrue(on(MainActivity.class));
        orders();
        assertTrue(shows("待门店确认") && shows("¥" + total));
    }

    @Test
    public void aSubmitThatGotNoAnswerIsNotSentAgainOnComingBack() throws Exception {
        verified();
        cars("二七区", "二七广场店");
        phone.tap("预定");
        assertTrue(on(QueRenDingDanActivity.class));
        assertTrue(phone.waitFor(() -> !text("tv_cheliang_zongmoney").isEmpty(), 5000));
        // The submit fails against a closed port. The server port is restored before the screen is
        // left and resumed.
        unreachable(() -> {
            phone.tap("bt_dingdan_tijiao");
            assertTrue(toast("请求失败"));
        });
        // The phone's home key and back to the app.
        Activity confirm = screen();
        Instrumentation home = InstrumentationRegistry.getInstrumentation();
        // Pause, stop, restart, start, resume: the callbacks a screen gets when the home key is
        // pressed and the app is opened again. If resuming sent the order again, its success
        // dialog would show.
        home.callActivityOnPause(confirm);
        home.callActivityOnStop(confirm);
        home.callActivityOnRestart(confirm);
        home.callActivityOnStart(confirm);
        home.callActivityOnResume(confirm);
        phone.settle();
        assertNull(phone.find("门店已收到您提交的订单，请等待门店确认！"));
    }

    @Test
    public void myOrdersListOpenAndHistoryOrdersAndRefreshOnPull() throws Exception {
        verified();
        orders();
        // With no orders the empty message shows and rv_dingdan is not found.
        assertTrue(shows("抱歉！暂无更多订单"));
        assertNull(phone.find("rv_dingdan"));
        book("中原区", "碧沙岗店");
        orders();
        assertTrue(shows("待门店确认"));
        // The order row shows store, pick-up tomorrow at 10:00:00, and the price at 碧沙岗店, 118 on
        // weekdays and 138 on weekends. Order numbers are nineteen digits.
        assertTrue(shows("取车门店：碧沙岗店") && shows("取车时间：" + day(1) + " 10:00:00") && shows("¥" + total(118, 138)));
        assertTrue(text("tv_dingdan_item_bianhao").matches("订单编号：\\d{19}"));
        phone.tap("历史订单");
        assertTrue(phone.waitFor(() -> phone.find("rv_dingdan") == null, 5000));
        phone.tap("进行中");
        // From now on the server lets orders through, and refreshing the list must pick up the
        // order's new state, 待付款, without leaving the tab.
        System.setProperty("stubserver.storeAcceptSeconds", "0");
        pull("sr_dingdan");
        assertTrue(shows("待付款"));
    }

    @Test
    public void theOrderPagesKeepTheirListsWhenTheScreenIsRecreated() {
        verified();
        book("中原区", "碧沙岗店");
        orders();
        assertTrue(shows("待门店确认"));
        screen().recreate();
        phone.settle();
        // After recreate, every order pager must again hold both of its pages.
        assertTrue(pagesFilled(screen().getWindow().getDecorView()));
        tap("历史订单");
        // within returns false for a null view, so this passes once no order number is left inside
        // the pager, or none is found at all.
        assertTrue(phone.waitFor(() -> !within(phone.find("tv_dingdan_item_bianhao"), phone.find("dingdan_viewpager")), 5000));
    }

    @Test
    public void orderDetailsShowTheOrderAndTheButtonsOfItsStatus() throws Exception {
        verified();
        book("金水区", "花园路店");
        orders();
        tap("待门店确认");
        assertTrue(on(DingDanInfoActivity.class));
        assertTrue(shows("订单状态：待门店确认") && shows("大众捷达") && shows("取车门店：花园路店") && shows("还车门店：花园路店"));
        // substring(5) drops the "yyyy-" part, leaving MM-dd. Pick-up is tomorrow and return three
        // days ahead.
        assertTrue(shows("取车证件：身份证、驾驶证原件") && shows(day(1).substring(5)) && shows(day(3).substring(5)));
        // An order waiting for the store can only be cancelled: no pay button and no fee details.
        // Once it reaches 待付款, pay shows beside cancel.
        assertTrue(shows("tv_dingdaninfo_quxiao"));
        assertNull(phone.find("tv_dingdaninfo_fukuan"));
        assertNull(phone.find("ll_feedetails"));
        phone.back();
        System.setProperty("stubserver.storeAcceptSeconds", "0");
        pull("sr_dingdan");
        tap("待付款");
        assertTrue(shows("订单状态：待付款") && shows("tv_dingdaninfo_quxiao") && shows("tv_dingdaninfo_fukuan"));
    }

    @Test
    public void cancellingAnUnconfirmedOrderDeletesItFreely() {
        verified();
        book("金水区", "金水路店");
        orders();
        tap("bt_dingdan_item_quxiao");
        assertTrue(shows("确定取消订单吗"));
        phone.tap("确定");
        // A cancelled unconfirmed order leaves 进行中 and does not show in history either.
        assertTrue(phone.waitFor(() -> phone.find("待门店确认") == null, 5000));
        phone.tap("历史订单");
        assertTrue(phone.waitFor(() -> phone.find("rv_dingdan") == null, 5000));
    }

    @Test
    public void cancellingAPaidOrderUnder24HoursKeepsTheFirstDayAndRefundsTheRest() {
        funded("2000");
        book("郑东新区", "郑州东站店");
        // 郑州东站店's first car costs 168 or 198. The first day's rent is kept: 168 if tomorrow is a
        // weekday. For two weekdays the total is 168 + 168 + 100 = 436, and 268 is refunded.
        int total = total(168, 198), kept = weekend(1) ? 198 : 168;
        payByBalance(true);
        // Puts the server two hours before pick-up, inside the 24-hour window.
        serverAt(tomorrow10() - 2 * HOUR);
        phone.back();
        orders();
        tap("支付成功");
        assertTrue(on(DingDanInfoActivity.class));
        phone.tap("tv_dingdaninfo_quxiao");
        String message = "距取车时间已不足24小时，取消订单将扣除首日租金¥" + kept + "，退还¥" + (total - kept) + "，是否继续？";
        assertTrue(shows(message));
        phone.tap("继续");
        assertTrue(toast("订单已取消，¥" + (total - kept) + "已退回账户余额"));
        assertTrue(on(MainActivity.class));
        assertTrue(phone.waitFor(() -> phone.find("支付成功") == null, 5000));
        phone.tap("历史订单");
        assertTrue(shows("已取消") && shows("退款金额：¥" + (total - kept)));
        tap("已取消");
        assertTrue(shows("取消订单(扣款)") && shows("¥ " + kept + ".00"));
        phone.back();
        // The top-up of 2000, minus the total, plus the refund leaves 2000 - kept, for example
        // 1832.
        assertEquals(String.valueOf(2000 - kept), balance());
    }

    @Test
    public void lateReturnRequestPicksATimeShowsItsFeesAndBecomesADelay() {
        carOutWithDelay();
        orders();
        assertTrue(shows("待付款"));
        tap("待付款");
        assertTrue(on(DingDanInfoActivity.class));
        // A delay that is waiting for payment shows as 待付款. It adds one day, moving the return
        // from three to four days ahead.
        assertTrue(shows("订单状态：待付款") && shows("tv_dingdaninfo_fukuan") && shows("大众朗逸") && shows("取车门店：新郑机场店"));
        assertEquals("1", text("tv_tianshu"));
        assertEquals(day(4).substring(5), text("tv_duanzu_huanchetime"));
        phone.tap("tv_dingdaninfo_fukuan");
        assertTrue(on(YanQiZhiFuActivity.class));
        // Inside WeChatPaid.during the payment is expected to succeed and land on
        // WXPayEntryActivity. The top-up test shows the same payment failing outside such a call.
        WeChatPaid.during(() -> phone.tap("bt_shenqing_zhifu"));
        assertTrue(on(WXPayEntryActivity.class));
        assertTrue(shows("已付全款") && shows("大众朗逸") && shows("取车门店：新郑机场店"));
    }

    @Test
    public void aDelayThatLapsedOnItsPaymentScreenSaysThePaymentFailed() {
        carOutWithDelay();
        orders();
        tap("付款");
        assertTrue(on(YanQiZhiFuActivity.class));
        // Moves the server two days and one hour past tomorrow 10:00, one hour after the booking's
        // original return. The delay is then refused.
        serverAt(tomorrow10() + 2 * 24 * HOUR + HOUR);
        phone.tap("bt_shenqing_zhifu");
        assertTrue(toast("支付失败！"));
    }

    @Test
    public void payingADelayByBalanceExtendsTheOrder() {
        carOutWithDelay();
        // 新郑机场店's first car costs 178 or 208. The extra day is three days ahead: its rent plus 40
        // cover, for example 178 + 40 = 218.
        int total = total(178, 208), delay = (weekend(3) ? 208 : 178) + 40;
        orders();
        tap("付款");
        assertTrue(on(YanQiZhiFuActivity.class));
        assertEquals("¥" + delay, text("tv_sheqingzhifu_yingfeiyong"));
        phone.tap("ll_zhifu_yue");
        phone.tap("bt_shenqing_zhifu");
        assertTrue(toast("支付成功！"));
        assertTrue(on(YuDingChengGongActivity.class));
        assertTrue(shows("大众朗逸") && shows("取车门店：新郑机场店") && shows("还车门店：新郑机场店") && shows("已付全款"));
        phone.back();
        orders();
        tap("延期成功");
        assertTrue(shows("订单状态：延期成功"));
        phone.back();
        // The balance has paid for both the booking and the delay out of the 2000 top-up.
        assertEquals(String.valueOf(2000 - total - delay), balance());
    }

    @Test
    public void payingADepositByBalanceShowsTheSuccessPage() {
        funded("1000");
        book("郑东新区", "郑州东站店");
        int total = total(168, 198);
        orders();
        tap("付款");
        assertTrue(on(ZhiFuDingDanActivity.class));
        // Without choosing a payment type, the screen offers the deposit of ¥100 against the whole
        // total.
        assertTrue(shows("定金支付") && shows("¥100") && shows("总金额：¥" + total));
        phone.tap("ll_zhifu_yue");
        phone.tap("bt_zhifu_queren");
        assertTrue(toast("支付成功！"));
        assertTrue(on(YuDingChengGongActivity.class));
        assertTrue(text("tv_chenggong_dingdanhao").matches("订单编号：\\d{19}"));
        assertTrue(shows("¥100.00") && shows("¥" + (total - 100) + ".00") && shows("大众朗逸") && shows("取车门店：郑州东站店"));
        phone.back();
        orders();
        tap("预定成功");
        assertTrue(shows("实付款(定金)") && shows("¥ 100") && shows("基本保障服务费") && shows("80.00") && shows("tv_dingdaninfo_quxiao"));
        assertNull(phone.find("tv_dingdaninfo_fukuan"));
        phone.back();
        // Only the deposit leaves the balance: 1000 - 100 = 900.
        assertEquals("900", balance());
    }

    @Test
    public void fullPaymentWithACouponAndAnInvoice() {
        String mobile = funded("1000");
        book("二七区", "二七广场店");
        int total = total(148, 178);
        orders();
        tap("付款");
        // rl_zhifufangshi and rb_que switch from deposit to full payment, which shows the whole
        // total.
        phone.tap("rl_zhifufangshi");
        phone.tap("rb_que");
        assertTrue(shows("全额支付") && shows("¥" + total));
        phone.tap("ll_youhuiquan");
        assertTrue(shows("不使用优惠券") && shows("租车立减券"));
        phone.tap("新用户专享券");
        assertEquals("新用户专享券", text("tv_youhuiquan"));
        phone.tap("cb_fapiaokaiguan");
        tap("bt_fapiao_xinzeng");
        phone.type("et_fapiao_taitou", "郑州中原科技有限公司");
        // The new invoice uses the account's own mobile, which passes the phone check.
        phone.type("et_fapiao_phone", mobile);
        phone.type("et_fapiao_xiangxiadd", "金水路1号");
        phone.type("et_fapiao_bianma", "450000");
        phone.tap("bt_fapiao_baocun");
        tap("郑州中原科技有限公司");
        assertTrue(on(ZhiFuDingDanActivity.class));
        assertEquals("郑州中原科技有限公司", text("tv_zhifu_fapiaoname"));
        phone.tap("ll_zhifu_yue");
        phone.tap("bt_zhifu_queren");
        assertTrue(toast("支付成功！"));
        assertTrue(on(YuDingChengGongActivity.class));
        phone.back();
        // The balance drops by the total less 50, so 新用户专享券 is expected to take 50 off.
        assertEquals(String.valueOf(1000 - total + 50), balance());
    }

    @Test
    public void unpaidWalletsAndTooLittleBalanceLeaveTheOrderUnpaid() {
        verified();
        System.setProperty("stubserver.storeAcceptSeconds", "0");
        book("金水区", "金水路店");
        orders();
        tap("付款");
        // Three failures in turn: no wallet chosen, Alipay without a payment, and balance at 0.
        // None of them may change the order, which stays 待付款.
        phone.tap("bt_zhifu_queren");
        assertTrue(toast("支付失败"));
        assertTrue(on(ZhiFuDingDanActivity.class));
        phone.tap("ll_zhifu_zhifubao");
        phone.tap("bt_zhifu_queren");
        assertTrue(toast("支付失败！"));
        phone.tap("ll_zhifu_yue");
        phone.tap("bt_zhifu_queren");
        assertTrue(toast("账户余额不足，请先充值"));
        phone.back();
        orders();
        assertTrue(shows("待付款"));
        // Paying again from a new payment screen: its loading shows on that screen.
        tap("付款");
        assertTrue(on(ZhiFuDingDanActivity.class));
        phone.tap("ll_zhifu_zhifubao");
        // performClick, then a check before settling, catches the 加载中... dialog while the request
        // is under way on this new screen.
        phone.find("bt_zhifu_queren").performClick();
        assertTrue(phone.find("加载中...") != null);
        phone.settle();
    }

    @Test
    public void topUpOffersAmountsAndTheAgreementAndCreditsOnlyAPaidTopUp() {
        newAccount();
        tap("rb_main_check_wode");
        tap("ll_mine_chongzhi");
        assertTrue(on(ChongZhiActivity.class));
        assertTrue(shows("余额 ¥0元") && shows("100元") && shows("5000元"));
        phone.tap("bt_chongzhi_tijiao");
        assertTrue(toast("请选择充值金额"));
        phone.tap("tv_chongzhi_xieyi");
        assertTrue(on(WebActivity.class));
        assertEquals("充值协议", text("tv_title_title"));
        phone.back();
        phone.tap("500元");
        phone.tap("bt_chongzhi_tijiao");
        // An amount is chosen but no payment succeeds, so nothing is credited.
        assertTrue(toast("充值失败！"));
        // An amount of only a space counts as no amount.
        phone.type("et_chongzhi_jine", " ");
        phone.tap("bt_chongzhi_tijiao");
        assertTrue(toast("请选择充值金额"));
        phone.type("et_chongzhi_jine", "300");
        phone.tap("ll_zhifu_zhifubao");
        phone.tap("bt_chongzhi_tijiao");
        assertTrue(toast("充值失败！"));
        AlipayPaid.during(() -> {
            phone.tap("bt_chongzhi_tijiao");
            assertTrue(toast("充值成功！"));
        });
        assertTrue(on(MainActivity.class));
        // Only the 300 paid inside AlipayPaid.during reaches the balance; the failed 500 and 300
        // attempts add nothing.
        assertEquals("300", balance());
    }

    @Test
    public void weChatPaidShowsTheSuccessPageForTheFullAmount() {
        verified();
        System.setProperty("stubserver.storeAcceptSeconds", "0");
        book("航空港区", "新郑机场店");
        int total = total(178, 208);
        orders();
        tap("付款");
        phone.tap("rl_zhifufangshi");
        phone.tap("rb_que");
        WeChatPaid.during(() -> phone.tap("bt_zhifu_queren"));
        assertTrue(on(WXPayEntryActivity.class));
        // Paid in full by WeChat with no coupon: the whole total and 优    惠：¥0.
        assertTrue(shows("预定成功") && shows("已付全款") && shows("¥" + total + ".00") && shows("优    惠：¥0"));
        assertTrue(text("tv_chenggong_dingdanhao").matches("订单编号：\\d{19}"));
        assertTrue(shows("大众朗逸") && shows("取车门店：新郑机场店") && shows("还车门店：新郑机场店") && shows("取车证件：身份证、驾驶证原件"));
        assertEquals(day(1).substring(5), text("tv_duanzu_quchetime"));
    }

    // ---- steps ----

    /** 首页 -> 短租自驾 -> the store -> 选择车型 (pick-up tomorrow 10:00, return two days later). */
    private void cars(String area, String store) {
        tap("rb_main_check_shouye");
        tap("短租自驾");
        tap("tv_duanzu_quchemendian");
        tap(area);
        tap(store);
        tap("bt_duanzu_xuanche");
        assertTrue(on(XuanZeCheXingActivity.class));
        // The list view can be missing until the screen has loaded, so its absence is checked
        // before its row count.
        assertTrue(phone.waitFor(() -> list() != null && list().getChildCount() > 0, 5000));
    }

    /** Books the first (cheapest) car of the store and submits it; back on the main screen. */
    private void book(String area, String store) {
        cars(area, store);
        phone.tap("预定");
        assertTrue(on(QueRenDingDanActivity.class));
        assertTrue(phone.waitFor(() -> !text("tv_cheliang_zongmoney").isEmpty(), 5000));
        phone.tap("bt_dingdan_tijiao");
        tap("tv_tishi_queren");
        assertTrue(on(MainActivity.class));
    }

    /** The 订单 tab, its 进行中 list loaded. */
    private void orders() {
        tap("rb_main_check_dingdan");
        // The result is ignored. With no orders the number never shows, and the callers make their
        // own assertions after up to 3 seconds.
        phone.waitFor(() -> phone.find("tv_dingdan_item_bianhao") != null, 3000);
    }

    /** Pulls the list down: its refresh runs. */
    private void pull(String id) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it runs the refresh a pull would start, without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(phone.find(id))).onRefresh();
        phone.settle();
    }

    /** A verified new account with this balance, topped up by Alipay (set to paid); the store accepts orders at once. */
    private String funded(String amount) {
        String mobile = verified();
        tap("rb_main_check_wode");
        tap("ll_mine_chongzhi");
        phone.type("et_chongzhi_jine", amount);
        phone.tap("ll_zhifu_zhifubao");
        // The top-up goes through only inside AlipayPaid.during. The property is set afterwards,
        // so only orders booked from here on reach the store at once.
        AlipayPaid.during(() -> {
            phone.tap("bt_chongzhi_tijiao");
            assertTrue(toast("充值成功！"));
        });
        assertTrue(on(MainActivity.class));
        System.setProperty("stubserver.storeAcceptSeconds", "0");
        return mobile;
    }

    /** A booking at 新郑机场店 paid in full, the car out (the server's clock an hour past pick-up), and a late
     *  return asked for one day more with a remark; the store accepts it at once. */
    private void carOutWithDelay() {
        funded("2000");
        book("航空港区", "新郑机场店");
        payByBalance(true);
        // One hour past pick-up on the server's clock, the paid order shows 已取车, which offers the
        // late-return button.
        serverAt(tomorrow10() + HOUR);
        phone.back();
        orders();
        assertTrue(shows("已取车"));
        phone.tap("bt_dingdan_item_yanqi");
        assertTrue(shows("延期订单无法取消,谨慎下单!"));
        phone.tap("确定");
        assertTrue(on(YanQiHuanCheActivity.class));
        phone.tap("bt_shenqing_tijiao");
        assertTrue(toast("请选择延期还车时间"));
        phone.tap("tv_shenqing_time");
        WheelView days = (WheelView) phone.find("wl_ymd");
        // Item 7 reads back as 0 while item 6 is kept, so item 6 is the last one the day wheel
        // holds.
        days.setCurrentItem(7);
        assertEquals(0, days.getCurrentItem());
        days.setCurrentItem(6);
        assertEquals(6, days.getCurrentItem());
        days.setCurrentItem(1);
        ((WheelView) phone.find("wl_hour")).setCurrentItem(20);
        phone.tap("popu_time_ok");
        // Day item 1 and hour item 20 must give four days ahead at 10:00. The original return is
        // three days ahead, so this is one day more.
        assertEquals("延期还车时间：" + day(4) + " 10:00", text("tv_shenqing_time"));
        phone.tap("tv_shenqing_mingxi");
        // The fee details show the rent of the extra day, three days ahead, at the weekday or
        // weekend rate.
        assertTrue(phone.waitFor(() -> text("tv_item_chexing_yushouquan").equals(weekend(3) ? "208" : "178"), 5000));
        phone.type("et_shenqingcontent", "航班延误，晚一天还车");
        phone.tap("bt_shenqing_tijiao");
        assertTrue(shows("延期订单确认后无法取消,谨慎下单!"));
        phone.tap("确定");
        assertTrue(toast("延期申请已提交，请等待门店确认"));
        assertTrue(on(MainActivity.class));
    }

    /** The 我的 tab's balance. */
    private String balance() {
        tap("rb_main_check_wode");
        // The balance loads after the tab opens. The wait's result is ignored and the text is read
        // anyway.
        phone.waitFor(() -> !text("tv_mine_yue").isEmpty(), 3000);
        return text("tv_mine_yue");
    }

    /** 订单 -> 付款 -> 支付订单, full or deposit, by balance: the success page. */
    private void payByBalance(boolean full) {
        orders();
        tap("付款");
        assertTrue(on(ZhiFuDingDanActivity.class));
        if (full) {
            phone.tap("rl_zhifufangshi");
            phone.tap("rb_que");
        }
        phone.tap("ll_zhifu_yue");
        phone.tap("bt_zhifu_queren");
        assertTrue(toast("支付成功！"));
        assertTrue(on(YuDingChengGongActivity.class));
    }

    /** The server's clock set to this time. */
    private static void serverAt(long time) {
        // Whole minutes from now to the target, truncated by long division. Two hours and thirty
        // seconds ahead gives 120, and a time in the past gives a negative number.
        System.setProperty("stubserver.aheadMinutes", String.valueOf((time - System.currentTimeMillis()) / MINUTE));
    }

    /** The booking's default pick-up time: tomorrow 10:00. */
    private static long tomorrow10() {
        // Tomorrow at exactly 10:00:00.000 local time, the pick-up the booking screen starts with.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static boolean weekend(int daysAhead) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Tomorrow is daysAhead 1. Only Saturday and Sunday count as the weekend.
        return c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    private static String day(int daysAhead) {
        // Adds whole 24-hour spans to now and formats the result as yyyy-MM-dd. For example,
        // day(1) is tomorrow's date.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + daysAhead * 24 * HOUR));
    }

    /** The default booking's price (two days from tomorrow): rent by weekday or weekend fee, basic cover 40 a day, preparation 20. */
    private static int total(int weekdayFee, int weekendFee) {
        // For example, with 148 and 178, a Saturday and a Sunday give 178 + 178 + 80 + 20 = 456.
        return (weekend(1) ? weekendFee : weekdayFee) + (weekend(2) ? weekendFee : weekdayFee) + 2 * 40 + 20;
    }

    private RecyclerView list() {
        // The car list of XuanZeCheXingActivity, or null while it is not shown.
        return (RecyclerView) phone.find("rv_xuanche");
    }

    private View row(int i) {
        return list().getChildAt(i);
    }

    /** Whether every order pager in this view holds its two pages. */
    private static boolean pagesFilled(View view) {
        // A pager is judged by its own child count, and its pages are not searched further.
        if (view.getId() == R.id.dingdan_viewpager) return ((ViewGroup) view).getChildCount() == 2;
        // Views that are not groups end the recursion and count as filled.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!pagesFilled(((ViewGroup) view).getChildAt(i))) return false;
        }
        return true;
    }

    /** Whether this view is shown inside that one. */
    private static boolean within(View view, View in) {
        // Walks up the parents until one is not a View, as at the top of the window. A null start
        // returns false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == in) return true;
        }
        return false;
    }

    /**
     * Every row has the same view ids, so the lookup is limited to one row by R.id instead of
     * searching the whole window by name.
     */
    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
