/*
 * Screen that lists circles and filters them by the text typed in et_userid, using a vertical
 * RecyclerView fed by CircleFeedPresenter. initView wires the views, asks for the first unfiltered
 * page, and hooks up the search button and row taps. The presenter answers through showCircleList
 * or showCircleListError. pageOffset is the state they all share: requests reset it to 0, and the
 * display callbacks read it to choose between replacing and appending rows, then advance it.
 * Tapping a row opens one of two CircleNavigator screens, chosen by the item's is_join value.
 */
package com.sl.yehua.module.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.CircleModel;

import shared.app.main.CircleNavigator;
import app.nearby.presenter.CircleFeedPresenter;
import app.nearby.view.CircleListView;

import java.util.List;

public class CircleSearchActivity extends BaseActivity implements CircleListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tj_list)
    public RecyclerView tj_list;
    public CircleFeedPresenter presenter;

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * Offset sent with each list request; 0 means the first page, and showCircleList adds 40 after
     * every non-null response.
     */
    public int pageOffset;

    @BindView(R.id.btn_search)
    public TextView btn_search;
    @BindView(R.id.et_userid)
    public EditText et_userid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_search;
    }

    @Override
    public void init() {

    }

    public SearchCircleAdapter searchAdapter;

    @Override
    public void initView() {

        setBack();
        setTitle("搜索");
        // The presenter is given this activity as its CircleListView, so its results come back to
        // showCircleList and showCircleListError; onDestroy detaches it.
        presenter = new CircleFeedPresenter(this);
        refreshLayout.setFocusableInTouchMode(true);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue_57aef5));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshing(false);

        searchAdapter = new SearchCircleAdapter();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tj_list.setLayoutManager(linearLayoutManager);
        tj_list.setAdapter(searchAdapter);
        // The first load uses an empty keyword, so the unfiltered list appears before any search.
        presenter.loadCircleList("", "",pageOffset);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to 0 makes showCircleList replace the current rows with the search
                // results instead of appending them.
                pageOffset = 0;
                refreshLayout.setRefreshing(true);
                String keyword = et_userid .getText().toString();
                presenter.loadCircleList(keyword, "",pageOffset);
            }
        });


        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A NullPointerException from a null item or a null is_join is caught here and
                // only printed, so the tap then does nothing.
                try {
                    CircleModel item = (CircleModel) adapter.getItem(position);
                    // Only the exact string "1" opens the detail screen; any other value opens the
                    // other screen.
                    if(item.is_join .equals("1") ) {
                        CircleNavigator.openCircleDetail(CircleSearchActivity.this, item.id);
                    }else  {
                        CircleNavigator.openCircleNopay(CircleSearchActivity.this, item.id);
                    }
                }catch (Exception e  ){
                    e. printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with an empty keyword, so it returns the unfiltered list even if
        // text is still in et_userid.
        pageOffset = 0;
        refreshLayout.setRefreshing(true);
        presenter.loadCircleList("", "",pageOffset);
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onTipMsg(String msg) {
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void hideLoading() {
    }


    @Override
    public void showCircleList(List<CircleModel> list) {
        if (tj_list.getVisibility() == View.GONE) {
            tj_list.setVisibility(View.VISIBLE);
        }
        // Example: after a search the offset is 0, so the rows are replaced and the spinner stops;
        // the offset then becomes 40, and a later non-empty response would be appended.
        if (pageOffset == 0) {
            searchAdapter.setNewData(list);
            refreshLayout.setRefreshing(false);
        } else {
            if (list == null) {
                searchAdapter.loadMoreFail();
            } else if (list.size() > 0) {
                searchAdapter.addData(list);
                searchAdapter.loadMoreComplete();
            } else {
                searchAdapter.loadMoreEnd();
            }
        }
        if (list != null) {
            // offset of the next page
            pageOffset += 40;
        }
    }

    @Override
    public void showCircleListError(String error) {
        if (tj_list.getVisibility() == View.GONE) {
            tj_list.setVisibility(View.VISIBLE);
        }
        // pageOffset is left unchanged on error, so repeating the request asks for the same page.
        if (pageOffset == 0) {
            refreshLayout.setRefreshing(false);
        } else {
            searchAdapter.loadMoreFail();
        }
    }

}
