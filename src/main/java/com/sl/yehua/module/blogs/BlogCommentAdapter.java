/*
 * Binds each comment to an item_blog_comment row, filling the nickname and content views. The type
 * parameter lets subclasses such as CircleCommentAdapter use their own comment types.
 */
package com.sl.yehua.module.blogs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.netease.nim.demo.R;

/**
 * The comments of a post: who wrote each and what.
 */
public class BlogCommentAdapter<T extends BlogCommentInfo> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BlogCommentAdapter() {
        super(R.layout.item_blog_comment);
    }

    @Override
    public T getItem(int position) {
        // Overridden only to narrow the return type to T, so callers need no cast.
        return super.getItem(position);
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_desc, item.content);
    }
}
