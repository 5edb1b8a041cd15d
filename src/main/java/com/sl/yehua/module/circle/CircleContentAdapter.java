/*
 * Shows a list of text labels and keeps a single-choice selection in selectedList. A tap replaces
 * the selection, redraws every row so that only the chosen label looks selected, and then tells
 * the listener. setSelectedList lets a caller preset the selection or share a list with another
 * owner; getSelectedList hands out that same list.
 */
package com.sl.yehua.module.circle;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.demo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels of which one can be picked; a tap makes its label the only selected one.
 */
public class CircleContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public List<String> selectedList = new ArrayList<>();
    public OnUploadListener listener;

    /**
     * Told which label was picked.
     */
    public interface OnUploadListener {
        default void onSelected(String label) {
        }
    }

    /**
     * The rows take their context from the list they are shown in.
     */
    public CircleContentAdapter(Context context, List<String> labels) {
        super(R.layout.item_circle_content, labels);
        // setListener has to be called before the first tap, because the listener is called
        // directly.
        setOnItemClickListener((adapter, view, position) -> {
            selectedList.clear();
            selectedList.add(getItem(position));
            // A full refresh is needed because the row that was selected before must also lose its
            // selected state.
            notifyDataSetChanged();
            listener.onSelected(getItem(position));
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, String label) {
        holder.setText(R.id.tv_content, label);
        // Selection is matched by string equality, so two identical labels appear selected
        // together.
        holder.getView(R.id.tv_content).setSelected(selectedList.contains(label));
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selected) {
        selectedList = selected;
        notifyDataSetChanged();
    }

    public void setListener(OnUploadListener listener) {
        this.listener = listener;
    }
}
