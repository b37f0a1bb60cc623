/*
 * Checks that launching the app lands on MainActivity with its banner slider filled and each of
 * six shortcut labels shown.
 */
package net.elretia.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daimajia.slider.library.SliderLayout;
import com.selnolin.wangdaoletu.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsHomeTabWithBannersAndShortcuts() {
        phone.launch();
        assertEquals(MainActivity.class, screen().getClass());
        SliderLayout banners = screen().findViewById(R.id.slider_shouye_lunbo);
        // Polls for up to 5000 ms, as the slider has no current slide until it is filled.
        assertTrue(phone.waitFor(() -> banners.getCurrentSlider() != null, 5000));
        for (String shortcut : new String[]{"短租自驾", "车型查询", "门店", "导航", "优惠", "企业服务"}) {
            assertTrue(shortcut, shows(shortcut));
        }
    }
}
