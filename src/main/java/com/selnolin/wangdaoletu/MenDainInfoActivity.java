/*
 * Shows one store's details from a StoresBean passed in the "info" extra: its name, phone,
 * address, opening hours, a row of photos and a five-star rating. onCreate sets the layout, binds
 * views with ButterKnife and only then calls init, which reads the bean into menDianLt and fills
 * the views. onClick reads menDianLt again. The phone text opens the dialer with the store number,
 * and the booking button starts DuanZuZiJiaActivity with the same bean under "info". The
 * title-right and address views are bound to onClick but have no case, so tapping them does
 * nothing.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.model.MenDianListM;
import com.selnolin.share.HttpIp;

import net.elretia.tms.R;

/**
 * 门店详情类
 */
public class MenDainInfoActivity extends BaseActivity {
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_mendian_name)
    TextView tvMendianName;
    @Bind(R.id.img_mendian)
    ImageView imgMendian;
    @Bind(R.id.img_xing1)
    ImageView sta1;
    @Bind(R.id.img_xing2)
    ImageView sta2;
    @Bind(R.id.img_xing3)
    ImageView sta3;
    @Bind(R.id.img_xing4)
    ImageView sta4;
    @Bind(R.id.img_xing5)
    ImageView sta5;
    @Bind(R.id.tv_mendian_time)
    TextView tvMendianTime;
    @Bind(R.id.gv_mendianphoto)
    LinearLayout gvMendianphoto;
    @Bind(R.id.tv_mendian_add)
    TextView tvMendianAdd;
    @Bind(R.id.tv_mendian_phone)
    TextView tvMendianPhone;
    /**
     * Set in init and read again by onClick, so clicks rely on init having run during onCreate.
     */
    MenDianListM.RowsBean.StoresBean menDianLt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dain_info);
        // Binding must follow setContentView so the views exist, and precede init because init
        // writes to the bound fields at once.
        ButterKnife.bind(this);
        changeTitle("门店详情");
        AddActivity(this);
        init();
    }

    private void init() {
        // The caller must supply a StoresBean under "info"; init dereferences menDianLt on the
        // very next line.
        menDianLt = (MenDianListM.RowsBean.StoresBean) getIntent().getSerializableExtra("info");
        tvMendianName.setText(menDianLt.getStoreName());
        // Setting fake bold on the TextView's own paint thickens the drawn name without changing
        // its typeface.
        TextPaint tp =tvMendianName.getPaint();
        tp.setFakeBoldText(true);
        tvMendianPhone.setText("门店电话："+menDianLt.getLinkTel());
        tvMendianAdd.setText(menDianLt.getAddress());
        tvMendianName.setText(menDianLt.getStoreName());
        // Begin and end are joined with a dash, so "08:00" and "20:00" show as 营业时间：08:00-20:00.
        tvMendianTime.setText("营业时间：" + menDianLt.getBeginDate() + "-" + menDianLt.getEndDate());
        // storeImgs is a comma-separated list of paths relative to HttpIp.IMAGE. For "a.jpg,b.jpg"
        // two item views are appended to gvMendianphoto, while "a.jpg," yields one because
        // String.split drops trailing empty strings. A null or empty value adds no photos.
        if (!TextUtils.isEmpty(menDianLt.getStoreImgs())) {
            String[] imgs = menDianLt.getStoreImgs().split(",");
            for (int i = 0; i < imgs.length; i++) {
                View view = View.inflate(this, R.layout.item_mendianinfo_img
                        , null);
                final ImageView imageView = view.findViewById(R.id.img_mendianinfo);
                // Universal Image Loader loads the picture asynchronously, so the item is added to
                // the row before its image arrives.
                ImageLoader.getInstance().displayImage(HttpIp.IMAGE + imgs[i], imageView);
                gvMendianphoto.addView(view);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
        // The level is a String. For example, "3" lights sta1 to sta3 with mendian_star_72 and
        // greys sta4 and sta5 with mendian_star_hui_72. Any value outside "1" to "5" greys all
        // five. A null level throws NullPointerException, since a String switch calls hashCode
        // first.
        switch (menDianLt.getStarLevel()) {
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

    @OnClick({R.id.tv_title_right, R.id.tv_mendian_add, R.id.tv_mendian_phone, R.id.bt_mendian_dingche})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mendian_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself.
                Intent intent1 = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + menDianLt.getLinkTel()));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.bt_mendian_dingche:
                // The bean is passed on under the same "info" key that this activity's init reads.
                Intent intent = new Intent(MenDainInfoActivity.this, DuanZuZiJiaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info",menDianLt);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
