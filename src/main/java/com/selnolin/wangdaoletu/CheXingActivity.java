/*
 * Shows one car model and the stores that rent it, collects pick-up and return times into a
 * booking object, and passes it to the order confirmation screen. onCreate reads the model from
 * the intent, fills the header and default times through init, then loads the first page of
 * stores; the adapter's load-more callback fetches further pages, with pager holding the next page
 * number. The time pickers opened by showpopu report back through doclick, which keeps star and
 * end in order and writes them into yuDingChuanDi. Each store's book button checks login and
 * verification, works out the rental day count and starts QueRenDingDanActivity; the configuration
 * view fetches specs and shows them in PeiZhiDialog.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.DiaLog.RenZheng;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.model.CheXingChaXunM;
import com.selnolin.model.CheXingM;
import com.selnolin.model.PeiZhiM;
import com.selnolin.model.YuDingChuanDi;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.GetTimeUtil;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wheelview.OnWheelScrollListener;
import com.selnolin.wheelview.WheelView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.elretia.tms.R;

public class CheXingActivity extends BaseActivity {

    @Bind(R.id.tv_chexingone_photo)
    ImageView tvChexingonePhoto;
    @Bind(R.id.tv_chexingone_type)
    TextView tvChexingoneType;
    @Bind(R.id.tv_chexingone_quchetime)
    TextView tvChexingoneQuchetime;
    @Bind(R.id.tv_chexingone_huanchetime)
    TextView tvChexingoneHuanchetime;
    @Bind(R.id.tv_chexingone_city)
    TextView tvChexingoneCity;
    @Bind(R.id.rv_chexingone)
    RecyclerView rvChexingone;
    /**
     * Hour and minute are captured once in init, so the picker start index and the scroll clamp
     * use the time the screen opened, not the time the picker opens.
     */
    int currenth;
    private int currentf;
    /**
     * Pick-up and return dates chosen in the picker; they stay null until doclick sets them, and
     * showpopu and doclick test for that.
     */
    String star, end;
    /**
     * 0 while the pick-up picker is open and 1 for the return picker; doclick reads it to know
     * which side to update.
     */
    int type;
    /**
     * Booking details built up across init, doclick and the book button, then sent to the next
     * screen as a Serializable extra.
     */
    YuDingChuanDi yuDingChuanDi;
    CheXingChaXunM.RowsBean info;
    private ArrayList<CheXingM.RowsBean> mDatas = new ArrayList<>();
    CheXingAdapter mAdapter;
    /**
     * Next page to request; it starts at 1 and advances only after a page with msgcode "100" has
     * been appended.
     */
    int pager = 1;
    CheXingM cheXingM;
    PeiZhiM peiZhiM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_xing);
        ButterKnife.bind(this);
        changeTitle("车型");
        AddActivity(this);
        // Must exist before init runs, because init writes the default booking into it.
        yuDingChuanDi = new YuDingChuanDi();
        init();
        // init must run before getdata, since getdata reads info and fills mAdapter.
        loading();
        getdata();
    }

    /**
     * Sets up the list, fills the header from info and the city extra, and writes default pick-up
     * and return times into both the views and yuDingChuanDi.
     */
    private void init() {
        Data.TIANSHU = 30;
        Calendar c=Calendar.getInstance();
        currenth=c.get(Calendar.HOUR_OF_DAY);
        currentf=c.get(Calendar.MINUTE);
        // Every later step reads info, so the intent must carry an "info" extra.
        info = (CheXingChaXunM.RowsBean) getIntent().getSerializableExtra("info");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new CheXingAdapter(this, rvChexingone, mDatas, R.layout.item_chexing_dian);
        rvChexingone.setLayoutManager(layoutManager);
        rvChexingone.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // onFinally in getdata sets the loading flag back to false once the request ends.
                mAdapter.setLoading(true);
                getdata();
            }
        });
        mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        tvChexingoneCity.setText(getIntent().getStringExtra("city"));
        tvChexingoneType.setText(info.getCarBox() + "|" + info.getSeatSize() + "座|" + getauto(info.getCarAuto()));
        // The full image address is HttpIp.IMAGE plus the model's image path, used for both the
        // header image and the booking.
        ImageLoader.getInstance().displayImage(HttpIp.IMAGE + info.getModelImg(), tvChexingonePhoto);
        yuDingChuanDi.setCheimg(HttpIp.IMAGE + info.getModelImg());
        yuDingChuanDi.setChename(info.getCarBandName() + info.getCarBandSubName());
        yuDingChuanDi.setChetype(tvChexingoneType.getText().toString());
        yuDingChuanDi.setAreaCarReptId(info.getAreaCarReptId());
        // Default of 2 days matches the default times set below: pick-up tomorrow at 10:00 and
        // return two days later at 10:00.
        yuDingChuanDi.setTianshu("2");
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df = new SimpleDateFormat("MM-dd");
        Calendar calendar =Calendar.getInstance();
        // The calendar moves to tomorrow for the pick-up, then two more days forward for the
        // return, so the two defaults are exactly 48 hours apart.
        calendar.add(Calendar.DATE, 1);
        String starzhou=GetTimeUtil.getWeekOfDate(calendar.getTime());
        // riqista and riqiend keep the yyyy-MM-dd HH:mm form that the book button parses, while
        // qucherili and huancherili keep only MM-dd.
        yuDingChuanDi.setRiqista(dft.format(calendar.getTime()) + " 10:00");
        yuDingChuanDi.setQucherili(df.format(calendar.getTime()));
        tvChexingoneQuchetime.setText(dft.format(calendar.getTime()) + " 10:00");
        calendar.add(Calendar.DATE, 2);
        yuDingChuanDi.setRiqiend(dft.format(calendar.getTime()) + " 10:00");
        String endzhou=GetTimeUtil.getWeekOfDate(calendar.getTime());
        tvChexingoneHuanchetime.setText(dft.format(calendar.getTime()) + " 10:00");
        yuDingChuanDi.setHuancherili(df.format(calendar.getTime()));
        // getWeekOfDate's number string is mapped from 0 for the 周日 label up to 6 for 周六; a value
        // outside 0 to 6 leaves the weekday field unset.
        switch (Integer.parseInt(starzhou)){
            case 0:
                yuDingChuanDi.setQuchehzou("周日 10:00");
                break;
            case 1:
                yuDingChuanDi.setQuchehzou("周一 10:00");
                break;
            case 2:
                yuDingChuanDi.setQuchehzou("周二 10:00");
                break;
            case 3:
                yuDingChuanDi.setQuchehzou("周三 10:00");
                break;
            case 4:
                yuDingChuanDi.setQuchehzou("周四 10:00");
                break;
            case 5:
                yuDingChuanDi.setQuchehzou("周五 10:00");
                break;
            case 6:
                yuDingChuanDi.setQuchehzou("周六 10:00");
                break;
        }
        switch (Integer.parseInt(endzhou)){
            case 0:
                yuDingChuanDi.setHuanchezhou("周日 10:00");
                break;
            case 1:
                yuDingChuanDi.setHuanchezhou("周一 10:00");
                break;
            case 2:
                yuDingChuanDi.setHuanchezhou("周二 10:00");
                break;
            case 3:
                yuDingChuanDi.setHuanchezhou("周三 10:00");
                break;
            case 4:
                yuDingChuanDi.setHuanchezhou("周四 10:00");
                break;
            case 5:
                yuDingChuanDi.setHuanchezhou("周五 10:00");
                break;
            case 6:
                yuDingChuanDi.setHuanchezhou("周六 10:00");
                break;
        }
    }

    @OnClick({R.id.tv_chexingone_quchetime, R.id.tv_chexingone_huanchetime, R.id.tv_chexingone_city, R.id.tv_chexingone_peizhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chexingone_quchetime:
                // type is stored before showpopu so that the later doclick knows which date to
                // write.
                type = 0;
                showpopu();
                break;
            case R.id.tv_chexingone_huanchetime:
                type = 1;
                showpopu();

                break;
            case R.id.tv_chexingone_peizhi:
                getpeizhi();
                break;
        }
    }

    /**
     * Fills one store row with name, address, fee, the verified logo, a five-star rating and a
     * book button that starts the order flow.
     */
    class CheXingAdapter extends BaseLoadMoreAdapter<CheXingM.RowsBean> {
        public CheXingAdapter(Context mContext, RecyclerView recyclerView, List<CheXingM.RowsBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final CheXingM.RowsBean rowsBean) {
            TextView name = (TextView) holder.itemView.findViewById(R.id.tv_chexingone_mendianname);
            TextView add = (TextView) holder.itemView.findViewById(R.id.tv_chexingone_mendianadd);
            TextView zujin = (TextView) holder.itemView.findViewById(R.id.tv_chexingone_mendianraen);
            TextView yuding = (TextView) holder.itemView.findViewById(R.id.tv_chexingone_mendianyuding);
            ImageView logo = (ImageView) holder.itemView.findViewById(R.id.img_logo);
            ImageView sta1 = (ImageView) holder.itemView.findViewById(R.id.img_sta1);
            ImageView sta2 = (ImageView) holder.itemView.findViewById(R.id.img_sta2);
            ImageView sta3 = (ImageView) holder.itemView.findViewById(R.id.img_sta3);
            ImageView sta4 = (ImageView) holder.itemView.findViewById(R.id.img_sta4);
            ImageView sta5 = (ImageView) holder.itemView.findViewById(R.id.img_sta5);
            name.setText(rowsBean.getStoreName());
            add.setText(rowsBean.getAddress());
            zujin.setText(rowsBean.getRentFee());
            yuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not logged in (pref "login" other than 1) goes to LoginActivity; logged in
                    // but with "isPass" not equal to "1" shows the RenZheng dialog instead of
                    // booking.
                    if (PreferencesUtils.getInt(CheXingActivity.this, "login") != 1) {
                        Intent intent = new Intent(CheXingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(PreferencesUtils.getString(CheXingActivity.this, "isPass")) && PreferencesUtils.getString(CheXingActivity.this, "isPass").equals("1")) {
                            // init fills both time texts, so these checks only stop a booking if a
                            // text has been emptied.
                            if (TextUtils.isEmpty(tvChexingoneQuchetime.getText().toString())) {
                                showToast("请选择取车时间");
                            } else if (TextUtils.isEmpty(tvChexingoneHuanchetime.getText().toString())) {
                                showToast("请选择还车时间");
                            } else {
                                // The chosen store serves as both the pick-up and the return
                                // store, and its areaCarReptId replaces the one set in init.
                                yuDingChuanDi.setQuchemendian(rowsBean.getStoreName());
                                yuDingChuanDi.setHuanchemendian(rowsBean.getStoreName());
                                yuDingChuanDi.setQuchemendianid(rowsBean.getStoreId());
                                yuDingChuanDi.setHuanchemendianid(rowsBean.getStoreId());
                                yuDingChuanDi.setAreaCarReptId(rowsBean.getAreaCarReptId());
                                try {
                                    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    long nd = 1000 * 24 * 60 * 60;
                                    long nh = 1000 * 60 * 60;
                                    long nm = 1000 * 60;
                                    // Both ends are parsed as yyyy-MM-dd HH:mm. Example: a gap of
                                    // 2 days and 3 hours gives day 2 and hour 3, so tianshu
                                    // becomes 3, meaning any part day counts as a whole day.
                                    long diff = sd.parse(yuDingChuanDi.getRiqiend()).getTime() - sd.parse(yuDingChuanDi.getRiqista()).getTime();
                                    long day = diff / nd;
                                    long hour = diff % nd / nh;
                                    long min = diff % nd % nh / nm;
                                    if (hour + min > 0) {
                                        yuDingChuanDi.setTianshu((day + 1) + "");
                                    }
                                    // Any negative gap, whole days or not, means the return is
                                    // before the pick-up.
                                    if (diff < 0){
                                        showToast("还车时间小于取车时间");
                                        return;
                                    }
                                    // Exact whole days keep the count, so 48 hours gives tianshu
                                    // 2; a zero gap stops the booking with a toast.
                                    if (hour + min == 0){
                                        if (day == 0){
                                            showToast("还车时间等于取车时间");
                                            return;
                                        }
                                        yuDingChuanDi.setTianshu(day + "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent(CheXingActivity.this, QueRenDingDanActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("yuding", yuDingChuanDi);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            RenZheng renZheng = new RenZheng(CheXingActivity.this);
                            renZheng.show();
                        }
                    }
                }
            });
            // The logo shows only when isAuth is exactly "1".
            if (rowsBean.getIsAuth().equals("1")) {
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }
            // starLevel "1" to "5" lights that many stars from the left and greys the rest, so "3"
            // gives three lit and two grey; any other value greys all five.
            switch (rowsBean.getStarLevel()){
                case "1":
                    sta1.setImageResource(R.drawable.mendian_star_72);
                    sta2.setImageResource(R.drawable.mendian_star_hui_72);
                    sta3.setImageResource(R.drawable.mendian_star_hui_72);
                    sta4.setImageResource(R.drawable.mendian_star_hui_72);
                    sta5.setImageResource(R.drawable.mendian_star_hui_72);
                    break;
                case "2":
                    sta1.setImageResource(R.drawable.mendian_star_72);
                    sta2.setImageResource(R.drawable.mendian_star_72);
                    sta3.setImageResource(R.drawable.mendian_star_hui_72);
                    sta4.setImageResource(R.drawable.mendian_star_hui_72);
                    sta5.setImageResource(R.drawable.mendian_star_hui_72);
                    break;
                case "3":
                    sta1.setImageResource(R.drawable.mendian_star_72);
                    sta2.setImageResource(R.drawable.mendian_star_72);
                    sta3.setImageResource(R.drawable.mendian_star_72);
                    sta4.setImageResource(R.drawable.mendian_star_hui_72);
                    sta5.setImageResource(R.drawable.mendian_star_hui_72);
                    break;
                case "4":
                    sta1.setImageResource(R.drawable.mendian_star_72);
                    sta2.setImageResource(R.drawable.mendian_star_72);
                    sta3.setImageResource(R.drawable.mendian_star_72);
                    sta4.setImageResource(R.drawable.mendian_star_72);
                    sta5.setImageResource(R.drawable.mendian_star_hui_72);
                    break;
                case "5":
                    sta1.setImageResource(R.drawable.mendian_star_72);
                    sta2.setImageResource(R.drawable.mendian_star_72);
                    sta3.setImageResource(R.drawable.mendian_star_72);
                    sta4.setImageResource(R.drawable.mendian_star_72);
                    sta5.setImageResource(R.drawable.mendian_star_72);
                    break;
                default:
                    sta1.setImageResource(R.drawable.mendian_star_hui_72);
                    sta2.setImageResource(R.drawable.mendian_star_hui_72);
                    sta3.setImageResource(R.drawable.mendian_star_hui_72);
                    sta4.setImageResource(R.drawable.mendian_star_hui_72);
                    sta5.setImageResource(R.drawable.mendian_star_hui_72);
                    break;

            }
        }
    }
    /**
     * Requests page pager for this model's areaCarReptId and appends its rows to mDatas, so
     * repeated calls build one growing list instead of replacing it.
     */
    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.storecar_byarearept_data, Const.POST);
        mRequest.add("areaCarReptId", info.getAreaCarReptId());
        mRequest.add("page", pager);
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener2(this, true, null) {
                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                cheXingM = gson.fromJson(data, CheXingM.class);
                                // Only msgcode "100" appends rows and advances pager; any other
                                // code leaves both unchanged, so the next load-more asks for the
                                // same page.
                                if (cheXingM.getMsgcode().equals("100")){
                                    mDatas.addAll(cheXingM.getRows());
                                    mAdapter.notifyDataSetChanged();
                                    pager++;
                                }
                            } else {
                                CommonUtil.showToast(CheXingActivity.this, "网络异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj) {
                        super.onFinally(obj);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setLoading(false);
                        CheXingActivity.this.dismiss();
                        if (mDatas.size() == 0) {
                            rvChexingone.setVisibility(View.GONE);
                        } else
                            rvChexingone.setVisibility(View.VISIBLE);
                    }
                }, true, true);
    }
    /**
     * Fetches the configuration list for this model and, when msgcode is "100", opens
     * PeiZhiDialog, which reads peiZhiM, so the dialog is created only after peiZhiM is assigned.
     * The request also sends the list's current pager value.
     */
    public void getpeizhi() {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.more_arearept, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("areaCarReptId", info.getAreaCarReptId());
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener2(this, true, null) {
                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                peiZhiM = gson.fromJson(data, PeiZhiM.class);
                                if (peiZhiM.getMsgcode().equals("100")){
                                    PeiZhiDialog peiZhiDialog = new PeiZhiDialog(CheXingActivity.this);
                                    peiZhiDialog.show();
                                }
                            } else {
                                CommonUtil.showToast(CheXingActivity.this, "网络异常");
                            }
                            // Closes the loading view opened at the start of getpeizhi, on both
                            // the success path and the empty-data path.
                            CheXingActivity.this.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, true, true);
    }

    /**
     * Opens the picker titled for the side in type, with a start index from the captured hour and
     * minute, then clamps the minute wheel. Example: at 14:20 the index is (14+1)*2 = 30; at 14:45
     * it is (14+2)*2-1 = 31.
     */
    private void showpopu() {
        if (type == 0) {
            if (currentf>30){
                showpoputime((currenth + 2) * 2 - 1, "取车时间",System.currentTimeMillis()).show();
            }else{
                showpoputime((currenth + 1) * 2, "取车时间",System.currentTimeMillis()).show();
            }
        } else{
            try {
                // For the return picker the base time is the chosen pick-up date when there is
                // one, otherwise now; a star that fails yyyy-MM-dd parsing is logged and no picker
                // opens.
                if (!TextUtils.isEmpty(star)){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                    if (currentf>30){
                        showpoputime((currenth + 2) * 2 - 1, "还车时间",sdf.parse(star).getTime()).show();
                    }else{
                        showpoputime((currenth + 1) * 2, "还车时间",sdf.parse(star).getTime()).show();
                    }
                }else{
                    if (currentf>30){
                        showpoputime((currenth + 2) * 2 - 1, "还车时间",System.currentTimeMillis()).show();
                    }else{
                        showpoputime((currenth + 1) * 2, "还车时间",System.currentTimeMillis()).show();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        wv_fen.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When wv_nian is on its first item and wv_fen is scrolled below (currenth+1)*2,
                // wv_fen snaps back to the start index the picker opened with, such as 30 or 31
                // for hour 14.
                if (wv_nian.getCurrentItem() == 0) {
                    if (wv_fen.getCurrentItem() < (currenth + 1) * 2) {
                        if (currentf>30){
                            wv_fen.setCurrentItem((currenth + 2) * 2 - 1);
                        }else{
                            wv_fen.setCurrentItem((currenth + 1) * 2);
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the picker's cancel and OK buttons, and both end in popudia. OK writes the chosen
     * side into star or end, the on-screen text and yuDingChuanDi, then keeps the two dates in
     * order.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.popu_time_no:
                popudia();
                break;
            case R.id.popu_time_ok:
                // The time text appended to the date drops its first two characters. The weekday
                // fields store the full gethour() text.
                StringBuffer buffer=new StringBuffer(gethour());
                buffer.delete(0,2);
                if (type == 0) {
                    star = getriqi();
                    tvChexingoneQuchetime.setText("取车时间:" + star+buffer.toString());
                    yuDingChuanDi.setRiqista(star+buffer.toString());
                    // Dropping the first five characters of a yyyy-MM-dd date leaves MM-dd, the
                    // same form init stores.
                    yuDingChuanDi.setQucherili(star.substring(5, star.length()));
                    yuDingChuanDi.setQuchehzou(gethour());
                    if (!TextUtils.isEmpty(end)) {
                        try {
                            int cha = GetTimeUtil.daysBetween(star, end);
                            // A pick-up on or after the return day (daysBetween zero or less)
                            // moves the return to the pick-up's date and time.
                            if (cha <= 0) {
                                end = star;
                                tvChexingoneHuanchetime.setText("还车时间:" + star+buffer.toString());
                                yuDingChuanDi.setRiqiend(star+buffer.toString());
                                yuDingChuanDi.setHuancherili(star.substring(5, star.length()));
                                yuDingChuanDi.setHuanchezhou(gethour());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    end = getriqi();
                    tvChexingoneHuanchetime.setText("还车时间:" + end+buffer.toString());
                    yuDingChuanDi.setRiqiend(end+buffer.toString());
                    yuDingChuanDi.setHuancherili(end.substring(5, end.length()));
                    yuDingChuanDi.setHuanchezhou(gethour());
                    try {
                        if (!TextUtils.isEmpty(star)) {
                            int cha = GetTimeUtil.daysBetween(star, end);
                            // Here only a strictly negative gap moves the pick-up, so the same
                            // day is allowed.
                            if ( cha < 0) {
                                star = end;
                                tvChexingoneQuchetime.setText("取车时间:" + end+buffer.toString());
                                yuDingChuanDi.setRiqista(end+buffer.toString());
                                yuDingChuanDi.setQucherili(end.substring(5, end.length()));
                                yuDingChuanDi.setQuchehzou(gethour());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popudia();
                break;
        }
    }
    /**
     * Dialog that lists the fetched configuration in a grid; it reads peiZhiM when its view is
     * built, so peiZhiM must be set first.
     */
    class PeiZhiDialog extends BaseDialog<PeiZhiDialog> {
        private TextView queding;
        GridView gv;

        public PeiZhiDialog(Context context) {
            super(context);
        }


        @Override
        public View onCreateView() {
            // The dialog is 85% of the screen width, bounces in from the top and slides out at the
            // bottom, on a white background with 5dp corners.
            widthScale(0.85f);
            showAnim(new BounceTopEnter());
            dismissAnim(new SlideBottomExit());
            View inflate = View.inflate(CheXingActivity.this, R.layout.dia_chexing, null);
            queding = inflate.findViewById(R.id.tv_dia_queding);
            gv = inflate.findViewById(R.id.gv_peizhi);
            // Each grid cell shows one ObjectBean's key, followed by a full-width colon, and its
            // value.
            gv.setAdapter(new CommonAdapter<PeiZhiM.ObjectBean>(CheXingActivity.this,R.layout.item_peizhi,peiZhiM.getObject()) {
                @Override
                public void convert(ViewHolder holder, PeiZhiM.ObjectBean objectBean) {
                    TextView name=holder.getView(R.id.tv_peizhiname);
                    TextView vale=holder.getView(R.id.tv_peizhivalues);
                    name.setText(objectBean.getKey()+"：");
                    vale.setText(objectBean.getValue());
                }
            });
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // queding is assigned only in onCreateView, so this relies on that having run first;
            // the OK view just closes the dialog.
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }
}
