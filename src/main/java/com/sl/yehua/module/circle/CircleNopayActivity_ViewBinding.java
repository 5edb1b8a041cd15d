/*
 * Looks up the activity's fourteen view fields by id once the layout is inflated and clears them
 * all on unbind. Each lookup checks both presence and type, so a missing view, or one of a
 * different class, fails at bind time.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.demo.R;
import com.pingan.baselibs.widget.TitleLayout;
import com.sl.yehua.module.home.JudgeNestedScrollView;

public class CircleNopayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; it is null afterwards.
   */
  public CircleNopayActivity target;

  @UiThread
  public CircleNopayActivity_ViewBinding(CircleNopayActivity target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.circle_id = Utils.findRequiredViewAsType(source, R.id.circle_id, "field 'circle_id'", TextView.class);
    target.cir_num = Utils.findRequiredViewAsType(source, R.id.cir_num, "field 'cir_num'", TextView.class);
    // The title_bar id feeds the mTitleBar field, so the field name and the id differ here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", TextView.class);
    target.iv_head_jj = Utils.findRequiredViewAsType(source, R.id.iv_head_jj, "field 'iv_head_jj'", RoundedImageView.class);
    target.tv_name_jj = Utils.findRequiredViewAsType(source, R.id.tv_name_jj, "field 'tv_name_jj'", TextView.class);
    target.v_scroll = Utils.findRequiredViewAsType(source, R.id.v_scroll, "field 'v_scroll'", JudgeNestedScrollView.class);
    // Likewise, the rv_list id is stored in rvList.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNopayActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point each of these fields in the activity is null, so any view work must happen
    // between bind and unbind.
    target.iv_head = null;
    target.iv_bg = null;
    target.nick_name = null;
    target.circle_id = null;
    target.cir_num = null;
    target.mTitleBar = null;
    target.appbar_layout = null;
    target.toolbar = null;
    target.tv_join = null;
    target.tv_jj = null;
    target.iv_head_jj = null;
    target.tv_name_jj = null;
    target.v_scroll = null;
    target.rvList = null;
  }
}
