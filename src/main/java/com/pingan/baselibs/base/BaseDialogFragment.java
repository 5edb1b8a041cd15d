/*
 * Gives dialogs one shared way to hand back a choice: a subclass passes a request code and an
 * optional Intent to resultListener, which the caller sets through the chainable
 * setResultListener.
 */
package com.pingan.baselibs.base;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that hands what the user chose to its result listener.
 */
public class BaseDialogFragment extends DialogFragment {
    public OnDialogResultListener resultListener;

    public interface OnDialogResultListener {
        void onDialogResult(int requestCode, Intent data);
    }

    public BaseDialogFragment setResultListener(OnDialogResultListener listener) {
        resultListener = listener;
        return this;
    }
}
