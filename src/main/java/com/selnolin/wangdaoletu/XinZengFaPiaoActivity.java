/*
 * Lets the user enter a title, phone, detailed address and postal code, picks the province and
 * city in SelectAreaActivity, and posts everything to HttpIp.note_add. Tapping either area view
 * starts the picker for a result, and onActivityResult stores the returned province and position
 * and refreshes both text views. Save runs the field checks in order, and once all of them pass,
 * getData sends the request. A reply whose msgcode is "100" sets RESULT_OK and closes the screen,
 * while any other reply only shows its message.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.XinZengFaPiaoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import net.elretia.tms.R;

/**
 * 新增发票
 */
public class XinZengFaPiaoActivity extends BaseActivity {

    @Bind(R.id.et_fapiao_taitou)
    EditText etFapiaoTaitou;
    @Bind(R.id.et_fapiao_phone)
    EditText etFapiaoPhone;
    @Bind(R.id.et_fapiao_xiangxiadd)
    EditText etFapiaoXiangxiadd;
    @Bind(R.id.et_fapiao_bianma)
    EditText etFapiaoBianma;

    @Bind(R.id.tv_qiye_sheng)
    TextView tvQiyeSheng;
    @Bind(R.id.tv_qiye_shi)
    TextView tvQiyeShi;

    /**
     * Holds the province that is posted in the address and passed to the picker. It starts as
     * Data.Province and changes only when a province is picked, never through the text view.
     */
    private String sheng = Data.Province; //省
    /**
     * Sent to the picker as shengposition on a city pick. It stays "15" until a province pick
     * returns a new value.
     */
    private String shengposition = "15";


    XinZengFaPiaoM xinZengFaPiaoM;
    /**
     * Request codes that let onActivityResult tell which picker result came back.
     */
    private static final int SHENG = 100;
    private static final int SHI = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_zeng_fa_piao);
        ButterKnife.bind(this);
        changeTitle("新增发票");
        AddActivity(this);
        // Shows the default province and city before the user picks anything. The city text shown
        // here is what gets posted if it is never changed.
        init(Data.Province, Data.DINGWEICITY);
    }

    @OnClick({R.id.tv_qiye_sheng, R.id.tv_qiye_shi, R.id.bt_fapiao_baocun})
    public void onClick(View view) {
        // One intent is built per tap. A city pick also carries the current shengposition, which a
        // province pick receives back instead of sending.
        Intent intent = new Intent(this, SelectAreaActivity.class);
        switch (view.getId()) {
            case R.id.tv_qiye_sheng://省
                intent.putExtra("mflag", "1");
                intent.putExtra("province", sheng);
                startActivityForResult(intent, SHENG);
                break;
            case R.id.tv_qiye_shi://市
                intent.putExtra("mflag", "2");
                intent.putExtra("province", sheng);
                intent.putExtra("shengposition", shengposition);
                startActivityForResult(intent, SHI);
                break;
            case R.id.bt_fapiao_baocun:
                // Checks run top to bottom and stop at the first failure, so only one toast shows
                // per tap. The phone must pass CommonUtil.isMobileNumber after trimming, while the
                // postal code only has to be non-blank here.
                if (isBlank(etFapiaoTaitou)) {
                    showToast("请输入个人或公司名");
                } else if (!CommonUtil.isMobileNumber(etFapiaoPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                } else if (isBlank(etFapiaoXiangxiadd)) {
                    showToast("请填写详细地址");
                } else  if (isBlank(etFapiaoBianma)) {
                    showToast("请输入邮政编码");
                } else {
                    getData();
                }
                break;
        }
    }


    private void getData() {
        // The token header comes from stored preferences, and every field value is trimmed before
        // it is sent.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.note_add, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("noteTitle", etFapiaoTaitou.getText().toString().trim());
        mRequest.add("mobile", etFapiaoPhone.getText().toString().trim());
        // The address joins the stored province and the city text with no separator, so province
        // "A" and city "B" give "AB".
        mRequest.add("address", sheng + tvQiyeShi.getText().toString().trim());
        mRequest.add("addressDetails", etFapiaoXiangxiadd.getText().toString().trim());
        mRequest.add("postalCode", etFapiaoBianma.getText().toString().trim());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    // An empty reply shows a generic failure toast. Unparseable JSON or a null
                    // msgcode throws into the catch, which only prints the trace, so the user sees
                    // no toast.
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        xinZengFaPiaoM = gson.fromJson(data, XinZengFaPiaoM.class);

                        Log.i("AAAAAAAAAAAA", "doWork: " + data);
                        // Only msgcode "100" counts as success, and only then does the caller
                        // receive RESULT_OK.
                        if (xinZengFaPiaoM.getMsgcode().equals("100")) {
                            CommonUtil.showToast(XinZengFaPiaoActivity.this, xinZengFaPiaoM.getMsg());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            CommonUtil.showToast(XinZengFaPiaoActivity.this, xinZengFaPiaoM.getMsg());
                        }
                    } else {
                        CommonUtil.showToast(XinZengFaPiaoActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves everything unchanged. On RESULT_OK the returned intent must be
        // non-null, because its extras are read directly.
        if (resultCode == RESULT_OK) {
            if (requestCode == SHENG) {//选择省
                sheng = data.getStringExtra("province");
                shengposition = data.getStringExtra("shengposition");
                // A province pick also replaces the city view with the city returned alongside it,
                // so the old city is not kept under a new province.
                init(sheng, data.getStringExtra("city"));
            } else if (requestCode == SHI) {//选择市
                // A city pick leaves sheng and shengposition as they were.
                initCity(data.getStringExtra("city"));
            }
        }
    }

    private void init(String province, String city) {
        tvQiyeSheng.setText(province);
        tvQiyeShi.setText(city);
    }

    private void initCity(String city) {
        tvQiyeShi.setText(city);
    }
}
