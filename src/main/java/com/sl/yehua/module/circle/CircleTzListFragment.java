/*
 * Paged three-column grid of circles of one type, taken from the "type" bundle entry and loaded
 * through CircleListPresenter. The first load waits until the fragment is both initialized and
 * first visible, when onRealVisible calls onRefresh. Further pages come from the adapter's
 * load-more callback. Results arrive in showCircleList or showCircleListError, which use
 * pageOffset to decide between replacing, appending or ending the list, then advance the offset.
 * Tapping a cell opens the circle, and taps on a cell's avatar or close button are handled in
 * onItemChildClick.
 */
package com.sl.yehua.module.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.dialog.EasyAlertDialogHelper;
import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.demo.R;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.dalretec.modellib.data.model.CircleModel;
import com.sl.yehua.widget.GridSpacingItemDecoration;

import shared.app.main.CircleNavigator;
import app.nearby.presenter.CircleListPresenter;
import app.nearby.view.CircleListView;

import java.util.List;

public class CircleTzListFragment extends BasePagerFragment implements CircleListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    public CircleListPresenter presenter;
    public GridSpacingItemDecoration spacingDecoration;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Value of the "type" bundle entry, passed unchanged with every list request.
     */
    public String circleType;

    /**
     * Offset of the next request; onRefresh resets it to 0, and it rises by 40 after each non-null
     * response.
     */
    public int pageOffset;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_grid;
    }

    @Override
    public void init() {
        presenter = new CircleListPresenter(this);
    }

    public CircleListAdapter listAdapter;

    @Override
    public void initView() {
        // The guard keeps a second initView call from adding another spacing decoration, which
        // would widen the gaps again, and from replacing the adapter.
        if (initialized) return;
        initialized = true;
        int spacing = getResources().getDimensionPixelSize(R.dimen.circle_grid_spacing);
        // Three columns, with the same dimension for each spacing argument; the 3 must match the
        // span count of the GridLayoutManager below.
        spacingDecoration = new GridSpacingItemDecoration(3, spacing, spacing, spacing, spacing, true);
        rv_list.addItemDecoration(spacingDecoration);
        rv_list.setClipToPadding(false);
        rv_list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_list.setLayoutManager(gridLayoutManager);
        listAdapter = new CircleListAdapter();
        rv_list.setAdapter(listAdapter);
        ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
        listAdapter.setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("好像有点冷清，你来热个场吧");
        // The adapter shows this view whenever its data list is empty, for example after a first
        // page with no items.
        listAdapter.setEmptyView(emptyView);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(this);
        // Passing rv_list lets the adapter call onLoadMoreRequested as the grid scrolls near its
        // end.
        listAdapter.setOnLoadMoreListener(this, rv_list);
        refreshLayout.setRefreshing(false);
        // The adapter keeps a single item-click listener, so this one replaces the fragment
        // registered above, and taps open the circle by its id.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CircleModel circleModel = (CircleModel) adapter.getItem(position);
                if (circleModel == null) return;
                CircleNavigator.openCircle(getActivity(), 2,circleModel.id);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // bundle is read without a null check, so parseBundle expects a non-null bundle.
        circleType = bundle.getString("type");
    }

    @Override
    public void onRealVisible(boolean hasInit, boolean isFirstVisible) {
        // Loading waits for both view setup and the first time the page becomes visible, so pages
        // that are never shown make no request.
        if (hasInit && isFirstVisible) {
            onRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Starts true and only becomes false when the fragment manager reports the fragment as shown.
     */
    public boolean hidden = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, a shown fragment replays onHiddenChanged(false), which repeats the superclass
        // handling for being shown.
        if (!hidden) {
            onHiddenChanged(false);
        }
    }


    public boolean initialized;

    @Override
    public void onRefresh() {
        pageOffset = 0;
        refreshLayout.setRefreshing(true);
        presenter.loadCircleList(circleType, pageOffset);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more during a refresh is dropped, because the refresh has reset pageOffset to 0
        // and its response must arrive first to replace the list.
        if (refreshLayout.isRefreshing()) {
            return;
        }
        presenter.loadCircleList(circleType, pageOffset);
    }

    @Override
    public void onTipMsg(String msg) {
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        final CircleModel circleModel = (CircleModel) adapter.getItem(position);
        if (circleModel == null) return;
        // Taps that follow the previous one too quickly are ignored, so one tap cannot open two
        // screens.
        if (DoubleUtils.isFastDoubleClick()) {
            // 防止双击
            return;
        }

        switch (view.getId()) {
            case R.id.iv_head:
                // Opens the profile for circleModel.userid.
                CircleNavigator.openUserProfile(getActivity() ,  circleModel.userid );
                break;
            case R.id.iv_close:
                EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null, "该条内容删除后不可恢复，确定删除吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {

                    }
                }).show();
                break;

        }



    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (DoubleUtils.isFastDoubleClick()) {
            // 防止双击
            return;
        }
        CircleModel circleModel = (CircleModel) adapter.getItem(position);
        if (circleModel == null) return;

    }

    public void hideLoading() {
    }


    @Override
    public void showCircleList(List<CircleModel> list) {
        if (rv_list.getVisibility() == View.GONE) {
            rv_list.setVisibility(View.VISIBLE);
        }
        // Example: onRefresh sets 0, so the first response replaces the grid and stops the
        // spinner, and the offset becomes 40; the next load-more then appends a non-empty list, or
        // calls loadMoreEnd on an empty one, which stops further load-more requests.
        if (pageOffset == 0) {
            listAdapter.setNewData(list);
            refreshLayout.setRefreshing(false);
        } else {
            if (list == null) {
                listAdapter.loadMoreFail();
            } else if (list.size() > 0) {
                listAdapter.addData(list);
                listAdapter.loadMoreComplete();
            } else {
                listAdapter.loadMoreEnd();
            }
        }
        if (list != null) {
            // offset of the next page
            pageOffset += 40;
        }
    }

    @Override
    public void showCircleListError(String error) {
        if (rv_list.getVisibility() == View.GONE) {
            rv_list.setVisibility(View.VISIBLE);
        }
        // On error the offset stays the same, so the next load-more retries the same page; at 0
        // only the spinner stops and the old cells remain.
        if (pageOffset == 0) {
            refreshLayout.setRefreshing(false);
        } else {
            listAdapter.loadMoreFail();
        }
    }

}
