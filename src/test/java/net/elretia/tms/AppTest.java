package net.elretia.tms;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubdevice.Phone;
import stubserver.StubServer;

/** The app under Robolectric against the server replacement, driven by taps and typing on its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final Phone phone = new Phone();

    @BeforeClass
    public static void server() {
        Phone.usePort(StubServer.start(0));
        System.setProperty("phone.settleMillis", "300");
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
