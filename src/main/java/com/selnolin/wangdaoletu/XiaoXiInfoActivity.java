/*
 * Shows one received message. onCreate sets the layout, binds views through the generated binder,
 * starts a loading indicator and calls getdata. getdata posts the message id from the launching
 * intent, with the stored token, and fills the title, the date and source line, and a WebView from
 * the JSON reply. Tapping the title-right view builds a bottom dialog from the share layout.
 * doclick handles taps by view id, either sending fixed text to one of four share platforms or
 * dismissing that dialog.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.selnolin.model.XiaoXiInfoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.Map;

import net.elretia.tms.R;

public class XiaoXiInfoActivity extends BaseActivity {


    /**
     * These fields are package-visible so the generated binder in the same package can assign and
     * clear them directly.
     */
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.xiaoxi_title)
    TextView xiaoxiTitle;
    @Bind(R.id.xiaoxi_laiyuan)
    TextView xiaoxiLaiyuan;
    @Bind(R.id.web_xiaoxiinfo)
    WebView webXiaoxiinfo;

    /**
     * Holds the most recently parsed reply and is overwritten each time getdata's handler receives
     * a non-empty result.
     */
    XiaoXiInfoM xiaoXiInfoM;
    /**
     * Created in onClick; the cancel case in doclick calls dismiss on it, so onClick must have run
     * first.
     */
    BottomBaseDialog dialog;


    /**
     * Each callback shows a short toast with fixed text for its outcome, using the application
     * context.
     */
    UMAuthListener umAuthListener=new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action,final Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi_info);
        // Binding must follow setContentView, because the binder's findRequiredView looks the ids
        // up in the inflated layout and would throw if they were not there yet.
        ButterKnife.bind(this);
        changeTitle("消息详情");
        AddActivity(this);
        // The request handler calls dismiss() in a finally block, so it runs whether parsing
        // succeeds, throws or the body is empty.
        loading();
        getdata();
    }

    @OnClick(R.id.tv_title_right)
    public void onClick() {

        // The dialog inflates fenxiang_popu with the share SDK's device context, and
        // setUiBeforShow adds no extra setup.
        dialog = new BottomBaseDialog(XiaoXiInfoActivity.this) {
            @Override
            public View onCreateView() {
                return View.inflate(DeviceConfig.context, R.layout.fenxiang_popu, null);
            }

            @Override
            public void setUiBeforShow() {

            }
        };
    }

    public void doclick(View v) {

        // Each share case builds a new ShareAction from this activity, a platform and the fixed
        // text "hello", then shares at once; other ids fall to default and do nothing.
        switch (v.getId()){
            case R.id.tv_pykz:
                new ShareAction(XiaoXiInfoActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withText("hello")//分享内容
                        .share();
                break;
            case R.id.tv_wxkz:
                new ShareAction(XiaoXiInfoActivity.this).setPlatform(SHARE_MEDIA.TENCENT)//传入平台
                        .withText("hello")//分享内容
                        .share();
                break;
            case R.id.tv_pyq://分享平台
                new ShareAction(XiaoXiInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("hello")//分享内容
                        .share();
                break;
            case R.id.tv_wx://分享平台
                new ShareAction(XiaoXiInfoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText("hello")//分享内容
                        .share();
                break;
            case R.id.tv_qx://取消分享
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    public void getdata() {

        // A POST string request to the HttpIp.get_msg address; the response is handled as a String
        // and parsed with Gson below.
        Request<String> mRequest= NoHttp.createStringRequest(HttpIp.get_msg, Const.POST);

          // The token comes from preferences and the message id from the intent extra "id"; if
          // that extra is absent, getStringExtra returns null.
          mRequest.addHeader("token", PreferencesUtils.getString(XiaoXiInfoActivity.this, "token"));
          mRequest.add("msgReciveId",getIntent().getStringExtra("id"));

        CallServer.getRequestInstance().add(XiaoXiInfoActivity.this, 0, mRequest, new CustomHttpListener2(XiaoXiInfoActivity.this, true, null) {
            @Override
            public void doWork(String result, boolean isFromCache) {
                try {

                    // TextUtils.isEmpty treats both null and "" as empty, and either one leads to
                    // the failure toast instead of parsing.
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        xiaoXiInfoM=gson.fromJson(result,XiaoXiInfoM.class);

                        // The views are filled only when msgcode equals "100"; any other code
                        // leaves them unchanged with no message, and a null msgcode throws into
                        // the catch below.
                        if(xiaoXiInfoM.getMsgcode().equals("100")) {
                            xiaoxiTitle.setText(xiaoXiInfoM.getObject().getTitle());
                            // Example: a send date S and a source R give the text S, then seven
                            // spaces, then the source label and R.
                            xiaoxiLaiyuan.setText(xiaoXiInfoM.getObject().getSendDate() + "       来源：" + xiaoXiInfoM.getObject().getSource());

                            // The message content is inserted as raw HTML into a page with fixed
                            // CSS: 90%-wide centered blocks, and images forced to 350px wide with
                            // auto height. The view_h1 div is empty, so the title shows only in
                            // the TextView.
                            String body="<!doctype html><html>\n" +
                                    "<meta charset=\"utf-8\">" +
                                    "<style type=\"text/css\">" +
                                    "body{padding:0; margin:0;}\n" +
                                    ".view_h1{ " +
                                    "width:90%;" +
                                    "display:block; " +
                                    "overflow:hidden;  " +
                                    "margin:0 auto; " +
                                    "font-size:1.2em; color:#333; " +
                                    "padding:2em 0; line-height:1.0em; }\n" +
                                    ".view_time{ width:90%; " +
                                    " margin:0 auto;display:block; " +
                                    "overflow:hidden; " +
                                    "font-size:0.8em; color:#999;}\n" +
                                    ".con{width:90%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n" +
                                    ".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n " +
                                    " .con img{width: 350px; ;height: auto;margin:0 auto;  display:block; text-align:center;overflow:hidden; margin:0 auto;}\n" +
                                    "</style>\n" +
                                    "<body style=\"padding:0; margin:0; \"><div class=\"view_h1\">" +
                                    "</div><div class=\"con\">" + xiaoXiInfoM.getObject().getContent() + "</div></body></html>";
                            // A null base URL means relative links or image paths in the content
                            // have no base to resolve against.
                            webXiaoxiinfo.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
                            webXiaoxiinfo.getSettings().setJavaScriptEnabled(true);

                        }

                    } else {
                        CommonUtil.showToast(XiaoXiInfoActivity.this,"请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runs on every path through doWork and ends the loading state started in
                    // onCreate.
                    dismiss();
                }
            }
        }, true, true);


    }
}
