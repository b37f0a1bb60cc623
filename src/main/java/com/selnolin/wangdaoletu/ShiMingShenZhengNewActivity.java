/*
 * Shows and submits the user's real-name identity details (name and card number). Once the account
 * is marked as passed, the submit button becomes a shortcut to the booking screen. On start the
 * screen fills the name from preferences, applies the cached pass flag, and then calls getdata to
 * fetch the saved details and refresh that flag. The button handler opens booking, asks for a
 * missing field, or calls saveziliao, which posts the details and stores the server's new pass
 * flag. Every step reads or writes the preference key isPass, and cipherText masks the card number
 * for display.
 */
package com.selnolin.wangdaoletu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.CommonM;
import com.selnolin.model.ShiMingZiLiaoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import net.elretia.tms.R;

public class ShiMingShenZhengNewActivity extends BaseActivity {

    @Bind(R.id.ll_renzheng)
    LinearLayout ll_renzheng;
    @Bind(R.id.et_zhengjianname_tiaojiaonew)
    EditText etZhengjiannameTiaojiaonew;
    @Bind(R.id.et_zhengjianhao_tiaojiaonew)
    EditText etZhengjianhaoTiaojiaonew;
    @Bind(R.id.bt_yanzhengnew)
    Button bt_yanzhengnew;
    @Bind(R.id.viewrenzheng)
    View viewrenzheng;

    /**
     * Holds the last parsed response from getdata. saveziliao reads it to recognise an unchanged
     * masked card number, so it stays null until that request has parsed.
     */
    ShiMingZiLiaoM shiMingZiLiaoM;
    CommonM commonM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shi_ming_shen_zheng_new);
        ButterKnife.bind(this);
        AddActivity(this);
        changeTitle("实名认证");


        etZhengjiannameTiaojiaonew.setText(PreferencesUtils.getString(this, "userName"));
//判断用户认证状态
        if (PreferencesUtils.getString(this, "isPass").equals("1")) {
            //修改按钮为立即订车
            bt_yanzhengnew.setText("立即订车");
            // With a passed status the fields stop taking focus, so the shown details cannot be
            // edited. The cached flag is used here because getdata has not answered yet.
            etZhengjiannameTiaojiaonew.setFocusable(false);
            etZhengjianhaoTiaojiaonew.setFocusable(false);
            viewrenzheng.setVisibility(View.VISIBLE);
        }
        // Runs after the cached-state setup, so the server's answer can overwrite both the field
        // texts and the stored isPass flag.
        getdata();

    }

    @OnClick(R.id.bt_yanzhengnew)
    public void onClick() {
        // The checks run in order. A passed account goes straight to booking with no validation.
        // Otherwise the card number is required before the name, and only when both are non-blank
        // after trimming is anything sent.
        if (PreferencesUtils.getString(this, "isPass").equals("1")) {
            startActivity(DuanZuZiJiaActivity.class);

        } else if (TextUtils.isEmpty(etZhengjianhaoTiaojiaonew.getText().toString().trim())) {
            showToast("请填写身份证号");


        } else if (TextUtils.isEmpty(etZhengjiannameTiaojiaonew.getText().toString().trim())) {
            showToast("请填写身份证姓名");
        } else {
            //提交请求 给出结果
            saveziliao();
        }
    }


    //提交资料
    private void saveziliao() {
        // Shows the progress indicator; the response handler's finally block dismisses it whatever
        // the outcome.
        loading();
        // Uses the request field inherited from the base activity, while getdata uses a local
        // variable.
        mRequest = NoHttp.createStringRequest(HttpIp.userinfo_update_sub,
                Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString
                (ShiMingShenZhengNewActivity.this, "token"));
        mRequest.add("userName", etZhengjiannameTiaojiaonew.getText().toString().trim());
        // Example: if the stored number is ABCDE12345, the field shows ABCDE********2345. Leaving
        // that text untouched sends ABCDE12345, while any edit sends the edited text as typed.
        String cardNo = etZhengjianhaoTiaojiaonew.getText().toString().trim();
        // The masked number shown from the stored data stands for the stored number itself.
        if (shiMingZiLiaoM != null && shiMingZiLiaoM.getObject() != null
                && cardNo.equals(cipherText(shiMingZiLiaoM.getObject().getCardNo()))) {
            cardNo = shiMingZiLiaoM.getObject().getCardNo();
        }
        mRequest.add("cardNo", cardNo);

        // A blank response body shows a failure toast, and a parse error is only printed. In every
        // case dismiss is still reached through finally.
        CallServer.getRequestInstance().add(ShiMingShenZhengNewActivity.this, 0,
                mRequest, new CustomHttpListener2(ShiMingShenZhengNewActivity.this,
                        true, null) {

                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        try {
                            if (!TextUtils.isEmpty(data)) {

                                Gson gson = new Gson();
                                commonM = gson.fromJson(data, CommonM.class);
                                CommonUtil.showToast(ShiMingShenZhengNewActivity.this,
                                        commonM.getMsg());
                                // Code 100 marks success. The message is shown as a toast either
                                // way, but only on success is the new pass flag taken from the
                                // response object and the screen closed.
                                if (commonM.getMsgcode().equals("100")) {
                                    //刷新认证状态
                                    PreferencesUtils.putString(ShiMingShenZhengNewActivity.this,"isPass",commonM.getObject());
                                    finish();

                                }
                            } else {
                                CommonUtil.showToast(ShiMingShenZhengNewActivity.this,
                                        "请求失败");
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
     * Fetches the user's saved verification details using the stored token and fills the form with
     * them. It is called from onCreate.
     */
    public void getdata() {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.certification,
                Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString
                (ShiMingShenZhengNewActivity.this, "token"));
        CallServer.getRequestInstance().add(ShiMingShenZhengNewActivity.this, 0,
                mRequest, new CustomHttpListener2(ShiMingShenZhengNewActivity.this,
                        true, null) {

                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        try {
                            if (!TextUtils.isEmpty(data)) {

                                Gson gson = new Gson();
                                // Stored in the field, not a local, so a later saveziliao can
                                // compare the typed text against the stored card number.
                                shiMingZiLiaoM = gson.fromJson(data, ShiMingZiLiaoM.class);

                                if (shiMingZiLiaoM.getMsgcode().equals("100")) {
                                    etZhengjiannameTiaojiaonew.setText(shiMingZiLiaoM.getObject().getUserName());
                                    // The card number is shown masked; the full value is kept only
                                    // in shiMingZiLiaoM.
                                    etZhengjianhaoTiaojiaonew.setText(cipherText(shiMingZiLiaoM.getObject().getCardNo()));

                                    // The server's flag replaces the cached one, so the next visit
                                    // and the next button press use it. A flag of "1" also changes
                                    // the button text and shows the details block.
                                    PreferencesUtils.putString
                                            (ShiMingShenZhengNewActivity.this, "isPass",
                                                    shiMingZiLiaoM.getObject().getIsPass());

                                    if (shiMingZiLiaoM.getObject().getIsPass().equals("1")) {
                                        bt_yanzhengnew.setText("立即订车");
                                        //显示证件信息
                                        ll_renzheng.setVisibility(View.VISIBLE);

                                    }
                                }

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
     * Builds a result dialog from popu_renzhengok. A tag of 1 shows the passed image and texts,
     * and any other value shows the not-passed ones. Only the close icon gets a listener, and it
     * just dismisses the dialog.
     */
    public void renzheng(int tag) {
        final View renZhengView = View.inflate(ShiMingShenZhengNewActivity.this, R.layout.popu_renzhengok, null);
        ImageView img = renZhengView.findViewById(R.id.popu_zhutu);
        ImageView cuo = renZhengView.findViewById(R.id.popu_cuo);
        TextView zhuangtai = renZhengView.findViewById(R.id.tv_renzhenghzuang);
        TextView content = renZhengView.findViewById(R.id.tv_renzheng_miaoshu);
        TextView caozuo = renZhengView.findViewById(R.id.tv_renzheng_caozuo);
        // Sets the underline flag so the action text reads like a link. Assigning the flags this
        // way replaces any paint flags already set.
        caozuo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        if (tag == 1) {
            img.setImageResource(R.drawable.rz_pass);
            zhuangtai.setText("恭喜您！认证通过");
            content.setText("您现在可以订车了");
            caozuo.setText("立即订车");
        } else {
            img.setImageResource(R.drawable.rz_nopass);
            zhuangtai.setText("很抱歉！认证未通过");
            content.setText("重新填写身份证信息");
            caozuo.setText("重新认证");
        }

        final Dialog dialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView on the window because the alert dialog installs its
        // own layout when first shown. Setting the view afterwards keeps the custom one in place.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(renZhengView);

        cuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    // 只显示证件号的前5位和后4位
    private String cipherText(String text) {


        // Null or empty input gives an empty string. Otherwise the first five and last four
        // characters are kept around eight asterisks, so ABCDE12345 becomes ABCDE********2345. The
        // input needs at least five characters for the substrings to be valid.
        String result = "";
        if (!TextUtils.isEmpty(text)) {
            String head = text.substring(0, 5);
            String end = text.substring(text.length() - 4, text.length());
            result = head + "********" + end;

        }


        return result;
    }

}
