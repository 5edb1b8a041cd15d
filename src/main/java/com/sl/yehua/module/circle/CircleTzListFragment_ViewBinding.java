/*
 * Connects CircleTzListFragment's rv_list and refreshLayout fields to the matching views in
 * source, and nulls them again on unbind.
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

public class CircleTzListFragment_ViewBinding implements Unbinder {
  public CircleTzListFragment target;

  @UiThread
  public CircleTzListFragment_ViewBinding(CircleTzListFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from the fragment's layout or its view has a different type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTzListFragment target = this.target;
    // Nulling target first makes a repeated unbind fail here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
