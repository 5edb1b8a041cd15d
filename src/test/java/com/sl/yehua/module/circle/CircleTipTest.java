/*
 * Robolectric tests of the tip screen: the ranking it loads, the tip dialog, and how payment state
 * drives a reload. The first test opens the screen as the app does, through CircleNavigator from a
 * blank activity, and builds DSCircleActivity from the intent that was started. It checks that an
 * unpaid order changes nothing. A paid order adds a tip on the server and sets the is_rank_ref
 * preference, and resuming the screen reloads the ranking and clears that preference. The second
 * test shows that the dialog is withheld until a ranking exists for the user.
 */
package com.sl.yehua.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.demo.R;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shared.app.main.CircleNavigator;
import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class CircleTipTest {

    @Test
    public void tipCountsOnlyOncePaidAndTheRankingReloads() {
        StubServer server = Backend.start();
        // openDynamic only starts an intent, so building DSCircleActivity from Screens.started
        // gives it the extras the app would pass.
        CircleNavigator.openDynamic(Robolectric.buildActivity(Activity.class).setup().get(), "20001", "10001");
        ActivityController<DSCircleActivity> controller = Robolectric.buildActivity(DSCircleActivity.class, Screens.started()).setup();
        DSCircleActivity tips = controller.get();
        // The ranking rows and rankList are awaited together before the current user's fields are
        // read below.
        Backend.await(() -> tips.rankAdapter.getData().size() == 2 && tips.rankList != null);
        assertEquals("阿杰", ((TextView) Screens.row(tips.ds_list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("18", ((TextView) Screens.row(tips.ds_list, 0).findViewById(R.id.ds_num)).getText().toString());
        assertEquals("小夏", tips.tv_name.getText().toString());
        assertEquals("0", tips.ds_num.getText().toString());
        // The seeded user 小夏 has tipped 0 and is not ranked yet.
        assertEquals("您未在排名", tips.tv_tip.getText().toString());

        tips.iv_ds.performClick();
        Screens.idle();
        DScircleDialog dialog = (DScircleDialog) tips.getFragmentManager().findFragmentByTag("tag");
        // Row 2 of the product list is the third product, which yields the product id tip:20001:p3
        // checked below.
        Screens.row((RecyclerView) dialog.getView().findViewById(R.id.rv_pro), 2).performClick();
        TextView pay = dialog.getView().findViewById(R.id.tv_pay);
        // Paying an order that is still unpaid must leave the two seeded tips and the preference
        // untouched.
        CircleFormTest.tapAndExpect(pay, "订单未支付");
        assertEquals("tip:20001:p3", dialog.order.productid);
        assertEquals(2, server.state("tips").size());
        assertFalse(PropertiesUtil.getInstance().getBoolean("is_rank_ref", false));

        // Once the order is marked paid on the server, the same pay tap succeeds and records a
        // third tip.
        server.setOrderPaid(dialog.order.orderid);
        CircleFormTest.tapAndExpect(pay, "打赏成功");
        assertEquals(3, server.state("tips").size());
        assertTrue(PropertiesUtil.getInstance().getBoolean("is_rank_ref", false));

        // Pausing and resuming with is_rank_ref set reloads the ranking, after which 小夏 leads with
        // 66 and is reported as ranked.
        controller.pause().resume();
        Backend.await(() -> "您已在排名".equals(tips.tv_tip.getText().toString()));
        assertEquals("66", tips.ds_num.getText().toString());
        assertEquals("小夏", ((TextView) Screens.row(tips.ds_list, 0).findViewById(R.id.tv_name)).getText().toString());
        // Reading with a default of true proves that the flag was stored back as false, not merely
        // removed.
        assertFalse(PropertiesUtil.getInstance().getBoolean("is_rank_ref", true));
    }

    @Test
    public void tipWaitsForTheRanking() {
        Backend.start();
        // a user the server doesn't know gets the products but no ranking
        System.setProperty("app.userid", "19999");
        try {
            CircleNavigator.openDynamic(Robolectric.buildActivity(Activity.class).setup().get(), "20001", "10001");
            DSCircleActivity tips = Robolectric.buildActivity(DSCircleActivity.class, Screens.started()).setup().get();
            Backend.await(() -> tips.rankList != null);
            tips.iv_ds.performClick();
            Screens.idle();
            // With rankList loaded but holding no ranking for this user, tapping the tip icon adds
            // no dialog.
            assertNull(tips.getFragmentManager().findFragmentByTag("tag"));
        } finally {
            // The property is cleared even on failure so that later tests run as the default user
            // again.
            System.clearProperty("app.userid");
        }
    }
}
