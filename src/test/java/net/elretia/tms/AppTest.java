package net.elretia.tms;

import android.app.Activity;
import android.widget.TextView;

import com.selnolin.wangdaoletu.MainActivity;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubdevice.Phone;
import stubserver.StubServer;

/** The app under Robolectric against the server replacement, driven by taps and typing on its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The ready-made account of the server replacement's data file. */
    protected static final String READY = "13800000000", PASSWORD = "123456";
    /** A name with a well-formed resident ID number, for real-name verification. */
    protected static final String NAME = "王芳", ID_NO = "110105199003071239";
    private static final AtomicInteger accounts = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    protected final Phone phone = new Phone();

    @BeforeClass
    public static void server() {
        if (!(System.out instanceof Console)) System.setOut(new Console(System.out));
        Phone.usePort(StubServer.start(0));
        System.setProperty("phone.settleMillis", "300");
    }

    /** The screens and the tests each read "today" (pick-up dates, weekend fees): a test begun in a day's last
     *  two minutes waits for the next day, so that both read the same one. */
    @Before
    public void notAcrossMidnight() throws InterruptedException {
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 1);
        long left = next.getTimeInMillis() - System.currentTimeMillis();
        if (left < 2 * 60_000) Thread.sleep(left);
    }

    /** The SMS gateway stand-in prints the codes it sends on the console: the last one to this number. */
    protected static String smsCode(String mobile) {
        Matcher m = Pattern.compile(mobile + "\\D+(\\d{6})").matcher(printed());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** All that the app and the server replacement have printed on the console so far. */
    protected static String printed() {
        return new String(console.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Logs in through the login screen, opened from the 我的 tab. */
    protected void login(String mobile, String password) {
        phone.launch();
        phone.tap("rb_main_check_wode");
        phone.type("et_login_name", mobile);
        phone.type("et_login_pw", password);
        phone.tap("bt_login_login");
        on(MainActivity.class);
    }

    /** Registers a new account through the register screen and stays logged in; its password is PASSWORD. */
    protected String newAccount() {
        String mobile = "139" + String.format("%08d", accounts.incrementAndGet());
        phone.launch();
        phone.tap("rb_main_check_wode");
        phone.tap("tv_login_zhuce");
        phone.type("et_zhuce_name", mobile);
        phone.tap("bt_zhuce_hqyzm");
        phone.waitFor(() -> smsCode(mobile) != null, 5000);
        phone.type("et_zhuce_yzm", smsCode(mobile));
        phone.type("et_zhuce_pw", PASSWORD);
        phone.tap("cb_zhuce_xieyi");
        phone.tap("bt_zhuce_tijiao");
        on(MainActivity.class);
        return mobile;
    }

    /** 实名认证 on its screen. */
    protected void realName() {
        phone.type("et_zhengjianname_tiaojiaonew", NAME);
        phone.type("et_zhengjianhao_tiaojiaonew", ID_NO);
        phone.tap("bt_yanzhengnew");
        assertTrue(toast("实名认证成功"));
    }

    /** A new account, real-name verified from 我的 -> 实名认证. */
    protected String verified() {
        String mobile = newAccount();
        tap("rb_main_check_wode");
        tap("ll_help_shimingrenzhneg");
        realName();
        assertTrue(on(MainActivity.class));
        return mobile;
    }

    /** Runs these steps while the server can't be reached (a closed port), then reaches it again. */
    protected void unreachable(Runnable steps) throws IOException {
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            Phone.usePort(closed.getLocalPort());
        }
        try {
            steps.run();
        } finally {
            Phone.usePort(Integer.parseInt(port));
        }
    }

    /** Taps once it shows. */
    protected void tap(String idOrText) {
        assertTrue(idOrText + " not on " + phone.show(), shows(idOrText));
        phone.tap(idOrText);
    }

    /** The text of this view, once it shows. */
    protected String text(String id) {
        assertTrue(id, shows(id));
        return String.valueOf(((TextView) phone.find(id)).getText());
    }

    /** System.out, kept as well for smsCode. */
    private static class Console extends PrintStream {
        Console(PrintStream out) {
            super(new OutputStream() {
                public void write(int b) {
                    out.write(b);
                    console.write(b);
                }
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    console.write(b, off, len);
                }
            }, true);
        }
    }

    protected Activity screen() {
        return phone.current();
    }

    /** Waits until a screen of this class is on top. */
    protected boolean on(Class<? extends Activity> screen) {
        return phone.waitFor(() -> phone.current().getClass() == screen, 5000);
    }

    /** Waits until this toast shows. */
    protected boolean toast(String text) {
        return phone.waitFor(() -> text.equals(phone.lastToast()), 5000);
    }

    /** Waits until this id or text is shown on the window on top. */
    protected boolean shows(String idOrText) {
        return phone.waitFor(() -> phone.find(idOrText) != null, 5000);
    }
}
