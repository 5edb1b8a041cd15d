/*
 * Base class for a custom dislike dialog that turns a tap in its single CTTDislikeListView into a
 * reason string for a ReasonCallback. The subclass supplies the layout and, through
 * getTTDislikeListViewIds, exactly one list id. onCreate checks that id, requires the found view
 * to be a CTTDislikeListView, and installs an item listener. The tapped position indexes
 * filterWords.
 */
package com.open.ad.polyunion.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.open.ad.polyunion.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class CTTDislikeDialogAbstract extends TTDislikeDialogAbstract {
    public List<FilterWord> filterWords =new ArrayList<>();
    public ReasonCallback reasonCallback;

    public CTTDislikeDialogAbstract(@NonNull Context context, @NonNull List<FilterWord> words) {
        this(context, words, 0);
    }

    public CTTDislikeDialogAbstract(@NonNull Context context, @NonNull List<FilterWord> words, int themeRes) {
        super(context, themeRes);
        // Replaces the initial empty list with the caller's list; a null passed here is handled in
        // onCreate.
        filterWords = words;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty word list dismisses the dialog, but setup below still runs, so the id
        // checks can still throw.
        if ((filterWords == null) || (filterWords.isEmpty())) {
            dismiss();
        }

        int[] listViewId = getTTDislikeListViewIds();
        // Rejects a missing array and any count other than one, for example two ids.
        if ((listViewId == null) || (listViewId.length != 1)) {
            Log.e("自定义Dislike框未配置列表组件");
            throw new IllegalArgumentException("自定义Dislike框未配置列表组件");
        }
        View view = findViewById(listViewId[0]);
        if (!(view instanceof CTTDislikeListView)) {
            Log.e("自定义Dislike框仅支持TTDislikeListView列表");
            throw new IllegalArgumentException("自定义Dislike框仅支持CTTDislikeListView列表");
        }
        ((CTTDislikeListView) view).setInternalItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // With no callback set, a tap does nothing and leaves the dialog open.
                if(reasonCallback == null){return;}
                // A position outside filterWords, for example 5 with three words, reports "Unknown
                // Reason" instead of throwing.
                if (position>=0 && position < filterWords.size()) {
                    FilterWord filterWord = filterWords.get(position);
                    reasonCallback.onReasonSelected(filterWord.getName());
                } else {
                    reasonCallback.onReasonSelected("Unknown Reason");
                }
                dismiss();
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus closes the dialog.
        if (!hasFocus) {
            dismiss();
        }
    }

    /**
     * 实现不喜欢，原因选择的回调接口
     */
    public interface ReasonCallback{
        void onReasonSelected(String reason);
    }

}
