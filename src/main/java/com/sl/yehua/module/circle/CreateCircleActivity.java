/*
 * Screen for creating a circle: the user picks a background image, enters a name, an intro and a
 * fee, chooses one of three circle types and ticks an agreement. Tapping the finish label runs
 * checkAndUpload, which sends the first picked picture to the presenter. onUploadPicFileSuccess
 * stores the returned URL in backgroundUrl and calls publishCircle, which checks the inputs and
 * asks the presenter to create the circle. Picked media arrive in onActivityResult and are kept
 * both in selectedMedia and as JSON in shared properties, and showSelectedMedia reloads them from
 * there. The agreement line carries two clickable spans that open web pages.
 */
package com.sl.yehua.module.circle;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.util.CommonUtils;
import com.sl.yehua.dialog.SelectPhotoDialog;

import shared.base.lib.utils.ToastUtils;
import shared.base.lib.utils.JsonUtils;
import shared.base.lib.utils.PermissionUtils;
import shared.base.lib.utils.image.ImageLoader;
import shared.widget.ui.dialog.LoadingDialog;
import shared.app.main.CircleNavigator;
import app.nearby.view.CircleView;
import app.nearby.presenter.CirclePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives callbacks from the type adapter, the presenter and the photo-choice dialog, so the
 * listeners registered in init all point back here.
 */
public class CreateCircleActivity extends BaseActivity implements CircleContentAdapter.OnUploadListener , CircleView, BaseDialogFragment.OnDialogResultListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.ciecle_type_list)
    public RecyclerView ciecle_type_list;
    @BindView(R.id.tv_wc)
    public TextView tv_wc;
    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.ed_fy)
    public EditText ed_fy;
    @BindView(R.id.ed_jj)
    public EditText ed_jj;
    @BindView(R.id.tvAgreementCheck)
    public TextView tvAgreementCheck;
    @BindView(R.id.agreement_layout)
    public LinearLayout agreement_layout;


    /**
     * Holds the three type labels, and the first entry of its selected list decides tabIndex in
     * publishCircle.
     */
    public CircleContentAdapter circleTypeAdapter;
    /**
     * Every assignment in this class sets it to 1. It is passed to uploadPicFile, and in
     * showSelectedMedia it decides whether the stored JSON is cleared (2) or reloaded.
     */
    public int mediaType = 1;
    /**
     * Replaced rather than appended on each pick; only its first entry is displayed and uploaded.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public LoadingDialog loadingDialog;
    /**
     * Set by uploadImage to the first item's compressed path, or to its original path when that is
     * empty.
     */
    public String filePath;
    public CirclePresenter presenter;
    /**
     * Flipped by each tap on agreement_layout; publishCircle stops while it is false.
     */
    public boolean agreed = false;

    public Animation shakeAnimation;


    @Override
    public int getContentViewId() {
        return R.layout.activity_create_circle;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

        presenter=new CirclePresenter(this);
        loadingDialog=new LoadingDialog(this);

        TextView tvAgreement = findViewById(R.id.tvAgreementText);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendAgreementLinks(builder, Color.BLACK);


        tvAgreement.setText(builder);
        // Without LinkMovementMethod the spans are drawn but taps never reach their onClick.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    // Played on the agreement row when publishing is tried without agreement.
    shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);


        getTitleBar().setVisibility(View.GONE);

        List<String> circleTypes = new ArrayList();
        circleTypes.add("一次性付费");
        circleTypes.add("按年付费");
        circleTypes.add("免费圈子");
        // These labels must match the strings compared in publishCircle; a label that matches
        // neither of the first two maps to type 3.
        circleTypeAdapter = new CircleContentAdapter(this,circleTypes);
        circleTypeAdapter.setListener(this);
        ciecle_type_list.setAdapter(circleTypeAdapter);
        // Three columns, so the three types share one row.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        ciecle_type_list.setLayoutManager(manager);

        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog reports back through onDialogResult, where request code 1 opens the
                // picker.
                new SelectPhotoDialog().setResultListener(CreateCircleActivity.this).show(getSupportFragmentManager(),null);
            }
        });

        tv_wc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndUpload();

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Draws the unticked box before any tap, since agreed starts false.
        updateAgreementCheck();
        agreement_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                updateAgreementCheck();
            }
        });

    }

    /**
     * Only the drawable depends on agreed; the text is the same in both states.
     */
    public final void updateAgreementCheck() {
        tvAgreementCheck.setText("我已阅读并同意");
        tvAgreementCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(agreed?R.drawable.checkbox1:R.drawable.checkbox, 0, 0, 0);
    }

    @Override
    public void onUploadPicFileFail(String error,int code) {
        loadingDialog.dismiss();
        Log.d("wwwddd", "onUploadPicFileFail: "+error);

    }

    @Override
    public void onUploadPicFileSuccess(String result,int type) {
        loadingDialog.dismiss();
        backgroundUrl=result;
        publishCircle();
        Log.d("wwwddd", "onUploadPicFileSuccess: "+result);

    }

    @Override
    public void showMessage(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.show(error);

    }

    /**
     * Stays null until an upload succeeds.
     */
    public String backgroundUrl;
    /**
     * Checks run in order: agreement, background URL, name, intro, type, then fee. The first
     * failure shows a toast and returns without calling the presenter.
     */
    public final void publishCircle() {


        if (!agreed) {
            agreement_layout.startAnimation(shakeAnimation);
            ToastUtils.show("请阅读并同意隐私政策");
            return;
        }

        if (TextUtils.isEmpty(backgroundUrl)) {
            ToastUtils.show("请上传背景图");
            return;
        }
        String name = ed_name.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入圈子名");
            return;
        }

        String intro = ed_jj.getText().toString();

        if (TextUtils.isEmpty(intro)) {
            ToastUtils.show("请输入简介");
            return;
        }

        List<String> tabs = circleTypeAdapter.getSelectedList();
        // A null list and an empty list both mean no type was chosen.
        if (tabs==null) {
            ToastUtils.show("请选择圈子类型");
            return;
        }

        if (tabs.size()==0) {
            ToastUtils.show("请选择圈子类型");
            return;
        }

        // Example: a first selection of "按年付费" gives 2, "一次性付费" gives 1, and any other label gives
        // 3. Only the first selected entry is looked at.
        int tabIndex = 1;

        if (tabs.get(0).equals("一次性付费")){
            tabIndex = 1;
        }else if (tabs.get(0).equals("按年付费")){
            tabIndex = 2;
        }else {
            tabIndex = 3;
        }

        String ed_fys = ed_fy.getText().toString();

        // A fee is required only for types 1 and 2; for type 3 an empty fee string is passed on as
        // is.
        if (TextUtils.isEmpty(ed_fys)&& tabIndex != 3) {
            ToastUtils.show("请输入金额");
            return;
        }


        presenter.createCircle(name,intro,backgroundUrl,"",tabIndex,ed_fys);
    }

    /**
     * The loading dialog is shown first, and each early exit dismisses it. On the image path it
     * stays up until an upload callback dismisses it.
     */
    public final void checkAndUpload() {
        loadingDialog.show();
        //打开选择,本次回显的list不为空
        if (selectedMedia != null && !selectedMedia.isEmpty() && selectedMedia.size() > 0) {
            // For a video, the path and its first-frame path must both be non-empty, or a toast is
            // shown and the dialog closed.
            if (selectedMedia.get(0).getMimeType() == PictureMimeType.ofVideo()) {

                String videoPath = selectedMedia.get(0).getPath();
                if (TextUtils.isEmpty(videoPath)) {
                    loadingDialog.dismiss();
                    ToastUtils.show("文件获取失败，请重新选择文件~");
                    return;
                }

                String pic = PictureMimeType.getLocalVideoFirstPicPath(videoPath);
                if (TextUtils.isEmpty(pic)) {
                    loadingDialog.dismiss();
                    ToastUtils.show("文件读取失败，请重新选择文件~");
                    return;
                }


            } else {

                uploadImage();

            }
        } else {
            loadingDialog.dismiss();
            ToastUtils.show("请上传背景图");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the picker result. The list is saved as JSON under SELECT_PIC, because
        // showSelectedMedia with mediaType 1 reloads selectedMedia from that stored value.
        if (resultCode == RESULT_OK&&data!=null) {
            switch (requestCode) {
                case 1://回显多选已选择资源列表

                    selectedMedia = new ArrayList<>();
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    selectedMedia.addAll(mediaList);
                    if (selectedMedia != null && !selectedMedia.isEmpty()) {
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC,JsonUtils.toJson(selectedMedia));
                        mediaType = 1;
                        showSelectedMedia();
                    }

                    break;
                // Video results are only answered with a toast.
                case 2:
                    ToastUtils.show("暂不支持上传视频噢");

                    break;
                default:
                    break;
            }
        }
        // Runs on resultCode alone, after and apart from the switch above; codes 99 and 100
        // redisplay the stored selection.
        switch (resultCode) {

            case 99:

                mediaType = 1;
                showSelectedMedia();
                break;
            case 100:

                mediaType = 1;
                showSelectedMedia();
                break;
        }
    }

    @Override
    public void onDialogResult(int requestCode, Intent data) {
        // Request code 1 asks for permission first; the picker's result then comes back through
        // onActivityResult.
        if (requestCode == 1) {
            PermissionUtils.requestPermission(this, getString(com.dalretec.modellib.R.string.
                    local_upload_head_target), new PermissionUtils.RequestCallback() {
                @Override
                public void onRequestSuccess() {
                    MediaSelectorUtil.selectAvatar(CreateCircleActivity.this,true);
                }
            });
        }
    }

    /**
     * 查看已选中文件
     */
    public final void showSelectedMedia() {

        // Type 2 clears the stored JSON but keeps selectedMedia in memory. Any other type replaces
        // selectedMedia with the parsed stored list, so a selection that was never saved is lost
        // here.
        if (mediaType == 2) {
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC,"");
        } else {
            selectedMedia = JsonUtils.parseList(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC,""),LocalMedia.class);
        }

        if (selectedMedia == null || selectedMedia.size() == 0) {
            return;
        }
        LocalMedia media = selectedMedia.get(0);
        // Only the first item is displayed, and it is loaded by its compressed path.
        ImageLoader.load(media.getCompressPath(),iv_bg);
        if (media.isCompressed()) {

            // Size in whole kilobytes, rounded down: 150000 bytes / 1024 logs "146k".
            Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
            Log.i("压缩地址::", media.getCompressPath());
        }
    }

    /**
     * 上传文件
     */
    public final void uploadImage() {
        filePath= selectedMedia.get(0).getCompressPath();
        if(TextUtils.isEmpty(filePath)){
            filePath=selectedMedia.get(0).getPath();
            if(TextUtils.isEmpty(filePath)){
                loadingDialog.dismiss();
                ToastUtils.show("上传失败，请重新选择文件");
                return;
            }
        }
        Log.d("wwwddd", "uploadImgFile: "+filePath);

        // The outcome returns through onUploadPicFileSuccess or onUploadPicFileFail.
        presenter.uploadPicFile(filePath,mediaType);

    }

    /**
     * 追加协议链接到SpannableStringBuilder。
     * @param builder 用于构建富文本的SpannableStringBuilder对象。
     * @param color 文本颜色。
     *
     * 该方法通过应用适当的链接样式到用户协议和隐私政策，向SpannableStringBuilder中添加协议链接。
     */
    public void appendAgreementLinks(SpannableStringBuilder builder, @ColorInt int color) {
        // 定义用户协议和隐私政策的文本。
        SpannableString userAgreement = new SpannableString("圈主协议");
        // Each span runs from 0 to the word's length, so the brackets appended around the words
        // stay plain text. The line reads 《圈主协议》与《隐私权政策》.
        SpannableString privacyPolicy = new SpannableString("隐私权政策");
        // 为用户协议应用点击事件和颜色。
        userAgreement.setSpan(createUserAgreementSpan(color), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 为隐私政策应用点击事件和颜色。
        privacyPolicy.setSpan(createPrivacySpan(color), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 将协议链接追加到SpannableStringBuilder中。
        builder.append("《").append(userAgreement).append("》与《").append(privacyPolicy).append("》");
    }

    /**
     * 创建用户协议链接的点击事件跨度。
     * @param color 文本颜色。
     * @return ClickableSpan 用户协议的点击事件跨度。
     *
     * 该方法创建一个点击事件跨度，当用户点击时会打开指定URL的用户协议页面。
     */
    @NonNull
    public final ClickableSpan createUserAgreementSpan(@ColorInt int color) {
        // Opens a fixed page, with no query parameters.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CircleNavigator.openWebPage(CreateCircleActivity.this, "https://portal.example/help/privacy/circle_pact", null, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super sets the default link colour and underline; only the colour is replaced,
                // so the underline stays.
                ds.setColor(color);
            }
        };
    }

    /**
     * 创建隐私政策链接的点击事件跨度。
     * @param color 文本颜色。
     * @return ClickableSpan 隐私政策的点击事件跨度。
     *
     * 该方法创建一个点击事件跨度，当用户点击时会打开指定URL的隐私政策页面。
     */
    @NonNull
    public final ClickableSpan createPrivacySpan(@ColorInt int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // _t is the Base64 of package name and channel joined by "_", on one line and
                    // escaped for the query; "a.b" and "c" give "YS5iX2M%3D". Any exception
                    // here is swallowed, and the tap does nothing.
                    String url = String.format("%s?_t=%s", "https://portal.example/help/privacy.php", Uri.encode(Base64.encodeToString((getPackageName() + "_" + CommonUtils.getChannel()).getBytes(), Base64.NO_WRAP)));
                    CircleNavigator.openWebPage(CreateCircleActivity.this, url, null, true);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        };
    }

}
