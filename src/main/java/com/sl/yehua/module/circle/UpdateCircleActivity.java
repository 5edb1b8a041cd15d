/*
 * Edits an existing circle. init reads the circle's id, name, introduction, fee, fee type and
 * background URL from the launching Intent, fills in the form, and wires up the agreement toggle,
 * the background picker and the submit button. Picking a background goes through
 * SelectPhotoDialog, a permission request and the media selector. The picked list is stored as
 * JSON under the SELECT_PIC preference key and read back into selectedMedia by
 * refreshSelectedMedia. bgImage is the shared state that decides the submit path: when it is
 * empty, the picked file is first uploaded through CirclePresenter, whose success callback fills
 * bgImage and calls submitCircle again.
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.util.CommonUtils;
import com.sl.yehua.dialog.SelectPhotoDialog;

import shared.app.main.CircleNavigator;
import app.nearby.presenter.CirclePresenter;
import app.nearby.view.CircleView;
import shared.base.lib.utils.JsonUtils;
import shared.base.lib.utils.PermissionUtils;
import shared.base.lib.utils.ToastUtils;
import shared.base.lib.utils.image.ImageLoader;
import shared.widget.ui.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the fee-type adapter's listener, the presenter's view (toasts and upload callbacks)
 * and the photo dialog's result listener, all registered in init.
 */
public class UpdateCircleActivity extends BaseActivity implements CircleContentAdapter.OnUploadListener, CircleView, BaseDialogFragment.OnDialogResultListener {

    @BindView(R.id.iv_bg)
    public ImageView iv_bg;
    @BindView(R.id.ciecle_type_list)
    public RecyclerView ciecle_type_list;
    /**
     * Grid of the three fee-type labels; its selected list decides the type code sent by
     * submitCircle.
     */
    public CircleContentAdapter circleTypeAdapter;
    @BindView(R.id.tv_wc)
    public TextView tv_wc;
    @BindView(R.id.ed_name)
    public EditText ed_name;
    @BindView(R.id.ed_fy)
    public EditText ed_fy;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ed_jj)
    public EditText ed_jj;

    @BindView(R.id.tv_agreement_check)
    public TextView tvAgreementCheck;

    @BindView(R.id.agreement_layout)
    public LinearLayout agreement_layout;

    /**
     * Id of the circle being edited, read from the circle_id extra and passed unchanged to
     * updateCircle.
     */
    public String circleId;

    public String circleName;

    /**
     * Uploaded background URL. Empty means a newly picked local image must be uploaded before
     * submitting; onActivityResult clears it on a new pick and onUploadPicFileSuccess sets it.
     */
    public String bgImage;

    public String introduction;

    public Animation shakeAnimation;
    public LoadingDialog loadingDialog;
    public CirclePresenter circlePresenter;

    /**
     * Sent with each upload and echoed back by the presenter callbacks; in SINGLE mode
     * refreshSelectedMedia reloads selectedMedia from the stored JSON.
     */
    public int selectMode = PictureConfig.SINGLE;


    public String money;


    /**
     * Fee-type label from the fftype extra, placed as the adapter's initial selection in init.
     */
    public String feeType;

    /**
     * Only element 0 is ever used, as the preview, for the cover check and as the upload source.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Toggled by tapping agreement_layout; submitCircle refuses to continue while this is false.
     */
    public boolean agreed = false;

    /**
     * Resets the label and swaps the leading check drawable to match agreed, so it must be called
     * after every change to agreed.
     */
    public final void refreshAgreement() {
        tvAgreementCheck.setText("我已阅读并同意");
        tvAgreementCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
                agreed ? R.drawable.lite_check_on : R.drawable.lite_check_off,
                0,
                0,
                0
        );
    }


    /**
     * The spans cover only the two titles, so the surrounding brackets and joining text are not
     * clickable. The TextView needs LinkMovementMethod, as set in init, for taps to reach the
     * spans.
     */
    public void appendAgreementLinks(SpannableStringBuilder builder, @ColorInt int color) {

        SpannableString agreement = new SpannableString("圈主协议");
        SpannableString privacy = new SpannableString("隐私权政策");
        agreement.setSpan(createAgreementSpan(color), 0, agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy.setSpan(createPrivacySpan(color), 0, privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("《").append(agreement).append("》与《").append(privacy).append("》");
    }

    @NonNull
    public final ClickableSpan createAgreementSpan(@ColorInt int color) {

        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CircleNavigator.openWebPage(UpdateCircleActivity.this, "https://app.example/help/privacy/circle_pact", null, true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        };
    }

    @NonNull
    public final ClickableSpan createPrivacySpan(@ColorInt int color) {

        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    String path = "https://app.example/help/privacy.php";

                    // Package name and channel are joined by an underscore and Base64-encoded, on
                    // one line and escaped for the query, into the _t parameter, e.g. "a.b" and "c"
                    // give the encoding of "a.b_c".
                    String query = UpdateCircleActivity.this.getPackageName() + "_" + CommonUtils.getChannel();
                    String targetUrl = String.format("%s?_t=%s", path, Uri.encode(Base64.encodeToString(query.getBytes(), Base64.NO_WRAP)));
                    CircleNavigator.openWebPage(UpdateCircleActivity.this, targetUrl, null, true);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        };
    }

    @Override
    public int getContentViewId() {
        return R.layout.c_activity_update_circle;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        TextView agreementAgreeText = findViewById(R.id.agreement_agree_text);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendAgreementLinks(builder, Color.BLACK);
        agreementAgreeText.setText(builder);
        // Without this movement method the ClickableSpans never receive taps.
        agreementAgreeText.setMovementMethod(LinkMovementMethod.getInstance());

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_small);

        // Each extra may be null: the prefill below skips empty values, while circleId and money
        // are used as they are.
        circleId = getIntent().getStringExtra("circle_id");

        money = getIntent().getStringExtra("money");
        feeType = getIntent().getStringExtra("fftype");
        circleName = getIntent().getStringExtra("name");
        bgImage = getIntent().getStringExtra("bg_img");
        introduction = getIntent().getStringExtra("introduction");

        circlePresenter = new CirclePresenter(this);
        loadingDialog = new LoadingDialog(this);
        // The layout has its own back button (iv_back), so the base title bar is hidden.
        getTitleBar().setVisibility(View.GONE);

        // submitCircle maps the first two labels by exact text to codes 1 and 2, and anything else
        // to 3, so these strings must match there.
        List<String> circleTypeString = new ArrayList<>();
        circleTypeString.add("一次性付费");
        circleTypeString.add("按年付费");
        circleTypeString.add("免费圈子");

        circleTypeAdapter = new CircleContentAdapter(this, circleTypeString);
        List<String> data = new ArrayList<>();
        // A missing fftype extra adds a null element as the initial selection.
        data.add(feeType);
        circleTypeAdapter.setSelectedList(data);
        circleTypeAdapter.setListener(this);
        ciecle_type_list.setAdapter(circleTypeAdapter);
        // Three columns put all three fee options on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        ciecle_type_list.setLayoutManager(gridLayoutManager);

        refreshAgreement();

        agreement_layout.setOnClickListener(v -> {
            agreed = !agreed;
            refreshAgreement();
        });
        // The dialog's choice comes back through onDialogResult.
        iv_bg.setOnClickListener(v -> {
            new SelectPhotoDialog()
                .setResultListener(UpdateCircleActivity.this)
                .show(getSupportFragmentManager(), null);
        });
        // Without an uploaded background URL the selected image is uploaded first
        tv_wc.setOnClickListener(view -> {
                if (TextUtils.isEmpty(bgImage)) {
                    validateCoverMedia();
                } else {
                    submitCircle();
                }
        });
        iv_back.setOnClickListener(v -> finish());
        // Only non-empty values are written, so missing extras leave the fields as the layout
        // defines them.
        if (!TextUtils.isEmpty(circleName)) {
            ed_name.setText(circleName);
        }
        if (!TextUtils.isEmpty(introduction)) {
            ed_jj.setText(introduction);
        }
        if (!TextUtils.isEmpty(money)) {
            ed_fy.setText(money);
        }
        if (!TextUtils.isEmpty(bgImage)) {
            // The existing background URL stays in the preview until a new image is picked.
            ImageLoader.load(bgImage, iv_bg);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK && result != null) {
            switch (requestCode) {
                case 1:
                    selectedMedia = new ArrayList<>();
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(result);
                    selectedMedia.addAll(images);
                    if (selectedMedia != null && !selectedMedia.isEmpty()) {
                        // Persisting the list is how refreshSelectedMedia gets the selection,
                        // since in SINGLE mode it replaces selectedMedia with this stored JSON.
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, JsonUtils.toJson(selectedMedia));
                        selectMode = PictureConfig.SINGLE;
                        // Clearing the uploaded URL forces the next submit to upload the new image
                        // first.
                        bgImage = "";
                        refreshSelectedMedia();
                    }
                    break;
                case 2:
                    ToastUtils.show("暂不支持上传视频噢");
                    break;
            }
        }
        switch (resultCode) {
            case 100:
                selectMode = PictureConfig.SINGLE;
                refreshSelectedMedia();
                break;
            case 99:
                selectMode = PictureConfig.SINGLE;
                refreshSelectedMedia();
                break;
        }
    }


    /**
     * In MULTIPLE mode the stored JSON is cleared and the in-memory list is kept; otherwise the
     * list is replaced by the stored JSON. The first item's compressed path is previewed, and when
     * compression ran its size is logged in whole KB, e.g. a 204800-byte file logs 200k.
     */
    public final void refreshSelectedMedia() {
        if (selectMode == PictureConfig.MULTIPLE) {
            PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, "");
        } else {
            selectedMedia = JsonUtils.parseList(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, ""), LocalMedia.class);
        }
        if (selectedMedia != null && selectedMedia.size() != 0) {
            LocalMedia media = selectedMedia.get(0);
            ImageLoader.load(media.getCompressPath(), iv_bg);
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
        }

    }

    @Override
    public void onDialogResult(int requestCode, Intent data) {
        if (requestCode == 1) {
            PermissionUtils.requestPermission(this,
                    getString(com.dalretec.modellib.R.string.local_upload_head_target),
                    new PermissionUtils.RequestCallback() {
                        @Override
                        public void onRequestSuccess() {
                            MediaSelectorUtil.selectAvatar(UpdateCircleActivity.this, true);
                        }
                    });
        }
    }

    @Override
    public void showErrorMessage(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: agreement (also
     * shaking the row), background URL, name, introduction, fee type, then amount. Name and
     * introduction are saved back into their fields on the way.
     */
    public final void submitCircle() {
        if (!agreed) {
            agreement_layout.startAnimation(shakeAnimation);
            ToastUtils.show("请阅读并同意隐私政策");
            return;
        }
        if (TextUtils.isEmpty(bgImage)) {
            ToastUtils.show("请上传背景图");
            return;
        }
        circleName = ed_name.getText().toString();
        if (TextUtils.isEmpty(circleName)) {
            ToastUtils.show("请输入圈子名");
            return;
        }
        introduction = ed_jj.getText().toString();
        if (TextUtils.isEmpty(introduction)) {
            ToastUtils.show("请输入简介");
            return;
        }
        List<String> selectedTypes = circleTypeAdapter.getSelectedList();
        if (selectedTypes == null || selectedTypes.size() == 0) {
            ToastUtils.show("请选择圈子类型");
            return;
        }

        // Uses only the first selected label; e.g. the yearly label gives 2, and any other label,
        // including the free option, gives 3.
        int type;
        if (selectedTypes.get(0).equals("一次性付费")) {
            type = 1;
        } else if (selectedTypes.get(0).equals("按年付费")) {
            type = 2;
        } else {
            type = 3;
        }
        String money = ed_fy.getText().toString();

        // An amount is required only for paid types 1 and 2; for type 3 an empty amount is sent as
        // is.
        if (TextUtils.isEmpty(money) && type != 3) {
            ToastUtils.show("请输入金额");
            return;
        }

        circlePresenter.updateCircle(circleId, introduction, circleName, bgImage, "", type, money);

    }

    /**
     * Shows the loading dialog, then checks element 0. An image goes on to uploadCoverFile, and an
     * empty list dismisses the dialog with a prompt. For a video, only the path and first-frame
     * thumbnail are checked, and each failure dismisses the dialog with a toast.
     */
    public final void validateCoverMedia() {
        loadingDialog.show();

        if (selectedMedia != null && !selectedMedia.isEmpty() && selectedMedia.size() > 0) {
            int pictureType = selectedMedia.get(0).getMimeType();

            if (pictureType == PictureMimeType.ofVideo()) {

                String path = selectedMedia.get(0).getPath();

                if (TextUtils.isEmpty(path)) {
                    loadingDialog.dismiss();
                    ToastUtils.show("文件获取失败，请重新选择文件~");
                    return;
                }

                String videoThumbPath = PictureMimeType.getLocalVideoFirstPicPath(path);
                if (TextUtils.isEmpty(videoThumbPath)) {
                    loadingDialog.dismiss();
                    ToastUtils.show("文件读取失败，请重新选择文件~");
                    return;
                }
            } else {
                uploadCoverFile();
            }
        } else {
            loadingDialog.dismiss();
            ToastUtils.show("请上传背景图");
        }
    }

    /**
     * Local file last sent for upload: the compressed path when there is one, otherwise the
     * original path.
     */
    public String uploadFilePath;

    /**
     * Precondition: selectedMedia is non-empty, as validateCoverMedia checks. The loading dialog
     * stays up until a presenter callback or the empty-path check dismisses it.
     */
    public final void uploadCoverFile() {

        uploadFilePath = selectedMedia.get(0).getCompressPath();
        if (TextUtils.isEmpty(uploadFilePath)) {
            uploadFilePath = selectedMedia.get(0).getPath();
            if (TextUtils.isEmpty(uploadFilePath)) {
                loadingDialog.dismiss();
                ToastUtils.show("上传失败，请重新选择文件");
                return;
            }
        }
        Log.d("wwwddd", "uploadImgFile: " + uploadFilePath);

        circlePresenter.uploadPicFile(uploadFilePath, selectMode);
    }

    @Override
    public void onUploadPicFileSuccess(String imgPath, int selectMode) {
        loadingDialog.dismiss();
        bgImage = imgPath;
        submitCircle();
        Log.d("wwwddd", "onUploadPicFileSuccess: " + imgPath);
    }

    @Override
    public void onUploadPicFileFail(String errMsg, int selectMode) {
        loadingDialog.dismiss();

        Log.d("wwwddd", "onUploadPicFileFail: " + errMsg);
    }
}
