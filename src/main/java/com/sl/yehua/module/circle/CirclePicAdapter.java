/*
 * Lists image URLs for a circle post in one of two fixed tile sizes, chosen by span count at
 * construction, and draws a play icon over every tile when a video URL is set. The video URL is
 * adapter state that setVideoAndPictures replaces together with the data.
 */
package com.sl.yehua.module.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.R;

import modules.base.common.AppContext;
import shared.base.lib.utils.DisplayUtils;
import shared.base.lib.utils.image.ImageLoader;

import java.util.List;

public class CirclePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
  public int itemWidth;
  public int itemHeight;
  public String videoUrl;

  public final void calculateItemSize(int spanCount) {
    if (spanCount > 1) {
      // 总宽度减个总间隙，再减个面板宽度， 计算后就是单个item宽度了
      itemWidth = (DisplayUtils.screenWidth - DisplayUtils.dpToPx(AppContext.getContext(), 5) * (spanCount - 1) - DisplayUtils.dpToPx(AppContext.getContext(), 72)) / spanCount;
      itemHeight = itemWidth;
    } else {
      // Single column: 60% of the screen wide and 1.5 times as tall, for example 648 by 972 px on
      // a 1080 px screen.
      itemWidth = (int) (DisplayUtils.screenWidth * 0.6f);
      itemHeight = (int) (itemWidth * 1.5f);
    }
  }

  public CirclePicAdapter(int spanCount) {
    super(R.layout.item_circle_pic);
    calculateItemSize(spanCount);
  }

  public CirclePicAdapter(String videoUrl, int spanCount, List<String> datas) {
    super(R.layout.item_circle_pic, datas);
    this.videoUrl = videoUrl;
    calculateItemSize(spanCount);
  }

  /**
   * 设置视频链接与图片地址列表
   */
  public void setVideoAndPictures(String videoUrl, List<String> datas) {
    this.videoUrl = videoUrl;
    setNewData(datas);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
  }


  public String getVideoUrl() {
    return videoUrl;
  }

  @Override
  public void convert(BaseViewHolder helper, String item) {
    ImageView ivRound = helper.getView(R.id.iv_round);
    ImageView ivImg = helper.getView(R.id.iv_img);
    ImageView ivPlay = helper.getView(R.id.iv_play);
    // Both image views get the tile size computed at construction.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    ivRound.setLayoutParams(layoutParams);
    ivImg.setLayoutParams(layoutParams);
    ivRound.setVisibility(View.GONE);
    ivImg.setVisibility(View.VISIBLE);
    ImageLoader.load(item, ivImg, ImageView.ScaleType.CENTER);
    // The play icon depends only on the adapter's video URL, so it shows on every tile or on none.
    if (TextUtils.isEmpty(videoUrl)) {
      ivPlay.setVisibility(View.GONE);
    } else {
      ivPlay.setVisibility(View.VISIBLE);
    }

  }
}
