/*
 * Drives the credit card, invoice title and enterprise request screens by tapping and typing, on a
 * new account, a real-name verified one, or the ready account. The private steps at the end fill
 * each form the same way every time: addCard, addInvoice and enterpriseForm. The tests then check
 * what the list screens show, which toast a save produces and which screen ends on top. Form
 * checks are walked by filling one field at a time and saving after each, so every toast must name
 * the next field still missing or wrong.
 */
package net.elretia.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selnolin.wangdaoletu.LoginActivity;
import com.selnolin.wangdaoletu.MainActivity;
import com.selnolin.wangdaoletu.QiYeFuWuActivity;
import com.selnolin.wangdaoletu.WoDeFaPiaoActivity;
import com.selnolin.wangdaoletu.WoDeXingYongKaActivity;
import com.selnolin.wangdaoletu.XinYongKaActivity;
import com.selnolin.wangdaoletu.XinZengFaPiaoActivity;
import com.selnolin.wangdaoletu.XiuGaiFaPiaoActivity;
import com.selnolin.wangdaoletu.ZhiFuDingDanActivity;
import com.selnolin.wheelview.WheelView;

import org.junit.Test;

import java.util.Calendar;

/** Credit cards, invoice titles and the enterprise request, through the screens. */
public class CardsTest extends AppTest {

    /**
     * Sixteen digits, the fewest the card form accepts. Lists and the card screen show it as
     * 6225********678: the first four digits, eight stars, then the last three.
     */
    private static final String CARD = "6225880112345678";

    @Test
    public void addedCardShowsInMyCardsWithHolderBankAndMaskedNumber() {
        verified();
        tap("ll_help_xinyongka");
        assertTrue(on(WoDeXingYongKaActivity.class));
        // A new verified account has no card, and with none the list rv_xinyongka is not found.
        // The deletion test ends on the same check.
        assertTrue(phone.waitFor(() -> phone.find("rv_xinyongka") == null, 5000));
        addCard(CARD);
        assertTrue(on(WoDeXingYongKaActivity.class));
        assertTrue(shows("6225********678"));
        assertTrue(shows(NAME));
        assertTrue(shows("中国建设银行"));
    }

    @Test
    public void aCardOpensReadOnlyAndIsDeletedAfterConfirming() {
        verified();
        tap("ll_help_xinyongka");
        addCard(CARD);
        tap("6225********678");
        assertTrue(on(XinYongKaActivity.class));
        // The card's details arrive after the screen opens, so the expiry is waited for rather
        // than read once. It must match the month and year that addCard picked.
        assertTrue(phone.waitFor(() -> text("tv_xinyongka_youxiaoqi").equals(expiry()), 5000));
        assertEquals("中国建设银行", text("tv_xinyongka_yinhang"));
        assertEquals("6225********678", text("et_xinyongka_kahao"));
        // The ID number is masked like the card number: 110105199003071239 becomes 1101, eight
        // stars, then 239.
        assertEquals("1101********239", text("et_xinyongka_haoma"));
        assertEquals("123", text("et_xinyongka_anquanma"));
        // A card opened from the list is read-only: its number field is disabled and there is no
        // save button.
        assertFalse(phone.find("et_xinyongka_kahao").isEnabled());
        assertNull(phone.find("bt_xinyongka_baocun"));

        // Cancelling the confirmation must keep both the card and the card screen. Only 确定 deletes
        // the card and goes back to the list.
        tap("删除");
        assertTrue(shows("是否确定删除信用卡?"));
        tap("取消");
        assertTrue(on(XinYongKaActivity.class));
        tap("删除");
        tap("确定");
        assertTrue(on(WoDeXingYongKaActivity.class));
        assertTrue(phone.waitFor(() -> phone.find("rv_xinyongka") == null, 5000));
        assertNull(phone.find("6225********678"));
    }

    @Test
    public void cardsNeedRealNameVerification() {
        newAccount();
        tap("rb_main_check_wode");
        tap("ll_help_xinyongka");
        assertTrue(toast("请进行实名认证"));
        assertTrue(on(MainActivity.class));
    }

    /**
     * Each save reports only the first missing or wrong field. The order is bank, security code,
     * card number, holder, expiry, then ID number, and the test proves it by filling the fields in
     * that order.
     */
    @Test
    public void cardFormReportsTheFirstMissingFieldInOrderThenTheServersAnswer() {
        verified();
        tap("ll_help_xinyongka");
        tap("bt_xinyongka_xinzeng");
        assertTrue(on(XinYongKaActivity.class));
        save("请选择开户银行");
        tap("tv_xinyongka_yinhang");
        tap("popu_yinhang_ok");
        save("请输入安全码");
        phone.type("et_xinyongka_anquanma", "123");
        // Fifteen digits, one fewer than CARD, to reach the length check.
        phone.type("et_xinyongka_kahao", "622588011234567");
        save("请输入正确的卡号,不小于16位");
        phone.type("et_xinyongka_kahao", CARD);
        save("请输入持卡人姓名");
        phone.type("et_xinyongka_name", NAME);
        save("请选择有效期");
        tap("tv_xinyongka_youxiaoqi");
        ((WheelView) phone.find("wl_ymd")).setCurrentItem(1);
        // Any expiry will do here, so only the year wheel is moved before confirming.
        tap("popu_time_ok");
        save("请输入证件号");
        // Differs from ID_NO only in its last digit, so the form is complete and only the ID's
        // check digit is refused. The screen stays open.
        phone.type("et_xinyongka_haoma", "110105199003071238");
        save("身份证号码校验位不正确");
        assertTrue(on(XinYongKaActivity.class));
    }

    @Test
    public void addedInvoiceTitleShowsInMyInvoices() {
        newAccount();
        tap("rb_main_check_wode");
        tap("ll_mine_fapiao");
        assertTrue(on(WoDeFaPiaoActivity.class));
        // addInvoice sets phone 13911112222 and address 河北, 唐山, 建设路100号. The list row joins
        // province, city and street with nothing between them.
        addInvoice("郑州某某科技有限公司", "450000");
        assertTrue(on(WoDeFaPiaoActivity.class));
        assertTrue(shows("郑州某某科技有限公司"));
        assertEquals("13911112222", text("tv_item_fapiao_phone"));
        assertEquals("河北唐山建设路100号", text("tv_item_fapiao_add"));
    }

    @Test
    public void editedInvoiceTitleShowsTheChange() {
        newAccount();
        tap("rb_main_check_wode");
        tap("ll_mine_fapiao");
        addInvoice("郑州某某科技有限公司", "450000");
        // Tapping a title in my invoices opens its edit screen, which comes prefilled. The street
        // field holds the street alone, without province or city.
        tap("郑州某某科技有限公司");
        assertTrue(on(XiuGaiFaPiaoActivity.class));
        assertEquals("450000", text("et_fapiao_bianma"));
        assertEquals("建设路100号", text("et_fapiao_xiangxiadd"));
        phone.type("et_fapiao_taitou", "唐山某某公司");
        phone.type("et_fapiao_phone", "13922223333");
        tap("bt_fapiao_baocun");
        assertTrue(on(WoDeFaPiaoActivity.class));
        assertTrue(shows("唐山某某公司"));
        assertEquals("13922223333", text("tv_item_fapiao_phone"));
        // The old title is gone, so saving an edit replaces the entry rather than adding a second
        // one.
        assertNull(phone.find("郑州某某科技有限公司"));
    }

    /**
     * Walks the invoice checks in order: title, phone, address, postcode. A seven-digit phone and
     * the five-digit postcode 45000 are refused. The postcode rule is then checked again on the
     * edit screen.
     */
    @Test
    public void invoiceFormChecksAndTheSixDigitPostcode() {
        newAccount();
        tap("rb_main_check_wode");
        tap("ll_mine_fapiao");
        tap("bt_fapiao_xinzeng");
        saveInvoice("请输入个人或公司名");
        phone.type("et_fapiao_taitou", "张三");
        phone.type("et_fapiao_phone", "1391111");
        saveInvoice("请输入正确的手机号");
        phone.type("et_fapiao_phone", "13911112222");
        saveInvoice("请填写详细地址");
        phone.type("et_fapiao_xiangxiadd", "建设路100号");
        saveInvoice("请输入邮政编码");
        phone.type("et_fapiao_bianma", "45000");
        saveInvoice("请输入正确的邮政编码");
        assertTrue(on(XinZengFaPiaoActivity.class));
        phone.type("et_fapiao_bianma", "450000");
        tap("bt_fapiao_baocun");
        assertTrue(on(WoDeFaPiaoActivity.class));

        tap("张三");
        assertTrue(on(XiuGaiFaPiaoActivity.class));
        phone.type("et_fapiao_bianma", "45000");
        saveInvoice("请输入正确的邮政编码");
        // On the edit screen an emptied postcode gets the missing-field message, not the format
        // message.
        phone.type("et_fapiao_bianma", "");
        saveInvoice("请输入邮政编码");
        assertTrue(on(XiuGaiFaPiaoActivity.class));
    }

    /**
     * Books and submits an order at 郑州火车站店, then opens its payment screen from the 订单 tab. There
     * cb_fapiaokaiguan opens my invoices, where tapping a title hands it back to the payment
     * screen instead of opening the edit screen as at the earlier test.
     */
    @Test
    public void anInvoicePickedOnThePayScreenShowsThere() {
        verified();
        tap("rb_main_check_shouye");
        tap("短租自驾");
        tap("tv_duanzu_quchemendian");
        tap("二七区");
        tap("郑州火车站店");
        tap("bt_duanzu_xuanche");
        tap("预定");
        tap("bt_dingdan_tijiao");
        tap("tv_tishi_queren");
        tap("rb_main_check_dingdan");
        tap("付款");
        assertTrue(on(ZhiFuDingDanActivity.class));
        tap("cb_fapiaokaiguan");
        assertTrue(on(WoDeFaPiaoActivity.class));
        addInvoice("郑州某某科技有限公司", "450000");
        tap("郑州某某科技有限公司");
        assertTrue(on(ZhiFuDingDanActivity.class));
        assertEquals("郑州某某科技有限公司", text("tv_zhifu_fapiaoname"));
        assertEquals("13911112222", text("tv_zhifu_fapiaophone"));
        assertEquals("河北唐山建设路100号", text("tv_zhifu_fapiaoadd"));
    }

    @Test
    public void enterpriseRequestAsksToLogInFirstThenIsSent() {
        // Not logged in: the request sends the user to the login screen. Login returns to the main
        // screen, so the form is opened and filled again.
        phone.launch();
        enterpriseForm();
        tap("企业班车");
        tap("bt_geren_baocun");
        assertTrue(on(LoginActivity.class));
        phone.type("et_login_name", READY);
        phone.type("et_login_pw", PASSWORD);
        tap("bt_login_login");
        assertTrue(on(MainActivity.class));
        enterpriseForm();
        phone.type("et_qiye_guhua", "0371-65510009");
        tap("bt_geren_baocun");
        assertTrue(shows("提交成功!"));
        // printed() holds everything the server has printed. The spaces on both sides make sure
        // the phone number and the landline were logged as two separate whole fields.
        assertTrue("the server keeps the landline", printed().contains(" 13911112222 0371-65510009 "));
        assertTrue(shows("尊贵的企业用户，您的信息已经提交成功我们会在2个小时内联系您，请保持电话畅通"));
        tap("tv_tishi_queren");
        assertTrue(on(MainActivity.class));
    }

    /**
     * Checks run in order: empty contact, a ten-digit phone, then no business type. The last
     * request carries the email wang@. It must end with the loading dialog gone, no success
     * message and the form still on top.
     */
    @Test
    public void enterpriseChecksAndARefusedRequestLeaveNoProgressShowing() {
        login(READY, PASSWORD);
        enterpriseForm();
        phone.type("et_qiye_name", "");
        enterprise("联系人不能为空");
        phone.type("et_qiye_name", "王经理");
        phone.type("et_qiye_phone", "1391111222");
        enterprise("电话号码格式错误");
        phone.type("et_qiye_phone", "13911112222");
        tap("长期租车");
        enterprise("请选择业务类型");
        tap("会务用车");
        phone.type("et_qiye_youxiang", "wang@");
        phone.tap("bt_geren_baocun");
        // 加载中... is the progress dialog of the request. It has to close even though the request
        // brings no success.
        assertTrue(phone.waitFor(() -> phone.find("加载中...") == null, 5000));
        assertNull(phone.find("提交成功!"));
        assertTrue(on(QiYeFuWuActivity.class));
    }

    // ---- steps ----

    /** 新增 on my cards: the second bank, next year's May, then the fields; saved. */
    private void addCard(String number) {
        tap("bt_xinyongka_xinzeng");
        assertTrue(on(XinYongKaActivity.class));
        // Item 1 of wl_yinhang is the bank that the list test expects, 中国建设银行.
        tap("tv_xinyongka_yinhang");
        ((WheelView) phone.find("wl_yinhang")).setCurrentItem(1);
        tap("popu_yinhang_ok");
        tap("tv_xinyongka_youxiaoqi");
        ((WheelView) phone.find("wl_ymd")).setCurrentItem(1);
        ((WheelView) phone.find("wl_hour")).setCurrentItem(4);
        tap("popu_time_ok");
        // Ties the picker items just chosen to expiry(), so a change to the wheels' ranges fails
        // here first.
        assertEquals(expiry(), text("tv_xinyongka_youxiaoqi"));
        phone.type("et_xinyongka_kahao", number);
        phone.type("et_xinyongka_anquanma", "123");
        phone.type("et_xinyongka_name", NAME);
        phone.type("et_xinyongka_haoma", ID_NO);
        tap("bt_xinyongka_baocun");
    }

    private static String expiry() {
        // Always month 05 of the year after the current one. AppTest's wait near midnight keeps
        // screen and test on the same day.
        return (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-05";
    }

    /**
     * The expected message also serves as the assertion's failure text, so a wrong toast names the
     * step it came from.
     */
    private void save(String message) {
        tap("bt_xinyongka_baocun");
        assertTrue(message, toast(message));
    }

    /** 新增 on my invoices: 河北, 唐山, 建设路100号. */
    private void addInvoice(String title, String postcode) {
        tap("bt_fapiao_xinzeng");
        assertTrue(on(XinZengFaPiaoActivity.class));
        phone.type("et_fapiao_taitou", title);
        phone.type("et_fapiao_phone", "13911112222");
        tap("tv_qiye_sheng");
        tap("河北");
        tap("tv_qiye_shi");
        tap("唐山");
        // The city list depends on the province picked first. The check confirms 唐山 was taken
        // after 河北.
        assertEquals("唐山", text("tv_qiye_shi"));
        phone.type("et_fapiao_xiangxiadd", "建设路100号");
        phone.type("et_fapiao_bianma", postcode);
        tap("bt_fapiao_baocun");
        assertTrue(toast("添加成功"));
    }

    private void saveInvoice(String message) {
        tap("bt_fapiao_baocun");
        assertTrue(message, toast(message));
    }

    /** 首页 -> 企业服务, the contact filled in. */
    private void enterpriseForm() {
        // Also used after login, which returns to the main screen, so it starts from the 首页 tab
        // each time. It waits for 企业班车 so the business types are on screen before any are tapped.
        tap("rb_main_check_shouye");
        tap("ll_shouye_qiye");
        assertTrue(on(QiYeFuWuActivity.class));
        assertTrue(shows("企业班车"));
        phone.type("et_qiye_name", "王经理");
        phone.type("et_qiye_phone", "13911112222");
    }

    private void enterprise(String message) {
        tap("bt_geren_baocun");
        assertTrue(message, toast(message));
    }

}
