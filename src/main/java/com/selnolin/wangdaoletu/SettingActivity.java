/*
 * Settings screen with three taps: the password-change row opens XiuGaiMiMaActivity for a result,
 * the service-rules row opens FuWuGuiZeActivity, and the log-out text POSTs to the logout endpoint
 * with the stored token in a header. Any non-empty JSON reply has its message toasted. Only a
 * msgcode of "100" resets the "login" and "token" preferences and finishes the screen.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.selnolin.model.CommonM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import net.elretia.tms.R;

/**
 * 设置：修改密码、服务规则、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed with the password-change screen to startActivityForResult.
     */
    final int XIUGAIMIMA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        changeTitle("设置");
        AddActivity(this);
        findViewById(R.id.ll_setting_xiugaimima).setOnClickListener(this);
        findViewById(R.id.ll_setting_fuwuguize).setOnClickListener(this);
        findViewById(R.id.tv_setting_tuichu).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_xiugaimima:
                startActivityForResult(new Intent(this, XiuGaiMiMaActivity.class), XIUGAIMIMA);
                break;
            case R.id.ll_setting_fuwuguize:
                startActivity(FuWuGuiZeActivity.class);
                break;
            case R.id.tv_setting_tuichu:
                // loading() is called before the request is queued; its matching dismiss() is in
                // the callback's finally block.
                loading();
                logout();
                break;
        }
    }

    /*退出登录：成功后清除登录状态和token，回到"我的"页面（显示未登录状态）*/
    private void logout() {
        mRequest = NoHttp.createStringRequest(HttpIp.logout_sub, Const.POST);
        // The token is read into the header here, before the success branch blanks the same
        // preference.
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        CommonM commonM = new Gson().fromJson(data, CommonM.class);
                        showToast(commonM.getMsg());
                        // equals is called on the reply's msgcode, so a reply without one throws
                        // and ends in the catch block, with the login state left as it was.
                        if (commonM.getMsgcode().equals("100")) {
                            // Both preferences are overwritten, the flag with 0 and the token with
                            // an empty string, rather than removed.
                            PreferencesUtils.putInt(SettingActivity.this, "login", 0);
                            PreferencesUtils.putString(SettingActivity.this, "token", "");
                            finish();
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, a failed reply and a parse exception alike, closing what
                    // loading() opened in onClick.
                    dismiss();
                }
            }
        }, true, true);
    }
}
