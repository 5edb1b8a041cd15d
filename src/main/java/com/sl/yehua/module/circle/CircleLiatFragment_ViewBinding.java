/*
 * Fills CircleLiatFragment's two view fields from the inflated layout and clears them on unbind.
 * The constructor looks each view up by id; unbind drops the target and both fields.
 */
package com.sl.yehua.module.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;

public class CircleLiatFragment_ViewBinding implements Unbinder {
  public CircleLiatFragment target;

  @UiThread
  public CircleLiatFragment_ViewBinding(CircleLiatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
    // field name appears in that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleLiatFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
