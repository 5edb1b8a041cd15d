/*
 * Shows a paged three-column grid of circles for the list type passed in the arguments, loading
 * pages through CircleListPresenter, which reports back via showCircleList, showCircleListError
 * and showDelete. pageOffset is the shared cursor: refresh, a flagged resume and showDelete reset
 * it to 0 and reload, load-more reuses it, and each non-null page advances it by 40. Every loaded
 * page ends with an extra entry whose id is "99999999", and tapping that entry opens circle
 * creation. When the next page arrives, that trailing entry is removed before the new page, with
 * its own trailing entry, is appended. In the "create" list a long press on a real circle opens
 * CircleOptionDialog.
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
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.CircleModel;
import com.sl.yehua.widget.GridSpacingItemDecoration;

import shared.app.main.CircleNavigator;
import modules.app.main.dialog.CircleOptionDialog;
import app.nearby.presenter.CircleListPresenter;
import app.nearby.view.CircleListView;
import shared.base.lib.utils.ToastUtils;

import java.util.List;

public class CircleListFragment extends BasePagerFragment implements CircleListView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        CircleOptionDialog.CircleOptionListener {

        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        @BindView(R.id.refreshLayout)
        public SwipeRefreshLayout refreshLayout;
        public GridSpacingItemDecoration gridSpacingDecoration;

        /**
         * List type read from the "type" argument; it is sent with every load request and compared
         * with "create" to decide whether long-press options appear.
         */
        public String type;

        public CircleListPresenter presenter;

        /**
         * Offset of the next page to request; 0 means the next result replaces the whole list
         * instead of being appended.
         */
        public int pageOffset;


        public CircleListAdapter adapter;

        @Override
        public int getContentViewId() {
                return R.layout.fragment_circle_grid;
        }

        @Override
        public void onTipMsg(String msg) {

        }

        @Override
        public void showMessage(String msg) {
                // Passes the received string unchanged to the presenter's deleteCircle as its
                // argument.
                presenter.deleteCircle(msg);
        }


        @Override
        public void init() {
                // The presenter keeps this fragment as its view and is detached again in
                // onDestroy.
                presenter = new CircleListPresenter(this);
        }

        /**
         * Guards initView so the decoration, adapter and listeners are set up only once, even if
         * initView runs again.
         */
        public boolean initialized;//已初始化
        /**
         * Last hidden state reported to onHiddenChanged; it starts as true until the fragment is
         * reported shown.
         */
        public boolean hidden = true;

        @Override
        public void initView() {
                if (initialized)
                        return;
                initialized = true;
                int spacing = getResources().getDimensionPixelSize(R.dimen.circle_grid_spacing);
                int spacingTop = getResources().getDimensionPixelSize(R.dimen.circle_grid_spacing_top);
                // Three columns to match the GridLayoutManager below; the top and side spacing
                // come from the two dimensions read above.
                gridSpacingDecoration = new GridSpacingItemDecoration(3, spacingTop, spacing, spacingTop, spacing, true);
                rv_list.addItemDecoration(gridSpacingDecoration);
                rv_list.setClipToPadding(false);
                rv_list.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                rv_list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                adapter = new CircleListAdapter();
                rv_list.setAdapter(adapter);
                ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
                refreshLayout.setFocusableInTouchMode(true);
                refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.blue_57aef5));
                refreshLayout.setOnRefreshListener(this);
                adapter.setEnableLoadMore(true);
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
                TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
                tv_empty.setText("好像有点冷清，你来热个场吧");
                adapter.setEmptyView(emptyView);
                adapter.setOnItemChildClickListener(this);
                adapter.setOnItemClickListener(this);
                // Ties load-more to this RecyclerView so the adapter calls onLoadMoreRequested
                // when the list nears its end.
                adapter.setOnLoadMoreListener(this, rv_list);

                adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                                // Any exception here, such as from a null type or a failed cast,
                                // is only logged, and no dialog appears.
                                try {
                                        CircleModel circleInfo = (CircleModel) adapter.getItem(position);
                                        // Only the "create" list offers options, and never for the
                                        // appended creation entry.
                                        if (type.equals("create") && circleInfo != null
                                                && !circleInfo.id.equals("99999999")) {
                                                CircleOptionDialog circleOptionDialog = new CircleOptionDialog(getContext());
                                                circleOptionDialog.setCircle(CircleListFragment.this, circleInfo.id);
                                                circleOptionDialog.show();
                                        }
                                } catch (Exception e) {
                                        e.printStackTrace();
                                }

                                // Returns false so the long press is not reported as consumed.
                                return false;
                        }
                });
                refreshLayout.setRefreshing(false);

                // This listener is registered after the fragment itself was set as the item click
                // listener, so it is the one the adapter calls on item taps.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                CircleModel circleInfo = (CircleModel) adapter.getItem(position);
                                if (circleInfo == null) {
                                        return;
                                }
                                // The trailing entry opens creation; otherwise is_join "1" leads
                                // to the circle detail, and any other value leads to
                                // openCircleNopay for that id.
                                if (circleInfo.id.equals("99999999")) {
                                        CircleNavigator.openCircleCreate(getActivity());
                                        return;
                                } else if (circleInfo.is_join.equals("1")) {
                                        CircleNavigator.openCircleDetail(getActivity(), circleInfo.id);
                                } else {
                                        CircleNavigator.openCircleNopay(getActivity(), circleInfo.id);
                                }
                        }
                });
        }


        @Override
        public void parseBundle(Bundle bundle) {
                super.parseBundle(bundle);
                type = bundle.getString("type");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                if (presenter != null) {
                        presenter.detachView();
                }
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
                super.onHiddenChanged(hidden);
                this.hidden = hidden;
        }

        @Override
        public void onRealVisible(boolean isFirstInvisible, boolean isForceRefresh) {
                // Reloads only when the visibility callback marks both the first appearance and a
                // forced refresh.
                if (isForceRefresh && isFirstInvisible) {
                        onRefresh();
                }
        }

        @Override
        public void onResume() {
                super.onResume();


                // A persisted "is_cr_ref" flag requests a fresh first page on resume; it is
                // cleared right after, so later resumes do not reload again.
                if (PropertiesUtil.getInstance().getBoolean("is_cr_ref", false)) {
                        pageOffset = 0;
                        refreshLayout.setRefreshing(true);
                        presenter.loadCircleList(type, pageOffset);
                        PropertiesUtil.getInstance().putBoolean("is_cr_ref", false);
                }
                // If the fragment is showing, replays onHiddenChanged(false) so
                // super.onHiddenChanged runs again with false on each resume.
                if (!hidden) {
                        onHiddenChanged(false);
                }

        }

        @Override
        public void onLoadMoreRequested() {
                // Skips while a pull-to-refresh is running, since that request already reset
                // pageOffset to 0 and will replace the list.
                if (refreshLayout.isRefreshing())
                        return;
                presenter.loadCircleList(type, pageOffset);
        }

        @Override
        public void onRefresh() {
                // Resets the cursor first so showCircleList treats the result as a new first page.
                pageOffset = 0;
                refreshLayout.setRefreshing(true);
                presenter.loadCircleList(type, pageOffset);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleModel circleInfo = (CircleModel) adapter.getItem(position);
                if (circleInfo == null) {
                        return;
                }
                // Ignores a tap that DoubleUtils reports as coming too soon after the previous
                // one.
                if (DoubleUtils.isFastDoubleClick()) {
                        return;
                }
                switch (view.getId()) {
                        case R.id.iv_close:
                                EasyAlertDialogHelper.createOkCancelDiolag(getContext(),
                                        null,
                                        "该条内容删除后不可恢复，确定删除吗？",
                                        true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                                @Override
                                                public void doCancelAction() {

                                                }

                                                @Override
                                                public void doOkAction() {


                                                }
                                        }).show();
                                break;
                        case R.id.iv_head:
                                // Opens the profile for the tapped circle's userid.
                                CircleNavigator.openUserProfile(getActivity(), circleInfo.userid);
                                break;
                        default:
                                break;
                }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                        return;
                }
                CircleModel circleInfo = (CircleModel) adapter.getItem(position);
                if (circleInfo == null) {
                        return;
                }

        }


        @Override
        public void showCircleList(List<CircleModel> circleList) {
                // Makes the list visible in case it was gone before the first result.
                if (rv_list.getVisibility() == View.GONE) {
                        rv_list.setVisibility(View.VISIBLE);
                }
                // First page: the trailing entry is added to the received list itself, that list
                // replaces the adapter data, and the refresh spinner stops.
                if (pageOffset == 0) {
                        CircleModel circleInfo = new CircleModel();
                        circleInfo.id = "99999999";
                        circleList.add(circleInfo);
                        adapter.setNewData(circleList);
                        refreshLayout.setRefreshing(false);

                } else {
                        // Later pages: null means the request failed, an empty list means there is
                        // no more data, and anything else is appended.
                        if (circleList == null) {
                                adapter.loadMoreFail();
                        } else {
                                if (circleList.size() > 0) {
                                        CircleModel circleInfo = new CircleModel();
                                        circleInfo.id = "99999999";
                                        circleList.add(circleInfo);
                                        // the + tile that ended the page before gives way to the one that ends this page
                                        adapter.remove(adapter.getData().size() - 1);
                                        adapter.addData(circleList);
                                        adapter.loadMoreComplete();
                                } else {
                                        // Tells the adapter there are no further pages, so it
                                        // stops requesting more.
                                        adapter.loadMoreEnd();
                                }
                        }
                }
                if (circleList != null) {
                        // Advances by 40 for every non-null list, including an empty one; for
                        // example, the offsets go 0, 40, 80 as the first three pages arrive.
                        pageOffset += 40;
                }
        }

        @Override
        public void showCircleListError(String reason) {
                ToastUtils.show(reason);
                if (rv_list.getVisibility() == View.GONE) {
                        rv_list.setVisibility(View.VISIBLE);
                }
                // The offset is not advanced on error, so a retry asks for the same page; on a
                // first page only the spinner stops, and on later pages the load-more footer
                // switches to its failed state.
                if (pageOffset == 0) {
                        refreshLayout.setRefreshing(false);
                } else {
                        adapter.loadMoreFail();
                }
        }

        @Override
        public void showDelete() {
                // Reloads from the first page, replacing the whole list.
                pageOffset = 0;
                refreshLayout.setRefreshing(true);
                presenter.loadCircleList(type, pageOffset);
        }

}
