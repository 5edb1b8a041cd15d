/*
 * Walks SplashUtils and SplashClickEyeManager through one activity under Robolectric. A call with
 * no ad handed in is a no-op, and a handed-in ad and splash view move into the activity's decor
 * view. The main looper is then advanced one second so the shrink animation can finish. The
 * manager is obtained once through getInstance, and its stored ad and view carry over between
 * these steps, so the order of the setSplashInfo, init and close calls matters.
 * clearCSJSplashStaticData at the end keeps that stored data out of later tests.
 */
package com.open.ad.polyunion.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashUtilsTest {

    @Test
    public void clickEyeMovesIntoTheNextActivityAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance(activity);

        // without an ad handed in nothing happens
        int children = decor.getChildCount();
        SplashUtils.initSplashClickEyeData(activity);
        assertEquals(children, decor.getChildCount());

        // the splash activity hands in its ad and view; the next activity shows the click-eye view
        View splashView = new View(activity);
        // Giving the splash view a parent first checks that init detaches it from its old
        // container before it adds the view to the decor view.
        new FrameLayout(activity).addView(splashView);
        View clickEyeView = new View(activity);
        manager.setSplashInfo(new CSJSplashAd(clickEyeView), splashView);
        SplashUtils.initSplashClickEyeData(activity);
        assertEquals(decor, splashView.getParent());
        // Idling the main looper for one second lets the scale animation finish, leaving the
        // splash view at 0.3 of its size with the click-eye view added beside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.3f, splashView.getScaleX(), 0.001f);
        assertEquals(decor, clickEyeView.getParent());

        // closing the click-eye view removes both views and clears the manager
        clickEyeView.performClick();
        assertNull(clickEyeView.getParent());
        assertNull(splashView.getParent());
        assertFalse(manager.isSupportSplashClickEye());

        // a finishing activity gets no animation
        manager.setSplashInfo(new CSJSplashAd(new View(activity)), splashView);
        activity.finish();
        // Because the activity is finishing, the call returns null and the splash view is not
        // attached anywhere.
        assertNull(SplashUtils.startSplashClickEyeAnimation(activity));
        assertNull(splashView.getParent());
        manager.clearCSJSplashStaticData();
    }
}
