/*
 * Shows one circle's post list with pull-to-refresh and paged loading, fetching through
 * CircleItemPresenter and receiving results through the CircleItemView callbacks. The offset field
 * decides how each result is handled: 0 means a first load or reload and replaces the data, and
 * any other value means load-more, which appends or ends paging. init, pull-to-refresh and
 * showDelete reset offset to 0, and each non-null page advances it by 40. Child taps on a row
 * start a chat, praise a post or delete it, and a row tap opens the detail screen.
 */
package com.sl.yehua.module.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.dialog.EasyAlertDialogHelper;
import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.demo.R;
import com.netease.nim.demo.session.SessionHelper;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.dalretec.modellib.data.model.CircleItem;

import shared.app.main.CircleNavigator;
import app.nearby.presenter.CircleItemPresenter;
import app.nearby.view.CircleItemView;
import shared.base.lib.utils.JsonUtils;

import java.util.List;

public class CircleLiatFragment extends BasePagerFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, CircleItemView {
    /**
     * Start position sent with the next list request; its current value also tells showCircleList
     * whether a result is a reload (0) or a later page.
     */
    public int offset;
    public CircleItemAdapter adapter;
    public String circleId;
    public String type;
    public CircleItemPresenter presenter;
    @BindView(R.id.rv_list) public RecyclerView rv_list;
    @BindView(R.id.swipe_refresh) public SwipeRefreshLayout refreshLayout;
    /**
     * Reads "type" and "circle_id"; a missing key leaves the field null, and it is sent to the
     * presenter as it is.
     */
    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        type = bundle.getString("type");
        circleId = bundle.getString("circle_id");
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_list;
    }

    /**
     * Creates the presenter and requests the first page with the spinner showing, until
     * showCircleList or showCircleListError stops it.
     */
    @Override
    public void init() {
        presenter = new CircleItemPresenter(this);
        offset = 0;
        refreshLayout.setRefreshing(true);
        presenter.loadCircleList(circleId, type, offset);
    }

    @Override
    public void onRealVisible(boolean firstTime, boolean triggerByClick) {

    }

    /**
     * Load-more is tied to rv_list so the adapter calls onLoadMoreRequested as scrolling nears the
     * end; the empty view shows while the data is empty.
     */
    @Override
    public void initView() {
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CircleItemAdapter();
        rv_list.setAdapter(adapter);
        SimpleItemAnimator animator = (SimpleItemAnimator) rv_list.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);

        adapter.setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("好像有点冷清，你来热个场吧");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, rv_list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Example: init loads at offset 0, the result replaces the data and offset becomes 40. The
     * next load-more asks from 40, appends a non-empty page, and offset becomes 80. An empty page
     * calls loadMoreEnd and still adds 40. A null page after the first marks load-more as failed
     * and leaves offset alone, so a retry asks for the same page.
     */
    @Override
    public void showCircleList(List<CircleItem> data) {
        if (rv_list.getVisibility() == View.GONE) {
            rv_list.setVisibility(View.VISIBLE);
        }
        if (offset == 0) {
            adapter.setNewData(data);
            refreshLayout.setRefreshing(false);
        } else if (data == null) {
            adapter.loadMoreFail();
        } else if (data.size() > 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        if (data != null)
            offset += 40;
    }

    /**
     * Errors leave offset unchanged, so the next refresh or load-more repeats the same request. At
     * offset 0 only the spinner stops, and the list keeps its old data.
     */
    @Override
    public void showCircleListError(String msg) {
        if (rv_list.getVisibility() == View.GONE) {
            rv_list.setVisibility(View.VISIBLE);
        }
        if (offset == 0) {
            refreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Updates the post in place instead of reloading: the count goes up by 1 and praised becomes
     * "1", which onItemChildClick checks to block a second praise. A position with no item is
     * ignored.
     */
    @Override
    public void showPraise(int position) {
        CircleItem item = adapter.getItem(position);
        if (item == null) return;
        item.sum_praised = item.sum_praised + 1;
        item.praised = "1";
        adapter.notifyItemChanged(position);
    }

    /**
     * After a delete, the whole list reloads from offset 0 instead of removing a single row.
     */
    @Override
    public void showDelete() {
        offset = 0;
        refreshLayout.setRefreshing(true);
        presenter.loadCircleList(circleId, type, offset);
    }



    /**
     * Handles chat, praise and delete taps, and drops repeated taps inside the DoubleUtils window.
     * The praise case calls equals on item.praised, so it must be non-null.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircleItem item = (CircleItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (DoubleUtils.isFastDoubleClick()) { return; }
        switch (view.getId()) {
            case R.id.btn_chat:                       //私聊
                SessionHelper.startP2PSession(getContext(), item.userid);
                break;
            case R.id.tv_good:                        // 点赞
                if (item.praised.equals("1")) {
                    return;
                }
                presenter.praiseCircle(item.post_id, position);
                break;
            case R.id.tv_del:                         // 删除
                // The post is deleted only after the user confirms, using the id of the item
                // captured when the dialog was opened.
                EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null, "该条内容删除后不可恢复，确定删除吗？", true,
                        new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doOkAction() {
                                presenter.deleteCircle(item.post_id);
                            }

                            @Override
                            public void doCancelAction() {

                            }
                        }).show();
                break;
        }
    }

    /**
     * Opens the detail screen with the item serialized to a JSON string and its list position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (DoubleUtils.isFastDoubleClick()) { return; }
        CircleItem item = (CircleItem) adapter.getItem(position);
        if (item == null) {
            return;
        }
        CircleNavigator.startCircleDetail(this, JsonUtils.toJson(item), position);
    }

    /**
     * Skipped while a refresh is running, since both requests share offset and their results are
     * told apart only by its value when they arrive.
     */
    @Override
    public void onLoadMoreRequested() {
        if (refreshLayout.isRefreshing()) {
            return;
        }
        presenter.loadCircleList(circleId, type, offset);
    }

    /**
     * Pull-to-refresh restarts paging from 0.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        refreshLayout.setRefreshing(true);
        presenter.loadCircleList(circleId, type, offset);
    }

    @Override
    public void onTipMsg(String msg) {

    }
}
