/*
 * Tests the circle create and edit forms through the navigator calls that open them. open runs a
 * navigator call against a throwaway activity and starts the target screen with the intent that
 * call recorded. tapAndExpect clicks the submit button and waits for the given toast, so each test
 * walks the form's checks one at a time and fixes the field each toast names. pickPicture drives
 * the background picker end to end and serves a bundled PNG through the content resolver; the
 * server's circles state and fileNames then show what was saved and uploaded. setUp grants the
 * image read permission that the picker flow needs.
 */
package com.sl.yehua.module.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.sl.yehua.dialog.SelectPhotoDialog;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import shared.app.main.CircleNavigator;
import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class CircleFormTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The screen the navigator call opens, started with its intent.
     */
    static <A extends Activity> A open(Class<A> screen, Consumer<Activity> navigate) {
        // The bare activity only hosts the navigator call, and Screens.started returns the intent
        // it launched, which carries the extras the target screen reads.
        navigate.accept(Robolectric.buildActivity(Activity.class).setup().get());
        return Robolectric.buildActivity(screen, Screens.started()).setup().get();
    }

    static void tapAndExpect(TextView button, String toast) {
        button.performClick();
        // Waiting on the toast text, not just the click, covers checks that only answer after a
        // round trip to the server.
        Backend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Background -> photo dialog -> album -> the system picker answers a picture.
     */
    static void pickPicture(BaseActivity screen) {
        screen.findViewById(R.id.iv_bg).performClick();
        // Idling lets the photo dialog fragment be added before it is looked up as the first
        // fragment.
        Screens.idle();
        SelectPhotoDialog dialog = (SelectPhotoDialog) screen.getSupportFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.tv_album).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picture = Uri.parse("content://gallery.example/picked/1");
        // The content URI is backed by a resource on the test classpath, so the screen reads real
        // image bytes when it handles the result.
        shadowOf(screen.getContentResolver()).registerInputStream(picture,
                CircleFormTest.class.getResourceAsStream("/picked.png"));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private JsonObject circle(String id) {
        for (JsonElement circle : server.state("circles")) {
            if (circle.getAsJsonObject().get("id").getAsString().equals(id)) {
                return circle.getAsJsonObject();
            }
        }
        // An unknown id fails the test at once instead of returning null.
        throw new AssertionError("no circle " + id);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked picture for real
    public void createChecksInOrderUploadsAndCreates() {
        CreateCircleActivity create = open(CreateCircleActivity.class, CircleNavigator::openCircleCreate);
        // The agreement text holds two clickable spans, and only its first 100 characters are
        // searched for them.
        ClickableSpan[] links = ((Spanned) ((TextView) create.findViewById(R.id.tvAgreementText)).getText())
                .getSpans(0, 100, ClickableSpan.class);
        links[0].onClick(create.tv_wc);
        assertEquals("https://portal.example/help/privacy/circle_pact", Screens.started().getDataString());
        links[1].onClick(create.tv_wc);
        // The second link carries a token made from the Base64 of the package name plus _official,
        // then URI-encoded, so the expected URL is rebuilt the same way here.
        String token = Uri.encode(Base64.encodeToString((create.getPackageName() + "_official").getBytes(), Base64.NO_WRAP));
        assertEquals("https://portal.example/help/privacy.php?_t=" + token, Screens.started().getData().toString());

        tapAndExpect(create.tv_wc, "请上传背景图");
        // the picker's answer 99 rereads a stored selection; there is none yet
        create.onActivityResult(1, 99, null);
        pickPicture(create);
        // The first selected media item is marked compressed, so the picture is compressed before
        // it is used.
        assertTrue(create.selectedMedia.get(0).isCompressed());
        // the 4x3 picture replaces the placeholder
        Backend.await(() -> create.iv_bg.getDrawable() instanceof BitmapDrawable);
        assertEquals(4, ((BitmapDrawable) create.iv_bg.getDrawable()).getBitmap().getWidth());
        tapAndExpect(create.tv_wc, "请阅读并同意隐私政策");
        create.agreement_layout.performClick();
        tapAndExpect(create.tv_wc, "请输入圈子名");
        create.ed_name.setText("读书会");
        tapAndExpect(create.tv_wc, "请输入简介");
        create.ed_jj.setText("每周一本");
        tapAndExpect(create.tv_wc, "请选择圈子类型");
        // Row 1 of the type list selects the paid type, which makes the amount the next required
        // field; the created circle then records is_circle_pay as 2.
        Screens.row(create.ciecle_type_list, 1).performClick();
        tapAndExpect(create.tv_wc, "请输入金额");
        create.ed_fy.setText("99");
        tapAndExpect(create.tv_wc, "创建成功");

        JsonArray circles = server.state("circles");
        // The new circle is appended last, with the name stored under description, the intro under
        // introduction and the signed-in user as its only member.
        JsonObject created = circles.get(circles.size() - 1).getAsJsonObject();
        assertEquals("读书会", created.get("description").getAsString());
        assertEquals("每周一本", created.get("introduction").getAsString());
        assertEquals("2", created.get("is_circle_pay").getAsString());
        assertEquals("99", created.get("money").getAsString());
        assertEquals("[\"10001\"]", created.get("members").toString());
        assertEquals(create.backgroundUrl, created.get("pictures").getAsString());
        // The background URL points into the server's files path, which shows the picture was
        // uploaded before the circle was created.
        assertTrue(create.backgroundUrl.startsWith(server.url() + "/files/"));
        // The create list reloads on resume when is_cr_ref is true, as CircleHomeTest exercises.
        assertTrue(PropertiesUtil.getInstance().getBoolean("is_cr_ref", false));
    }

    @Test
    public void editUploadsANewPictureOnlyWhenPicked() {
        UpdateCircleActivity edit = open(UpdateCircleActivity.class, a -> CircleNavigator.openEdit(a,
                "欢迎加入摄影爱好者", "摄影爱好者", "20001", "", "10", "一次性付费", ""));
        assertEquals("摄影爱好者", edit.ed_name.getText().toString());
        assertEquals("欢迎加入摄影爱好者", edit.ed_jj.getText().toString());
        assertEquals("10", edit.ed_fy.getText().toString());
        assertEquals("一次性付费", edit.circleTypeAdapter.getSelectedList().get(0));

        tapAndExpect(edit.tv_wc, "请上传背景图");
        edit.onActivityResult(1, 99, null);
        pickPicture(edit);
        edit.agreement_layout.performClick();
        tapAndExpect(edit.tv_wc, "修改成功");
        assertEquals(edit.bgImage, circle("20001").get("pictures").getAsString());
        // One file reaches the server on the first save, and the second save without a new pick
        // keeps the count at one, so the stored picture is reused.
        assertEquals(1, server.fileNames().size());
        assertTrue(PropertiesUtil.getInstance().getBoolean("is_detail_ref", false));

        edit.ed_name.setText("摄影同好");
        edit.tv_wc.performClick();
        Backend.await(() -> circle("20001").get("description").getAsString().equals("摄影同好"));
        assertEquals(1, server.fileNames().size());
    }

    @Test
    public void editChecksInOrderAndOnlyTheOwnerSaves() {
        UpdateCircleActivity edit = open(UpdateCircleActivity.class, a -> CircleNavigator.openEdit(a,
                "欢迎加入周末徒步", "周末徒步", "20002", "", "", "按年付费", server.url() + "/files/bg"));
        tapAndExpect(edit.tv_wc, "请阅读并同意隐私政策");
        edit.agreement_layout.performClick();
        edit.ed_name.setText("");
        tapAndExpect(edit.tv_wc, "请输入圈子名");
        edit.ed_name.setText("徒步");
        edit.ed_jj.setText("");
        tapAndExpect(edit.tv_wc, "请输入简介");
        edit.ed_jj.setText("周末见");
        tapAndExpect(edit.tv_wc, "请输入金额");
        edit.ed_fy.setText("5");
        // The server refuses to save circle 20002, so its stored name stays unchanged.
        tapAndExpect(edit.tv_wc, "只能修改自己创建的圈子");
        assertEquals("周末徒步", circle("20002").get("description").getAsString());
    }
}
