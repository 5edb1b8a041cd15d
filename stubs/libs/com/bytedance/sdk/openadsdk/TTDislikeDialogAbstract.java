// Stand-in for the ad SDK's TTDislikeDialogAbstract (plain): a dialog that shows the subclass's
// layout (getLayoutId) when it is created, before the subclass looks up its list views.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context, int themeRes) {
        super(context, themeRes);
    }

    public abstract int getLayoutId();

    public abstract int[] getTTDislikeListViewIds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
