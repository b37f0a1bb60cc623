/*
 * Drives a real-name verification screen where the user enters a name, a card number and a
 * driving-licence number and supplies four photos. On start, getdata fetches the saved details and
 * fills the text fields and images, using placeholder drawables where a photo string is empty.
 * Tapping a photo area records its slot in type; a camera shot or album pick then passes through
 * onActivityResult to a system crop that writes crop.png. setPicToView uploads that file tagged
 * with type and shows the returned image in the matching slot. The save button posts the three
 * text fields on their own, and each server reply counts as success only when its msgcode is
 * "100".
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.selnolin.model.CommonM;
import com.selnolin.model.ShiMingZiLiaoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;

import net.elretia.tms.R;

// 实名认证
public class ShiMingRenZhengActivity extends BaseActivity {

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.et_zhengjianhao_tiaojiao)
    EditText etZhengjianhaoTiaojiao;
    @Bind(R.id.et_zhengjianname_tiaojiao)
    EditText etZhengjiannameTiaojiao;
    @Bind(R.id.et_jiashizhenghao)
    EditText etJiashizhenghao;
    @Bind(R.id.img_sfz_zhengmian)
    ImageView imgSfzZhengmian;
    @Bind(R.id.img_sfz_fanmian)
    ImageView imgSfzFanmian;
    @Bind(R.id.img_jsz_zhengmian)
    ImageView imgJszZhengmian;
    @Bind(R.id.img_jsz_fanmian)
    ImageView imgJszFanmian;
    CommonM commonM;
    ShiMingZiLiaoM shiMingZiLiaoM;
    File temp;
    /**
     * type is state shared across calls. onClick sets it before any picture is chosen, and the
     * upload callback reads it again when the reply arrives, to pick both the tag sent and the
     * ImageView updated. "0" matches no case, so the callback's switch updates no image for it.
     */
    String type="0";//1身份证正面2身份证反面3驾驶证正面4驾驶证反面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ming_ren_zheng);
        // Binding must come before init, which writes to tvTitleRight, and before getdata's
        // callback fills the other views.
        ButterKnife.bind(this);
        changeTitle("实名认证");
        AddActivity(this);
        init();
        getdata();
    }

    private void init() {
        tvTitleRight.setText("保存");
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves all five views. The four photo areas differ only in the type code they
     * store; for example, the ll_jsz_fanmian area stores "4" before offering camera or album.
     */
    @OnClick({ R.id.tv_title_right,R.id.ll_sfz_zhengmain,R.id.ll_sfz_fanmian,R.id.ll_jsz_zhengmian,R.id.ll_jsz_fanmian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sfz_zhengmain:
                type="1";
                showDialog(new String[]{"拍照", "从相册选择"});
                break;
            case R.id.ll_sfz_fanmian:
                type="2";
                showDialog(new String[]{"拍照", "从相册选择"});
                break;
            case R.id.ll_jsz_zhengmian:
                type="3";
                showDialog(new String[]{"拍照", "从相册选择"});
                break;
            case R.id.ll_jsz_fanmian:
                type="4";
                showDialog(new String[]{"拍照", "从相册选择"});
                break;
            case R.id.tv_title_right:
                saveziliao();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the trimmed contents of the three text fields, with the stored token as a header; an
     * empty field is sent as an empty string. The callback toasts the server's msg for any parsed
     * reply and closes the screen only on msgcode "100". Its finally block ends the loading state
     * begun here, whether parsing succeeds or throws.
     */
    private void saveziliao() {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.userinfo_update_sub, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("userName", etZhengjiannameTiaojiao.getText().toString().trim());
        mRequest.add("cardNo", etZhengjianhaoTiaojiao.getText().toString().trim());
        mRequest.add("driNo", etJiashizhenghao.getText().toString().trim());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    // A null or empty reply skips parsing and shows the failure toast instead.
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        CommonUtil.showToast(ShiMingRenZhengActivity.this, commonM.getMsg());
                        if (commonM.getMsgcode().equals("100")) {
                            showToast("保存成功");
                            finish();
                        }
                    } else {
                        CommonUtil.showToast(ShiMingRenZhengActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ShiMingRenZhengActivity.this.dismiss();
                }
            }
        }, true, true);
    }

    /**
     * Shows a bottom action sheet with the given items. The clicked position, not the item text,
     * chooses the action, so index 0 must stay the camera entry and index 1 the album entry.
     */
    private void showDialog(String[] stringItems) {
        final ActionSheetDialog dialog = new ActionSheetDialog(ShiMingRenZhengActivity.this, stringItems, null);
        dialog.isTitleShow(true).title("请选择上传方式").titleTextColor(getResources().getColor(R.color.hui1)).titleBgColor(getResources().getColor(R.color.white))
                .titleTextSize_SP(13f).lvBgColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.divider))
                .dividerHeight(0.5f).itemTextColor(getResources().getColor(R.color.black)).itemTextSize(15f)
                .cancelText(getResources().getColor(R.color.blue)).cancelTextSize(15f).layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        // Camera path: the shot is written to crop.jpg in external storage, and
                        // the result comes back as request code 1, which reads that same file.
                        Intent intent0 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent0.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/crop.jpg")));
                        startActivityForResult(intent0, 1);
                        break;
                    case 1:
                        // Album path: request code 2 returns the chosen image's Uri in the result
                        // data.
                        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent1, 2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //处理拍照、相册选择和裁剪的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes form a chain. Codes 1 (camera) and 2 (album) each start a crop with
        // code 3, and code 3 triggers the upload; any other code is ignored.
        switch (requestCode) {
            case 3:
                try {
                    // The crop result is not checked for RESULT_OK; setPicToView instead relies on
                    // whether crop.png exists.
                    if (data != null) {
                        setPicToView(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // A cancelled camera shot stops here, so an older crop.jpg is not cropped and
                // uploaded.
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    temp = new File(Environment.getExternalStorageDirectory() + "/crop.jpg");
                    startPhotoZoom(Uri.fromFile(temp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Without result data there is no image Uri to crop, so the chain stops here.
                if (data != null) {
                    try {
                        startPhotoZoom(data.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 调用系统裁剪方法
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX,aspectY 是宽高的比例
        intent.putExtra("aspectX", 1584);
        intent.putExtra("aspectY", 1000);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 396);
        intent.putExtra("outputY", 250);
        // The returned data still reaches setPicToView, which ignores it and reads crop.png
        // instead.
        intent.putExtra("return-data", true);

        // crop.png differs from the camera's crop.jpg, so the crop never writes over its own
        // source file.
        Uri outputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
        // An earlier crop must not be taken for this one when this one writes nothing.
        new File(outputUri.getPath()).delete();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, 3);//裁剪后的图片写入crop.png
    }

    /**
     * Uploads crop.png as the "head" part, tagged with type, and does nothing when the file is
     * missing. On msgcode "100", the reply's object is decoded from base64 into the ImageView that
     * type selects; for example, type "2" updates imgSfzFanmian.
     */
    private void setPicToView(Intent picdata) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png");
        if (file.exists()) {
            mRequest = NoHttp.createStringRequest(HttpIp.userinfo_uploadpic_sub, Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
            mRequest.add("head", new FileBinary(file));
            mRequest.add("tag", type);
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
                @Override
                public void doWork(String data, boolean isFromCache) {
                    try {
                        // Unlike the other callbacks, this one tests only for null, so an empty
                        // reply still reaches the parser and the catch block.
                        if (data != null) {
                            Gson gson = new Gson();
                            CommonM commonM = gson.fromJson(data, CommonM.class);
                            if (commonM.getMsgcode().equals("100")) {
                                switch (type){
                                    case "1":
                                        imgSfzZhengmian.setImageBitmap(CommonUtil.base64ToBitmap(commonM.getObject()));
                                        break;
                                    case "2":
                                        imgSfzFanmian.setImageBitmap(CommonUtil.base64ToBitmap(commonM.getObject()));
                                        break;
                                    case "3":
                                        imgJszZhengmian.setImageBitmap(CommonUtil.base64ToBitmap(commonM.getObject()));
                                        break;
                                    case "4":
                                        imgJszFanmian.setImageBitmap(CommonUtil.base64ToBitmap(commonM.getObject()));
                                        break;
                                }
                                showToast("提交成功");
                            }
                        } else {
                            showToast("请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true, true);
        }
    }

    /**
     * Loads the saved verification details using a local request, leaving the mRequest field
     * untouched. On msgcode "100" it fills the three text fields and all four images.
     */
    public void getdata() {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.certification, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        shiMingZiLiaoM = gson.fromJson(data, ShiMingZiLiaoM.class);
                        if (shiMingZiLiaoM.getMsgcode().equals("100")) {
                            etJiashizhenghao.setText(shiMingZiLiaoM.getObject().getDriNo());
                            etZhengjianhaoTiaojiao.setText(shiMingZiLiaoM.getObject().getCardNo());
                            etZhengjiannameTiaojiao.setText(shiMingZiLiaoM.getObject().getUserName());
                            // Each image is first set by decoding its string. The checks below
                            // then give any slot whose string is empty its placeholder drawable,
                            // so a slot with no stored photo shows the sample card.
                            imgSfzZhengmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getCardNoImg()));
                            imgSfzFanmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getCardNoImg2()));
                            imgJszZhengmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getDriPic()));
                            imgJszFanmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getDriPic2()));
                            if(TextUtils.isEmpty(shiMingZiLiaoM.getObject().getCardNoImg())){
                                imgSfzZhengmian.setImageResource(R.drawable.sfz_zheng);
                            }else{
                                imgSfzZhengmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getCardNoImg()));
                            }
                            if(TextUtils.isEmpty(shiMingZiLiaoM.getObject().getCardNoImg2())){
                                imgSfzFanmian.setImageResource(R.drawable.sfz_fan);
                            }else{
                                imgSfzFanmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getCardNoImg2()));
                            }
                            if(TextUtils.isEmpty(shiMingZiLiaoM.getObject().getDriPic())){
                                imgJszZhengmian.setImageResource(R.drawable.jsz_zheng);
                            }else{
                                imgJszZhengmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getDriPic()));
                            }
                            if(TextUtils.isEmpty(shiMingZiLiaoM.getObject().getDriPic2())){
                                imgJszFanmian.setImageResource(R.drawable.jsz_fu);
                            }else{
                                imgJszFanmian.setImageBitmap(CommonUtil.base64ToBitmap(shiMingZiLiaoM.getObject().getDriPic2()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block ends the loading state started at the top of getdata, even
                    // when parsing throws.
                    ShiMingRenZhengActivity.this.dismiss();
                }
            }
        }, true, true);
    }
}
