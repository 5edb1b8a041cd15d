/*
 * Binds the five view fields of CircleFragment2 to views found by id under the given root, and
 * clears them again. Each lookup goes through findRequiredView(AsType), which expects the view to
 * be present, and the AsType form also checks its class. unbind nulls the same fields and works
 * only once per binding.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.demo.R;

public class CircleFragment2_ViewBinding implements Unbinder {
  private CircleFragment2 target;

  @UiThread
  public CircleFragment2_ViewBinding(CircleFragment2 target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Uses the untyped lookup because the field is declared as a plain View.
    target.tv_fail_tips = Utils.findRequiredView(source, R.id.tv_fail_tips, "field 'tv_fail_tips'");
    target.btn_mine = Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btn_mine'", ImageView.class);
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment2 target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tv_fail_tips = null;
    target.btn_mine = null;
    target.search_rl = null;
  }
}
