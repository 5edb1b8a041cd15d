/*
 * Robolectric tests of the update feed fragment, hosted through BasePagerFragment in a plain
 * activity and filled from the seeded server before each test. find picks the first loaded post
 * that matches a rule. child idles the looper before reaching into a row, so taps separated by
 * child calls pass the double-tap guard. The tests cover paging and refresh, praise, chat, picture
 * and video preview, opening a post, and deleting an own post. They also check how showCircleList
 * and showCircleListError move offset and change the list footer.
 */
package com.sl.yehua.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.modellib.data.model.CircleItem;
import com.google.gson.JsonElement;
import com.netease.nim.demo.R;
import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.sl.yehua.module.blogs.BlogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class PostFeedTest {
    private StubServer server;
    private BlogFragment feed;

    @Before
    public void setUp() {
        server = Backend.start();
        Bundle bundle = new Bundle();
        bundle.putString("type", "update");
        // BasePagerFragment.newInstance creates the fragment with type update, the same list
        // PostDetailTest fetches directly.
        feed = Screens.host(BasePagerFragment.newInstance(RuntimeEnvironment.getApplication(), BlogFragment.class, bundle, true));
        // The first page holds 40 posts.
        Backend.await(() -> feed.adapter.getData().size() == 40);
    }

    private int find(Predicate<CircleItem> match) {
        for (int i = 0; i < feed.adapter.getData().size(); i++) {
            if (match.test(feed.adapter.getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no such post");
    }

    private View child(int position, int id) {
        Screens.idle();
        return Screens.row(feed.rv_list, position).findViewById(id);
    }

    @Test
    public void feedPagesAndRefreshes() {
        // offset equals 40 after the first page.
        assertEquals(40, feed.offset);
        feed.onLoadMoreRequested();
        // The seed has 45 update posts, so the next page adds only 5. A refresh then drops back to
        // the first 40 and resets offset to 40.
        Backend.await(() -> feed.adapter.getData().size() == 45);
        feed.onRefresh();
        Backend.await(() -> feed.adapter.getData().size() == 40);
        assertEquals(40, feed.offset);
    }

    @Test
    public void praiseOnceChatPreviewAndOpen() {
        int at = find(p -> p.praised.equals("0") && p.status.equals("1") && !p.userid.equals("10001"));
        CircleItem post = feed.adapter.getItem(at);
        TextView praise = (TextView) child(at, R.id.tv_good);
        assertEquals("点赞", praise.getText().toString());
        praise.performClick();
        Backend.await(() -> post.sum_praised == 1);
        assertEquals("1", ((TextView) child(at, R.id.tv_good)).getText().toString());
        // A second tap on a post that is already praised must not add a second praise on the
        // server.
        child(at, R.id.tv_good).performClick();
        Screens.idle();
        // The stored post's praised_by list must hold exactly one entry.
        for (JsonElement p : server.state("posts")) {
            if (p.getAsJsonObject().get("post_id").getAsString().equals(post.post_id)) {
                assertEquals(1, p.getAsJsonObject().getAsJsonArray("praised_by").size());
            }
        }

        child(at, R.id.btn_chat).performClick();
        assertEquals("与 " + post.userid + " 聊天", ShadowToast.getTextOfLatestToast());

        int pictures = find(p -> p.picturelist.size() == 3);
        Screens.row((RecyclerView) child(pictures, R.id.rv_list), 1).performClick();
        Intent preview = Screens.started();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(feed.adapter.getItem(pictures).picturelist.get(1), preview.getDataString());
        int video = find(p -> !p.video_url.isEmpty());
        Screens.row((RecyclerView) child(video, R.id.rv_list), 0).performClick();
        Intent player = Screens.started();
        assertEquals("video/*", player.getType());
        assertEquals(feed.adapter.getItem(video).video_url, player.getDataString());

        Screens.idle();
        // Tapping the row itself opens the detail screen, with the post as JSON in the data extra.
        Screens.row(feed.rv_list, at).performClick();
        Intent open = Screens.started();
        assertEquals(CircleHomeTest.PACKAGE + "CirclePostDetailActivity", open.getComponent().getClassName());
        assertTrue(open.getStringExtra("data").contains("\"post_id\":\"" + post.post_id + "\""));
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() {
        // The delete control is hidden on another user's post.
        assertEquals(View.GONE, child(find(p -> !p.userid.equals("10001")), R.id.tv_del).getVisibility());
        int at = find(p -> p.userid.equals("10001"));
        CircleItem own = feed.adapter.getItem(at);
        child(at, R.id.tv_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends when the server no longer stores the post and the row at its old position
        // holds a different post.
        Backend.await(() -> !server.state("posts").toString().contains("\"" + own.post_id + "\"")
                && !feed.adapter.getData().isEmpty() && !feed.adapter.getItem(at).post_id.equals(own.post_id));
    }

    @Test
    public void postPagingRules() {
        // Trace starting from offset 40: a null page keeps offset at 40 and adds the retry footer
        // at row 40. An empty page moves offset to 80 and shows the end footer. One post makes 41
        // rows, and after that page and an error, offset reads 120.
        feed.showCircleList(null);
        assertEquals(40, feed.offset);
        assertEquals("加载失败，点击重试", ((TextView) Screens.row(feed.rv_list, 40)).getText().toString());
        feed.showCircleList(new ArrayList<>());
        assertEquals(80, feed.offset);
        assertEquals("没有更多了", ((TextView) Screens.row(feed.rv_list, 40)).getText().toString());
        feed.showCircleList(Collections.singletonList(new CircleItem()));
        assertEquals(41, feed.adapter.getData().size());
        feed.showCircleListError("断网");
        assertEquals(120, feed.offset);

        // With offset 0 and a refresh running, an error stops the refresh spinner, and a null page
        // then leaves an empty list with offset still 0.
        feed.offset = 0;
        feed.refreshLayout.setRefreshing(true);
        feed.showCircleListError("断网");
        assertFalse(feed.refreshLayout.isRefreshing());
        feed.showCircleList(null);
        assertEquals(0, feed.offset);
        assertEquals(0, feed.adapter.getData().size());
    }
}
