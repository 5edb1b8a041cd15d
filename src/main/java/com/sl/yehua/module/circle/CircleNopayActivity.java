/*
 * Shows one circle's header, its introduction and a preview of its post media, with a button that
 * opens a chat. initView reads the "circle_id" extra and asks CircleDetailPresenter for details.
 * The presenter answers through showCircleInfo, which stores the result and fills the views via
 * bindCircleInfo, or through showError, which only shows a toast. The title bar stays transparent
 * while the app bar is expanded or moving and takes the primary color once it is collapsed. The
 * join button reads the stored info, so it does nothing until details have arrived.
 */
package com.sl.yehua.module.circle;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.widget.TitleLayout;
import com.dalretec.modellib.data.model.CircleInfo;
import com.dalretec.modellib.data.model.PostData;
import com.sl.yehua.module.home.JudgeNestedScrollView;
import com.sl.yehua.utils.AppBarStateChangeListener;
import com.sl.yehua.widget.GridNotOutDecoration;

import shared.app.main.CircleNavigator;
import app.nearby.presenter.CircleDetailPresenter;
import app.nearby.view.CircleDetailView;
import shared.base.lib.utils.DisplayUtils;
import shared.base.lib.utils.StatusBarUtils;
import shared.base.lib.utils.ToastUtils;
import shared.base.lib.utils.image.ImageLoader;
import modules.chat.api.bridge.ChatModule;
import modules.chat.api.bridge.ChatModuleHolder;

import java.util.ArrayList;
import java.util.List;

public class CircleNopayActivity extends BaseActivity implements CircleDetailView {
  @BindView(R.id.iv_head)
  public ImageView iv_head;

  @BindView(R.id.iv_bg)
  public ImageView iv_bg;

  @BindView(R.id.nick_name)
  public TextView nick_name;

  @BindView(R.id.circle_id)
  public TextView circle_id;

  @BindView(R.id.cir_num)
  public TextView cir_num;

  @BindView(R.id.title_bar)
  public TitleLayout mTitleBar;

  @BindView(R.id.appbar_layout)
  public AppBarLayout appbar_layout;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.tv_join)
  public TextView tv_join;

  @BindView(R.id.tv_jj)
  public TextView tv_jj;

  @BindView(R.id.iv_head_jj)
  public RoundedImageView iv_head_jj;

  @BindView(R.id.tv_name_jj)
  public TextView tv_name_jj;

  @BindView(R.id.v_scroll)
  public JudgeNestedScrollView v_scroll;

  @BindView(R.id.rv_list)
  public RecyclerView rvList;//内容列表

  public String circleId = "";
  public CircleDetailPresenter presenter;
  public CirclePicAdapter picAdapter;
  /**
   * Set by showCircleInfo; it stays null until the presenter has answered, and the join button
   * checks for that.
   */
  public CircleInfo circleInfo;

  @Override
  public int getContentViewId() {
    // Light status-bar text and, on API 21 and later, a transparent status bar are set here
    // alongside choosing the layout.
    isStatusBarTextBlack = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    }
    return R.layout.activity_circle_nopay;
  }

  @Override
  public void init() {
  }

  @Override
  public void initView() {
    mTitleBar.setLeftButton(0, R.mipmap.ic_back_white, this);
    mTitleBar.setLineVisibility(View.GONE);
    mTitleBar.setTitleTextColor(R.color.white);
    mTitleBar.setLeftTextColor(R.color.white);
    try {
      // Pushes the toolbar down by the status-bar height, since the transparent status bar would
      // otherwise overlap it; if the cast fails, the error is only logged.
      CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
      params.topMargin = getStatusBarHeight();
      toolbar.setLayoutParams(params);
    } catch (Exception e) {
      e.printStackTrace();
    }
    setSupportActionBar(toolbar);
    appbar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      @Override
      public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
        // Only the collapsed state gets the colored title bar; the expanded and in-between states
        // both stay transparent.
        if (state == State.EXPANDED) {
          //展开状态
          setTitleBarStyle(false);
        } else if (state == State.COLLAPSED) {
          //折叠状态
          setTitleBarStyle(true);
        } else {
          setTitleBarStyle(false);
          //中间状态
        }
      }
    });
    v_scroll.setNeedScroll(false);
    presenter = new CircleDetailPresenter(this);
    // The id comes only from the intent extra.
    circleId = getIntent().getStringExtra("circle_id");
    presenter.loadCircleDetail(circleId);

    tv_join.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Does nothing until details with a non-empty target have loaded.
        if (circleInfo == null || TextUtils.isEmpty(circleInfo.target)) {
          return;
        }
        ChatModule chatModule = ChatModuleHolder.getInstance();
        // Without a chat module the tap is ignored and the screen stays open; with one, the chat
        // starts and this screen closes.
        if (chatModule != null) {
          chatModule.startChat(CircleNopayActivity.this, circleInfo.target);
          finish();
        }
      }
    });
  }

  public int getStatusBarHeight() {
    int result = 0;
    // Looks up the platform dimension by name; getIdentifier returns 0 when the name is not found,
    // and the height then stays 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * 更新标题栏样式
   */
  public final void setTitleBarStyle(boolean updateToolbar) {
    // true gives the primary color and false a transparent bar, applied to both the background and
    // the bar color.
    mTitleBar.setBackgroundResource(updateToolbar ? R.color.colorPrimary : R.color.transparent);
    mTitleBar.setBarColor(updateToolbar ? R.color.colorPrimary : R.color.transparent);
  }

  @Override
  public void showCircleInfo(CircleInfo circleInfo) {
    this.circleInfo = circleInfo;
    bindCircleInfo(circleInfo);
  }

  @Override
  public void showError(String error) {
    ToastUtils.show(error);
  }

  public final void bindCircleInfo(CircleInfo circleInfo) {
    mTitleBar.setTitle(circleInfo.description);
    ImageLoader.load(circleInfo.avatar, iv_head);
    ImageLoader.load(circleInfo.avatar, iv_bg);
    nick_name.setText(circleInfo.nickname);
    circle_id.setText(circleInfo.id);
    // Concatenating with an empty string turns money into its text form for the button.
    tv_join.setText(circleInfo.money + "");
    PostData postData = circleInfo.post_data;
    if (postData != null) {
      boolean mIsOneImagesVideo = false;
      // A single column is used when there is a video or exactly one picture; otherwise, for
      // example with zero or four pictures and no video, a three-column grid with 5dp gaps is
      // used.
      if (TextUtils.isEmpty(postData.video_url)) {
        if (postData.pictures != null && postData.pictures.size() == 1) {
          mIsOneImagesVideo = true;
        }
      } else {
        // 视频路径不为空,单独显示
        mIsOneImagesVideo = true;
      }
      if (mIsOneImagesVideo) {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Span count 1 makes the adapter use its tall single-tile size.
        picAdapter = new CirclePicAdapter(1);
      } else {
        rvList.addItemDecoration(new GridNotOutDecoration(3, DisplayUtils.dpToPx(this, 5f)));
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new CirclePicAdapter(3);
      }

      picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          CirclePicAdapter clickedAdapter = (CirclePicAdapter) adapter;
          // The video URL belongs to the adapter, not to the item, so with a video set any tapped
          // tile plays that video.
          String videoUrl = clickedAdapter.getVideoUrl();
          if (!TextUtils.isEmpty(videoUrl)) {
            CircleNavigator.playVideo(CircleNopayActivity.this, videoUrl);
          } else {
            // Builds the preview list from every picture path, so the previewer opens at the
            // tapped position and can page through all of them.
            List<LocalMedia> localMedia = new ArrayList<>();
            if (clickedAdapter.getData().isEmpty()) {
              return;
            }
            for (int i = 0; i < clickedAdapter.getData().size(); i++) {
              LocalMedia item = new LocalMedia();
              item.setPath(clickedAdapter.getData().get(i));
              localMedia.add(item);
            }
            PictureSelector.create(CircleNopayActivity.this)
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, localMedia);
          }
        }
      });
      rvList.setAdapter(picAdapter);
      // Data is set after the adapter is attached and replaces any earlier list.
      picAdapter.setVideoAndPictures(postData.video_url, postData.pictures);
    }

    tv_jj.setText(circleInfo.introduction);
    ImageLoader.load(circleInfo.avatar, iv_head_jj);
    tv_name_jj.setText(circleInfo.nickname + "");
  }

}
