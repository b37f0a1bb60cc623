/*
 * Edits an existing entry. The four fields are prefilled from the launching intent's extras, and
 * save posts the edited values to HttpIp.note_update, with the faPiaoId extra sent as noteId. It
 * reuses XinZengFaPiaoActivity's layout but binds only the text fields and the save button, so it
 * does no area picking and sends no address field. A reply with msgcode "100" returns RESULT_OK
 * and closes the screen.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.XiuGaiFaPiaoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import net.elretia.tms.R;

/**
 * 修改发票
 */
public class XiuGaiFaPiaoActivity extends BaseActivity {

    @Bind(R.id.et_fapiao_taitou)
    EditText etFapiaoTaitou;
    @Bind(R.id.et_fapiao_phone)
    EditText etFapiaoPhone;
    @Bind(R.id.et_fapiao_xiangxiadd)
    EditText etFapiaoXiangxiadd;
    @Bind(R.id.et_fapiao_bianma)
    EditText etFapiaoBianma;


    XiuGaiFaPiaoM xiuGaiFaPiaoM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_zeng_fa_piao);
        ButterKnife.bind(this);
        changeTitle("修改发票");
        AddActivity(this);
        initView();
    }

    private void initView() {
        // A missing extra comes back null from getStringExtra, which leaves that field empty.
        etFapiaoTaitou.setText(getIntent().getStringExtra("noteTitle"));
        etFapiaoPhone.setText(getIntent().getStringExtra("mobile"));
        etFapiaoXiangxiadd.setText(getIntent().getStringExtra("addressDetails"));
        etFapiaoBianma.setText(getIntent().getStringExtra("postalCode"));
    }

    @OnClick(R.id.bt_fapiao_baocun)
    public void onClick() {
        // Checks stop at the first failure. The postal code must also be exactly six characters
        // after trimming, so " 12345 " trims to five characters and is rejected.
        if (isBlank(etFapiaoTaitou)) {
            showToast("请输入个人或公司名");
        } else if (!CommonUtil.isMobileNumber(etFapiaoPhone.getText().toString().trim())) {
            showToast("请输入正确的手机号");
        } else if (isBlank(etFapiaoXiangxiadd)) {
            showToast("请填写详细地址");
        } else if (isBlank(etFapiaoBianma)) {
            showToast("请输入邮政编码");
        } else if (etFapiaoBianma.getText().toString().trim().length()!=6) {
            showToast("请输入正确的邮政编码");
        } else {
            Request<String> mRequest = NoHttp.createStringRequest(HttpIp.note_update, Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
            // noteId is taken straight from the intent, so the caller must supply faPiaoId for the
            // update to name its entry.
            mRequest.add("noteId", getIntent().getStringExtra("faPiaoId"));
            mRequest.add("noteTitle", etFapiaoTaitou.getText().toString().trim());
            mRequest.add("mobile", etFapiaoPhone.getText().toString().trim());
            mRequest.add("addressDetails", etFapiaoXiangxiadd.getText().toString().trim());
            mRequest.add("postalCode", etFapiaoBianma.getText().toString().trim());

            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
                @Override
                public void doWork(String data, boolean isFromCache) {
                    try {
                        // An empty reply shows a generic failure toast. A parse error or a null
                        // msgcode lands in the catch, which only prints the trace.
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            xiuGaiFaPiaoM = gson.fromJson(data, XiuGaiFaPiaoM.class);

                            if (xiuGaiFaPiaoM.getMsgcode().equals("100")) {
                                CommonUtil.showToast(XiuGaiFaPiaoActivity.this, xiuGaiFaPiaoM.getMsg());
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                CommonUtil.showToast(XiuGaiFaPiaoActivity.this, xiuGaiFaPiaoM.getMsg());
                            }
                        } else {
                            CommonUtil.showToast(XiuGaiFaPiaoActivity.this, "请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true, true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class, since this screen starts no activity for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
