/*
 * Runs the login screen. It checks for a mobile number and a non-empty password, then POSTs both
 * to the login endpoint. When the server returns msgcode "100", it saves the user name, user id,
 * token and isPass in preferences, sets the "login" flag to 1 and opens MainActivity. At startup
 * it shows a one-time timeout message driven by Data.TOA and fills in the last saved user name.
 * The Back key ends the whole process.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.LoginM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import net.elretia.tms.R;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.img_title_back)
    ImageView imgTitleBack;
    @Bind(R.id.et_login_name)
    EditText etLoginName;
    @Bind(R.id.et_login_pw)
    EditText etLoginPw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        changeTitle("登录");
        imgTitleBack.setVisibility(View.GONE);
        AddActivity(this);
        // Stores this instance in the shared Data holder so other code can reach the login screen.
        Data.loginactivity = this;

        // Data.TOA acts as a one-shot flag: a value of 1 shows the timeout toast and is reset to
        // 0, so the toast appears once per time it is set.
        if (Data.TOA == 1) {
            showToast("登陆超时请重新登陆");
            Data.TOA = 0;
        }

        if (!TextUtils.isEmpty(PreferencesUtils.getString(LoginActivity.this, "username"))) {
            etLoginName.setText(PreferencesUtils.getString(LoginActivity.this, "username"));
        }
    }

    @OnClick({R.id.bt_login_login, R.id.tv_login_zhuce, R.id.tv_login_repw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_zhuce:
                startActivity(ZhuceActivity.class);
                break;

            case R.id.tv_login_repw:
                startActivity(ForgetPswActivity.class);
                break;

            case R.id.bt_login_login:
                // The checks run in order: the phone number first, then the password. The first
                // failing check shows its message and no request is sent.
                if (!CommonUtil.isMobileNumber(etLoginName.getText().toString())) {
                    showToast("请填写正确手机号");
                } else if (TextUtils.isEmpty(etLoginPw.getText().toString())) {
                    showToast("请填写密码");
                } else
                    putlogin();
                break;
        }
    }

    private void putlogin() {
        // loading() is paired with dismiss() in doWork's finally block, so the progress indicator
        // closes after a failed parse and after an empty result too.
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.login_sub, Const.POST);
        mRequest.add("accountName", etLoginName.getText().toString());
        mRequest.add("password", etLoginPw.getText().toString());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String result, boolean isCache) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        LoginM info = gson.fromJson(result, LoginM.class);
                        // Only msgcode "100" counts as success. Any other code shows the server's
                        // msg text to the user.
                        if (info.getMsgcode().equals("100")) {
                            PreferencesUtils.putString(LoginActivity.this, "username", etLoginName.getText().toString());
                            // Both "username" and "oldusername" receive the same entered number.
                            PreferencesUtils.putString(LoginActivity.this, "oldusername", etLoginName.getText().toString());
                            PreferencesUtils.putString(LoginActivity.this, "userInfoId", info.getObject().getUserInfoId());
                            PreferencesUtils.putString(LoginActivity.this, "token", info.getObject().getToken());
                            PreferencesUtils.putString(LoginActivity.this, "isPass", info.getObject().getIsPass());
                            PreferencesUtils.putInt(LoginActivity.this, "login", 1);

                            // clearActivity runs before MainActivity is started, after every
                            // preference value has been written.
                            clearActivity();
                            startActivity(MainActivity.class);

                        } else {
                            showToast(info.getMsg());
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
     * Back clears the registered activities, finishes this one and calls System.exit(0). For any
     * other key the method returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearActivity();
            finish();
            System.exit(0);
        }
        return false;
    }

}
