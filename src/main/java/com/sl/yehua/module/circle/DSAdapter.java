/*
 * Fills each row of the reward ranking list from a DsItem: its rank number, avatar, nickname and
 * price text, using the item_ds layout.
 */
package com.sl.yehua.module.circle;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.demo.R;
import com.dalretec.modellib.data.model.DsItem;

import shared.base.lib.utils.image.ImageLoader;

public class DSAdapter extends BaseQuickAdapter<DsItem, BaseViewHolder> {

    public DSAdapter() {
        super(R.layout.item_ds);
    }

    @Override
    public void convert(BaseViewHolder holder, DsItem item) {

        // A null item returns before any view in the row is touched.
        if (item==null) return;
        TextView tv_num = holder.getView(R.id.tv_num);
        RoundedImageView iv_photo = holder.getView(R.id.iv_photo);
        // This id comes from another module's R class, so item_ds must contain a view with that
        // id.
        TextView tv_name = holder.getView(com.netease.yunxin.nertc.nertcvideocall.R.id.tv_name);
        TextView tv_money = holder.getView(R.id.ds_num);

        try {

            // The rank is position plus one, so the first row shows "1"; an exception is only
            // printed and leaves the number unchanged.
            tv_num.setText(""+(holder.getPosition()+1));

        }catch (Exception e) {

            e.printStackTrace();
        }

        ImageLoader.load(item.avatar,iv_photo);

        tv_name.setText(item.nickname);
        tv_money.setText(item.price);

    }
}
