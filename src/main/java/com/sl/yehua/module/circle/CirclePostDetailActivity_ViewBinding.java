/*
 * Binds the detail screen's layout views to the public fields of CirclePostDetailActivity and
 * routes clicks on six views to its click method. The constructor looks up each view by id,
 * failing if a required view is absent or has the wrong type. It keeps each clickable view in its
 * own field so that unbind can detach the listeners. unbind then nulls the activity's view fields
 * and those six references; it may run only once, because a second call finds target cleared and
 * throws.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.yunxin.nertc.nertcvideocall.R;

public class CirclePostDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public CirclePostDetailActivity target;

    /**
     * Clickable views are kept here only so that unbind can remove their listeners.
     */
    public View headView;
    public View praiseView;
    public View commentView;
    public View deleteView;
    public View backView;
    public View chatView;


    @UiThread
    public CirclePostDetailActivity_ViewBinding(final CirclePostDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field, when the id is missing
        // from source.
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        // The description names both the field and the click method; it appears only in the error
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'click'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        headView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, then passes the tapped view to click, whose id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Display-only views are looked up and cast in one step; a view of the wrong class throws.
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.iv_label = Utils.findRequiredViewAsType(source, com.netease.nim.demo.R.id.iv_label, "field 'iv_label'", ImageView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, com.netease.nim.demo.R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, com.netease.nim.demo.R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, com.netease.nim.demo.R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.tv_comment_more = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tv_praise' and method 'click'");
        target.tv_praise = Utils.castView(view, R.id.tv_praise, "field 'tv_praise'", TextView.class);
        praiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'click'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'click'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, com.netease.nim.demo.R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.ll_comment_wrap = Utils.findRequiredViewAsType(source, R.id.ll_comment_wrap, "field 'll_comment_wrap'", LinearLayout.class);
        // The back button and the chat button are bound only for clicks and have no activity
        // field.
        view = Utils.findRequiredView(source, com.dalretec.modellib.R.id.tv_title_back, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, com.netease.nim.demo.R.id.btn_chat, "method 'click'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CirclePostDetailActivity target = this.target;
        // A second unbind fails here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_line = null;
        target.iv_head = null;
        target.tv_nick = null;
        target.tv_age = null;
        target.tv_desc = null;
        target.iv_label = null;
        target.iv_vip = null;
        target.ll_tags = null;
        target.tv_location = null;
        target.tv_time = null;
        target.rv_list = null;
        target.ll_comment = null;
        target.tv_comment_more = null;
        target.tv_praise = null;
        target.tv_comment = null;
        target.tv_delete = null;
        target.rv_comment = null;
        target.ll_root = null;
        target.ll_comment_wrap = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        headView.setOnClickListener(null);
        headView = null;
        praiseView.setOnClickListener(null);
        praiseView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
