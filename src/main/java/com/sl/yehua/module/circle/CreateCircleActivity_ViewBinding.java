/*
 * Ties the create-circle screen's view fields to views found by id under the source view, and
 * clears them again. The constructor fills each field, and findRequiredViewAsType throws when an
 * id is missing or the view has another type. unbind nulls the same fields and may run only once.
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
 * Keeps the activity only until unbind, which uses the null target to detect a repeated call.
 */
public class CreateCircleActivity_ViewBinding implements Unbinder {
  public CreateCircleActivity target;

  @UiThread
  public CreateCircleActivity_ViewBinding(CreateCircleActivity target, View source) {
    this.target = target;

    // Covers the same nine fields as the @BindView annotations; a new annotated field needs a
    // matching line here and in unbind.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.ciecle_type_list = Utils.findRequiredViewAsType(source, R.id.ciecle_type_list, "field 'ciecle_type_list'", RecyclerView.class);
    target.tv_wc = Utils.findRequiredViewAsType(source, R.id.tv_wc, "field 'tv_wc'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_fy = Utils.findRequiredViewAsType(source, R.id.ed_fy, "field 'ed_fy'", EditText.class);
    target.tvAgreementCheck = Utils.findRequiredViewAsType(source, R.id.tvAgreementCheck, "field 'tvAgreementCheck'", TextView.class);
    target.agreement_layout = Utils.findRequiredViewAsType(source, R.id.agreement_layout, "field 'agreement_layout'", LinearLayout.class);
    target.ed_jj = Utils.findRequiredViewAsType(source, R.id.ed_jj, "field 'ed_jj'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCircleActivity target = this.target;
    // A second call throws, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // running again.
    this.target = null;

    target.iv_bg = null;
    target.ciecle_type_list = null;
    target.tv_wc = null;
    target.ed_name = null;
    target.ed_fy = null;
    target.tvAgreementCheck = null;
    target.agreement_layout = null;
    target.ed_jj = null;
    target.iv_back = null;
  }
}
