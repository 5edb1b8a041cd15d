/*
 * Exercises the circle home inside MainActivity and the circle list fragments when they are hosted
 * on their own. home finds the home fragment in the activity's content container, and grid waits
 * until the init config has added the grid page among the home's child fragments. The tests trace
 * paging through the adapter's size and pageOffset. The first page brings 40 circles plus a
 * trailing create tile, and each more-request adds the next page before that tile. An empty page
 * leaves the data alone but still moves the offset and shows the no-more footer.
 */
package com.sl.yehua.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.demo.R;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.sl.yehua.MainActivity;
import com.sl.yehua.module.blogs.BlogFragment;

import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class CircleHomeTest {
    /**
     * Prefix for the class names compared as strings here and in CircleDetailTest.
     */
    static final String PACKAGE = "com.sl.yehua.module.circle.";
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private static CircleFragment2 home(ActivityController<MainActivity> controller) {
        return (CircleFragment2) controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static CircleFragment grid(CircleFragment2 home) {
        // A one-element array lets the polling lambda store the page it finds, since a lambda
        // cannot assign a local variable.
        CircleFragment[] grid = new CircleFragment[1];
        // the tabs, and with them the grid page, come with the server's init config
        Backend.await(() -> {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof CircleFragment) {
                    grid[0] = (CircleFragment) page;
                }
            }
            return grid[0] != null;
        });
        return grid[0];
    }

    @Test
    public void homeShowsBothTabsAndLeadsToMineAndSearch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CircleFragment2 home = home(controller);
        Backend.await(() -> home.tabLayout.getTabCount() == 2);
        assertEquals("圈子", home.tabLayout.getTabAt(0).getText().toString());
        assertEquals("动态", home.tabLayout.getTabAt(1).getText().toString());
        assertEquals(View.GONE, home.tv_fail_tips.getVisibility());
        CircleFragment grid = grid(home);
        assertEquals("all", grid.type);
        // 41 items are 40 circles from the first page plus the create tile at the end.
        Backend.await(() -> grid.adapter.getData().size() == 41);

        home.tabLayout.getTabAt(1).select();
        Screens.idle();
        BlogFragment feed = (BlogFragment) home.getChildFragmentManager().getFragments().get(1);
        assertEquals("update", feed.type);
        Backend.await(() -> feed.adapter.getData().size() == 40);

        home.btn_mine.performClick();
        assertEquals(tzActivity.class.getName(), Screens.started().getComponent().getClassName());
        home.search_rl.performClick();
        assertEquals(CircleSearchActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void homeWithoutServerStillShowsBothTabs() {
        // With the backend stopped, the home still builds its two tabs and keeps the failure tip
        // hidden, so the tabs do not wait on a server reply.
        Backend.stop();
        CircleFragment2 home = home(Robolectric.buildActivity(MainActivity.class).setup());
        Backend.await(() -> home.tabLayout.getTabCount() == 2);
        assertEquals(View.GONE, home.tv_fail_tips.getVisibility());
        assertEquals(2, home.viewPager.getAdapter().getCount());
    }

    @Test
    public void gridPagesAndOpensCircles() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CircleFragment grid = grid(home(controller));
        Backend.await(() -> grid.adapter.getData().size() == 41);
        assertEquals("99999999", grid.adapter.getItem(40).id);
        // After the first load pageOffset has moved to 40; each more-request advances it by
        // another 40.
        assertEquals(40, grid.pageOffset);

        grid.onLoadMoreRequested();
        // The second page adds five circles before the tile, so the tile stays last: 41 + 5 = 46,
        // and the offset moves to 80.
        Backend.await(() -> grid.adapter.getData().size() == 46);
        // one + tile, at the end
        assertEquals("20041", grid.adapter.getItem(40).id);
        assertEquals("99999999", grid.adapter.getItem(45).id);
        grid.onLoadMoreRequested();
        // The third request returns an empty page, so the offset still reaches 120 but the data
        // stays at 46 and row 46 becomes the no-more footer.
        Backend.await(() -> grid.pageOffset == 120);
        assertEquals(46, grid.adapter.getData().size());
        assertEquals("没有更多了", ((TextView) Screens.row(grid.rv_list, 46)).getText().toString());

        grid.onRefresh();
        // Refreshing drops the extra pages and returns to the first page's 41 items and an offset
        // of 40.
        Backend.await(() -> grid.adapter.getData().size() == 41);
        assertEquals(40, grid.pageOffset);

        Screens.row(grid.rv_list, 40).performClick();
        assertEquals(PACKAGE + "CreateCircleActivity", Screens.started().getComponent().getClassName());
        // Row 0 is a joined circle and opens the detail screen, while row 4 is not joined and
        // opens the not-joined screen; both pass the circle id as an extra.
        Screens.row(grid.rv_list, 0).performClick();
        Intent joined = Screens.started();
        assertEquals(PACKAGE + "CircleDetailActivity", joined.getComponent().getClassName());
        assertEquals("20001", joined.getStringExtra("circle_id"));
        Screens.row(grid.rv_list, 4).performClick();
        Intent other = Screens.started();
        assertEquals(PACKAGE + "CircleNopayActivity", other.getComponent().getClassName());
        assertEquals("20005", other.getStringExtra("circle_id"));
    }

    @Test
    public void ownCirclesDeleteFromTheOptionDialogAndReloadWhenStale() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "create");
        CircleListFragment grid = Screens.host(BasePagerFragment.newInstance(RuntimeEnvironment.getApplication(), CircleListFragment.class, bundle, true));
        // a short page brings the footer into view, which asks for the (empty) next page
        Backend.await(() -> grid.adapter.getData().size() == 3 && grid.pageOffset == 80);

        // Row 2 offers no option dialog on a long press, while row 0 does, and deleting from it
        // removes circle 20001 from both the list and the server.
        Screens.row(grid.rv_list, 2).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        Screens.row(grid.rv_list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_circle).performClick();
        Backend.await(() -> grid.adapter.getData().size() == 2 && grid.pageOffset == 80);
        assertEquals("20004", grid.adapter.getItem(0).id);
        assertFalse(server.state("circles").toString().contains("\"20001\""));

        // server.reset restores the server's circles, and with is_cr_ref set, a pause followed by
        // a resume reloads the three rows and sets the flag back to false.
        server.reset();
        PropertiesUtil.getInstance().putBoolean("is_cr_ref", true);
        grid.onPause();
        grid.onResume();
        Backend.await(() -> grid.adapter.getData().size() == 3 && grid.pageOffset == 80);
        assertFalse(PropertiesUtil.getInstance().getBoolean("is_cr_ref", true));
    }

    @Test
    public void gridPagingRules() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "join");
        CircleListFragment grid = Screens.host(BasePagerFragment.newInstance(RuntimeEnvironment.getApplication(), CircleListFragment.class, bundle, true));
        Backend.await(() -> grid.pageOffset == 80);
        assertEquals("没有更多了", ((TextView) Screens.row(grid.rv_list, 4)).getText().toString());
        // An error switches the footer to the retry text, and a null list afterwards changes
        // neither the offset nor the data.
        grid.showCircleListError("断网");
        assertEquals("加载失败，点击重试", ((TextView) Screens.row(grid.rv_list, 4)).getText().toString());
        grid.showCircleList(null);
        assertEquals(80, grid.pageOffset);
        assertEquals(4, grid.adapter.getData().size());

        // With the offset back at 0, an error while refreshing stops the refresh indicator and
        // keeps the rows already shown.
        grid.pageOffset = 0;
        grid.refreshLayout.setRefreshing(true);
        grid.showCircleListError("断网");
        assertFalse(grid.refreshLayout.isRefreshing());
        assertEquals(4, grid.adapter.getData().size());
    }
}
