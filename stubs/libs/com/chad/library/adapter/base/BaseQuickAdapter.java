// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library): a RecyclerView
// adapter over a list of items in one layout, with item, child and long clicks, an empty view, and
// a load-more footer (loading, fail: tap to retry, end). Only the members this project calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOAD_MORE_VIEW = 0x10000222;
    private static final int LOAD_MORE_READY = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    protected Context mContext;
    private final int layoutResId;
    private List<T> mData;
    private View emptyView;
    private boolean loadMoreEnable;
    private int loadMoreStatus = LOAD_MORE_READY;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * The item at position, or null outside the data.
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Only the load-more status is reset here. In BaseQuickAdapter, a new list also turns load
     * more back on when a load-more listener is set.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        loadMoreStatus = LOAD_MORE_READY;
        notifyDataSetChanged();
    }

    /**
     * This method, and remove below, redraws the whole list, so no item animation plays.
     * BaseQuickAdapter notifies only the changed range.
     */
    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * The listener is asked for the next page when the footer comes into view.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_MORE_READY);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_MORE_FAIL);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_MORE_END);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    private boolean showsEmptyView() {
        return mData.isEmpty() && emptyView != null;
    }

    private boolean showsLoadMore() {
        return loadMoreEnable && loadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return mData.size() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return position == mData.size() ? LOAD_MORE_VIEW : getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType == EMPTY_VIEW) {
            FrameLayout frame = new FrameLayout(mContext);
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            frame.addView(emptyView);
            holder = (K) new BaseViewHolder(frame);
        } else if (viewType == LOAD_MORE_VIEW) {
            // The footer is a bare TextView with fixed texts and cannot be replaced.
            // BaseQuickAdapter inflates a LoadMoreView layout with a progress indicator, and that
            // view can be swapped.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 30, 0, 30);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(v -> {
                if (loadMoreStatus == LOAD_MORE_FAIL) {
                    requestLoadMore();
                }
            });
            holder = (K) new BaseViewHolder(footer);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // This always builds a plain BaseViewHolder cast to K. BaseQuickAdapter creates the
        // adapter's own K subclass by reflection.
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        // Click listeners go on every row and check for a listener only at click time.
        // BaseQuickAdapter binds them only when a listener is already set as the row is created.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                && onItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) {
            return;
        }
        if (type == LOAD_MORE_VIEW) {
            String[] texts = {"", "", "加载中…", "加载失败，点击重试", "没有更多了"};
            ((TextView) holder.itemView).setText(texts[loadMoreStatus]);
            if (loadMoreStatus == LOAD_MORE_READY) {
                recyclerView.post(this::requestLoadMore);
            }
            return;
        }
        convert(holder, mData.get(position));
    }

    private void requestLoadMore() {
        if (loadMoreStatus == LOAD_MORE_READY || loadMoreStatus == LOAD_MORE_FAIL) {
            loadMoreStatus = LOAD_MORE_LOADING;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * In a grid the empty view and the footer take a whole row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == EMPTY_VIEW || type == LOAD_MORE_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
