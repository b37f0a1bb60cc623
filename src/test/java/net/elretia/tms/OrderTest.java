package net.elretia.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnolin.wangdaoletu.CheXingSaiXuanActivity;
import com.selnolin.wangdaoletu.LoginActivity;
import com.selnolin.wangdaoletu.MainActivity;
import com.selnolin.wangdaoletu.QueRenDingDanActivity;
import com.selnolin.wangdaoletu.ShiMingShenZhengNewActivity;
import com.selnolin.wangdaoletu.XuanZeCheXingActivity;

import org.junit.After;
import org.junit.Test;

public class OrderTest extends AppTest {

    private static final String NAME = "王芳", ID_NO = "110105199003071239";

    @After
    public void realTime() {
        System.clearProperty("stubserver.storeAcceptSeconds");
        System.clearProperty("stubserver.aheadMinutes");
    }

    @Test
    public void storeCarsSortFilterDayFeesSoldOutAndTheLoginGate() {
        phone.launch();
        cars("二七区", "郑州火车站店");
        assertEquals("大众捷达", text(row(0), R.id.tv_item_chexing_name));
        assertEquals("108", text(row(0), R.id.tv_item_chexing_rijun));
        assertEquals("已租完", text(row(1), R.id.tv_item_chexing_yuding));
        row(1).findViewById(R.id.tv_item_chexing_yuding).performClick();
        phone.settle();
        assertEquals(XuanZeCheXingActivity.class, screen().getClass());

        row(0).findViewById(R.id.tv_item_chexing_meirizujin).performClick();
        assertTrue(phone.waitFor(() -> phone.find("¥108") != null || phone.find("¥128") != null, 5000));

        phone.tap("ll_xuanche_jiage");
        assertTrue(phone.waitFor(() -> text(row(0), R.id.tv_item_chexing_name).equals("丰田卡罗拉"), 5000));

        phone.tap("ll_xuanche_saiuan");
        assertTrue(on(CheXingSaiXuanActivity.class));
        tap("¥150以下");
        phone.tap("bt_saixuan_queding");
        assertTrue(on(XuanZeCheXingActivity.class));
        assertTrue(phone.waitFor(() -> list().getChildCount() == 1, 5000));
        assertEquals("大众捷达", text(row(0), R.id.tv_item_chexing_name));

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
        assertTrue(on(XuanZeCheXingActivity.class));
        phone.tap("预定");
        assertTrue(on(QueRenDingDanActivity.class));
        assertEquals("大众捷达", text("tv_chaxun_dingdan_chename"));
    }

    // ---- steps ----

    /** 实名认证 on its screen. */
    private void realName() {
        phone.type("et_zhengjianname_tiaojiaonew", NAME);
        phone.type("et_zhengjianhao_tiaojiaonew", ID_NO);
        phone.tap("bt_yanzhengnew");
        assertTrue(toast("实名认证成功"));
    }

    /** A new account, real-name verified from 我的 -> 实名认证. */
    private String verified() {
        String mobile = newAccount();
        phone.tap("rb_main_check_wode");
        phone.tap("ll_help_shimingrenzhneg");
        realName();
        on(MainActivity.class);
        return mobile;
    }

    /** 首页 -> 短租自驾 -> the store -> 选择车型 (pick-up tomorrow 10:00, return two days later). */
    private void cars(String area, String store) {
        tap("rb_main_check_shouye");
        tap("短租自驾");
        tap("tv_duanzu_quchemendian");
        tap(area);
        tap(store);
        tap("bt_duanzu_xuanche");
        assertTrue(on(XuanZeCheXingActivity.class));
        assertTrue(phone.waitFor(() -> list() != null && list().getChildCount() > 0, 5000));
    }

    /** Taps once it shows. */
    private void tap(String idOrText) {
        assertTrue(idOrText + " not on " + phone.show(), shows(idOrText));
        phone.tap(idOrText);
    }

    private RecyclerView list() {
        return (RecyclerView) phone.find("rv_xuanche");
    }

    private View row(int i) {
        return list().getChildAt(i);
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
