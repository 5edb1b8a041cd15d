/*
 * Offers an album choice and a cancel button. Choosing the album closes the dialog and reports
 * request code 1 with no Intent; cancelling only closes it.
 */
package com.sl.yehua.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseDialogFragment;

/**
 * Where a picture comes from: the album answers request code 1.
 */
public class SelectPhotoDialog extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_photo, container, false);
        view.findViewById(R.id.tv_album).setOnClickListener(v -> {
            dismiss();
            // setResultListener has to be called before the album row is tapped, because the
            // listener is used directly.
            resultListener.onDialogResult(1, null);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
