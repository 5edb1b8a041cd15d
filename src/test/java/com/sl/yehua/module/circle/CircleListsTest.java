/*
 * Robolectric tests of the circle search list and the two-tab "my circles" screen, run against the
 * server started before each test. Each test builds an activity and waits with Backend.await until
 * its adapter holds the expected number of seeded rows. It then taps rows and reads the intent
 * each tap started through Screens.started. Backend.start has to run before any activity is built
 * so that requests reach the freshly reset server.
 */
package com.sl.yehua.module.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.netease.nim.demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class CircleListsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void searchNarrowsRefreshesAndOpens() {
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        assertEquals("搜索", search.getTitleBar().titleText.getText().toString());
        // The unfiltered list holds 40 seeded circles, and searching for 吉他 then narrows it to
        // exactly one.
        Backend.await(() -> search.searchAdapter.getData().size() == 40);
        search.et_userid.setText("吉他");
        search.btn_search.performClick();
        Backend.await(() -> search.searchAdapter.getData().size() == 1);
        assertEquals("吉他练习", search.searchAdapter.getItem(0).description);

        // Refreshing loads all 40 again, so the rows tapped below come from the unfiltered list.
        search.onRefresh();
        Backend.await(() -> search.searchAdapter.getData().size() == 40);
        Screens.row(search.tj_list, 1).performClick();
        Intent joined = Screens.started();
        assertEquals(CircleHomeTest.PACKAGE + "CircleDetailActivity", joined.getComponent().getClassName());
        assertEquals("20002", joined.getStringExtra("circle_id"));
        // In the seed data, row 4 opens a different screen from row 1, so both destinations are
        // checked.
        Screens.row(search.tj_list, 4).performClick();
        assertEquals(CircleHomeTest.PACKAGE + "CircleNopayActivity", Screens.started().getComponent().getClassName());
    }

    @Test
    public void myCirclesListBothTabsAndOpen() {
        tzActivity mine = Robolectric.buildActivity(tzActivity.class).setup().get();
        assertEquals("我创建的", mine.tabLayout.getTabAt(0).getText().toString());
        CircleTzListFragment created = page(mine, "create");
        Backend.await(() -> created.listAdapter.getData().size() == 2);
        // Selecting the second tab and idling lets pending work for the join page run before page
        // looks it up.
        mine.tabLayout.getTabAt(1).select();
        Screens.idle();
        CircleTzListFragment joined = page(mine, "join");
        Backend.await(() -> joined.listAdapter.getData().size() == 3);
        assertEquals("20002", joined.listAdapter.getItem(0).id);

        Screens.row(joined.rv_list, 0).performClick();
        Intent open = Screens.started();
        assertEquals(CircleHomeTest.PACKAGE + "CircleDetailActivity", open.getComponent().getClassName());
        assertEquals("20002", open.getStringExtra("circle_id"));
    }

    /**
     * Every hosted fragment is cast to CircleTzListFragment, so any other fragment type here fails
     * with ClassCastException. When no circleType matches, the test fails with the requested type
     * as its message.
     */
    private static CircleTzListFragment page(tzActivity activity, String type) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (type.equals(((CircleTzListFragment) page).circleType)) {
                return (CircleTzListFragment) page;
            }
        }
        throw new AssertionError(type);
    }
}
