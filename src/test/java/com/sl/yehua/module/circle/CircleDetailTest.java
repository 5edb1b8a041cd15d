/*
 * Checks the circle detail screen, the report and profile screens and the not-joined circle screen
 * against the backend that setUp starts. setUp also stores an init config with two circle tabs so
 * the detail screen has tab titles to show. open starts the detail activity for a circle id and
 * waits until its circleInfo is loaded, because the rows ignore clicks before that. Each click is
 * followed by reading the latest alert dialog, toast or started intent through Screens and
 * Robolectric shadows, and server.state shows what the backend recorded.
 */
package com.sl.yehua.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalretec.modellib.data.db.DbCacheManager;
import com.dalretec.modellib.data.model.InitConfig;
import com.netease.nim.demo.R;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.sl.yehua.ui.activity.ReportActivity;
import com.sl.yehua.ui.activity.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shared.base.lib.utils.JsonUtils;
import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // The detail screen's tabs come from this stored config, so it must be saved before any
        // activity is built, and the test expects its two titles in this order.
        DbCacheManager.getInstance().saveInitConfig(JsonUtils.fromJson(
                "{\"circletab\":[{\"name\":\"new\",\"title\":\"最新\"},{\"name\":\"hot\",\"title\":\"热门\"}]}", InitConfig.class));
    }

    private static ActivityController<CircleDetailActivity> open(String circleId) {
        ActivityController<CircleDetailActivity> controller = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circle_id", circleId)).setup();
        // Backend.await polls until the loader has filled circleInfo, which every row click below
        // depends on.
        Backend.await(() -> controller.get().circleInfo != null);
        return controller;
    }

    @Test
    public void ownCircleShowsHeaderTabsAndActions() {
        ActivityController<CircleDetailActivity> controller = open("20001");
        CircleDetailActivity detail = controller.get();
        assertEquals("摄影爱好者", detail.mTitleBar.titleText.getText().toString());
        assertEquals("小夏", detail.nick_name.getText().toString());
        assertEquals("加微信", detail.wx_tip.getText().toString());
        assertEquals(2, detail.tabLayout.getTabCount());
        assertEquals("热门", detail.tabLayout.getTabAt(1).getText().toString());
        CircleLiatFragment posts = (CircleLiatFragment) detail.getSupportFragmentManager().getFragments().get(0);
        assertEquals("20001", posts.circleId);
        // The first child fragment is the post list for the same circle id, and waiting for its 14
        // rows makes sure loading has finished before the clicks.
        Backend.await(() -> posts.adapter.getData().size() == 14);

        // For this own circle the contact row shows the handle at once in a dialog instead of
        // asking for payment.
        detail.ll_wx.performClick();
        assertEquals("微信号：wx_20001", shownMessage());
        detail.ll_report.performClick();
        Intent report = Screens.started();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10001", report.getStringExtra("userid"));
        detail.ll_vip.performClick();
        assertEquals("https://vip.service.example/circle/20001", Screens.started().getDataString());
        detail.ll_ds.performClick();
        Intent tips = Screens.started();
        assertEquals(CircleHomeTest.PACKAGE + "DSCircleActivity", tips.getComponent().getClassName());
        assertEquals("20001", tips.getStringExtra("circle_id"));

        assertEquals("编辑", detail.mTitleBar.rightText.getText().toString());
        // Only the owner sees the edit text, and its click passes the circle's name, pay type and
        // money on to the edit screen.
        detail.mTitleBar.rightText.performClick();
        Intent edit = Screens.started();
        assertEquals(CircleHomeTest.PACKAGE + "UpdateCircleActivity", edit.getComponent().getClassName());
        assertEquals("摄影爱好者", edit.getStringExtra("name"));
        assertEquals("一次性付费", edit.getStringExtra("fftype"));
        assertEquals("10", edit.getStringExtra("money"));

        // Clearing the nickname and setting is_detail_ref before pause and resume shows that a
        // resume with the flag set reloads the circle and sets the flag back to false.
        detail.nick_name.setText("");
        PropertiesUtil.getInstance().putBoolean("is_detail_ref", true);
        controller.pause().resume();
        Backend.await(() -> detail.nick_name.getText().toString().equals("小夏"));
        assertFalse(PropertiesUtil.getInstance().getBoolean("is_detail_ref", true));
    }

    @Test
    public void othersCircleOffersWeChatAndHasNoEdit() {
        CircleDetailActivity detail = open("20007").get();
        // Another user's circle hides the edit text, and its contact row shows a price instead of
        // the handle.
        assertEquals(View.GONE, detail.mTitleBar.rightText.getVisibility());
        detail.ll_wx.performClick();
        assertEquals("查看微信号需 ¥9.9", shownMessage());
        // Confirming the priced dialog opens this circle's pay link once the main looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("https://pay.service.example/wx/20007", Screens.started().getDataString());
    }

    @Test
    public void rowsDoNothingWhileTheCircleIsNotLoaded() {
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circle_id", "29999")).setup().get();
        Screens.idle();
        for (View row : new View[]{detail.ll_wx, detail.ll_report, detail.ll_vip, detail.ll_ds}) {
            row.performClick();
        }
        assertNull(Screens.started());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void reportRefusesAnEmptyReasonAndSends() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("userid", "10002")).setup().get();
        // An empty reason only raises a toast and keeps the screen open; once text is entered, the
        // report is sent, the screen finishes and the server state records the reason.
        report.findViewById(R.id.tv_submit).performClick();
        Backend.await(() -> "请填写举报原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isFinishing());
        ((EditText) report.findViewById(R.id.et_reason)).setText("广告");
        report.findViewById(R.id.tv_submit).performClick();
        Backend.await(report::isFinishing);
        assertTrue(server.state("reports").toString().contains("\"reason\":\"广告\""));
    }

    @Test
    public void profileShowsTheUser() {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, new Intent().putExtra("userid", "10002")).setup().get();
        TextView nick = profile.findViewById(R.id.tv_nick);
        Backend.await(() -> nick.getText().toString().equals("阿杰"));
    }

    @Test
    public void notJoinedCircleShowsItsSampleAndJoinsByChat() {
        CircleNopayActivity nopay = Robolectric.buildActivity(CircleNopayActivity.class, new Intent().putExtra("circle_id", "20005")).setup().get();
        Backend.await(() -> nopay.circleInfo != null);
        assertEquals("健身打卡", nopay.mTitleBar.titleText.getText().toString());
        assertEquals("莉莉", nopay.tv_name_jj.getText().toString());
        assertEquals("14", nopay.tv_join.getText().toString());
        assertEquals(3, nopay.picAdapter.getData().size());
        // Clicking the third sample picture opens an intent whose data is that picture's own
        // string from the adapter.
        Screens.row(nopay.rvList, 2).performClick();
        assertEquals(nopay.picAdapter.getData().get(2), Screens.started().getDataString());

        // Joining hands off to a chat with the circle's account, shown here as a toast, and
        // finishes the screen.
        nopay.tv_join.performClick();
        assertEquals("与 circle_20005 聊天", ShadowToast.getTextOfLatestToast());
        assertTrue(nopay.isFinishing());
    }

    private static String shownMessage() {
        // Reads the message view of the newest AlertDialog, so callers must first have caused a
        // dialog to be shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
