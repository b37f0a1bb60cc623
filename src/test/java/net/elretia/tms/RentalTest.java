/*
 * Robolectric tests that drive the rental screens through the shared phone helper from AppTest:
 * taps on view ids or visible text, typing, swipes and waits, then assertions on the screen now
 * open, its texts, toasts, outgoing intents and map markers. Private helpers turn view ids into
 * typed views, collect shown texts, read wheel-picked times and pull marker snippets out of the
 * map. Each test starts from phone.launch() or a login and walks one job across screens in order.
 * Later steps depend on what earlier taps left on screen, so the order of calls inside a test
 * matters.
 */
package net.elretia.tms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.daimajia.slider.library.SliderLayout;
import com.selnolin.View.SideLetterBar;
import com.selnolin.model.YuDingChuanDi;
import com.selnolin.wangdaoletu.CheXingActivity;
import com.selnolin.wangdaoletu.CheXingChaXunActivity;
import com.selnolin.wangdaoletu.DuanZuZiJiaActivity;
import com.selnolin.wangdaoletu.LoginActivity;
import com.selnolin.wangdaoletu.LunBoTuActivity;
import com.selnolin.wangdaoletu.MenDainInfoActivity;
import com.selnolin.wangdaoletu.MenDianListActivity;
import com.selnolin.wangdaoletu.MenDianMapActivity;
import com.selnolin.wangdaoletu.PeiSongAddActivity;
import com.selnolin.wangdaoletu.QiYeFuWuActivity;
import com.selnolin.wangdaoletu.QueRenDingDanActivity;
import com.selnolin.wangdaoletu.SelectAreaActivity;
import com.selnolin.wangdaoletu.ShiShiDaoHangActivity;
import com.selnolin.wangdaoletu.XuanZeCheXingActivity;
import com.selnolin.wheelview.WheelView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import photoview.demo.ImagePagerActivity;

/** Rental browsing: home, car models, short rental, cities, stores, maps, places and images. */
public class RentalTest extends AppTest {

    private static final String IMAGE = "http://api.carrental.example/";

    // ---- helpers ----

    private <T extends View> T view(String id) {
        // The cast is unchecked, so a wrong type argument fails with ClassCastException at the
        // caller's assignment rather than here.
        @SuppressWarnings("unchecked") T v = (T) phone.find(id);
        // The id is the failure message, which names the view that was not found.
        assertNotNull(id, v);
        return v;
    }

    /** The date n days from today as MM-dd. */
    private static String day(int n) {
        Calendar c = Calendar.getInstance();
        // Adding to DATE rolls over months and years, so on the last day of a year day(1) gives
        // "01-01"; the default time zone and locale apply.
        c.add(Calendar.DATE, n);
        return new SimpleDateFormat("MM-dd").format(c.getTime());
    }

    /** On the open time picker: the date wheel on item day, the hour wheel on half hour item, then 确定. */
    private void pick(int day, int halfHour) {
        // The date wheel's item counts days from the first offered date: for the pick-up that is
        // today, and for the return the tests expect the pick-up date. For example, pick-up item 1
        // with return item 2 shows day(1) and day(3).
        this.<WheelView>view("wl_ymd").setCurrentItem(day);
        // Items are half hours from midnight, as the assertions show: item 20 reads 10:00, item 22
        // reads 11:00, item 14 reads 07:00 and item 44 reads 22:00.
        this.<WheelView>view("wl_hour").setCurrentItem(halfHour);
        phone.tap("popu_time_ok");
    }

    /** Taps row n of a list. */
    private void tapRow(String listId, int n) {
        AdapterView<?> list = view(listId);
        // getChildAt indexes the rows now laid out, so n must be a row already on screen; settle
        // then lets the click's work run.
        list.performItemClick(list.getChildAt(n), n, list.getItemIdAtPosition(n));
        phone.settle();
    }

    /** The snippets of the markers on the map (the map stand-in keeps them). */
    private List<String> markers(String mapId) throws Exception {
        // Reads the private markers list by reflection, so this breaks if the AMap class in the
        // test classpath has no field of that name.
        Field f = AMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        List<String> names = new ArrayList<>();
        // Each element is cast to Marker and its snippet kept, in the order the list holds them.
        for (Object m : (List<?>) f.get(this.<MapView>view(mapId).getMap())) names.add(((Marker) m).getSnippet());
        return names;
    }

    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        // Walks the whole top window, not one screen's layout, so texts in dialogs are found too.
        collect(phone.topWindow(), getId(id), out);
        return out;
    }

    private List<String> rows(String listId) {
        List<String> out = new ArrayList<>();
        ViewGroup list = view(listId);
        // Every child of the list must be a TextView itself, or the cast throws; rows not yet laid
        // out are not counted.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i)).getText().toString());
        return out;
    }

    private void collect(View v, int id, List<String> out) {
        // A hidden view prunes its whole subtree, so texts on pages or sections that are not shown
        // are left out.
        if (!v.isShown()) return;
        // Matches are gathered depth-first, which keeps the on-screen order of rows in a list.
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private int getId(String name) {
        // getIdentifier returns 0 for an unknown name, and then no view matches and texts returns
        // an empty list.
        return screen().getResources().getIdentifier(name, "id", screen().getPackageName());
    }

    private int star(ImageView v) {
        // Compares by the drawable resource the image was created from, which lets tests check
        // star images by R.drawable id.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private void openModel(String name) {
        phone.tap("rb_main_check_shouye");
        phone.tap("车型查询");
        assertTrue(shows(name));
        phone.tap(name);
        // The car-model screen is checked as loaded only once the first store name view is shown.
        assertTrue(on(CheXingActivity.class));
        assertTrue(shows("tv_chexingone_mendianname"));
    }

    private void pickStore(String area, String store) {
        phone.tap("tv_duanzu_quchemendian");
        assertTrue(on(MenDianListActivity.class));
        assertTrue(shows(area));
        phone.tap(area);
        phone.tap(store);
        // Tapping a store in the list returns to the short-rental form with that store filled in.
        assertTrue(on(DuanZuZiJiaActivity.class));
    }

    // ---- one test per job ----

    @Test
    public void homeShowsBannersThatOpenTheirPagesAndDialsTheHotline() {
        phone.launch();
        SliderLayout banners = view("slider_shouye_lunbo");
        // The banners load asynchronously; the wait allows up to 5000 ms for the first slide to
        // appear.
        assertTrue(phone.waitFor(() -> banners.getCurrentSlider() != null, 5000));
        List<String> titles = Arrays.asList("新用户注册送优惠券", "郑州东站店开业", "长租更优惠");
        for (int i = 0; i < 3; i++) {
            String id = banners.getCurrentSlider().getBundle().getString("id");
            // Each slide's image URL is the image base plus images/banner/ plus the id carried in
            // its bundle, with a .png suffix.
            assertEquals(IMAGE + "images/banner/" + id + ".png", banners.getCurrentSlider().getUrl());
            banners.moveNextPosition(false);
        }
        // A tap while the banners slide on catches the slide, as a finger does; the next one opens it.
        assertTrue(phone.waitFor(() -> {
            phone.tap("slider_shouye_lunbo");
            return on(LunBoTuActivity.class);
        }, 10000));
        String title = text("tv_title_title");
        assertTrue(title, titles.contains(title));
        WebView page = view("web_lunbo");
        // The page number is the title's index in the list plus one; for example, the third title
        // opens banner page 3.
        assertEquals("http://api.carrental.example/page/banner" + (titles.indexOf(title) + 1) + ".html",
                shadowOf(page).getLastLoadedUrl());
        phone.back();
        phone.tap("img_shouye_ph");
        // outside() reads the intent sent off the app, here a dial request for the hotline.
        assertEquals(Intent.ACTION_DIAL, phone.outside().getAction());
        assertEquals("tel:400-600-0371", phone.outside().getDataString());
    }

    @Test
    public void carSearchFiltersByCityTypeAndBrandAndOpensAModel() {
        phone.launch();
        phone.tap("车型查询");
        assertTrue(shows("大众朗逸"));
        // Type details come as one string joined by "|", taken from the first row.
        assertEquals("三厢|5座|自动挡", texts("tv_chaxun_item_chetype").get(0));
        phone.tap("ll_chexingchaxun_leixing");
        phone.tap("SUV");
        assertTrue(on(CheXingChaXunActivity.class));
        assertTrue(shows("现代途胜"));
        assertEquals(Arrays.asList("日产奇骏", "现代途胜"), texts("tv_chaxun_item_chename"));
        phone.tap("ll_chexingchaxun_city");
        phone.tap("安阳");
        assertEquals("安阳", text("tv_chexingchaxun_city"));
        // The chosen city has no SUVs, so the list empties; the wait allows 5000 ms for the
        // reload.
        assertTrue(phone.waitFor(() -> texts("tv_chaxun_item_chename").isEmpty(), 5000));
        phone.tap("ll_chexingchaxun_city");
        phone.tap("洛阳");
        assertTrue(shows("现代途胜"));
        assertEquals(Arrays.asList("现代途胜"), texts("tv_chaxun_item_chename"));
        phone.tap("ll_chexingchaxun_leixing");
        phone.tap("不限");
        phone.tap("ll_chexingchaxun_pinpai");
        phone.tap("大众");
        assertTrue(shows("大众朗逸"));
        assertEquals(Arrays.asList("大众朗逸"), texts("tv_chaxun_item_chename"));
        // The right title icon switches to a second list layout whose name views use the ids
        // ending in 2.
        phone.tap("img_title_right");
        assertEquals(Arrays.asList("大众朗逸"), texts("tv_chaxun_item_chename2"));
        phone.tap("大众朗逸");
        assertTrue(on(CheXingActivity.class));
        // The model screen inherits the city chosen on the search screen.
        assertEquals("洛阳", text("tv_chexingone_city"));
        assertTrue(shows("洛阳龙门站店"));
    }

    @Test
    public void modelStoresBookWithTheDayCountOfThePickedTimes() {
        login(READY, PASSWORD);
        openModel("大众朗逸");
        // The model is offered at four stores; the store fields checked next belong to the first
        // one.
        assertEquals(4, this.<RecyclerView>view("rv_chexingone").getAdapter().getItemCount());
        assertEquals("二七广场店", text("tv_chexingone_mendianname"));
        assertEquals("148", text("tv_chexingone_mendianraen"));
        assertEquals(View.VISIBLE, view("img_logo").getVisibility());
        // The fifth star view shows the mendian_star_72 image, checked by resource id.
        assertEquals(R.drawable.mendian_star_72, star(view("img_sta5")));
        phone.tap("tv_chexingone_quchetime");
        pick(1, 20);
        assertTrue(text("tv_chexingone_quchetime").endsWith(" 10:00"));
        phone.tap("tv_chexingone_huanchetime");
        pick(2, 22);
        assertTrue(text("tv_chexingone_huanchetime").endsWith(" 11:00"));
        phone.tap("预订");
        assertTrue(on(QueRenDingDanActivity.class));
        // The pick-up is day(1) at 10:00 and the return is day(3) at 11:00: two days and one hour,
        // counted as 3 days because a part day counts whole.
        assertEquals("3", text("tv_tianshu"));
        assertEquals(day(1), text("tv_duanzu_quchetime"));
        assertEquals(day(3), text("tv_duanzu_huanchetime"));
        assertEquals("取车门店：二七广场店", text("tv_dingdan_quchemendian"));
    }

    @Test
    public void modelConfigurationShowsInADialog() {
        phone.launch();
        openModel("丰田卡罗拉");
        phone.tap("tv_chexingone_peizhi");
        assertTrue(shows("tv_dia_queding"));
        List<String> keys = texts("tv_peizhiname"), values = texts("tv_peizhivalues");
        assertEquals("品牌：", keys.get(0));
        assertEquals("丰田", values.get(0));
        // Values line up with keys by position, so the index of a key locates its value.
        assertEquals("紧凑型车", values.get(keys.indexOf("车型级别：")));
        phone.tap("tv_dia_queding");
        // The dialog is gone once its confirm view can no longer be found; the wait allows 3000
        // ms.
        assertTrue(phone.waitFor(() -> phone.find("tv_dia_queding") == null, 3000));
    }

    @Test
    public void shortRentalPicksCityStoreAndTimesThenChoosesACar() {
        phone.launch();
        phone.tap("短租自驾");
        phone.tap("tv_duanzu_quchecity");
        phone.tap("洛阳");
        assertEquals("洛阳", text("tv_duanzu_quchecity"));
        // Choosing the pick-up city also sets the return city.
        assertEquals("洛阳", text("tv_duanzu_huanchecity"));
        phone.tap("tv_duanzu_quchemendian");
        assertTrue(on(MenDianListActivity.class));
        // The city-choosing section of the store list is hidden when the list is opened from this
        // form.
        assertFalse(screen().findViewById(R.id.ll_xuanzechengshi).isShown());
        phone.tap("洛阳龙门站店");
        assertTrue(on(DuanZuZiJiaActivity.class));
        assertEquals("洛阳龙门站店", text("tv_duanzu_quchemendian"));
        assertEquals("洛阳龙门站店", text("tv_huanchemendian"));
        phone.tap("tv_duanzu_quchetime");
        pick(1, 20);
        assertEquals(day(1), text("tv_duanzu_quchetime"));
        assertTrue(text("tv_quche_zhou").endsWith(" 10:00"));
        phone.tap("tv_duanzu_huanchetime");
        pick(3, 21);
        // Return item 3 counts from the pick-up date day(1), giving day(4); from 10:00 to 10:30
        // three days later counts 4 days.
        assertEquals(day(4), text("tv_duanzu_huanchetime"));
        assertEquals("4", text("tv_tianshu"));
        phone.tap("bt_duanzu_xuanche");
        assertTrue(on(XuanZeCheXingActivity.class));
        assertTrue(shows("大众朗逸"));
        // The booking travels to the car list as a Serializable extra under "yuding", with the day
        // count kept as a string.
        YuDingChuanDi order = (YuDingChuanDi) screen().getIntent().getSerializableExtra("yuding");
        assertEquals("4", order.getTianshu());
        assertEquals("2101", order.getQuchemendianid());
    }

    @Test
    public void cityPickerListsSearchesJumpsByLetterAndKeepsHistory() {
        phone.launch();
        phone.tap("门店");
        phone.tap("tv_mendianlist_city");
        assertTrue(on(PeiSongAddActivity.class));
        assertTrue(shows("热门城市"));
        // On a first visit there is no city history section.
        assertFalse(phone.find("历史访问城市") != null);
        View bar = view("side_letter_bar");
        List<String> letters = Arrays.asList(SideLetterBar.LETTERS);
        // Aims at the vertical centre of letter L's slot: if the bar were 260 pixels high with 26
        // letters and L at index 11, y = 11.5 × 10 = 115.
        float y = (letters.indexOf("L") + 0.5f) * bar.getHeight() / letters.size();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point act as a tap on the bar, which scrolls the city list
        // to that letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        phone.settle();
        ViewGroup first = (ViewGroup) this.<AdapterView<?>>view("listview_all_city").getChildAt(0);
        // After the jump, the first row laid out is the L group header.
        assertEquals("L", ((TextView) first.findViewById(R.id.tv_item_city_letter)).getText().toString());
        phone.type("et_cityss", "x");
        // A Latin letter matches cities by their pinyin, as these four rows show; a character
        // matches names that contain it.
        assertEquals(Arrays.asList("新乡", "许昌", "信阳", "西安"), rows("listview_search_result"));
        phone.type("et_cityss", "州");
        assertEquals(Arrays.asList("广州", "杭州", "郑州"), rows("listview_search_result"));
        phone.type("et_cityss", "火星");
        // A query with no match shows the empty view in place of results.
        assertTrue(view("empty_view").isShown());
        phone.type("et_cityss", "开");
        tapRow("listview_search_result", 0);
        assertTrue(on(MenDianListActivity.class));
        assertEquals("开封", text("tv_mendianlist_city"));
        phone.tap("tv_mendianlist_city");
        phone.tap("洛阳");
        phone.tap("tv_mendianlist_city");
        // Once cities have been picked, the history section appears the next time the picker
        // opens.
        assertTrue(shows("历史访问城市"));
    }

    @Test
    public void storesByAreaOpenDetailsAndReloadForAnotherCity() {
        phone.launch();
        phone.tap("门店");
        assertTrue(shows("金水路店"));
        // Areas are listed in this order, and the first area's stores are shown at first.
        assertEquals(Arrays.asList("金水区", "二七区", "郑东新区", "中原区", "航空港区"), texts("tv_item_mendianquyu"));
        assertEquals(Arrays.asList("金水路店", "花园路店"), texts("tv_item_mendianname"));
        phone.tap("二七区");
        assertEquals(Arrays.asList("二七广场店", "郑州火车站店"), texts("tv_item_mendianname"));
        // Index 1 is the second store of the tapped area.
        assertEquals("门店电话：0371-65510004", texts("tv_item_mendianphone").get(1));
        phone.tap("郑州火车站店");
        assertTrue(on(MenDainInfoActivity.class));
        assertEquals("郑州火车站店", text("tv_mendian_name"));
        phone.back();
        phone.tap("tv_mendianlist_city");
        phone.tap("开封");
        assertTrue(shows("开封龙亭店"));
        // Another city reloads both the areas and the stores.
        assertEquals(Arrays.asList("龙亭区"), texts("tv_item_mendianquyu"));
    }

    @Test
    public void storeMapMarksTheListedStoresAndSearchesByName() throws Exception {
        phone.launch();
        phone.tap("门店");
        phone.tap("二七区");
        phone.tap("地图");
        assertTrue(on(MenDianMapActivity.class));
        // The map marks only the stores of the area chosen in the list, with the store names as
        // snippets.
        assertEquals(Arrays.asList("二七广场店", "郑州火车站店"), markers("mendian_map"));
        phone.enter("et_mapmendianss");
        // An empty query is refused with a toast before any search.
        assertTrue(toast("请输入搜索地址关键字"));
        phone.type("et_mapmendianss", "大学城");
        phone.enter("et_mapmendianss");
        assertTrue(toast("没有相关门店"));
        phone.type("et_mapmendianss", "东站");
        phone.enter("et_mapmendianss");
        assertTrue(shows("郑州东站店"));
        // A search the server refuses leaves the shown rows to tap.
        phone.type("et_mapmendianss", " ");
        phone.enter("et_mapmendianss");
        phone.tap("郑州东站店");
        assertTrue(on(MenDainInfoActivity.class));
        assertEquals("郑州市郑东新区心怡路与站前路交叉口", text("tv_mendian_add"));
    }

    @Test
    public void storeDetailsShowTheStoreDialItAndBookThere() {
        phone.launch();
        phone.tap("门店");
        phone.tap("郑东新区");
        phone.tap("郑州东站店");
        assertTrue(on(MenDainInfoActivity.class));
        assertEquals("营业时间：07:00-22:00", text("tv_mendian_time"));
        assertEquals("门店电话：0371-65510005", text("tv_mendian_phone"));
        assertEquals(2, this.<ViewGroup>view("gv_mendianphoto").getChildCount());
        assertEquals(R.drawable.mendian_star_72, star(view("img_xing5")));
        phone.tap("tv_mendian_phone");
        assertEquals("tel:0371-65510005", phone.outside().getDataString());
        phone.tap("bt_mendian_dingche");
        assertTrue(on(DuanZuZiJiaActivity.class));
        assertEquals("郑州东站店", text("tv_duanzu_quchemendian"));
        assertEquals("郑州东站店", text("tv_huanchemendian"));
        phone.tap("tv_duanzu_quchetime");
        pick(1, 20);
        phone.tap("bt_duanzu_xuanche");
        assertTrue(on(XuanZeCheXingActivity.class));
        assertTrue(shows("大众朗逸"));
    }

    @Test
    public void placesAreSearchedMarkedAndNavigatedTo() throws Exception {
        phone.launch();
        phone.tap("导航");
        phone.tap("img_seach");
        assertTrue(toast("请输入搜索地址关键字"));
        phone.type("et_mapdaohangss", "火星基地");
        phone.tap("img_seach");
        assertTrue(toast("没有相关信息"));
        phone.type("et_mapdaohangss", "停车");
        phone.enter("et_mapdaohangss");
        assertTrue(shows("二七广场地下停车场"));
        // getCount is the adapter's count, so all five results are counted, not just the rows laid
        // out.
        assertEquals(5, this.<AdapterView<?>>view("ll_ss_daohang").getCount());
        phone.tap("ll_jiayouzhan");
        List<String> gas = markers("daohang_map");
        assertEquals(5, gas.size());
        // Each marker after tapping the gas station category has a name that contains the category
        // word.
        for (String name : gas) assertTrue(name, name.contains("加油站"));
        // The list still shows the places searched for; a tap opens the one shown.
        phone.tap("二七广场地下停车场");
        assertTrue(on(ShiShiDaoHangActivity.class));
        assertEquals("二七广场地下停车场", text("tv_shishi_name"));
        assertEquals("二七广场地下一层", text("tv_shishi_add"));
        phone.back();
        phone.tap("ll_tingchechang");
        // Switching category replaces the markers with parking places.
        assertTrue(markers("daohang_map").contains("紫荆山公园停车场"));
    }

    @Test
    public void provinceAndCityPickerFillsTheEnterpriseForm() {
        phone.launch();
        phone.tap("企业服务");
        phone.tap("tv_qiye_sheng");
        assertTrue(on(SelectAreaActivity.class));
        assertTrue(shows("河北"));
        phone.tap("河北");
        assertTrue(on(QiYeFuWuActivity.class));
        assertEquals("河北", text("tv_qiye_sheng"));
        // Picking a province returns to the form with that province's first city filled in.
        assertEquals("石家庄", text("tv_qiye_shi"));
        phone.tap("tv_qiye_shi");
        // The city list for the chosen province comes in this order.
        assertEquals(Arrays.asList("石家庄", "唐山", "保定", "邯郸", "秦皇岛"), texts("tv_name"));
        phone.tap("保定");
        assertTrue(on(QiYeFuWuActivity.class));
        assertEquals("保定", text("tv_qiye_shi"));
    }

    @Test
    public void imageViewerShowsTheCarPhoto() {
        phone.launch();
        phone.tap("车型查询");
        assertTrue(shows("大众朗逸"));
        phone.tap("img_chaxun_item_chephoto");
        assertTrue(on(ImagePagerActivity.class));
        // The title shows the position and the count of images, here one image.
        assertEquals("1/1", text("tv_title_title"));
        assertEquals(IMAGE + "images/car/102.png", screen().getIntent().getStringArrayExtra("image_urls")[0]);
        ViewGroup pager = view("vp_image_pager");
        // Images load asynchronously; the first pager page gets a drawable within 5000 ms.
        assertTrue(phone.waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null, 5000));
    }

    // ---- rules these rest on ----

    @Test
    public void bookingAModelNeedsLoginThenRealName() {
        phone.launch();
        openModel("大众朗逸");
        phone.tap("预订");
        // Booking without a login opens the login screen.
        assertTrue(on(LoginActivity.class));
        newAccount();
        openModel("大众朗逸");
        phone.tap("预订");
        assertTrue(shows("您还未实名认证，完成实名认证方可订车！"));
        // An account without real-name checks gets a notice and stays on the model screen.
        assertEquals(CheXingActivity.class, screen().getClass());
    }

    @Test
    public void modelBookingRefusesAReturnNotAfterThePickUp() {
        login(READY, PASSWORD);
        openModel("大众朗逸");
        // Pick-up five days on, the return left two days before it: a whole-day negative gap.
        phone.tap("tv_chexingone_quchetime");
        // Pick-up at item 5, 10:00, while the return keeps its earlier value.
        pick(5, 20);
        phone.tap("预订");
        assertTrue(toast("还车时间小于取车时间"));
        assertEquals(CheXingActivity.class, screen().getClass());
        phone.tap("tv_chexingone_huanchetime");
        // Return item 0 is the pick-up date, and item 20 the same 10:00, so the two times are
        // equal.
        pick(0, 20);
        phone.tap("预订");
        assertTrue(toast("还车时间等于取车时间"));
        phone.tap("tv_chexingone_huanchetime");
        // Item 18 is 09:00 on the pick-up date, one hour before the pick-up.
        pick(0, 18);
        phone.tap("预订");
        assertTrue(toast("还车时间小于取车时间"));
        assertEquals(CheXingActivity.class, screen().getClass());
    }

    @Test
    public void modelReturnTakenAlongByALaterPickUpStaysWhereShown() {
        phone.launch();
        openModel("大众朗逸");
        phone.tap("tv_chexingone_huanchetime");
        pick(2, 20);
        phone.tap("tv_chexingone_quchetime");
        // A pick-up moved past the return moves the return along.
        pick(5, 20);
        String taken = text("tv_chexingone_huanchetime");
        phone.tap("tv_chexingone_quchetime");
        pick(3, 20);
        // Moving the pick-up back leaves the moved return where it is.
        assertEquals(taken, text("tv_chexingone_huanchetime"));
    }

    @Test
    public void shortRentalRefusesMissingStoresStoresNotTakingOrdersAndOtherReturnPlaces() {
        phone.launch();
        phone.tap("短租自驾");
        phone.tap("bt_duanzu_xuanche");
        assertTrue(toast("请选择门店"));
        phone.tap("tv_duanzu_quchetime");
        // Without a store the time picker does not open, so its confirm button is absent.
        assertTrue(phone.find("popu_time_ok") == null);
        pickStore("郑东新区", "会展中心店");
        assertTrue(toast("改门店暂不接单"));
        // A store that does not take orders is not kept in the form.
        assertEquals("", text("tv_duanzu_quchemendian"));
        phone.tap("bt_duanzu_xuanche");
        assertTrue(toast("该门店暂不接单"));
        pickStore("二七区", "郑州火车站店");
        assertEquals("郑州火车站店", text("tv_duanzu_quchemendian"));
        phone.tap("tv_duanzu_huanchecity");
        // This store allows returns only in its own city and at the same store, so both return
        // fields refuse a change.
        assertTrue(toast("该门店暂不支持异地还车"));
        phone.tap("tv_huanchemendian");
        assertTrue(toast("该门店暂不支持异店还车"));
        assertEquals(DuanZuZiJiaActivity.class, screen().getClass());
    }

    @Test
    public void shortRentalTimesKeepToTheStoreAndCountPartDaysAlike() {
        phone.launch();
        phone.tap("短租自驾");
        pickStore("二七区", "郑州火车站店");
        phone.tap("tv_duanzu_quchetime");
        // The store takes orders 20 days ahead and is open 07:00-22:00.
        WheelView days = view("wl_ymd"), hours = view("wl_hour");
        days.setCurrentItem(19);
        // The store takes orders 20 days ahead, so items 0 to 19 exist; item 20 is refused and the
        // wheel stays on 19.
        days.setCurrentItem(20);
        assertEquals(19, days.getCurrentItem());
        days.setCurrentItem(1);
        // Scrolled on past 22:00, then back before 07:00.
        hours.setCurrentItem(44);
        // Starting at item 44 (22:00), a swipe toward later times is stopped with a closing-time
        // toast and the wheel stays on 44.
        phone.swipe("wl_hour", -100);
        assertTrue(toast("店铺营业结束时间22:00"));
        assertEquals(44, hours.getCurrentItem());
        hours.setCurrentItem(14);
        // From item 14 (07:00), a swipe toward earlier times is stopped with an opening-time
        // toast.
        phone.swipe("wl_hour", 100);
        assertTrue(toast("店铺营业时间07:00"));
        assertEquals(14, hours.getCurrentItem());
        hours.setCurrentItem(20);
        phone.tap("popu_time_ok");
        // The pick-up is day(1) at 10:00.
        assertEquals("2", text("tv_tianshu"));
        // Return the same day: less than a day.
        phone.tap("tv_duanzu_huanchetime");
        pick(0, 30);
        // Item 30 is 15:00 on the pick-up date; any part of a day shows as 1, but choosing a car
        // then asks for at least one day.
        assertEquals("1", text("tv_tianshu"));
        phone.tap("bt_duanzu_xuanche");
        assertTrue(toast("租车时间最少一天"));
        // Two days and half an hour count three days, whichever time was picked last.
        phone.tap("tv_duanzu_huanchetime");
        pick(2, 21);
        // day(3) 10:30 minus day(1) 10:00 is two days and half an hour, which counts as 3.
        assertEquals("3", text("tv_tianshu"));
        phone.tap("tv_duanzu_quchetime");
        pick(1, 20);
        assertEquals("3", text("tv_tianshu"));
        // A pick-up moved past the return takes the return along; moved back, it counts to there.
        phone.tap("tv_duanzu_quchetime");
        pick(5, 20);
        // A pick-up at day(5) passes the day(3) return, so the return moves to day(5).
        assertEquals(day(5), text("tv_duanzu_huanchetime"));
        phone.tap("tv_duanzu_quchetime");
        pick(1, 20);
        assertEquals(day(5), text("tv_duanzu_huanchetime"));
        // The pick-up moved back to day(1) leaves the return at day(5), a span of four days.
        assertEquals("4", text("tv_tianshu"));
        // A return on the next date but under a day after the pick-up falls back to the pick-up.
        phone.tap("tv_duanzu_huanchetime");
        pick(1, 18);
        // Item 1 at 09:00 would be day(2), 23 hours after the day(1) 10:00 pick-up, so the return
        // date falls back to day(1).
        assertEquals(day(1), text("tv_duanzu_huanchetime"));
        phone.tap("bt_duanzu_xuanche");
        assertTrue(toast("租车时间最少一天"));
        assertEquals(DuanZuZiJiaActivity.class, screen().getClass());
    }
}
