/*
 * Shows and edits the user's profile. init fills the fields from values kept in PreferencesUtils,
 * and the save button checks WeChat and email before posting them. The avatar row runs a chain of
 * camera or gallery, then crop, then upload, and the chain moves through onActivityResult by
 * request code. Code 1 follows the camera writing photo_loan.jpg and code 2 follows a gallery
 * pick; both lead to the crop in startPhotoZoom. Code 3 follows the crop writing crop.png, which
 * setPicToView uploads. A successful save or upload writes the server's values back to the
 * preferences, so the next init shows them.
 */
package com.selnolin.wangdaoletu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.View.CircleImageView;
import com.selnolin.model.CommonM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.File;

import net.elretia.tms.R;

public class GeRenZiLiaoActivity extends BaseActivity {

    @Bind(R.id.img_geren_photo)
    CircleImageView imgGerenPhoto;
    @Bind(R.id.et_geren_name)
    TextView etGerenName;
    @Bind(R.id.et_geren_phone)
    TextView tv_shoujihao;
    @Bind(R.id.tv_geren_huiyuan)
    TextView tvGerenHuiyuan;
    @Bind(R.id.et_geren_weixin)
    EditText etGerenWeixin;
    @Bind(R.id.et_geren_youxiang)
    EditText etGerenYouxiang;
    private Bitmap photo;
    /**
     * Set in onActivityResult to the camera's output file before that file is handed to the crop.
     */
    File temp;
    /**
     * Holds the last save response; the upload callback parses into its own local instead.
     */
    CommonM commonM;
    /**
     * Both requestPermissions calls use it, so both requests reach case 0 in
     * onRequestPermissionsResult.
     */
    private int STORAGE_REQUEST = 0x00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_ren_zi_liao);
        // Must run after setContentView so the binder finds the layout's views; init then relies
        // on the fields it filled.
        ButterKnife.bind(this);

        changeTitle("个人资料");
        AddActivity(this);

        init();
    }

    private void init() {
        // TextUtils.isEmpty treats a missing value as empty, so no image load starts without a
        // stored head value. That value is appended to HttpIp.IMAGE to form the address.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(GeRenZiLiaoActivity.this, "userhead"))) {
            ImageLoader.getInstance().displayImage(HttpIp.IMAGE + PreferencesUtils.getString(GeRenZiLiaoActivity.this, "userhead"), imgGerenPhoto);
        }
        etGerenName.setText(PreferencesUtils.getString(GeRenZiLiaoActivity.this, "userName"));
        tv_shoujihao.setText(PreferencesUtils.getString(GeRenZiLiaoActivity.this, "telephone"));
        etGerenWeixin.setText(PreferencesUtils.getString(GeRenZiLiaoActivity.this, "weixin"));
        etGerenYouxiang.setText(PreferencesUtils.getString(GeRenZiLiaoActivity.this, "email"));

        // The emptiness check also guards the switch, which would throw on a null string. Any code
        // other than the three below leaves the membership text as the layout set it.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(GeRenZiLiaoActivity.this, "vipCode"))) {
            switch (PreferencesUtils.getString(GeRenZiLiaoActivity.this, "vipCode")) {
                case "VIP_DEFAULT":
                    tvGerenHuiyuan.setText("普卡");
                    break;
                case "VIP_SLIVER":
                    tvGerenHuiyuan.setText("银卡");
                    break;
                case "VIP_GOLD":
                    tvGerenHuiyuan.setText("金卡");
                    break;
            }
        }
    }

    @OnClick({R.id.ll_touxiang, R.id.ll_shoujihao, R.id.ll_geren_huiyuan, R.id.bt_geren_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_touxiang:
                // The permission request is asynchronous and the dialog opens straight away,
                // whatever the user then answers.
                checkStoragePermission();
                //上传头像
                showDialog(new String[]{"拍照", "从相册选择"});
                break;
            case R.id.ll_shoujihao:
                //修改手机号
                startActivity(XiuGaiShouJiHaoActivity.class);
                break;
            case R.id.ll_geren_huiyuan:
                //会员等级
                startActivity(HuiYuanDengJiActivity.class);
                break;
            case R.id.bt_geren_baocun:
                // WeChat must be non-blank and the trimmed email must pass CommonUtil.isEmail. The
                // first check that fails shows its toast, and nothing is sent.
                if (isBlank(etGerenWeixin)) {
                    showToast("请输入你的微信号");
                } else if (!CommonUtil.isEmail(etGerenYouxiang.getText().toString().trim())) {
                    showToast("请输入正确的邮箱格式");
                } else {
                    baoCun();
                }
                break;
        }
    }

    private void baoCun() {
        // loading() shows the progress indicator that the callback's finally block dismisses,
        // whether parsing succeeds or throws.
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.userinfo_update_sub, Const.POST);
        // The stored token goes in a header, and the two fields are sent trimmed.
        mRequest.addHeader("token", PreferencesUtils.getString(GeRenZiLiaoActivity.this, "token"));
        mRequest.add("weixin", etGerenWeixin.getText().toString().trim());
        mRequest.add("email", etGerenYouxiang.getText().toString().trim());

        CallServer.getRequestInstance().add(GeRenZiLiaoActivity.this, 0, mRequest, new CustomHttpListener2(GeRenZiLiaoActivity.this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        // The server message is shown on success and failure alike; only msgcode
                        // "100" counts as success.
                        CommonUtil.showToast(GeRenZiLiaoActivity.this, commonM.getMsg());
                        if (commonM.getMsgcode().equals("100")) {
                            // The stored values are the fields' raw text, without the trim applied
                            // to the request, and init reads them next time.
                            PreferencesUtils.putString(GeRenZiLiaoActivity.this, "weixin", etGerenWeixin.getText().toString());
                            PreferencesUtils.putString(GeRenZiLiaoActivity.this, "email", etGerenYouxiang.getText().toString());
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the profile changed.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        CommonUtil.showToast(GeRenZiLiaoActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON, or has no msgcode, lands here and is only
                    // logged.
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }

    private void showDialog(final String[] stringItems) {
        // Item positions follow stringItems: position 0 is the camera entry and position 1 is the
        // gallery entry.
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(true).title("请选择上传方式").titleTextColor(getResources().getColor(R.color.hui1))
                .titleBgColor(getResources().getColor(R.color.white)).titleTextSize_SP(13.0f)
                .lvBgColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.divider))
                .dividerHeight(0.5f).itemTextColor(getResources().getColor(R.color.black))
                .itemTextSize(15.0f).cancelText(getResources().getColor(R.color.blue)).cancelTextSize(15f)
                .layoutAnimation(null).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                Intent intent;
                switch (position) {
                    case 0:
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full photo to photo_loan.jpg in the external
                        // storage root. onActivityResult case 1 rebuilds that same path, so the
                        // two must change together.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/photo_loan.jpg")));
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 2 returns the picked image's content Uri in the result
                        // data.
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera writes the image to the file rather than into the result, so only the
            // result code tells a success from a cancel.
            case 1:
                //拍照后，加工图片
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    temp = new File(Environment.getExternalStorageDirectory() + "/photo_loan.jpg");
                    startPhotoZoom(Uri.fromFile(temp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A cancelled pick returns no Intent, so the null check ends the chain there.
            case 2:
                //从相册读取图片后，加工
                if (data == null) {
                    return;
                }
                try {
                    startPhotoZoom(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    // The crop result's extras are not read; setPicToView uploads the file that
                    // the crop wrote.
                    if (data != null) {
                        //裁剪后的图片上传服务器
                        setPicToView(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Launches the system crop activity on uri, asks it to write crop.png, and receives the
     * outcome in onActivityResult as request code 3.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        Uri cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop.png"));
        // An earlier crop must not be taken for this one when this one writes nothing.
        new File(cropUri.getPath()).delete();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        startActivityForResult(intent, 3);
    }

    /**
     * Uploads crop.png only if it exists. Because startPhotoZoom deletes the file before each
     * crop, its presence means the latest crop wrote it. On msgcode "100" the returned object is
     * stored as the new head value and shown at once in the round image.
     */
    private void setPicToView(Intent picdata) {
        String fileName = Environment.getExternalStorageDirectory().getPath() + "/crop.png";
        File file = new File(fileName);
        //上传图片
        if (file.exists()) {
            mRequest = NoHttp.createStringRequest(HttpIp.userinfo_uploadhead_sub, Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(GeRenZiLiaoActivity.this, "token"));
            // The cropped file is attached under the parameter name head.
            mRequest.add("head", new FileBinary(file));
            CallServer.getRequestInstance().add(GeRenZiLiaoActivity.this, 0, mRequest, new CustomHttpListener2(GeRenZiLiaoActivity.this, true, null) {
                @Override
                public void doWork(String data, boolean isFromCache) {
                    try {
                        if (data != null) {
                            Gson gson = new Gson();
                            CommonM commonM = gson.fromJson(data, CommonM.class);
                            if (commonM.getMsgcode().equals("100")) {
                                Log.i("AAAAAAAAAAAA", "doWork: " + data);
                                PreferencesUtils.putString(GeRenZiLiaoActivity.this, "userhead", commonM.getObject());
                                ImageLoader.getInstance().displayImage(HttpIp.IMAGE + commonM.getObject(), imgGerenPhoto);
                            }
                            // The server's message is shown whether or not the upload succeeded.
                            showToast(commonM.getMsg());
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
     * 权限检查
     */
    private void checkStoragePermission() {
        // Below API 23 storage permissions are granted at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= 23) {
            //检查存储权限
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            // Only read access is checked; when it is missing a request is made, and the answer
            // arrives in onRequestPermissionsResult.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                //该权限没有权限,显示授权对话框
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(GeRenZiLiaoActivity.this, "没权限", Toast.LENGTH_SHORT).show();
                    // After an earlier denial, a short toast appears and only read access is
                    // requested again. On a first request, read and write are asked for together.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            STORAGE_REQUEST);
                } else {
                    //申请此权限
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
                }
            }
        }
    }

    /*
      获取授权回调结果
    */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);

        switch (requestCode) {
            case 0:
                // Only the first result, read access, is examined. An empty array means the
                // request was interrupted, and it counts as a denial here.
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
