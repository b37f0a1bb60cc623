/*
 * Runs a service request form. On creation it shows the located province and city, then loads
 * business types from the server into a grid of checkboxes that keeps one choice in checkedId.
 * Tapping the province or city opens SelectAreaActivity, whose result updates the region in
 * onActivityResult. The save button sends logged-out users to LoginActivity; otherwise it
 * validates the contact, phone and type and calls postData, which posts the form with the stored
 * token and shows a confirmation dialog.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.selnolin.model.AddQiYeFuWuM;
import com.selnolin.model.YeWuTypeM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

public class QiYeFuWuActivity extends BaseActivity {

    @Bind(R.id.gr_leixing)
    GridView gridView;
    @Bind(R.id.et_qiye_name)
    EditText etQiyeName;
    @Bind(R.id.et_qiye_phone)
    EditText etQiyePhone;
    @Bind(R.id.et_qiye_guhua)
    EditText etQiyeGuhua;
    @Bind(R.id.tv_qiye_sheng)
    TextView tvQiyeSheng;
    @Bind(R.id.tv_qiye_shi)
    TextView tvQiyeShi;
    @Bind(R.id.et_qiye_youxiang)
    EditText etQiyeYouxiang;

    /**
     * Set in onCreate after init, and used as the Context for intents, toasts and preferences in
     * the click and network callbacks.
     */
    private QiYeFuWuActivity baseContent;
    private String sheng = Data.Province;
    private static final int SHENG = 100;
    private static final int SHI = 101;
    /**
     * Sent to the area picker when choosing a city; it starts at this fixed value and is replaced
     * by the picker's result after a province is chosen.
     */
    private String shengposition = "15";
    private String shiposition;
    private String shengId;
    private String shiId;
    private String shi;
    private int index;
    ArrayList<YeWuTypeM.RowsBean> mdata = new ArrayList<>();

    LeiXingAdapter leiXingAdapter;
    /**
     * Id of the selected business type: the adapter sets it to the first item on its first bind
     * and to any tapped item, and clears it to an empty string when a box is unchecked; onClick
     * refuses to submit while it is empty.
     */
    public String checkedId;
    private String guhua;
    private String youxiang;
    private QiYeDialog qiYeDialog;
    /**
     * Static, so it outlives this instance; whenever it is non-empty, onRestart writes it into the
     * province view.
     */
    public static String qiyecity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_ye_fu_wu);
        ButterKnife.bind(this);
        changeTitle("长租服务");
        AddActivity(this);

        init(Data.Province, Data.DINGWEICITY);
        baseContent = this;

        loading();
        getdata();
    }

    private void init(String sheng, String shi) {
        tvQiyeSheng.setText(sheng);
        tvQiyeShi.setText(shi);
        this.shi = shi;
    }

    private void initCity(String city) {
        tvQiyeShi.setText(city);
        shi = city;
    }

    @OnClick({R.id.tv_qiye_sheng, R.id.tv_qiye_shi, R.id.bt_geren_baocun})
    public void onClick(View view) {
        Intent intent = new Intent(baseContent, SelectAreaActivity.class);
        switch (view.getId()) {
            case R.id.tv_qiye_sheng:
                intent.putExtra("mflag", "1");
                intent.putExtra("province", sheng);
                startActivityForResult(intent, SHENG);
                break;
            case R.id.tv_qiye_shi:
                intent.putExtra("mflag", "2");
                intent.putExtra("province", sheng);
                intent.putExtra("shengposition", shengposition);
                startActivityForResult(intent, SHI);
                break;
            case R.id.bt_geren_baocun:
                // Any stored login value other than 1 sends the user to the login screen and
                // nothing is submitted.
                if (PreferencesUtils.getInt(baseContent, "login") != 1) {
                    Intent intent1 = new Intent(baseContent, LoginActivity.class);
                    startActivity(intent1);
                } else {
                    String name = etQiyeName.getText().toString().trim();
                    String phone = etQiyePhone.getText().toString().trim();
                    // Landline and email go into fields because postData reads them from there;
                    // neither is validated, so they are sent even when empty.
                    guhua = etQiyeGuhua.getText().toString().trim();
                    youxiang = etQiyeYouxiang.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        CommonUtil.showToast(baseContent, "联系人不能为空");
                        return;
                    }
                    if (!CommonUtil.isMobileNumber(phone)) {
                        CommonUtil.showToast(baseContent, "电话号码格式错误");
                        return;
                    }
                    // This catches both a type list that never loaded and the case where the user
                    // unchecked the chosen box, which sets checkedId to an empty string.
                    if (TextUtils.isEmpty(checkedId)) {
                        CommonUtil.showToast(baseContent, "请选择业务类型");
                        return;
                    }
                    postData(false);
                }
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 根据上面发送过去的请求吗来区别
            switch (requestCode) {
                case SHENG:
                    sheng = data.getStringExtra("province");
                    shengposition = data.getStringExtra("shengposition");
                    // A new province also replaces the city, taking it from the same result, so
                    // the two come from one pick.
                    init(sheng, data.getStringExtra("city"));
                    break;
                case SHI:
                    initCity(data.getStringExtra("city"));
                    break;
            }
        }
    }

    //提交申请
    public void postData(boolean isLoading) {
        loading();
        String name = etQiyeName.getText().toString().trim();
        String phone = etQiyePhone.getText().toString().trim();
        mRequest = NoHttp.createStringRequest(HttpIp.addQiYeFuWu, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(baseContent, "token"));
        mRequest.add("mobile", phone);
        mRequest.add("contacts", name);
        mRequest.add("sellType", checkedId);
        // Province and city are joined with no separator, so a province "A" and city "B" are sent
        // as "AB".
        mRequest.add("city", sheng + shi);
        mRequest.add("email", youxiang);
        mRequest.add("telephone", guhua);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                Gson gson = new Gson();
                AddQiYeFuWuM model = gson.fromJson(data, AddQiYeFuWuM.class);
                // Success is msgcode 100 compared as a number here, while getdata compares its
                // msgcode with the string "100"; on any other code nothing is shown.
                if (model.getMsgcode() == 100) {
                    CommonUtil.showToast(baseContent, model.getMsg());
                    // The dialog's confirm button finishes the activity, so the form closes only
                    // after the user acknowledges.
                    qiYeDialog = new QiYeDialog(QiYeFuWuActivity.this);
                    qiYeDialog.show();
                }
            }

            @Override
            public void onFinally(JSONObject obj) {
                super.onFinally(obj);
                dismiss();
            }
        }, true, isLoading);
    }


    //获取类型的网络数据
    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.yewuType, Const.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    // An empty body shows a failure toast; parse errors are printed and swallowed,
                    // and the finally block dismisses the indicator opened in onCreate in every
                    // case.
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        YeWuTypeM model = gson.fromJson(data, YeWuTypeM.class);
                        if (model.getMsgcode().equals("100")) {
                            // Rows are appended to mdata, which the adapter shares, so the click
                            // handler's reset loop covers every loaded type.
                            mdata.addAll(model.getRows());

                            // A new adapter is created per successful response and its flag starts
                            // true, so the first row of that list becomes the default choice.
                            leiXingAdapter = new LeiXingAdapter(QiYeFuWuActivity.this, R.layout.item_yewuleixing, mdata);
                            gridView.setAdapter(leiXingAdapter);

                        }
                    } else {
                        CommonUtil.showToast(QiYeFuWuActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }


    //自定义适配器
    public class LeiXingAdapter extends CommonAdapter<YeWuTypeM.RowsBean> {

        /**
         * Makes the first item bound preselected, once per adapter, so checkedId is set without a
         * tap.
         */
        private boolean flag = true;

        public LeiXingAdapter(Context context, int layoutId, List<YeWuTypeM.RowsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final YeWuTypeM.RowsBean o) {
            // Runs for each row the grid draws, including redraws after notifyDataSetChanged, so
            // the box state is rebuilt from the item's check value each time.
            final CheckBox box = holder.itemView.findViewById(R.id.item_leixing);
            box.setText("  " + o.getDataItemName());

            // 第一项默认选中
            if (flag) {
                checkedId = o.getDataItemId();
                o.setCheck(1);
                flag = false;
            }
            // Setting the state explicitly matters because row views can be reused, and a recycled
            // box would otherwise keep its old tick.
            if (o.getCheck() == 1) {
                box.setChecked(true);
            } else {
                box.setChecked(false);
            }

            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox has already toggled when its click listener runs, so isChecked
                    // reports the new state.
                    if (box.isChecked()) {
                        // Clearing every row before marking this one keeps a single choice:
                        // tapping B while A is chosen sets A to 0, B to 1, checkedId to B's id,
                        // and the refresh redraws A unticked.
                        for (int i = 0; i < mdata.size(); i++) {
                            mdata.get(i).setCheck(0);
                        }
                        o.setCheck(1);
                        // 选中的id,用以点击下一步使用
                        checkedId = o.getDataItemId();

                        notifyDataSetChanged();
                    } else {
                        checkedId = "";
                    }
                }
            });

        }
    }


    public class QiYeDialog extends BaseDialog {
        private TextView queren;
        private TextView content;
        private TextView title;
        Context context;

        public QiYeDialog(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public View onCreateView() {
            // The dialog takes 85% of the screen width and drops in from the top with a bounce.
            widthScale(0.85f);
            showAnim(new BounceTopEnter());
            View inflate = View.inflate(context, R.layout.dia_querendingdan, null);
            queren = inflate.findViewById(R.id.tv_tishi_queren);
            content = inflate.findViewById(R.id.tv_tishi_content);
            title = inflate.findViewById(R.id.tishi_title);
            content.setText("尊贵的企业用户，您的信息已经提交成功我们会在2个小时内联系您，请保持电话畅通");
            title.setText("提交成功!");
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5.0f)));
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish closes the activity itself, not just the dialog, ending the form
                    // after a successful submission.
                    finish();
                }
            });

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns to this screen after it was stopped, such as after leaving
        // the login screen; only the province text changes, not sheng, so submissions still use
        // the previous value.
        if (!TextUtils.isEmpty(qiyecity)){
            tvQiyeSheng.setText(qiyecity);
        }
    }

}
