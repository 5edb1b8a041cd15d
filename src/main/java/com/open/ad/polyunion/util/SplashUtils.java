/*
 * Moves the splash ad held by SplashClickEyeManager into the given activity's window using the
 * manager's two-activity animation. When that animation ends, the ad shows its click-eye view on
 * the window's decor view. initSplashClickEyeData is the entry point: it checks that the manager
 * supports click-eye, starts the animation, and registers a SplashClickEyeHolder on the ad. When
 * the ad later reports a close, the holder hides and detaches the view and clears the manager's
 * static splash data.
 */
package com.open.ad.polyunion.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashUtils {

    /**
     * Returns the view from the manager's animation call, or null if the activity is already
     * finishing. The ad is read before the callback, so animationEnd uses the ad held when the
     * animation started.
     */
    public static View startSplashClickEyeAnimation(final Activity activity){
        if(activity.isFinishing()){
            return null;
        }
        SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance(activity);
        final CSJSplashAd splashAd = splashClickEyeManager.getSplashAd();
        return splashClickEyeManager.startSplashClickEyeAnimationInTwoActivity((ViewGroup) activity.getWindow().getDecorView(), (ViewGroup) activity.findViewById(android.R.id.content),
                new SplashClickEyeManager.AnimationCallBack() {
                    @Override
                    public void animationStart(int animationTime) {
                    }

                    @Override
                    public void animationEnd() {
                        splashAd.showSplashClickEyeView((ViewGroup) activity.getWindow().getDecorView());
                    }

                });
    }

    /**
     * 启动开屏点睛动画并注册点睛关闭的监听
     * @param activity
     */
    public static void initSplashClickEyeData(final Activity activity){
        SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance(activity);
        if(!splashClickEyeManager.isSupportSplashClickEye()){return;}
        View view = SplashUtils.startSplashClickEyeAnimation(activity);
        if(view != null){
            // A non-null view means the animation started, so the window transition is set to
            // zero.
            activity.overridePendingTransition(0, 0);   //effects设置成0去除动画
        }
        CSJSplashAd splashAd= splashClickEyeManager.getSplashAd();
        // The holder is built even when the view is null; its close handler then skips hiding and
        // only clears the manager's data.
        SplashClickEyeHolder splashClickEyeListener = new SplashClickEyeHolder(view,splashAd,activity);
        if(splashAd != null){
            splashAd.setSplashClickEyeListener(splashClickEyeListener);
        }
    }

    public static class SplashClickEyeHolder implements CSJSplashAd.SplashClickEyeListener{

        /**
         * Soft references let the view and ad be reclaimed under memory pressure, so the close
         * handler checks for null before using them.
         */
        public SoftReference<View> viewRef;

        public SoftReference<CSJSplashAd> adRef;

        public Activity activity;

        public SplashClickEyeHolder(View view, CSJSplashAd ad,Activity activity){

            viewRef = new SoftReference<>(view);

            adRef = new SoftReference<>(ad);

            this.activity = activity;

        }

        @Override
        public void onSplashClickEyeClick() {
        }

        @Override
        public void onSplashClickEyeClose() {
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);

                UIUtils.removeFromParent(viewRef.get());

                viewRef = null;

                if (adRef != null) {

                    adRef = null;
                }

            }

            // Runs whether or not the view was still held, so every close clears the manager's
            // stored splash data.
            SplashClickEyeManager.getInstance(activity).clearCSJSplashStaticData();

        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {

        }
    }
}
