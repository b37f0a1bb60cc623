/*
 * Screen-level tests of the account jobs, driven through the phone object by tapping and typing
 * into views found by id or text. Each test checks toasts, the current screen and shown texts in
 * the order the app reports them. Some tests make a fresh account with newAccount or unusedNumber,
 * and fetch the SMS codes it receives with newCode. The update tests set system properties for one
 * launch and clear them in finally.
 */
package net.elretia.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wangdaoletu.DuanZuZiJiaActivity;
import com.selnolin.wangdaoletu.ForgetPswActivity;
import com.selnolin.wangdaoletu.GeRenZiLiaoActivity;
import com.selnolin.wangdaoletu.LoginActivity;
import com.selnolin.wangdaoletu.MainActivity;
import com.selnolin.wangdaoletu.ShiMingShenZhengNewActivity;
import com.selnolin.wangdaoletu.WebActivity;
import com.selnolin.wangdaoletu.XiuGaiMiMaActivity;
import com.selnolin.wangdaoletu.XiuGaiShouJiHaoActivity;
import com.selnolin.wangdaoletu.ZhuceActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import stubdevice.Phone;

/** The account jobs: register, log in, forgotten password, my page, profile, avatar, phone and password
 *  change, real-name verification, log out and the update prompt, through the screens. */
public class AccountTest extends AppTest {

    /**
     * Starting at nanoTime modulo one million gives each run a different first number;
     * incrementAndGet keeps numbers distinct within a run.
     */
    private static final AtomicInteger numbers = new AtomicInteger((int) (System.nanoTime() % 1000000));
    /** A well-formed resident ID number (check digit right) and one with a wrong check digit. */
    private static final String ID = "11010519491231002X", BAD_ID = "110105194912310021";

    private static String unusedNumber() {
        // Counter 4321 gives "13700004321", an 11-digit number.
        return "137" + String.format("%08d", numbers.incrementAndGet());
    }

    /** Waits for a new SMS code to this number (other than the one before). */
    private String newCode(String mobile, String before) {
        // With before null, any code passes; otherwise it waits up to 5000 ms for a code that
        // differs from the earlier one.
        assertTrue(phone.waitFor(() -> smsCode(mobile) != null && !smsCode(mobile).equals(before), 5000));
        return smsCode(mobile);
    }

    private void logout() {
        phone.tap("rb_main_check_wode");
        phone.tap("ll_mine_setting");
        phone.tap("退出登录");
        // Tapping 退出登录 must end in the 已退出登录 toast.
        assertTrue(toast("已退出登录"));
    }

    private int colour(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Centre pixel with alpha masked off. A drawable that is not a bitmap gives 0, so waitFor
        // keeps polling until the image has loaded.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xffffff;
    }

    @Test
    public void registerChecksTermsAndCode() {
        String mobile = unusedNumber();
        phone.launch();
        phone.tap("我的");
        phone.tap("tv_login_zhuce");
        // Submitting an empty form fails first on the phone check; then come the terms checkbox
        // and the 6-character password.
        phone.tap("bt_zhuce_tijiao");
        assertTrue(toast("请填写正确手机号"));
        phone.type("et_zhuce_name", mobile);
        phone.tap("bt_zhuce_tijiao");
        assertTrue(toast("请勾选注册协议"));
        phone.tap("cb_zhuce_xieyi");
        phone.type("et_zhuce_pw", "12345");
        phone.tap("bt_zhuce_tijiao");
        assertTrue(toast("请填写至少6位密码"));
        // The terms link opens WebActivity, and back returns to the form with its entries.
        phone.tap("tv_zhuce_tiaokuan");
        assertTrue(on(WebActivity.class));
        assertTrue(shows("会员服务条款"));
        phone.back();
        assertTrue(on(ZhuceActivity.class));
        phone.tap("bt_zhuce_hqyzm");
        assertTrue(toast("请注意查收"));
        // The code sent to this number is typed in, with no earlier code to wait past.
        phone.type("et_zhuce_yzm", newCode(mobile, null));
        phone.type("et_zhuce_pw", PASSWORD);
        phone.tap("bt_zhuce_tijiao");
        assertTrue(on(MainActivity.class));
        phone.tap("我的");
        assertTrue(shows("优惠券(张)"));
    }

    @Test
    public void loginChecksThenOpensMainScreen() {
        phone.launch();
        phone.tap("我的");
        phone.type("et_login_name", "1380000");
        phone.tap("bt_login_login");
        assertTrue(toast("请填写正确手机号"));
        phone.type("et_login_name", READY);
        phone.tap("bt_login_login");
        assertTrue(toast("请填写密码"));
        phone.type("et_login_pw", PASSWORD);
        phone.tap("bt_login_login");
        assertTrue(on(MainActivity.class));
        phone.tap("我的");
        assertTrue(shows("李明"));
        // After a login the password preference is an empty string, not the typed password.
        assertEquals("", PreferencesUtils.getString(screen(), "password"));
    }

    @Test
    public void forgottenPasswordIsReplacedByCode() {
        String mobile = newAccount();
        logout();
        // Switching tabs and back to 我的 opens the login screen, since the session has ended.
        phone.tap("rb_main_check_shouye");
        phone.tap("我的");
        phone.tap("tv_login_repw");
        assertTrue(on(ForgetPswActivity.class));
        // The code from registration is kept, so newCode waits for the one sent by this request.
        String before = smsCode(mobile);
        phone.type("et_forget_phone", mobile);
        phone.tap("bt_forget_hqyzm");
        assertTrue(toast("请注意查收"));
        phone.type("et_forget_yzm", newCode(mobile, before));
        phone.type("et_forget_psw", "654321");
        phone.tap("bt_forget_tijiao");
        assertTrue(on(LoginActivity.class));
        phone.type("et_login_name", mobile);
        phone.type("et_login_pw", PASSWORD);
        phone.tap("bt_login_login");
        // After the reset the old password is refused.
        assertTrue(toast("密码错误"));
        phone.type("et_login_pw", "654321");
        phone.tap("bt_login_login");
        assertTrue(on(MainActivity.class));
    }

    @Test
    public void myPageShowsTheAccount() {
        newAccount();
        phone.tap("我的");
        // The balance arrives asynchronously; once it shows, the other counters are checked
        // directly.
        assertTrue(phone.waitFor(() -> "0".equals(text("tv_mine_yue")), 5000));
        assertEquals("100", text("tv_mine_jifen"));
        assertEquals("2", text("tv_mine_youhuiquan"));
        assertEquals("4", text("tv_mine_xiaoxinum"));
        ImageView photo = (ImageView) phone.find("img_mine_photo");
        assertTrue(phone.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable, 5000));
    }

    @Test
    public void profileSavesWeixinAndEmail() {
        String mobile = newAccount();
        phone.tap("我的");
        phone.tap("img_mine_photo");
        assertTrue(on(GeRenZiLiaoActivity.class));
        assertTrue(shows(mobile));
        phone.tap("bt_geren_baocun");
        assertTrue(toast("请输入你的微信号"));
        phone.type("et_geren_weixin", "wx_" + mobile);
        // An address without @ is refused by the e-mail check.
        phone.type("et_geren_youxiang", "mail.example.com");
        phone.tap("bt_geren_baocun");
        assertTrue(toast("请输入正确的邮箱格式"));
        phone.type("et_geren_youxiang", "a@mail.example.com");
        phone.tap("bt_geren_baocun");
        assertTrue(toast("保存成功"));
        assertTrue(on(MainActivity.class));
        // The screen is reopened to check that the saved values come back.
        phone.settle();
        phone.tap("img_mine_photo");
        assertTrue(shows("wx_" + mobile));
        assertTrue(shows("a@mail.example.com"));
    }

    @Test
    public void avatarFromCameraAndGalleryIsUploaded() {
        newAccount();
        phone.tap("我的");
        phone.tap("img_mine_photo");
        phone.tap("ll_touxiang");
        assertTrue(shows("请选择上传方式"));
        phone.tap("拍照");
        assertTrue(toast("头像上传成功"));
        String head = PreferencesUtils.getString(screen(), "userhead");
        ImageView photo = (ImageView) phone.find("img_geren_photo");
        // The camera picture's centre colour must appear in the avatar view.
        assertTrue(phone.waitFor(() -> colour(photo) == 0x4285f4, 5000));
        phone.tap("ll_touxiang");
        phone.tap("从相册选择");
        // Choosing from the gallery must change the stored userhead value.
        assertTrue(phone.waitFor(() -> !head.equals(PreferencesUtils.getString(screen(), "userhead")), 5000));
        phone.back();
        ImageView mine = (ImageView) phone.find("img_mine_photo");
        assertTrue(phone.waitFor(() -> colour(mine) == 0x4285f4, 5000));
    }

    @Test
    public void phoneNumberIsChangedWithCodeAndPassword() {
        newAccount();
        String mobile = unusedNumber();
        phone.tap("我的");
        phone.tap("img_mine_photo");
        phone.tap("ll_shoujihao");
        assertTrue(on(XiuGaiShouJiHaoActivity.class));
        phone.tap("bt_x_tijiao");
        assertTrue(toast("请先获取验证码"));
        phone.type("et_x_phone", mobile);
        phone.tap("bt_x_hqyzm");
        assertTrue(toast("请注意查收"));
        String code = newCode(mobile, null);
        phone.type("et_x_yuanmima", "12345");
        phone.tap("bt_x_tijiao");
        assertTrue(toast("请输入正确的原登录密码"));
        phone.type("et_x_yuanmima", PASSWORD);
        // A code sure to differ from the real one: "000001" if the real one is "000000", else
        // "000000".
        phone.type("et_x_yzm", code.equals("000000") ? "000001" : "000000");
        phone.tap("bt_x_tijiao");
        assertTrue(toast("验证码不正确"));
        phone.type("et_x_yzm", code);
        // A number other than the one the code was sent to is refused as not matching.
        phone.type("et_x_phone", unusedNumber());
        phone.tap("bt_x_tijiao");
        assertTrue(toast("手机号不匹配"));
        phone.type("et_x_phone", mobile);
        phone.tap("bt_x_tijiao");
        assertTrue(on(LoginActivity.class));
        assertTrue(toast("手机号修改成功，请重新登录"));
        phone.type("et_login_name", mobile);
        phone.type("et_login_pw", PASSWORD);
        phone.tap("bt_login_login");
        assertTrue(on(MainActivity.class));
    }

    @Test
    public void passwordChangeChecksThenOpensLogin() throws IOException {
        newAccount();
        phone.tap("我的");
        phone.tap("ll_mine_setting");
        phone.tap("修改密码");
        assertTrue(on(XiuGaiMiMaActivity.class));
        phone.tap("bt_xiugai_mima");
        assertTrue(toast("请输入原始密码"));
        phone.type("et_xiugai_yuanmima", "1234567");
        phone.type("et_xiugai_xinmima", "123");
        phone.tap("bt_xiugai_mima");
        assertTrue(toast("密码格式不正确，请重新输入"));
        phone.type("et_xiugai_xinmima", "abcdef");
        phone.type("et_xiugai_rexinmima", "abcdeg");
        phone.tap("bt_xiugai_mima");
        assertTrue(toast("两次输入的密码不一致，请重新输入"));
        phone.type("et_xiugai_xinmima", PASSWORD);
        phone.type("et_xiugai_rexinmima", PASSWORD);
        phone.tap("bt_xiugai_mima");
        assertTrue(toast("原始密码错误，请重新输入"));
        phone.type("et_xiugai_yuanmima", PASSWORD);
        phone.tap("bt_xiugai_mima");
        assertTrue(toast("不能和原来密码一致，请重新输入"));
        phone.type("et_xiugai_xinmima", "abcdef");
        phone.type("et_xiugai_rexinmima", "abcdef");
        // The same submission inside unreachable(...) must end in 请求失败. Repeated outside it, it
        // succeeds.
        unreachable(() -> {
            phone.tap("bt_xiugai_mima");
            assertTrue(toast("请求失败"));
        });
        phone.tap("bt_xiugai_mima");
        assertTrue(toast("密码修改成功，请重新登录"));
        assertTrue(on(LoginActivity.class));
    }

    @Test
    public void realNameVerificationNeedsAValidIdNumber() {
        newAccount();
        phone.tap("我的");
        phone.tap("ll_help_shimingrenzhneg");
        assertTrue(on(ShiMingShenZhengNewActivity.class));
        phone.tap("bt_yanzhengnew");
        assertTrue(toast("请填写身份证号"));
        phone.type("et_zhengjianhao_tiaojiaonew", ID);
        phone.tap("bt_yanzhengnew");
        assertTrue(toast("请填写身份证姓名"));
        phone.type("et_zhengjianname_tiaojiaonew", NAME);
        phone.type("et_zhengjianhao_tiaojiaonew", BAD_ID);
        phone.tap("bt_yanzhengnew");
        // BAD_ID differs from ID only in the last character, so it fails the check-digit test.
        assertTrue(toast("身份证号码校验位不正确"));
        phone.type("et_zhengjianhao_tiaojiaonew", ID);
        phone.tap("bt_yanzhengnew");
        assertTrue(toast("实名认证成功"));
        assertTrue(on(MainActivity.class));
        phone.tap("ll_help_shimingrenzhneg");
        assertTrue(shows("立即订车"));
        // The verified number is shown with its first five and last four characters and stars
        // between.
        assertTrue(shows("11010********002X"));
        phone.tap("立即订车");
        assertTrue(on(DuanZuZiJiaActivity.class));
    }

    @Test
    public void logoutShowsLoggedOutPage() {
        newAccount();
        logout();
        assertTrue(on(MainActivity.class));
        assertTrue(shows("姓名"));
        ImageView photo = (ImageView) phone.find("img_mine_photo");
        // The avatar falls back to the touxiang drawable, checked through Robolectric's shadow.
        assertEquals(R.drawable.touxiang, shadowOf(photo.getDrawable()).getCreatedFromResId());
        // Leaving the 我的 tab and returning now opens the login screen.
        phone.tap("rb_main_check_shouye");
        phone.tap("rb_main_check_wode");
        assertTrue(on(LoginActivity.class));
    }

    @Test
    public void updatePromptOnlyForAnotherVersion() {
        phone.launch();
        phone.settle();
        // With the same version, no dialog covers the main screen: its decor view is the top
        // window.
        assertSame(screen().getWindow().getDecorView(), phone.topWindow());
        // With stubserver.version at 1.1, a second Phone launched expects the 立即升级 prompt, whose
        // text ends with the current version 1.0.
        System.setProperty("stubserver.version", "1.1");
        Phone other = new Phone();
        try {
            other.launch();
            assertTrue(other.waitFor(() -> other.find("立即升级") != null, 5000));
            assertTrue(other.find("tv_title_content") != null);
            assertTrue(String.valueOf(((TextView) other.find("tv_title_content")).getText()).endsWith("\n当前版本为：1.0"));
        } finally {
            // Cleared in finally, so later launches and tests see no other version.
            System.clearProperty("stubserver.version");
        }
        // The file the download is expected to write to external storage.
        File apk = new File(Environment.getExternalStorageDirectory(), "wdlt.apk");
        other.tap("立即升级");
        assertTrue(other.waitFor(() -> other.find("正在下载更新...") != null, 5000));
        assertTrue(other.waitFor(apk::isFile, 5000));
        // Not this app's package signed like it: not installed, the file is deleted.
        assertTrue(other.waitFor(() -> !apk.exists() && other.find("正在下载更新...") == null, 8000));
        // After the download is discarded, the app stays on its main screen.
        assertEquals(MainActivity.class, other.current().getClass());
    }

    @Test
    public void forcedUpdateIsDownloaded() {
        System.setProperty("stubserver.version", "1.1");
        // With stubserver.force also set, the prompt must appear on the first launch.
        System.setProperty("stubserver.force", "1");
        try {
            phone.launch();
            assertTrue(shows("立即升级"));
        } finally {
            System.clearProperty("stubserver.version");
            System.clearProperty("stubserver.force");
        }
        phone.tap("立即升级");
        assertTrue(shows("正在下载更新..."));
    }

    @Test
    public void wrongCodesPasswordsAndNumbersAreRefused() {
        phone.launch();
        phone.tap("我的");
        phone.type("et_login_name", READY);
        phone.type("et_login_pw", "wrong-pw");
        phone.tap("bt_login_login");
        assertTrue(toast("密码错误"));
        phone.type("et_login_name", "13000000000");
        phone.tap("bt_login_login");
        assertTrue(toast("该手机号未注册"));
        phone.tap("tv_login_zhuce");
        phone.type("et_zhuce_name", READY);
        phone.tap("bt_zhuce_hqyzm");
        assertTrue(toast("该手机号已注册"));
        String mobile = unusedNumber();
        phone.type("et_zhuce_name", mobile);
        phone.tap("bt_zhuce_hqyzm");
        String code = newCode(mobile, null);
        // Same trick as in the phone-change test, giving a code that can't match.
        phone.type("et_zhuce_yzm", code.equals("000000") ? "000001" : "000000");
        phone.type("et_zhuce_pw", PASSWORD);
        phone.tap("cb_zhuce_xieyi");
        phone.tap("bt_zhuce_tijiao");
        assertTrue(toast("验证码不正确"));
        // A refused code leaves the register screen open.
        assertEquals(ZhuceActivity.class, screen().getClass());
    }

    @Test
    public void endedSessionIsRefusedAndSendsToLogin() {
        String mobile = newAccount();
        String other = unusedNumber();
        phone.tap("我的");
        phone.tap("img_mine_photo");
        phone.tap("ll_shoujihao");
        phone.type("et_x_phone", other);
        phone.tap("bt_x_hqyzm");
        phone.type("et_x_yzm", newCode(other, null));
        phone.type("et_x_yuanmima", "wrong-pw");
        phone.tap("bt_x_tijiao");
        // An 8-character wrong password gets this reply, unlike the 5-character one in the
        // phone-change test.
        assertTrue(toast("登录密码不正确"));
        phone.back();
        phone.back();
        phone.tap("ll_mine_setting");
        phone.tap("修改密码");
        phone.type("et_xiugai_yuanmima", PASSWORD);
        phone.type("et_xiugai_xinmima", "abcdef");
        phone.type("et_xiugai_rexinmima", "abcdef");
        phone.tap("bt_xiugai_mima");
        assertTrue(on(LoginActivity.class));
        // The app still holds the ended session: its next call is refused and the login screen opens.
        phone.launch();
        phone.tap("我的");
        assertTrue(on(LoginActivity.class));
        assertTrue(toast("登陆超时请重新登陆"));
        phone.type("et_login_name", mobile);
        phone.type("et_login_pw", PASSWORD);
        phone.tap("bt_login_login");
        // After the password change, the old password is refused at login.
        assertTrue(toast("密码错误"));
        assertEquals(LoginActivity.class, screen().getClass());
    }
}
