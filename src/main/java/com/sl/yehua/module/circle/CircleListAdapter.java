/*
 * Binds circle category cells: a cover image whose height is one third of the screen width, shown
 * with the category description. One specific id instead shows a plus image and an official label.
 * Every bind sets all four views' visibility, because the holders are recycled.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.yunxin.nertc.nertcvideocall.R;
import com.dalretec.modellib.data.model.CircleModel;

import shared.base.lib.utils.DisplayUtils;
import shared.base.lib.utils.image.ImageLoader;

/**
 * 圈子类别列表adapter
 */
public class CircleListAdapter extends BaseQuickAdapter<CircleModel, BaseViewHolder> {
    public CircleListAdapter() {
        super(R.layout.item_circle_list);
    }

    @Override
    public void convert(BaseViewHolder helper, CircleModel item) {
        ImageView imgPhoto = helper.getView(R.id.iv_head);
        ImageView imgPlus = helper.getView(R.id.iv_plus);
        TextView tvCircleName = helper.getView(R.id.tv_name);
        TextView tvOfficial = helper.getView(R.id.tv_official);

        // Heights are set on every bind from DisplayUtils.screenWidth, so a 1080 px wide screen
        // gives 360 px; screenWidth must be set before binding.
        ViewGroup.LayoutParams layoutParams = imgPhoto.getLayoutParams();
        layoutParams.height = DisplayUtils.screenWidth / 3;
        imgPhoto.setLayoutParams(layoutParams);
        imgPlus.getLayoutParams().height = DisplayUtils.screenWidth / 3;
        ImageLoader.load(item.pictures, imgPhoto);

        tvCircleName.setText(item.description);
        // The item whose id equals "99999999" shows the plus image and the official label instead
        // of the photo and name. item.id must be non-null for this comparison.
        if (item.id.equals("99999999")) {
            imgPlus.setVisibility(View.VISIBLE);
            imgPhoto.setVisibility(View.GONE);
            tvCircleName.setVisibility(View.GONE);
            tvOfficial.setVisibility(View.VISIBLE);
        } else {
            imgPlus.setVisibility(View.GONE);
            imgPhoto.setVisibility(View.VISIBLE);
            tvCircleName.setVisibility(View.VISIBLE);
            tvOfficial.setVisibility(View.GONE);
        }
    }
}
