/*
 * Robolectric tests of the post detail screen, which is opened with a post serialized to JSON in
 * the data extra and from_tag 3. setUp fetches the first 45 posts of the update list straight from
 * the API, so each test can pick a post with the traits it needs. Examples are a post by another
 * user that has comments, or a post by 10001, the user the app acts as. The tests cover praise,
 * comments and replies, leaving with the updated post as the result, and deleting an own post.
 * They also cover how the screen handles a post without pictures and data it cannot parse.
 */
package com.sl.yehua.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalretec.modellib.data.model.CircleItem;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.CircleApi;
import com.netease.nim.demo.R;
import com.sl.yehua.ui.activity.UserProfileActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shared.base.lib.utils.JsonUtils;
import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    private StubServer server;
    private List<CircleItem> posts;

    @Before
    public void setUp() {
        server = Backend.start();
        // A blocking call makes the fixture posts exist before any activity starts.
        posts = ApiGenerator.createApi(CircleApi.class).posts("", "update", 0, 45).blockingGet().data;
    }

    /**
     * from_tag 3 is echoed back in the result intent, which the first test checks.
     */
    private CirclePostDetailActivity open(String data) {
        return Robolectric.buildActivity(CirclePostDetailActivity.class,
                new Intent().putExtra("data", data).putExtra("from_tag", 3)).setup().get();
    }

    private void send(CirclePostDetailActivity detail, String text) {
        EditText input = detail.findViewById(R.id.et_comment);
        input.setText(text);
        detail.findViewById(R.id.tv_send).performClick();
        // The input is cleared only once the comment request succeeds, so waiting for an empty
        // field waits for the server.
        Backend.await(() -> input.getText().length() == 0);
        assertEquals("评论成功等待后台审核", ShadowToast.getTextOfLatestToast());
        // The stored posts JSON must hold the comment with userid 10001 and exactly this text.
        assertTrue(server.state("posts").toString().contains("\"userid\":\"10001\",\"content\":\"" + text + "\""));
    }

    @Test
    public void praiseCommentReplyAndBackWithTheUpdatedPost() {
        // A post by someone else keeps the delete button hidden, and picking one that is not yet
        // praised and has comments gives a first row to reply to.
        CircleItem post = posts.stream().filter(p -> !p.userid.equals("10001") && p.praised.equals("0")
                && !p.blog_comment.isEmpty()).findFirst().get();
        CirclePostDetailActivity detail = open(JsonUtils.toJson(post));
        assertEquals(View.GONE, detail.tv_delete.getVisibility());

        detail.tv_praise.performClick();
        // Praise raises the shown count by one, from sum_praised to sum_praised + 1.
        Backend.await(() -> detail.tv_praise.getText().toString().equals(String.valueOf(post.sum_praised + 1)));

        detail.tv_comment.performClick();
        send(detail, "真好");
        // Tapping the first comment turns the next send into a reply to that comment's author,
        // which shows in the hint.
        Screens.row(detail.rv_comment, 0).performClick();
        assertEquals("回复 莉莉", ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());
        send(detail, "谢谢");

        detail.iv_head.performClick();
        Intent profile = Screens.started();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(post.userid, profile.getStringExtra("userid"));
        // Idling for a second lets the chat tap pass the double-tap guard after the profile tap.
        Screens.idle();
        detail.findViewById(R.id.btn_chat).performClick();
        assertEquals("与 " + post.userid + " 聊天", ShadowToast.getTextOfLatestToast());

        Screens.idle();
        // Leaving through the title bar's back button returns the edited post, so the caller sees
        // praised 1 and the new count.
        detail.findViewById(com.dalretec.modellib.R.id.tv_title_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        CircleItem back = JsonUtils.fromJson(result.getStringExtra("data"), CircleItem.class);
        assertEquals("1", back.praised);
        assertEquals(post.sum_praised + 1, back.sum_praised);
        assertEquals(3, result.getIntExtra("from_tag", 0));
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() {
        CircleItem own = posts.stream().filter(p -> p.userid.equals("10001")).findFirst().get();
        CirclePostDetailActivity detail = open(JsonUtils.toJson(own));
        detail.tv_delete.performClick();
        // The delete happens only after the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(detail::isFinishing);
        assertEquals("blog_delete", shadowOf(detail).getResultIntent().getStringExtra("type"));
        assertFalse(server.state("posts").toString().contains("\"post_id\":\"" + own.post_id + "\""));
    }

    @Test
    public void postWithoutPictureListOpens() {
        CircleItem post = posts.get(0);
        // An empty video_url and a null picturelist must still open the screen, with an empty
        // media list.
        post.video_url = "";
        post.picturelist = null;
        CirclePostDetailActivity detail = open(JsonUtils.toJson(post));
        assertFalse(detail.isFinishing());
        assertEquals(0, detail.rv_list.getAdapter().getItemCount());
    }

    @Test
    public void unparsablePostClosesTheScreen() {
        // Malformed JSON closes the screen at once with a toast instead of showing an empty post.
        CirclePostDetailActivity detail = open("{not a post");
        assertTrue(detail.isFinishing());
        assertEquals("获取详情失败", ShadowToast.getTextOfLatestToast());
    }
}
