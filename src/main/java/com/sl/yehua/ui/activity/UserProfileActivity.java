/*
 * Once the view is set up, loads the user named by the "userid" extra through UserBiz.getUserInfo
 * and fills the avatar, nickname and age views from the answer. A failed request only shows its
 * message in a toast and leaves the views as the layout defines them.
 */
package com.sl.yehua.ui.activity;

import android.widget.TextView;

import com.dalretec.modellib.biz.UserBiz;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.resp.BaseRespObserver;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;

import shared.base.lib.utils.ToastUtils;
import shared.base.lib.utils.image.ImageLoader;

/**
 * The profile of the user of the "userid" extra.
 */
public class UserProfileActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        setBack();
        setTitle("个人资料");
        // Each run of initView makes a new request; nothing here caches the profile.
        UserBiz.getUserInfo(getIntent().getStringExtra("userid")).subscribe(new BaseRespObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                ImageLoader.loadAvatar(user.avatar, findViewById(R.id.iv_head));
                ((TextView) findViewById(R.id.tv_nick)).setText(user.nickname);
                ((TextView) findViewById(R.id.tv_age)).setText(user.age + "岁");
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
