/*
 * Ties the ranking screen's view fields to views found by id under the source view, and clears
 * them again. Two of the ids come from another module's R class, so the layout must contain them.
 * unbind nulls the same fields and may run only once.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.demo.R;

/**
 * Keeps the activity only until unbind; the null target marks the bindings as cleared.
 */
public class DSCircleActivity_ViewBinding implements Unbinder {
  public DSCircleActivity target;

  @UiThread
  public DSCircleActivity_ViewBinding(DSCircleActivity target, View source) {
    this.target = target;

    target.ds_list = Utils.findRequiredViewAsType(source, R.id.ds_list, "field 'ds_list'", RecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // findRequiredViewAsType throws if the layout lacks this id or the view is not a
    // RoundedImageView.
    target.iv_head = Utils.findRequiredViewAsType(source, com.netease.yunxin.nertc.nertcvideocall.R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.netease.yunxin.nertc.nertcvideocall.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ds_num = Utils.findRequiredViewAsType(source, R.id.ds_num, "field 'ds_num'", TextView.class);
    target.iv_ds = Utils.findRequiredViewAsType(source, R.id.iv_ds, "field 'iv_ds'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DSCircleActivity target = this.target;
    // A second unbind throws, since target is cleared on the next line before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ds_list = null;
    target.tv_tip = null;
    target.iv_head = null;
    target.tv_name = null;
    target.ds_num = null;
    target.iv_ds = null;
  }
}
