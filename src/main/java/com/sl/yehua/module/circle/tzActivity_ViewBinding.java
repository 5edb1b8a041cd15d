/*
 * Binds the activity's view pager and tab layout by id and clears both on unbind. Binding fails
 * fast if either view is missing or of another type, and a second unbind throws because target is
 * already null.
 */
package com.sl.yehua.module.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.demo.R;

public class tzActivity_ViewBinding implements Unbinder {
  public tzActivity target;

  @UiThread
  public tzActivity_ViewBinding(tzActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    tzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping both references lets the views be released with the layout.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
