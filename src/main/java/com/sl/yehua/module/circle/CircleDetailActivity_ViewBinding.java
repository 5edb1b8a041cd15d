/*
 * Connects CircleDetailActivity's view fields to the views of its inflated layout and disconnects
 * them again. The constructor looks up each of the seventeen views by id with
 * findRequiredViewAsType, which fails when a view is missing or has another type, and stores it in
 * the matching field. unbind clears all of those fields and the stored target, so the activity
 * keeps no references to its old views.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.demo.R;
import com.pingan.baselibs.widget.TitleLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  public CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is what the lookup reports if this id is absent from source or the
    // view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleLayout.class);
    // iv_head and toolbar take their ids from other modules' R classes, so this layout must
    // contain views with those ids.
    target.iv_head = Utils.findRequiredViewAsType(source, com.netease.yunxin.nertc.nertcvideocall.R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.circle_id = Utils.findRequiredViewAsType(source, R.id.circle_id, "field 'circle_id'", TextView.class);
    target.cir_num = Utils.findRequiredViewAsType(source, R.id.cir_num, "field 'cir_num'", TextView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.dalretec.modellib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.wx_tip = Utils.findRequiredViewAsType(source, R.id.wx_tip, "field 'wx_tip'", TextView.class);
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.ll_ds = Utils.findRequiredViewAsType(source, R.id.ll_ds, "field 'll_ds'", LinearLayout.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", TextView.class);
    target.ll_jj = Utils.findRequiredViewAsType(source, R.id.ll_jj, "field 'll_jj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.mTitleBar = null;
    target.iv_head = null;
    target.iv_bg = null;
    target.nick_name = null;
    target.circle_id = null;
    target.cir_num = null;
    target.appbar_layout = null;
    target.toolbar = null;
    target.ll_wx = null;
    target.wx_tip = null;
    target.ll_report = null;
    target.ll_vip = null;
    target.ll_ds = null;
    target.tv_jj = null;
    target.ll_jj = null;
  }
}
