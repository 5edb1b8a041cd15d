/*
 * Connects CircleSearchActivity's four view fields to the views with matching ids inside source,
 * and clears them again on unbind.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;

public class CircleSearchActivity_ViewBinding implements Unbinder {
  public CircleSearchActivity target;

  @UiThread
  public CircleSearchActivity_ViewBinding(CircleSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has a
    // different type, so a layout change fails here at bind time.
    target.tj_list = Utils.findRequiredViewAsType(source, R.id.tj_list, "field 'tj_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", TextView.class);
    target.et_userid = Utils.findRequiredViewAsType(source, R.id.et_userid, "field 'et_userid'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchActivity target = this.target;
    // target is nulled before the fields are, so a second unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tj_list = null;
    target.refreshLayout = null;
    target.btn_search = null;
    target.et_userid = null;
  }
}
