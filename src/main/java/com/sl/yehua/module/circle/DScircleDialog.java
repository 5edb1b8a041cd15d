/*
 * Keeps its state in public fields: setData fills the name, avatar and product adapter before the
 * dialog is shown, and pay fills the latest order. A tap pays for the product that is selected
 * first. pay either reuses the stored order or asks PayBiz for a new one, then confirm asks PayBiz
 * to record payment for order.orderid. On success it sets a preference flag, shows a toast and
 * closes the dialog; any failure only shows the error message and leaves the dialog open.
 */
package com.sl.yehua.module.circle;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.modellib.biz.PayBiz;
import com.dalretec.modellib.data.model.DSProduct;
import com.dalretec.modellib.data.model.Order;
import com.dalretec.modellib.net.resp.BaseRespObserver;
import com.dalretec.modellib.net.resp.VoidObject;
import com.netease.nim.demo.R;
import com.pingan.baselibs.utils.PropertiesUtil;

import shared.base.lib.utils.ToastUtils;
import shared.base.lib.utils.image.ImageLoader;

import java.util.List;

/**
 * Tipping a circle: the tipper's name and avatar, the tip products (the first one picked) and the
 * pay button. A tap orders the picked product and confirms the payment with billing; an order
 * that is not paid yet stays, and the next tap on the same product confirms it again. A counted
 * tip marks the ranking stale ("is_rank_ref").
 */
public class DScircleDialog extends DialogFragment {
    /**
     * The payment mode is sent with both the order request and the notify request.
     */
    private static final String PAYMODE = "wxpay";

    public String nickname;
    public String avatar;
    public CircleProAdapter adapter;
    public Order order;

    public void setData(List<DSProduct> products, String nickname, String avatar, Context context) {
        this.nickname = nickname;
        this.avatar = avatar;
        adapter = new CircleProAdapter(context, products);
        // products must hold at least one item, since get(0) throws on an empty list. This
        // preselects the first product.
        adapter.getSelectedList().add(products.get(0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ds_circle, container, false);
        ImageLoader.load(avatar, view.findViewById(R.id.iv_head));
        ((TextView) view.findViewById(R.id.tv_name)).setText(nickname);
        RecyclerView list = view.findViewById(R.id.rv_pro);
        // Three products per row.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.setAdapter(adapter);
        // Pays for the first entry of the selection list, which setData filled with the first
        // product.
        view.findViewById(R.id.tv_pay).setOnClickListener(v -> pay(adapter.getSelectedList().get(0)));
        return view;
    }

    public final void pay(DSProduct product) {
        // Comparing product ids lets a retry after a failed confirm reuse the existing order. For
        // example, after an order for product "a", tapping "a" again only confirms, while tapping
        // "b" creates a new order that replaces it.
        if (order != null && order.productid.equals(product.productid)) {
            confirm();
            return;
        }
        PayBiz.order(product.productid, PAYMODE).subscribe(new BaseRespObserver<Order>() {
            @Override
            public void onSuccess(Order created) {
                // Stored before confirm runs, because confirm reads order.orderid.
                order = created;
                confirm();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public final void confirm() {
        PayBiz.notify(PAYMODE, order.orderid).subscribe(new BaseRespObserver<VoidObject>() {
            @Override
            public void onSuccess(VoidObject resp) {
                // Marks the ranking as stale in the shared preferences so that it is loaded again.
                PropertiesUtil.getInstance().putBoolean("is_rank_ref", true);
                ToastUtils.show("打赏成功");
                dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
