/*
 * Holds a process-wide singleton that keeps the shown splash ad and its view alive from one
 * activity to the next. The splash activity stores both with setSplashInfo. The following activity
 * calls startSplashClickEyeAnimationInTwoActivity, which moves the view into its own decor view,
 * animates it into a small corner window and reports start and end through AnimationCallBack.
 * isSupportSplashClickEye only allows this while both references are set, and
 * clearCSJSplashStaticData drops them afterwards.
 */
package com.open.ad.polyunion.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Carries the splash ad and its view from the splash activity to the next one, where the view
 * shrinks into a corner and the ad shows its click-eye view there (see SplashUtils).
 */
public class SplashClickEyeManager {

    /**
     * Length of the shrink animation in milliseconds; the same value is passed to animationStart.
     */
    private static final int ANIMATION_TIME = 300;

    /** The splash view ends at this fraction of the screen, in its bottom-right corner. */
    private static final float SCALE = 0.3f;

    /**
     * Created lazily by getInstance and never reset, so the stored ad and view stay reachable
     * until cleared.
     */
    private static SplashClickEyeManager instance;

    private CSJSplashAd splashAd;

    private View splashView;

    public static SplashClickEyeManager getInstance(Context context) {
        if (instance == null) {
            instance = new SplashClickEyeManager();
        }
        return instance;
    }

    /**
     * Called by the splash activity with the ad it showed and the view it showed it in.
     */
    public void setSplashInfo(CSJSplashAd splashAd, View splashView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
    }

    public CSJSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isSupportSplashClickEye() {
        return splashAd != null && splashView != null;
    }

    /**
     * Moves the splash view into the decor view and shrinks it into the screen's bottom-right
     * corner; the content view stays below it. Returns the moved view, or null without an ad or
     * splash view.
     */
    public View startSplashClickEyeAnimationInTwoActivity(ViewGroup decorView, ViewGroup contentView,
                                                         final AnimationCallBack callBack) {
        if (!isSupportSplashClickEye()) {
            return null;
        }
        // The view still sits in the splash activity's hierarchy, and a view that has a parent
        // cannot be added to another one, so it is detached first.
        UIUtils.removeFromParent(splashView);
        decorView.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        DisplayMetrics screen = decorView.getResources().getDisplayMetrics();
        // The pivot is the top-left corner, so scaling keeps that corner fixed and the translation
        // then moves it. On a 1080x1920 screen the view becomes 324x576 and is shifted by 756 and
        // 1344. Its bottom-right corner therefore lands on the screen's bottom-right corner, since
        // 756+324=1080 and 1344+576=1920.
        splashView.setPivotX(0);
        splashView.setPivotY(0);
        splashView.animate().scaleX(SCALE).scaleY(SCALE)
                .translationX(screen.widthPixels * (1 - SCALE))
                .translationY(screen.heightPixels * (1 - SCALE))
                .setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        callBack.animationStart(ANIMATION_TIME);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callBack.animationEnd();
                    }
                });
        return splashView;
    }

    /**
     * Drops the ad and its view once the click-eye view is closed.
     */
    public void clearCSJSplashStaticData() {
        splashAd = null;
        splashView = null;
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
