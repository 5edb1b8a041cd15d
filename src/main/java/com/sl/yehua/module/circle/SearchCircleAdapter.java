/*
 * Binds each circle of the search result to a row of item_search_circle. The picture goes through
 * ImageLoader, the name line shows the model's description field and the second line shows its
 * introduction.
 */
package com.sl.yehua.module.circle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.CircleModel;
import com.netease.nim.demo.R;

import shared.base.lib.utils.image.ImageLoader;

/**
 * Rows of the circle search: picture, name and introduction.
 */
public class SearchCircleAdapter extends BaseQuickAdapter<CircleModel, BaseViewHolder> {

    public SearchCircleAdapter() {
        super(R.layout.item_search_circle);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleModel item) {
        // ImageLoader tags the view with this path, so a recycled row drops a picture that arrives
        // late for an older item.
        ImageLoader.load(item.pictures, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.description)
                .setText(R.id.tv_desc, item.introduction);
    }
}
