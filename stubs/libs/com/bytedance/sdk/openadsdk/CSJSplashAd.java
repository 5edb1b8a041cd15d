// Stand-in for the ad SDK's CSJSplashAd (plain): a splash ad holding a plain "click-eye" view,
// which showSplashClickEyeView adds to the given group; a click on that view closes it (removes
// it and tells the listener).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {

    private final View clickEyeView;

    private SplashClickEyeListener listener;

    public CSJSplashAd(View clickEyeView) {
        this.clickEyeView = clickEyeView;
        clickEyeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) v.getParent()).removeView(v);
                listener.onSplashClickEyeClose();
            }
        });
    }

    public void showSplashClickEyeView(ViewGroup container) {
        container.addView(clickEyeView);
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.listener = listener;
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeClick();

        void onSplashClickEyeClose();

        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
    }
}
