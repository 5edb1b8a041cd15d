/*
 * Binds the activity's nine annotated view fields to the views found in source by id, and clears
 * them again on unbind. findRequiredViewAsType throws when a view is missing or of another type,
 * naming the field in the message, so a changed layout id shows up at bind time.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.demo.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class UpdateCircleActivity_ViewBinding implements Unbinder {
  public UpdateCircleActivity target;

  @UiThread
  public UpdateCircleActivity_ViewBinding(UpdateCircleActivity target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.ciecle_type_list = Utils.findRequiredViewAsType(source, R.id.ciecle_type_list, "field 'ciecle_type_list'", RecyclerView.class);
    target.tv_wc = Utils.findRequiredViewAsType(source, R.id.tv_wc, "field 'tv_wc'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_fy = Utils.findRequiredViewAsType(source, R.id.ed_fy, "field 'ed_fy'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ed_jj = Utils.findRequiredViewAsType(source, R.id.ed_jj, "field 'ed_jj'", EditText.class);
    target.tvAgreementCheck = Utils.findRequiredViewAsType(source, R.id.tv_agreement_check, "field 'tvAgreementCheck'", TextView.class);
    target.agreement_layout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'agreement_layout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UpdateCircleActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.iv_bg = null;
    target.ciecle_type_list = null;
    target.tv_wc = null;
    target.ed_name = null;
    target.ed_fy = null;
    target.iv_back = null;
    target.ed_jj = null;
    target.tvAgreementCheck = null;
    target.agreement_layout = null;
  }
}
