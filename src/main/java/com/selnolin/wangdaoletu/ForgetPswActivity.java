/*
 * Lets a user reset a password by phone: one button asks the server to send a verification code to
 * the entered mobile number, and a submit button sends the number, code and new password. onClick
 * validates the inputs and dispatches to getyzm or tijiao. Each of those shows a loading
 * indicator, posts a NoHttp request through CallServer, parses the JSON reply with Gson and
 * dismisses the indicator in a finally block. A message code of "100" starts the TimeCount tied to
 * the code button after a code request, or closes the screen after a submission.
 */
package com.selnolin.wangdaoletu;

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
import com.selnolin.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

import net.elretia.tms.R;

public class ForgetPswActivity extends BaseActivity {
    @Bind(R.id.et_forget_phone)
    EditText etForgetPhone;
    @Bind(R.id.bt_forget_hqyzm)
    Button btForgetHqyzm;
    @Bind(R.id.et_forget_yzm)
    EditText etForgetYzm;
    @Bind(R.id.et_forget_psw)
    EditText etForgetPsw;
    /**
     * Created in onCreate with 60000 ms total and 1000 ms steps, bound to btForgetHqyzm; started
     * only after a successful code request.
     */
    private TimeCount time;

    YanZhengMaM yanZhengMaM;
    /**
     * Holds the number for which a code was last sent successfully; empty until then.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        ButterKnife.bind(this);
        changeTitle("忘记密码");
        AddActivity(this);
        // Built after ButterKnife.bind, because btForgetHqyzm is still null until binding has run.
        time = new TimeCount(60000, 1000, btForgetHqyzm);
    }


    @OnClick({R.id.bt_forget_hqyzm, R.id.bt_forget_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_forget_hqyzm:
                // Both branches check the phone number first, and the early return skips the
                // network request entirely.
                if (!CommonUtil.isMobileNumber(etForgetPhone.getText().toString())) {
                    showToast("请填写正确手机号"); return;
                }
                getyzm();
                break;
            case R.id.bt_forget_tijiao:
                if (!CommonUtil.isMobileNumber(etForgetPhone.getText().toString())) {
                    showToast("请填写正确手机号"); return;
                }
                // length() counts the characters in the field, so "12345" (5) is rejected while
                // "123456" passes.
                if (etForgetPsw.length() < 6) {
                    showToast("请填写至少6位密码"); return;
                }
                tijiao();
                break;
        }
    }

    private void tijiao() {
        loading();
        // Reuses the inherited mRequest field, replacing whatever request it held before.
        mRequest = NoHttp.createStringRequest(HttpIp.pwd_forget_sub, Const.POST);
        mRequest.add("mobile", etForgetPhone.getText().toString());
        mRequest.add("smscode", etForgetYzm.getText().toString());
        mRequest.add("newpwd", etForgetPsw.getText().toString());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        CommonM commonM = gson.fromJson(data, CommonM.class);
                        // Message code "100" means success and finishes the screen, but the
                        // server's message is toasted in every case, success or not.
                        if (commonM.getMsgcode().equals("100")) {
                            ForgetPswActivity.this.finish();
                        }
                        ForgetPswActivity.this.showToast(commonM.getMsg());
                    } else {
                        ForgetPswActivity.this.showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ForgetPswActivity.this.dismiss();
                }
            }
        }, true, true);
    }

    public void getyzm() {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.identify_getbyforget, Const.POST);
        mRequest.add("mobile", etForgetPhone.getText().toString());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        yanZhengMaM = gson.fromJson(data, YanZhengMaM.class);
                        if (yanZhengMaM.getMsgcode().equals("100")) {
                            // Reads the field at reply time, so if the user edited it while the
                            // request was pending, this may differ from the number that was sent.
                            phone = etForgetPhone.getText().toString();
                            // The countdown starts only on success; nothing else in this class
                            // disables the button, so after a failure it can be tapped again.
                            time.start();
                            ForgetPswActivity.this.showToast("请注意查收");
                        }else{
                            ForgetPswActivity.this.showToast(yanZhengMaM.getMsg());
                        }
                    } else {
                        ForgetPswActivity.this.showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ForgetPswActivity.this.dismiss();
                }
            }
        }, true, true);
    }
}
