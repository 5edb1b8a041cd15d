/*
 * Shows the report form, and when submit is tapped sends the user id from the "userid" extra and
 * the typed reason through UserBiz.report. Success shows a toast and closes the screen; an error
 * shows the server's message and leaves the form open for another try.
 */
package com.sl.yehua.ui.activity;

import android.widget.EditText;

import com.dalretec.modellib.biz.UserBiz;
import com.dalretec.modellib.net.resp.BaseRespObserver;
import com.dalretec.modellib.net.resp.VoidObject;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;

import shared.base.lib.utils.ToastUtils;

/**
 * Reports the user of the "userid" extra with the reason typed in.
 */
public class ReportActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        setBack();
        setTitle("举报");
        EditText reason = findViewById(R.id.et_reason);
        // The reason is read when the button is tapped, not when the view is set up, so the text
        // at that moment is sent as it stands, empty or not.
        findViewById(R.id.tv_submit).setOnClickListener(v ->
                UserBiz.report(getIntent().getStringExtra("userid"), reason.getText().toString())
                        .subscribe(new BaseRespObserver<VoidObject>() {
                            @Override
                            public void onSuccess(VoidObject data) {
                                ToastUtils.show("举报已提交");
                                finish();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.show(msg);
                            }
                        }));
    }
}
