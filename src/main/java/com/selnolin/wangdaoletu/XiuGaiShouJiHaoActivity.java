/*
 * Changes the signed-in user's phone number through three server requests. The code button
 * validates the typed number and calls getyzm, which requests a code; on msgcode "100" it records
 * the number in phone and starts the countdown. The submit button checks the inputs and calls
 * getIsZhuCe with the old password and recorded number. Success there chains into upDatePhone,
 * which sends number, code and password, and on success opens LoginActivity. Each request goes
 * through CallServer with loading() before it and dismiss() in the callback's finally block.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.CommonM;
import com.selnolin.model.YanZhengMaM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

import net.elretia.tms.R;

public class XiuGaiShouJiHaoActivity extends BaseActivity {

    @Bind(R.id.et_x_yuanmima)
    EditText etXYuanMiMa;
    @Bind(R.id.et_x_phone)
    EditText etXPhone;
    @Bind(R.id.bt_x_hqyzm)
    Button btXHqyzm;
    @Bind(R.id.et_x_yzm)
    EditText etXYzm;
    /**
     * Built in onCreate with 60000, 1000 and the code button, and started only after a code
     * request succeeds.
     */
    private TimeCount timeCount;

    YanZhengMaM yanZhengMaM;

    /**
     * The number a code was last sent to. It stays empty until getyzm succeeds, and submit refuses
     * to proceed while it is empty.
     */
    String phone = "";
    /**
     * Last parsed reply from getIsZhuCe or upDatePhone; each overwrites it.
     */
    CommonM commonM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_shou_ji_hao);
        ButterKnife.bind(this);
        changeTitle("修改手机号");
        AddActivity(this);
        timeCount = new TimeCount(60000, 1000, btXHqyzm);
    }


    /**
     * Both buttons share this handler, which branches on the clicked view's ID.
     */
    @OnClick({R.id.bt_x_hqyzm, R.id.bt_x_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_x_hqyzm:
                if (!CommonUtil.isMobileNumber(etXPhone.getText().toString().trim())) {
                    showToast("请填写正确手机号");
                } else {
                    getyzm();
                }
                break;
            case R.id.bt_x_tijiao:
                // Submit checks run in order and stop at the first failure: a code must have been
                // requested, the trimmed old password must have at least 6 characters, the number
                // must pass isMobileNumber, and the code field must not be empty.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请先获取验证码");
                } else if (etXYuanMiMa.getText().toString().trim().length() < 6) {
                    showToast("请输入正确的原登录密码");
                } else if (!CommonUtil.isMobileNumber(etXPhone.getText().toString().trim())) {
                    showToast("请填写正确手机号");
                } else if (!TextUtils.isEmpty(etXYzm.getText().toString().trim())) {
                    // Compares the field with the number the code was sent to, which catches edits
                    // made after requesting a code. If a code was sent to one number and a
                    // different number is then typed, the user gets a mismatch toast and no
                    // request is sent.
                    if (!etXPhone.getText().toString().trim().equals(phone)) {
                        showToast("手机号不匹配");
                    } else {
                        // Passes the recorded phone onward, which equals the field's trimmed text
                        // at this point.
                        getIsZhuCe(etXYuanMiMa.getText().toString().trim(), phone);
                    }
                } else {
                    showToast("请输入验证码");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Final step, reached only from getIsZhuCe's success branch: it sends the recorded number, the
     * trimmed code and the old password.
     */
    private void upDatePhone() {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.mobile_change_sub, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(XiuGaiShouJiHaoActivity.this, "token"));
        mRequest.add("mobile", phone);
        mRequest.add("smsCode", etXYzm.getText().toString().trim());
        mRequest.add("password", etXYuanMiMa.getText().toString().trim());
        CallServer.getRequestInstance().add(XiuGaiShouJiHaoActivity.this, 0, mRequest, new CustomHttpListener2(XiuGaiShouJiHaoActivity.this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {

                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        showToast(commonM.getMsg());
                        if (commonM.getMsgcode().equals("100")) {
                            // 回到登录页面重新登录
                            Intent intent = new Intent(XiuGaiShouJiHaoActivity.this, LoginActivity.class);
                            // Opens login with request code 1; this activity is not finished here.
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }

    /**
     * First submit step: it sends the old password and recorded number to mobile_change_next.
     * Msgcode "100" chains straight into upDatePhone, and any other code shows the server's
     * message.
     */
    private void getIsZhuCe(String psw, String phone) {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.mobile_change_next, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(XiuGaiShouJiHaoActivity.this, "token"));
        mRequest.add("password", psw);
        mRequest.add("mobile", phone);
        CallServer.getRequestInstance().add(XiuGaiShouJiHaoActivity.this, 0, mRequest, new CustomHttpListener2(XiuGaiShouJiHaoActivity.this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {

                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        showToast(commonM.getMsg());
                        if (commonM.getMsgcode().equals("100")) {
                            upDatePhone();
                        } else {
                            showToast(commonM.getMsg());
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }

    /**
     * Sends the field's trimmed number without a token header. phone changes only on success, so a
     * failed request leaves any earlier recorded number in place.
     */
    private void getyzm() {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.identify_get, Const.POST);
        mRequest.add("mobile", etXPhone.getText().toString().trim());
        CallServer.getRequestInstance().add(XiuGaiShouJiHaoActivity.this, 0, mRequest, new CustomHttpListener2(XiuGaiShouJiHaoActivity.this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {

                        Gson gson = new Gson();
                        yanZhengMaM = gson.fromJson(data, YanZhengMaM.class);
                        if (yanZhengMaM.getMsgcode().equals("100")) {
                            // Re-reads the field when the reply arrives, so the recorded number is
                            // whatever the field holds at that moment.
                            phone = etXPhone.getText().toString().trim();
                            timeCount.start();
                            showToast("请注意查收");
                        } else {
                            showToast(yanZhengMaM.getMsg());
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, and dismiss() still runs in the finally
                    // block.
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }
}
