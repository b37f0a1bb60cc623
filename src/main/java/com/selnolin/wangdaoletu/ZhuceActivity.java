/*
 * Registration screen: the user enters a mobile number, requests an SMS code, enters the code and
 * a password, ticks the agreement and submits. onClick checks the input before calling getyzm or
 * zhuce. Both post a NoHttp request through CallServer, parse the JSON reply with Gson and treat
 * msgcode "100" as success. A successful registration stores the token and a login flag in
 * preferences, opens MainActivity and finishes this screen.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.YanZhengMaM;
import com.selnolin.model.ZhuCeM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

import net.elretia.tms.R;

public class ZhuceActivity extends BaseActivity {

    @Bind(R.id.et_zhuce_name)
    EditText etZhuceName;
    @Bind(R.id.et_zhuce_yzm)
    EditText etZhuceYzm;
    @Bind(R.id.et_zhuce_pw)
    EditText etZhucePw;
    @Bind(R.id.cb_zhuce_xieyi)
    CheckBox cbZhuceXieyi;
    @Bind(R.id.bt_zhuce_hqyzm)
    Button btZhuceHqyzm;
    YanZhengMaM yanZhengMaM;
    /**
     * Set to the entered number only after the server accepts a code request.
     */
    String phone = "";//验证码手机号
    /**
     * Countdown that is tied to the get-code button.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce);
        // Binding has to come before the TimeCount below, which is handed btZhuceHqyzm and would
        // otherwise get null.
        ButterKnife.bind(this);
        changeTitle("注册");
        AddActivity(this);

        // Runs for 60000 ms, ticking every 1000 ms, which is 60 ticks.
        time = new TimeCount(60000, 1000, btZhuceHqyzm);

    }

    /**
     * One handler serves the terms link, the get-code button and the submit button, dispatching on
     * the clicked view's id.
     */
    @OnClick({R.id.tv_zhuce_tiaokuan, R.id.bt_zhuce_hqyzm, R.id.bt_zhuce_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhuce_tiaokuan:
                // The web screen gets a title and the parameter "serviceClause".
                Intent intent = new Intent(ZhuceActivity.this, WebActivity.class);
                intent.putExtra("title", "会员服务条款");
                intent.putExtra("canshu", "serviceClause");
                startActivity(intent);
                break;
            case R.id.bt_zhuce_hqyzm:
                // A code is requested only for a number that CommonUtil accepts as a mobile
                // number.
                if (!CommonUtil.isMobileNumber(etZhuceName.getText().toString()))
                    showToast("请填写正确手机号");
                else
                    getyzm();
                break;
            case R.id.bt_zhuce_tijiao:
                // Checks run in order (number, agreement box, password length) and the first
                // failure shows its toast and stops. For example, a valid number with the box
                // ticked and a 5-character password gets the length message. The code field is not
                // checked here.
                if (!CommonUtil.isMobileNumber(etZhuceName.getText().toString()))
                    showToast("请填写正确手机号");
                else if (!cbZhuceXieyi.isChecked())
                    showToast("请勾选注册协议");
                else if (etZhucePw.length() < 6)
                    showToast("请填写至少6位密码");
                else
                    zhuce();
                break;
            default:
                break;
        }
    }

    private void zhuce() {
        // The loading indicator is dismissed in the callback's finally block, whatever the
        // outcome.
        loading();

        // mRequest is replaced on every request, so it holds only the latest one.
        mRequest = NoHttp.createStringRequest(HttpIp.register_sub, Const.POST);
        mRequest.add("mobile", etZhuceName.getText().toString());
        mRequest.add("smscode", etZhuceYzm.getText().toString());
        mRequest.add("password", etZhucePw.getText().toString());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        ZhuCeM zhuCeM = gson.fromJson(data, ZhuCeM.class);
                        // The server message is shown on success and on failure alike.
                        showToast(zhuCeM.getMsg());
                        if (zhuCeM.getMsgcode().equals("100")) {
                            // The token and login flag are written before MainActivity starts, and
                            // finish removes this screen from the back stack.
                            PreferencesUtils.putString(ZhuceActivity.this, "token", zhuCeM.getObject().getToken());
                            PreferencesUtils.putInt(ZhuceActivity.this, "login", 1);

                            startActivity(MainActivity.class);
                            finish();
                        }
                    } else
                        showToast("请求失败");
                } catch (Exception e) {
                    // Parse errors, including a reply without the expected fields, end up here;
                    // the stack trace is printed and finally still dismisses the loader.
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }

    public void getyzm() {
        loading();
        // The countdown starts before the request is sent, so it runs even if the request fails.
        time.start();
        mRequest = NoHttp.createStringRequest(HttpIp.identify_get, Const.POST);
        mRequest.add("mobile", etZhuceName.getText().toString());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        yanZhengMaM = gson.fromJson(data, YanZhengMaM.class);
                        // phone is recorded only on success; any other code shows the server
                        // message.
                        if (yanZhengMaM.getMsgcode().equals("100")) {
                            phone = etZhuceName.getText().toString();
                            showToast("请注意查收");
                        } else
                            showToast(yanZhengMaM.getMsg());
                    } else
                        showToast("请求失败");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }
}
