/*
 * Shows a circle's reward ranking: the current user's avatar, name, reward count and whether they
 * are ranked, a list of rewarders, and a button that opens a reward dialog. The circle id and user
 * id come from the launching intent and go to the presenter, which answers through onRankInfo and
 * onProductList. onResume repeats both requests when the shared flag is_rank_ref is set, then
 * clears the flag.
 */
package com.sl.yehua.module.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.DSProduct;
import com.dalretec.modellib.data.model.DsItem;
import com.dalretec.modellib.data.model.DsModel;

import shared.base.lib.utils.image.ImageLoader;
import app.nearby.view.DSCircleView;
import app.nearby.presenter.DSCirclePresenter;

import java.util.List;

public class DSCircleActivity extends BaseActivity implements DSCircleView {


    @BindView(R.id.ds_list)
    public RecyclerView ds_list;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(com.netease.yunxin.nertc.nertcvideocall.R.id.iv_head)
    public RoundedImageView iv_head;
    @BindView(com.netease.yunxin.nertc.nertcvideocall.R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.ds_num)
    public TextView ds_num;
    @BindView(R.id.iv_ds)
    public ImageView iv_ds;

    /**
     * Null until the first onRankInfo; the button's dialog takes name and avatar from here.
     */
    public DsModel dsModel;
    public DSAdapter rankAdapter;
    public String circleId;
    public String userId="";
    public DSCirclePresenter presenter;
    /**
     * Product list for the reward dialog; null until onProductList runs.
     */
    public List<DSProduct> rankList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ds_circle;
    }

    @Override
    public void initView() {

        setBack();
        setTitle("打赏排行榜");
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so userId can become null despite its
        // "" default.
        circleId=intent.getStringExtra("circle_id");
        userId=intent.getStringExtra("userid");
        presenter=new DSCirclePresenter(this);


        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        ds_list.setLayoutManager(manager);
        rankAdapter = new DSAdapter();
        ds_list.setAdapter(rankAdapter);

        // The two requests answer independently. The reward button stays inert until both products
        // and rank info arrive, and its dialog reads name and avatar from the latest rank info.
        presenter.loadRankInfo(circleId,userId);
        presenter.loadProducts(circleId,userId);


        iv_ds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three must be present, or the tap does nothing.
                if (rankList!=null&& rankList.size()>0&& dsModel!=null){
                    DScircleDialog dialog = new DScircleDialog();
                    dialog.setData(rankList,dsModel.nickname,dsModel.avatar,DSCircleActivity.this);
                    dialog.show(getFragmentManager(),"tag");
                }
             }
        });
    }



    @Override
    public void onProductList(List<DSProduct> ranks) {
        // Only stored for the next button tap; nothing on screen is redrawn.
        rankList = ranks;


    }

    /**
     * Load errors are ignored, and the screen keeps whatever it already shows.
     */
    @Override
    public void onLoadFail(String error) {

    }

    @Override
    public void init() {

    }

    @Override
    public void onResume() {

        // If the flag is already set when the screen first resumes, both requests are made a
        // second time after initView's.
        boolean isRef = PropertiesUtil.getInstance().getBoolean("is_rank_ref", false);
        if (isRef) {
            presenter.loadRankInfo(circleId,userId);
            presenter.loadProducts(circleId,userId);
            // Reset after the reloads, so each setting of the flag causes one refresh.
            PropertiesUtil.getInstance().putBoolean("is_rank_ref", false);
        }
        super.onResume();
    }

    @Override
    public void onRankInfo(DsModel rankInfo) {
        dsModel = rankInfo;
        bindModel(rankInfo);
    }

    /**
     * Refreshes the header and the list from one rank response.
     */
    public final void bindModel(DsModel dsModel) {

        List<DsItem> tip_list = dsModel.tip_list;

        // The list is replaced only when tip_list has entries; a null or empty list keeps the
        // previous rows.
        if (tip_list!=null&&tip_list.size()>0){
            rankAdapter.setNewData(dsModel.tip_list);

        }
        ImageLoader.load(dsModel.avatar,iv_head);
        tv_name.setText(dsModel.nickname);
        ds_num.setText(dsModel.tip_count);
        // Only "1" counts as ranked; any other value shows the not-ranked text.
        if (dsModel.is_ranking.equals("1")){
            tv_tip.setText("您已在排名");
        }else {
            tv_tip.setText("您未在排名");
        }


    }


}
