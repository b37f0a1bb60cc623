/*
 * Drives the logged-in 我的 tab and the screens reached from it. It asserts what each screen shows:
 * balance and points carried into their detail pages, coupon cards and their states, promotions,
 * member level, the unread message badge and the keyed web pages. Each test starts from its own
 * launch, login or new account, then taps by id name or shown text. It checks texts, activity
 * types, drawable resources or loaded URLs. Web content is checked through page, which polls
 * instead of reading once.
 */
package net.elretia.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.share.HttpIp;
import com.selnolin.wangdaoletu.ChongZhiActivity;
import com.selnolin.wangdaoletu.CreditActivity;
import com.selnolin.wangdaoletu.DuanZuZiJiaActivity;
import com.selnolin.wangdaoletu.FuWuGuiZeActivity;
import com.selnolin.wangdaoletu.HuiYuanDengJiActivity;
import com.selnolin.wangdaoletu.JiFenMingXiActivity;
import com.selnolin.wangdaoletu.MainActivity;
import com.selnolin.wangdaoletu.WebActivity;
import com.selnolin.wangdaoletu.XiaoXiActivity;
import com.selnolin.wangdaoletu.XiaoXiInfoActivity;
import com.selnolin.wangdaoletu.YouHuiActivity;
import com.selnolin.wangdaoletu.YouHuiHuoDongInfoActivity;
import com.selnolin.wangdaoletu.YouHuiQuanActivity;
import com.selnolin.wangdaoletu.ZhangHuMingXiActivity;

import org.junit.Test;

/** Wallet, points, coupons, promotions, member level, messages and the web pages. */
public class WalletTest extends AppTest {

    /** The ready-made account's 我的 tab. */
    private void mine() {
        login(READY, PASSWORD);
        phone.tap("rb_main_check_wode");
    }

    /** Waits until the web page on screen holds this text. */
    private boolean page(String text) {
        // show() gives the whole screen as text, so a match can come from any shown text, not only
        // the page body.
        return phone.waitFor(() -> phone.show().contains(text), 5000);
    }

    private static int resId(android.graphics.drawable.Drawable d) {
        // The resource id Robolectric recorded when the drawable was created, letting couponCard
        // compare backgrounds and stamps by resource.
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void accountDetailsShowBalanceAndRecordsAndReloadAfterTopUp() {
        mine();
        // Read from the tab before opening the details, so the detail page can be compared with
        // it; the detail page adds the 元 suffix.
        String balance = text("tv_mine_yue");
        phone.tap("ll_mine_yue");
        assertTrue(on(ZhangHuMingXiActivity.class));
        assertTrue(shows("账户充值"));
        assertEquals(balance + "元", text("tv_yue_number"));
        // The default tab's records must carry a plus sign; the 消费记录 tab below must carry a minus.
        assertTrue(text("tv_item_jifenmingxi_money").startsWith("+"));
        // Recreating the activity checks that the selected record type survives a rebuild, not
        // just the first creation.
        screen().recreate();
        phone.settle();
        assertTrue("a recreated page keeps its type", text("tv_item_jifenmingxi_money").startsWith("+"));
        phone.tap("消费记录");
        assertTrue(shows("订单支付"));
        assertTrue(text("tv_item_jifenmingxi_money").startsWith("-"));

        // Kept so the details page can still be reached while the top-up screen covers it.
        Activity details = screen();
        phone.tap("tv_chongzhi");
        assertTrue(on(ChongZhiActivity.class));
        ((TextView) details.findViewById(R.id.tv_yue_number)).setText("");
        phone.back();
        assertTrue(on(ZhangHuMingXiActivity.class));
        assertEquals(balance + "元", text("tv_yue_number"));
    }

    @Test
    public void pointsShowTotalEarnedRecordsAndRules() {
        mine();
        String points = text("tv_mine_jifen");
        phone.tap("ll_mine_jifen");
        assertTrue(on(JiFenMingXiActivity.class));
        assertEquals(points, text("tv_jifen_number"));
        assertFalse(text("tv_item_jifenmingxi_name").isEmpty());
        phone.tap("tv_title_right");
        assertTrue(on(WebActivity.class));
        assertEquals("积分规则", text("tv_title_title"));
        assertTrue(page("订单完成后按实付金额每1元积1分"));
    }

    @Test
    public void couponsShowCardsAndFoldTheirRules() {
        mine();
        phone.tap("ll_mine_youhuiquan");
        assertTrue(on(YouHuiQuanActivity.class));
        assertTrue(text("tv_youhuiquan_bianma").startsWith("优惠吗编码：YH"));
        assertTrue(text("tv_youhuiquan_time").matches("使用期限：\\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d"));
        assertTrue(text("tv_youhuiquan_money").matches("\\d+"));
        assertFalse(text("tv_youhuiquan_title").isEmpty());
        // The rule text is absent until the toggle is tapped; a second tap must fold it away
        // again, so both states are checked.
        assertNull(phone.find("tv_youhuiquan_content"));
        phone.tap("tv_youhuiquan_guize");
        assertFalse(text("tv_youhuiquan_content").isEmpty());
        phone.tap("tv_youhuiquan_guize");
        assertNull(phone.find("tv_youhuiquan_content"));
    }

    @Test
    public void promotionsOpenTheirPageOrLinkAndThePageOpensBooking() {
        phone.launch();
        phone.tap("优惠");
        assertTrue(on(YouHuiActivity.class));
        assertTrue(text("tv_item_youhuitime").startsWith("活动时间："));
        phone.tap("img_item_youhuiphoto");
        assertTrue(on(YouHuiHuoDongInfoActivity.class));
        assertEquals("周末租车特惠", text("tv_title_title"));
        assertTrue(page("使用周末特惠券立减30元"));
        // Once the page has finished, no loading text may remain on screen.
        assertNull(phone.find("加载中..."));
        phone.tap("立即租车");
        assertTrue(on(DuanZuZiJiaActivity.class));

        // Two backs leave the booking screen and the promotion page to return to the list.
        phone.back();
        phone.back();
        assertTrue(on(YouHuiActivity.class));
        RecyclerView rows = screen().findViewById(R.id.rv_youhui);
        // Scrolling first makes sure the third row is laid out; otherwise
        // findViewHolderForAdapterPosition would return null.
        rows.scrollToPosition(2);
        phone.settle();
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        phone.settle();
        // This row opens a link, so the web view's last loaded URL is checked along with its text.
        assertEquals("机场店接送服务", text("tv_title_title"));
        WebView web = screen().findViewById(R.id.wb_info);
        assertEquals("http://api.carrental.example/page/promo3.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(page("新郑机场店提供航站楼免费接送"));
    }

    @Test
    public void memberLevelShowsPointsToNextLevelAndHowToRise() {
        // A fresh account holds only its +100 registration record, so 900 points remain to the
        // 1000-point bound shown on the upgrade page.
        newAccount();
        phone.tap("rb_main_check_wode");
        phone.tap("img_mine_huiyuan");
        assertTrue(on(HuiYuanDengJiActivity.class));
        assertEquals("距下一等级还需900分", text("tv_nextpoint"));
        assertTrue(shows("注册赠送积分"));
        assertEquals("+100", text("tv_item_jifenmingxi_money"));
        phone.tap("tv_title_right");
        assertEquals("如何升级", text("tv_title_title"));
        assertTrue(page("银卡：1000-4999分"));

        // The member page is also reached from the profile screen and must show the same figure
        // there.
        phone.back();
        phone.back();
        phone.tap("img_mine_photo");
        phone.tap("ll_geren_huiyuan");
        assertTrue(on(HuiYuanDengJiActivity.class));
        assertEquals("距下一等级还需900分", text("tv_nextpoint"));
    }

    @Test
    public void readingAMessageShowsItAndLowersTheUnreadBadge() {
        newAccount();
        phone.tap("rb_main_check_wode");
        // A new account starts with four unread messages; reading one must drop the badge to three
        // once the detail and list pages are left.
        assertEquals("4", text("tv_mine_xiaoxinum"));
        phone.tap("rl_mine_xiaoxi");
        assertTrue(on(XiaoXiActivity.class));
        assertEquals("区域", text("tv_xiaoxi_itemdizhi"));
        assertTrue(shows("全国"));
        assertTrue(text("tv_xiaoxi_itemtime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        phone.tap("工作日07:00-21:00郑州市区实行尾号限行，取车前请确认车辆尾号，合理安排行程。");
        assertTrue(on(XiaoXiInfoActivity.class));
        assertEquals("郑州市区限行提醒", text("xiaoxi_title"));
        assertTrue(text("xiaoxi_laiyuan").endsWith("       来源：郑州运营中心"));
        assertTrue(page("取车前请确认车辆尾号"));
        phone.back();
        phone.back();
        assertTrue(phone.waitFor(() -> "3".equals(text("tv_mine_xiaoxinum")), 5000));
    }

    @Test
    public void webPagesShowTheirKeyedPageLoggedOutAndIn() {
        // Logged out, the terms page opens from registration; after mine() logs in, the help and
        // top-up agreement pages must each show their own keyed content.
        phone.launch();
        phone.tap("rb_main_check_wode");
        phone.tap("tv_login_zhuce");
        phone.tap("tv_zhuce_tiaokuan");
        assertTrue(on(WebActivity.class));
        assertEquals("会员服务条款", text("tv_title_title"));
        assertTrue(page("用户注册即表示同意本平台会员服务条款"));

        mine();
        phone.tap("ll_mine_help");
        assertEquals("帮助中心", text("tv_title_title"));
        assertTrue(page("客服电话：400-600-0371"));
        // Back leaves the help page for the tab, where the top-up entry is tapped.
        phone.back();
        phone.tap("ll_mine_chongzhi");
        phone.tap("tv_chongzhi_xieyi");
        assertEquals("充值协议", text("tv_title_title"));
        assertTrue(page("充值金额不可提现"));
    }

    @Test
    public void pointsMallShowsItsBarColoursAndPage() {
        mine();
        phone.tap("ll_mine_jifenshangcheng");
        assertTrue(on(CreditActivity.class));
        // The bar's background must be a plain colour drawable of exactly this value, and the
        // title text white.
        assertEquals(0xff0acbc1, ((ColorDrawable) screen().findViewById(R.id.title_credit).getBackground()).getColor());
        assertEquals(0xffffffff, ((TextView) phone.find("tv_title_title")).getCurrentTextColor());
        WebView web = screen().findViewById(R.id.web_credit);
        // The mall must load the configured points URL itself.
        assertEquals(HttpIp.points_url, shadowOf(web).getLastLoadedUrl());
        assertTrue(page("洗车券 100积分"));
    }

    @Test
    public void serviceRulesOpenEachRulePage() {
        mine();
        phone.tap("ll_mine_setting");
        phone.tap("服务规则");
        assertTrue(on(FuWuGuiZeActivity.class));
        // Each rule opens a web page titled with the rule's name; back returns to the rule list
        // before the next tap.
        for (String rule : new String[]{"服务时间", "租车时间", "数量限制", "租车资格", "租车流程", "理赔说明", "事故处理"}) {
            phone.tap(rule);
            assertTrue(rule, on(WebActivity.class));
            assertEquals(rule, text("tv_title_title"));
            assertTrue(rule, page(rule + " "));
            phone.back();
        }
    }

    @Test
    public void couponStatesHaveTheirStampAndBackground() {
        mine();
        phone.tap("ll_mine_youhuiquan");
        // The default tab's first card has no stamp (0) and the normal background; used and
        // expired cards take the grey background and their own stamp.
        assertTrue(couponCard(0, R.drawable.yhq_bg));
        // Recreating before switching tabs checks that the tabs still work on a rebuilt activity.
        screen().recreate();
        phone.settle();
        phone.tap("已使用");
        assertTrue(couponCard(R.drawable.yhq_yishiyong, R.drawable.yhq_bg_hui));
        phone.tap("已过期");
        assertTrue(couponCard(R.drawable.yhq_yiguoqi, R.drawable.yhq_bg_hui));
    }

    /** Waits until the first card of the tab in view has this stamp (0: none) and background. */
    private boolean couponCard(int stamp, int background) {
        return phone.waitFor(() -> {
            View card = phone.find("ll_youhuiquanbg");
            // A missing card or another background means the tab has not loaded yet, so polling
            // goes on.
            if (card == null || resId(card.getBackground()) != background) return false;
            // The stamp sits beside the card under the same parent, so it is looked up from there.
            ImageView zhang = ((View) card.getParent()).findViewById(R.id.img_zhang);
            // For stamp 0 the stamp view must be GONE; otherwise it must be shown with exactly
            // that drawable.
            return stamp == 0 ? zhang.getVisibility() == View.GONE : zhang.isShown() && resId(zhang.getDrawable()) == stamp;
        }, 5000);
    }

    @Test
    public void pointsSignFollowsOrderType() {
        mine();
        phone.tap("ll_mine_jifen");
        assertTrue(text("tv_item_jifenmingxi_money").startsWith("+"));
        screen().recreate();
        phone.settle();
        assertTrue("a recreated page keeps its type", text("tv_item_jifenmingxi_money").startsWith("+"));
        phone.tap("消费记录");
        assertTrue(shows("积分商城兑换洗车券"));
        assertEquals("-100", text("tv_item_jifenmingxi_money"));
        ViewPager pages = screen().findViewById(R.id.jifenmingxi_viewpager);
        // With two tabs the last index is 1, so asking for page 2 must leave the pager on 1.
        pages.setCurrentItem(2);
        phone.settle();
        assertEquals("no page past the last tab", 1, pages.getCurrentItem());
    }

    @Test
    public void aReadMessageCountsOnceAndAnUnknownPageKeyIsRefused() {
        newAccount();
        phone.tap("rb_main_check_wode");
        // Opening the same message twice must leave the badge at three both times, so a second
        // read is not counted again.
        for (int i = 0; i < 2; i++) {
            phone.tap("rl_mine_xiaoxi");
            tap("节假日期间各门店正常营业，热门车型请提前预订。");
            assertTrue(shows("节假日租车服务安排"));
            phone.back();
            phone.back();
            assertTrue(phone.waitFor(() -> "3".equals(text("tv_mine_xiaoxinum")), 5000));
        }

        // Starting the web screen directly with an unknown canshu key must give the not-found
        // toast and load no HTML into web_web.
        screen().startActivity(new Intent(screen(), WebActivity.class).putExtra("title", "帮助").putExtra("canshu", "nosuch"));
        phone.settle();
        assertTrue(on(WebActivity.class));
        assertTrue(toast("页面不存在"));
        assertNull(shadowOf((WebView) screen().findViewById(R.id.web_web)).getLastLoadDataWithBaseURL());
    }
}
