/*
 * Lets a signed-in user change their password: onClick validates the three inputs in a fixed
 * order, and once every check passes, UpDate posts the old and new passwords to updatepwd_sub with
 * the stored token. The reply is parsed into XiuGaiMiMaM. On msgcode "100" the activity sets
 * RESULT_OK and starts LoginActivity in a cleared task; on any other code it shows the server's
 * message. loading() is called before the request, and dismiss() runs in the callback's finally
 * block whatever the outcome.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.XiuGaiMiMaM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import net.elretia.tms.R;

public class XiuGaiMiMaActivity extends BaseActivity {

    @Bind(R.id.et_xiugai_yuanmima)
    EditText etXiugaiYuanmima;
    @Bind(R.id.et_xiugai_xinmima)
    EditText etXiugaiXinmima;
    @Bind(R.id.et_xiugai_rexinmima)
    EditText etXiugaiRexinmima;
    @Bind(R.id.bt_xiugai_mima)
    Button btXiugaiMima;
    /**
     * Holds the last parsed reply and is written only in the request callback.
     */
    XiuGaiMiMaM xiuGaiMiMaM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_mi_ma);
        ButterKnife.bind(this);
        changeTitle("修改密码");
        AddActivity(this);

    }


    /**
     * Checks run top to bottom and stop at the first failure, so one tap shows at most one toast.
     * The order is: old password present, new password present, new password passes
     * CommonUtil.isPassword, confirmation present, confirmation equals new, and new differs from
     * old.
     */
    @OnClick(R.id.bt_xiugai_mima)
    public void onClick() {

        if (isBlank(etXiugaiYuanmima)) {//原密码是否为空
            showToast("请输入原始密码");
        } else if (isBlank(etXiugaiXinmima)) {//新密码为空
            showToast("请输入新密码");
        } else if (!CommonUtil.isPassword(etXiugaiXinmima.getText().toString().trim())) {
            showToast("密码格式不正确，请重新输入");
            etXiugaiRexinmima.setText("");
            etXiugaiXinmima.setText("");
            etXiugaiXinmima.setFocusable(true);
            etXiugaiXinmima.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.SHOW_FORCED);//强制打开软键盘
        } else if (isBlank(etXiugaiRexinmima)) {//确认密码不能为空
            showToast("请再次输入密码");
        } else if (!etXiugaiXinmima.getText().toString().trim().equals(etXiugaiRexinmima.getText().toString().trim())) {
            //两次密码不匹配
            showToast("两次输入的密码不一致，请重新输入");
        } else if (etXiugaiRexinmima.getText().toString().trim().equals(etXiugaiYuanmima.getText().toString().trim())) {
            // Confirmation already equals the new password here, so comparing it with the old one
            // tests the new password. For example, old "abc123" with new and confirm "abc123" is
            // rejected, and both new fields are cleared while the old one is kept.
            showToast("不能和原来密码一致，请重新输入");
            etXiugaiRexinmima.setText("");
            etXiugaiXinmima.setText("");
        } else {
            // The matching dismiss() is in the callback's finally block.
            loading();
            UpDate();
        }
    }

    private void UpDate() {
        // All three values are trimmed exactly as in onClick, so the server receives what was
        // validated; newPwd2 carries the confirmation.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.updatepwd_sub, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(XiuGaiMiMaActivity.this, "token"));
        mRequest.add("oldPwd", etXiugaiYuanmima.getText().toString().trim());
        mRequest.add("newPwd", etXiugaiXinmima.getText().toString().trim());
        mRequest.add("newPwd2", etXiugaiRexinmima.getText().toString().trim());
        CallServer.getRequestInstance().add(XiuGaiMiMaActivity.this, 0, mRequest, new CustomHttpListener2(XiuGaiMiMaActivity.this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                // Any exception while parsing, such as malformed JSON or a null msgcode, is only
                // printed, and the finally block still calls dismiss().
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        xiuGaiMiMaM = gson.fromJson(data, XiuGaiMiMaM.class);
                        if (xiuGaiMiMaM.getMsgcode().equals("100")) {
                            CommonUtil.showToast(XiuGaiMiMaActivity.this, xiuGaiMiMaM.getMsg());
                            setResult(RESULT_OK);
                            Intent intent = new Intent();
                            // NEW_TASK together with CLEAR_TASK removes the activities in the
                            // current task, so the user lands on LoginActivity with no back path
                            // to earlier screens.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.setClass(XiuGaiMiMaActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            CommonUtil.showToast(XiuGaiMiMaActivity.this, xiuGaiMiMaM.getMsg());
                        }

                    } else {
                        // An empty body is reported as a failed request instead of being parsed.
                        CommonUtil.showToast(XiuGaiMiMaActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }


}
